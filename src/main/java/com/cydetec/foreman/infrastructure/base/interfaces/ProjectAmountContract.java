package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

/**
 * Two adjustment flows: a whole quote manifest upload, and a budget adjustment. Each flow has its
 * own success and error callbacks.
 */
public interface ProjectAmountContract {
    interface View extends BaseView<Presenter> {
        void onAdjustmentProjectPost();

        void onAdjustmentProjectError(int err);

        void onAdjustmentProjectRenovationError(int code);

        void onAdjustmentProjectRenovationPost();
    }

    interface Presenter extends BasePresenter {
        void adjustmentProject(ProjectQuoteManifestUpload quoteManifestUpload);

        /**
         * Adjusts the budget: order, total duration, amount, expected start time and warranties.
         * The result arrives on the Renovation callbacks.
         */
        void adjustmentProjectRenovation(int ownerOrderId, int totalDuration, float projectAmount, String expectedStartTime, int hydropowerWarranty, int other, int foremanId);
    }
}
