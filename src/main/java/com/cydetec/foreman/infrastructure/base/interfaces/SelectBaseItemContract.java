package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.ProjectItem;

import java.util.List;

public interface SelectBaseItemContract {


    interface View extends BaseView<Presenter> {
        void onSelectProjectPost(List<ProjectItem> projectItems);

        void onSelectProjectError(int err);
    }

    interface Presenter extends BasePresenter {

        /**
         * Looks up the quote items for a place type, decoration location (floor, wall, ceiling, ...)
         * and item category (0 base, 1 addition) of one quote package and order. Results or an error
         * code come back through the view.
         */
        void selectionProject(int projectType, int type, int itemCategory, int quotePackageId,
                int ownerOrderId);
    }
}
