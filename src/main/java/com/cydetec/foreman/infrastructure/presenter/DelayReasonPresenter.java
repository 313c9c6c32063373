/*
 * Submits a delay reason and note for an order and reports the result to the view. The view is
 * held only through a WeakReference, so an in-flight request does not keep it alive, and each
 * callback checks the referent before using it. A false result flag and a transport error both end
 * in commitDelayReasonFail, so the view cannot tell them apart.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.OrderService;
import com.cydetec.foreman.infrastructure.base.interfaces.DelayReasonContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class DelayReasonPresenter implements DelayReasonContract.Presenter {

    private CompositeDisposable compositeDisposable;
    /**
     * Weak so that a view destroyed before the response arrives can be collected; the callbacks
     * then find null and do nothing.
     */
    private WeakReference<DelayReasonContract.View> viewWeakReference;

    public DelayReasonPresenter(DelayReasonContract.View view) {
        this.compositeDisposable = new CompositeDisposable();
        this.viewWeakReference = new WeakReference<>(view);
    }

    @Override
    public void submitReasonExtension(int orderId, String reason, String note) {
        compositeDisposable.add(HttpUtil.getInstance().createService(OrderService.class)
                .submitReasonExtension(orderId, reason, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        // If the view has been collected, the response is dropped without any
                        // callback.
                        if (viewWeakReference != null && viewWeakReference.get() != null) {
                            if (stringBaseResult.getResultFlag()) {
                                viewWeakReference.get().commitDelayReasonSuc();
                            } else {
                                viewWeakReference.get().commitDelayReasonFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error produces the same fail callback as a false
                        // result flag.
                        if (viewWeakReference != null && viewWeakReference.get() != null) {
                            viewWeakReference.get().commitDelayReasonFail();
                        }
                    }
                }));
    }

    @Override
    public void unsubscribeDisposables() {
        // An empty container is left undisposed because of the size check, so a request submitted
        // after this call still runs and still calls back.
        if (compositeDisposable != null && compositeDisposable.size() != 0 && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
