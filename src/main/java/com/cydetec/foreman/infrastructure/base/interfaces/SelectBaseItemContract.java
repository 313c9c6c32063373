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
         * Paged project lookup filtered by type, area code and category. Results or an error code
         * come back through the view.
         */
        void selectionProject(int type, int areaCode, int categoryId, int pageSize, int pageNo);
    }
}
