/*
 * Loads the project items to choose from for an owner order and hands them to a contract view. The
 * service call runs on the IO scheduler and its result is delivered on the Android main thread.
 * Each subscription goes into one CompositeDisposable, and unsubscribeDisposables should be called
 * when the view goes away so that late results stop reaching it.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.base.interfaces.SelectBaseItemContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjectItemList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SelectBaseItemPresenter implements SelectBaseItemContract.Presenter {

    private SelectBaseItemContract.View view;
    /**
     * Holds every request subscription; once disposed, any later request added to it is disposed
     * at once, so the presenter cannot be reused after unsubscribeDisposables.
     */
    private CompositeDisposable compositeDisposable;

    public SelectBaseItemPresenter(SelectBaseItemContract.View view) {

        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        // Disposing twice does no harm, but the check keeps teardown calls from the view
        // repeatable.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void selectionProject(int apartmentType, int type, int itemCategory, int productId, int ownerOrderId) {
        // The five ints are passed unchanged as the query, so the caller owns their ranges and
        // meaning.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .selectionProject(apartmentType, type, itemCategory, productId, ownerOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProjectItemList>>() {
                    @Override
                    public void accept(BaseResult<ProjectItemList> projectItemListBaseResult) throws Exception {

                        // A false result flag passes the server code to the error callback rather
                        // than treating the response as empty.
                        if (!projectItemListBaseResult.getResultFlag()) {
                            view.onSelectProjectError(projectItemListBaseResult.getCode());
                        } else {
                            ProjectItemList projectItemList = projectItemListBaseResult.getData();
                            // When the call succeeds but data is null, neither callback fires, so
                            // the view must not wait on one to end a loading state.
                            if (projectItemList != null) {
                                view.onSelectProjectPost(projectItemList.getProjectItems());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onSelectProjectError(-1);
                    }
                }));
    }
}
