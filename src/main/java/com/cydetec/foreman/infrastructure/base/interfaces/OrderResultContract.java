/*
 * Pairs a view and presenter for recording the result of an appointment on an owner order. The
 * reservation type, door time, cause of failure and next reservation date go to the presenter. The
 * view learns only success or failure.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;

public interface OrderResultContract {


    interface View extends BaseView<Presenter> {
        void commitReservationSuc();

        void commitReservationFail();
    }

    interface Presenter extends BasePresenter {
        void makeAppointment(int ownerOrderId, int userId,int foremanId,String reservationType,String doorTime,String causeFailure,String nextReserveDate);
    }
}
