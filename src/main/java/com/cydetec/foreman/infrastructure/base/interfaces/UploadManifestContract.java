/*
 * Pairs a view and presenter for uploading an order's project files as one urls string with a
 * remark. The view gets success or an integer error code.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;

public interface UploadManifestContract {

    interface View extends BaseView<Presenter> {

        void onUploadProjectPost();

        void onUploadProjectError(int err);
    }

    interface Presenter extends BasePresenter {

        void uploadProject(String urls, int orderId, String remark);
    }
}
