/*
 * Pairs a view and presenter for loading one quote package by id. On success the view receives the
 * package's ProductDetail; on failure it receives an integer error code.
 */
package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.ProductDetail;

public interface FillInfoContract {

    interface View extends BaseView<Presenter> {
        void onSelectQuotePackagePost(ProductDetail productDetail);

        void onSelectQuotePackageError(int err);
    }

    interface Presenter extends BasePresenter {

        void selectQuotePackage(int quotePackageId);
    }
}
