/*
 * Loads one quote package by id and hands it to the contract view. The QuoteService call is built
 * through the HttpUtil singleton, executed on the io scheduler and delivered on the main thread,
 * and its subscription is kept in a CompositeDisposable that unsubscribeDisposables cancels. A
 * false flag passes the server code to the error callback, and a transport failure passes -1.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.base.interfaces.FillInfoContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProductDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FillInfoPresenter implements FillInfoContract.Presenter {
    /**
     * Held strongly, so the view must outlive any request or the presenter must be unsubscribed
     * first.
     */
    private FillInfoContract.View view;
    private CompositeDisposable compositeDisposable;

    public FillInfoPresenter(FillInfoContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        // Disposing is final: any selectQuotePackage call made afterwards is disposed as soon as
        // it is added.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void selectQuotePackage(int quotePackageId) {
        // Each call adds a new subscription, so calling twice quickly can deliver two responses in
        // either order.
        compositeDisposable.add(HttpUtil.getInstance()
                .createService(QuoteService.class)
                .selectQuotePackage(quotePackageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProductDetail>>() {
                    @Override
                    public void accept(BaseResult<ProductDetail> productDetailBaseResult) throws Exception {
                        if (!productDetailBaseResult.getResultFlag()) {
                            view.onSelectQuotePackageError(productDetailBaseResult.getCode());
                        } else {
                            // The view receives whatever getData returns, including null, with no
                            // check here.
                            view.onSelectQuotePackagePost(productDetailBaseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onSelectQuotePackageError(-1);
                    }
                }));
    }
}
