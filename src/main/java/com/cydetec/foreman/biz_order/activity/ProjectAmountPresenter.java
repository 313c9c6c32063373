/*
 * Sends two kinds of adjustment requests and reports each outcome to the view: renovation terms
 * for an owner order through MyOrderService, and a quote manifest through QuoteService. Each
 * request runs on the IO scheduler, and its result is delivered on the Android main thread. The
 * response flag picks the view's success or error callback, and the error callback gets the
 * server's code. All subscriptions share one CompositeDisposable that unsubscribeDisposables
 * disposes; once that has run, any request added later is disposed at once.
 */
package com.cydetec.foreman.biz_order.activity;

import com.cydetec.foreman.infrastructure.base.api.MyOrderService;
import com.cydetec.foreman.infrastructure.base.api.QuoteService;
import com.cydetec.foreman.infrastructure.base.interfaces.ProjectAmountContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ProjectAmountPresenter implements ProjectAmountContract.Presenter {

    /**
     * Held for the presenter's whole life; every callback below reaches it on the main thread
     * because of observeOn.
     */
    private ProjectAmountContract.View view;
    /**
     * Collects each request's subscription so one call can cancel everything still in flight.
     */
    private CompositeDisposable compositeDisposable;

    public ProjectAmountPresenter(ProjectAmountContract.View view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribeDisposables() {
        // The guard makes repeated calls do nothing; a disposed composite also disposes any later
        // add, so the presenter can't be reused afterwards.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void adjustmentProjectRenovation(int ownerOrderId, int totalDuration, float projectAmount, String expectedStartTime, int hydropowerWarranty, int other, int foremanId) {
        // A service instance is created on every call, and the arguments go to it unchanged.
        compositeDisposable.add(HttpUtil.getInstance().createService(MyOrderService.class).
                adjustmentProjectRenovation(ownerOrderId, totalDuration, projectAmount, expectedStartTime, hydropowerWarranty, other, foremanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        // A false flag means the server rejected the request, so its code is
                        // passed on instead of reporting success.
                        if (!stringBaseResult.getResultFlag()) {
                            view.onAdjustmentProjectRenovationError(stringBaseResult.getCode());
                        } else {
                            view.onAdjustmentProjectRenovationPost();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport failures end here, and the view is told of them too.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No server code to pass on: -1 stands for the failed request.
                        view.onAdjustmentProjectRenovationError(-1);
                    }
                }));
    }

    @Override
    public void adjustmentProject(ProjectQuoteManifestUpload projectQuoteManifestUpload) {
        // Same pipeline as the renovation request, but the body is the whole manifest object and
        // the success payload is Void.
        compositeDisposable.add(HttpUtil.getInstance().createService(QuoteService.class).
                adjustmentProject(projectQuoteManifestUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<Void>>() {
                    @Override
                    public void accept(BaseResult<Void> voidBaseResult) throws Exception {
                        if (!voidBaseResult.getResultFlag()) {
                            view.onAdjustmentProjectError(voidBaseResult.getCode());
                        } else {
                            view.onAdjustmentProjectPost();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onAdjustmentProjectError(-1);
                    }
                }));
    }

}
