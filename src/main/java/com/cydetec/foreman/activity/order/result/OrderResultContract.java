/*
 * Declares the MVP pair for submitting a reservation result: the presenter sends one appointment
 * request, and the view is told only whether the submission succeeded or failed.
 */
package com.cydetec.foreman.activity.order.result;

import com.cydetec.foreman.base.mvp.BasePresenter;
import com.cydetec.foreman.base.mvp.BaseView;

/**
 * 类描述：预约结果Contract（MVP）
 */

public interface OrderResultContract {
    interface Presenter extends BasePresenter {

        void makeAppointment(final int ownerOrderId, int userId, final int foremanId, String reservationType, String doorTime,
                             String causeFailure);
    }

    interface View extends BaseView<Presenter> {
        void commitReservationSuc();

        void commitReservationFail();
    }
}
