/*
 * Submits a reservation result for an order and reports back to the view as success or failure.
 * makeAppointment builds the request through HttpUtil's ReservationResultService, runs it on a new
 * thread and delivers the outcome on the Android main thread. It adds its subscription to a shared
 * CompositeDisposable, which unsubscribeDisposables disposes when the view goes away. The view is
 * held only weakly and is looked up through getView in each callback.
 */
package com.cydetec.foreman.infrastructure.presenter;

import com.cydetec.foreman.infrastructure.base.api.ReservationResultService;
import com.cydetec.foreman.infrastructure.base.interfaces.OrderResultContract;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class OrderResultPresenter implements OrderResultContract.Presenter {

    /**
     * Weak so the presenter does not keep the view alive; once the view is collected, getView
     * returns null and the callbacks skip it.
     */
    private WeakReference<OrderResultContract.View> view;

    private CompositeDisposable compositeDisposable;

    public OrderResultPresenter(OrderResultContract.View view) {
        this.view = new WeakReference<>(view);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void makeAppointment(int id, int usersId, int foremanId, String reservationResult, String reservationTime
            , String reservationFailedReason, String waitReservationDate) {
        // All seven values go to the service unchanged and in the same order.
        Disposable disposable = HttpUtil.getInstance().createService(ReservationResultService.class)
                .makeAppointment(id, usersId, foremanId, reservationResult, reservationTime, reservationFailedReason, waitReservationDate)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> stringBaseResult) throws Exception {
                        // A null body, a false result flag and a thrown error all end in
                        // commitReservationFail; only a true flag calls commitReservationSuc.
                        if (stringBaseResult == null) {
                            if (getView() != null) {
                                getView().commitReservationFail();
                            }
                        } else if (stringBaseResult.getResultFlag()) {
                            if (getView() != null) {
                                getView().commitReservationSuc();
                            }
                        } else if (getView() != null) {
                            getView().commitReservationFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
        // When nothing was ever added, the composite is left undisposed and can still accept later
        // requests. Once it is disposed, RxJava disposes anything added afterwards at once.
        if (compositeDisposable == null || compositeDisposable.size() == 0) {
            return;
        }
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private OrderResultContract.View getView() {
        if (view == null)
            return null;

        return view.get();
    }
}
