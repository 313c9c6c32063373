/*
 * Defines the view and presenter pair for adding, editing and deleting one work case. The
 * presenter takes case ids and form fields, runs the requests and answers through the view.
 * onInitView fills the form for editing, and onAddPictureUrl passes on each uploaded picture's
 * URL. Separate callbacks report add save, edit save, delete and picture upload outcomes.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import android.graphics.Bitmap;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.CommonCaseItem;

public interface AddCaseContract {
    interface View extends BaseView<Presenter> {

        /**
         * AddCasePresenter passes the server's result code here, or -1 when the request itself
         * fails.
         */
        void onDeleteCaseError(int err);

        void onDeleteCasePost();

        void onAddSaveSuccess();

        void onEditSaveSuccess();

        void onPictureUploadError();

        void onAddPictureUrl(String url);

        void onInitView(CommonCaseItem caseItem);
    }

    interface Presenter extends BasePresenter {

        void deleteCase(int caseId);

        void uploadPicture(Bitmap bitmap);

        void fetchData(int caseId);

        /**
         * houseArea and cost arrive as text, and finishedPicture holds comma-separated picture
         * URLs.
         */
        void saveWithAdd(int foremanId,
                int caseType, String address, int style, int decorationType,
                String houseArea, int undertake, String cost, String finishedPicture,
                String caseDescription);

        void saveWithEdit(int caseId, int foremanId,
                int caseType, String address, int style, int decorationType,
                String houseArea, int undertake, String cost, String finishedPicture,
                String caseDescription);
    }
}
