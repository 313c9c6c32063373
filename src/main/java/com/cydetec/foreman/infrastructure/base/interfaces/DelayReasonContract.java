/*
 * Pairs a view and presenter for submitting why an owner order is delayed, with a reason and a
 * note; the view learns only success or failure, with no error code.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;

public interface DelayReasonContract {
    interface View extends BaseView<Presenter> {
        void commitDelayReasonSuc();

        void commitDelayReasonFail();
    }

    interface Presenter extends BasePresenter {
        void submitReasonExtension(int ownerOrderId, String reasonDelay, String deferredNote);
    }
}
