/*
 * Submits a project upload for an order through the QuoteService built by HttpUtil, running the
 * call on the io scheduler and delivering the result to the contract view on the Android main
 * thread. Each subscription is added to one CompositeDisposable, so unsubscribeDisposables can
 * cancel calls still pending when the view goes away.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.base.interfaces.UploadManifestContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UploadManifestPresenter implements UploadManifestContract.Presenter {

    private UploadManifestContract.View view;
    /**
     * Once disposed it stays disposed, and RxJava disposes anything added later at once, so an
     * uploadProject made after unsubscribeDisposables never reaches the view.
     */
    private CompositeDisposable compositeDisposable;

    public UploadManifestPresenter(UploadManifestContract.View view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        if (!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    public void uploadProject(String urls, int orderId, String remark) {
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .uploadProject(orderId, urls, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        // A false resultFlag passes the server code to the view; a true one calls
                        // onUploadProjectPost with no payload.
                        if (!stringBaseResult.getResultFlag()) {

                            view.onUploadProjectError(stringBaseResult.getCode());
                        } else {
                            view.onUploadProjectPost();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error consumer keeps RxJava from sending failures to its global error
                    // handler. The view is told of the failure as well.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onUploadProjectError(-1);
                    }
                })
        );
    }

}
