package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.ArrayList;

/**
 * Loads the quote manifest rows of one place type of an order: comprehensive (12), soft dress (13)
 * or a room's items (1-6), for the given quote type. Each query has its own callbacks.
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
        void selectComprehensivePro(int ownerOrderId, int type, int quoteType);
        void selectSoftDressPro(int ownerOrderId, int type, int quoteType);

        void selectQuoteItem(int ownerOrderId, int type, int quoteType);
    }
}
