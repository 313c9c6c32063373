/*
 * Submits a reservation result over HTTP and reports the outcome to a view held weakly.
 * makeAppointment builds the service call, runs it on a new thread and delivers results on the
 * Android main thread. A null body, a false result flag or any error all lead to the failure
 * callback. Each request's subscription is kept in a shared CompositeDisposable, so
 * unsubscribeDisposables can cancel every pending call when the view goes away.
 */
package com.cydetec.foreman.activity.order.result;

import com.cydetec.foreman.api.reserve.ReservationResultService;
import com.cydetec.foreman.javaBean.model.BaseResult;
import com.cydetec.foreman.utils.network.HttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class OrderResultPresenter implements OrderResultContract.Presenter {

    private CompositeDisposable compositeDisposable;

    /**
     * Held weakly so a pending request does not keep the view alive, which means getView may
     * return null in any callback.
     */
    private WeakReference<OrderResultContract.View> view;

    public OrderResultPresenter(OrderResultContract.View view) {
        this.view = new WeakReference<>(view);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void makeAppointment(int ownerOrderId, int userId, int foremanId, String reservationType, String doorTime, String causeFailure) {
        Disposable disposable = HttpUtil.getInstance()
                .createService(ReservationResultService.class)
                .makeAppointment(ownerOrderId, userId, foremanId, reservationType, doorTime, causeFailure)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {

                        // Only a non-null result whose flag is true counts as success; a null
                        // result and a false flag both reach commitReservationFail.
                        if (stringBaseResult == null) {
                            if (getView() != null) {
                                getView().commitReservationFail();
                            }

                        } else {
                            if (stringBaseResult.getResultFlag()) {
                                if (getView() != null) {
                                    getView().commitReservationSuc();
                                }

                            } else {
                                if (getView() != null) {
                                    getView().commitReservationFail();
                                }
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Any error from the request is reported the same way as a rejected
                        // submission, so the view cannot tell the two apart.
                        if (getView() != null) {
                            getView().commitReservationFail();
                        }

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribeDisposables() {
        // Returns early when nothing was ever added; otherwise it disposes once, and RxJava then
        // disposes any later additions immediately.
        if (compositeDisposable == null || compositeDisposable.size() == 0) {
            return;
        }
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private OrderResultContract.View getView() {
        return view == null ? null : view.get();
    }

}
