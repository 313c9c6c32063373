/*
 * Fetches two kinds of case list for a foreman and hands the result to a contract view. Each
 * request builds a CaseService call through the HttpUtil singleton, runs it on the io scheduler
 * and delivers it on the Android main thread. Both subscriptions go into one CompositeDisposable
 * that unsubscribeDisposables cancels. A result whose flag is false reaches the view's error
 * callback with the server code, and a transport failure reaches it with -1. After disposal the
 * container disposes any later add at once, so requests made after unsubscribeDisposables never
 * run.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.CaseService;
import com.cydetec.foreman.infrastructure.base.interfaces.CommonCasesContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonCaseItemList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommonCasesPresenter implements CommonCasesContract.Presenter {
    /**
     * Held strongly for the presenter's whole life, so a pending response still calls back into
     * this view.
     */
    private CommonCasesContract.View view;
    /**
     * Collects every subscription started here so that one dispose call cancels them all.
     */
    private CompositeDisposable compositeDisposable;

    public CommonCasesPresenter(CommonCasesContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        // Once disposed, the container stays disposed, so a second call does nothing.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void selectCase(int foremanId, int caseType) {

        // The subscribe side runs the network call off the main thread, and observeOn makes both
        // consumers below run on the main thread where the view may be touched.
        compositeDisposable.add(HttpUtil.getInstance()
                .createService(CaseService.class)
                .selectCase(foremanId, caseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<CommonCaseItemList>>() {
                    @Override
                    public void accept(BaseResult<CommonCaseItemList> commonCaseItemListBaseResult) throws Exception {
                        if (!commonCaseItemListBaseResult.getResultFlag()) {
                            view.onSelectCaseError(commonCaseItemListBaseResult.getCode());
                        } else {
                            CommonCaseItemList list = commonCaseItemListBaseResult.getData();
                            // When the flag is true but getData returns null, neither the post nor
                            // the error callback fires, so the view keeps whatever it showed
                            // before.
                            if(list != null)
                                view.onSelectCasePost(list.getItems());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onSelectCaseError(-1);
                    }
                }));
    }

    @Override
    public void selectLiteCase(int foremanId, int source) {
        // Same flow as selectCase but through the lite endpoint, with the source passed as the
        // second argument and the lite callbacks used.
        compositeDisposable.add(HttpUtil.getInstance()
                .createService(CaseService.class)
                .selectLiteCase(foremanId, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<CommonCaseItemList>>() {
                    @Override
                    public void accept(BaseResult<CommonCaseItemList> commonCaseItemListBaseResult) throws Exception {
                        if (!commonCaseItemListBaseResult.getResultFlag()) {
                            view.onSelectLiteCaseError(commonCaseItemListBaseResult.getCode());
                        } else {
                            CommonCaseItemList list = commonCaseItemListBaseResult.getData();
                            if(list != null)
                                view.onSelectLiteCasePost(list.getItems());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The -1 here has the same meaning as in selectCase: no server code exists
                        // for a failed request.
                        view.onSelectLiteCaseError(-1);
                    }
                }));
    }
}
