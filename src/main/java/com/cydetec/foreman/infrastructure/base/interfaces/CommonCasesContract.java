/*
 * Pairs a view and presenter for listing a foreman's cases. selectCase filters by case type and
 * answers through onSelectCasePost or onSelectCaseError. selectLiteCase filters by source and
 * answers through the Lite callbacks.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.CommonCaseItem;

import java.util.List;

public interface CommonCasesContract {

    interface View extends BaseView<Presenter> {
        void onSelectCasePost(List<CommonCaseItem> caseItems);

        void onSelectCaseError(int err);

        void onSelectLiteCasePost(List<CommonCaseItem> caseItems);

        void onSelectLiteCaseError(int err);
    }

    interface Presenter extends BasePresenter {
        void selectCase(int foremanId, int caseType);
        void selectLiteCase(int foremanId, int source);
    }
}
