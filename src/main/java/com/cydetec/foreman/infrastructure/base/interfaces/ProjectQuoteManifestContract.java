package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.ArrayList;

/**
 * Loads quote manifest rows for a project. The comprehensive and soft-dress lists are paged by
 * currentPage, and selectQuoteItem loads the items of one decorationUnionId. Each query has its
 * own callbacks.
 */
public interface ProjectQuoteManifestContract {

    interface View extends BaseView<Presenter> {
        void onSelectSoftDressProPost(ArrayList<ProjectQuoteManifest> projectQuoteManifests);

        void onSelectSoftDressProError(int err);

        void onSelectComprehensiveProPost(ArrayList<ProjectQuoteManifest> list);

        void onSelectComprehensiveProError(int err);

        void onSelectQuoteItemPost(ArrayList<ProjectQuoteManifest> projectQuoteManifest);

        void onSelectQuoteItemError(int err);
    }

    interface Presenter extends BasePresenter {
        void selectComprehensivePro(int projectId, int currentPage, int status);
        void selectSoftDressPro(int projectId, int currentPage, int status);

        void selectQuoteItem(int projectId, int decorationUnionId, int status);
    }
}
