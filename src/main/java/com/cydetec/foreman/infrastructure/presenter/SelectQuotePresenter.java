/*
 * Drives the quote-choice screen: it sends the site and product quote choices, fetches the product
 * quote detail and fetches one quote package. Each call follows the same path: create the
 * QuoteService, subscribe on the IO scheduler, and observe on the main thread. A false result flag
 * goes to the matching error callback with the server code, and a transport failure goes to it
 * with -1. All subscriptions share one CompositeDisposable, which unsubscribeDisposables clears
 * when the view is torn down.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.base.interfaces.SelectQuoteContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProductDetail;
import com.cydetec.foreman.model.ProductQuoteDetailObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SelectQuotePresenter implements SelectQuoteContract.Presenter {

    private SelectQuoteContract.View view;
    /**
     * Shared by all four requests; after dispose, newly added requests are disposed immediately,
     * so no call works after teardown.
     */
    private CompositeDisposable compositeDisposable;

    public SelectQuotePresenter(SelectQuoteContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void sitetChooseQuote(int ownerOrderId, int undertake) {
        // The result body is a String that is never read; only the flag decides between
        // onActionNextPost and onActionNextPostError.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .sitetChooseQuote(ownerOrderId, undertake)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {

                        // The server code, for example a business rejection, reaches the view
                        // unchanged, so the view can tell it apart from the -1 network case.
                        if (!stringBaseResult.getResultFlag()) {
                            view.onActionNextPostError(stringBaseResult.getCode());
                        } else {
                            view.onActionNextPost();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onActionNextPostError(-1);
                    }
                }));
    }

    @Override
    public void productChooseQuote(int ownerOrderId, float constructionArea) {
        // constructionArea is sent as the float given, with no range check here.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .productChooseQuote(ownerOrderId, constructionArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {

                        // Like sitetChooseQuote, success here carries no payload to the view; only
                        // the flag decides the callback.
                        if (!stringBaseResult.getResultFlag()) {
                            view.onProductChooseQuoteError(stringBaseResult.getCode());
                        } else {
                            view.onProductChooseQuotePost();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // -1 marks a request that failed before any server result, the same as the
                        // other error paths in this class.
                        view.onProductChooseQuoteError(-1);
                    }
                }));
    }

    @Override
    public void unsubscribeDisposables() {
        // This must run when the view ends, or a pending request can still call back into a
        // finished view.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void toProductChooseQuote(int ownerOrderId) {

        // Fetches the detail that is shown before a product quote is chosen for the order.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .toProductChooseQuote(ownerOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProductQuoteDetailObject>>() {
                    @Override
                    public void accept(BaseResult<ProductQuoteDetailObject> productQuoteDetailBaseResult) throws Exception {
                        if (!productQuoteDetailBaseResult.getResultFlag()) {
                            view.onToProductChooseQuoteError(productQuoteDetailBaseResult.getCode());
                        } else {
                            ProductQuoteDetailObject quoteDetailObject = productQuoteDetailBaseResult.getData();
                            // Null data on success calls neither callback, so the view gets
                            // nothing in that case.
                            if (quoteDetailObject != null) {
                                view.onToProductChooseQuotePost(quoteDetailObject.getDetail());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onToProductChooseQuoteError(-1);
                    }
                }));
    }

    @Override
    public void selectQuotePackage(int quotePackageId) {
        // Looks up one quote package by id and returns its product detail.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class)
                .selectQuotePackage(quotePackageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ProductDetail>>() {
                    @Override
                    public void accept(BaseResult<ProductDetail> productDetailBaseResult) throws Exception {
                        if (!productDetailBaseResult.getResultFlag()) {
                            view.onSelectQuotePackageError(productDetailBaseResult.getCode());
                        } else {
                            // Unlike the other success paths, the data is passed without a null
                            // check, so the view may receive null.
                            view.onSelectQuotePackagePost(productDetailBaseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // -1 again marks a transport or parsing failure, with no server code.
                        view.onSelectQuotePackageError(-1);
                    }
                }));
    }
}
