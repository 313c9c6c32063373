package com.cydetec.foreman.infrastructure.base.interfaces;

import com.cydetec.foreman.infrastructure.base.mvp.BasePresenter;
import com.cydetec.foreman.infrastructure.base.mvp.BaseView;
import com.cydetec.foreman.model.ProductDetail;
import com.cydetec.foreman.model.ProductQuoteDetail;

public interface SelectQuoteContract {

    interface View extends BaseView<Presenter> {

        void onSelectQuotePackagePost(ProductDetail productDetail);

        void onSelectQuotePackageError(int err);

        void onToProductChooseQuotePost(ProductQuoteDetail productQuoteDetail);

        void onToProductChooseQuoteError(int err);

        void onProductChooseQuotePost();

        void onProductChooseQuoteError(int err);

        void onActionNextPost();

        void onActionNextPostError(int err);
    }

    /**
     * Stages of choosing a quote: load the package, load an order's product quote, submit the
     * construction area, then submit the refined quote with the undertake mode. The view has
     * success and error callbacks for each stage.
     */
    interface Presenter extends BasePresenter {
        void selectQuotePackage(int quotePackageId);

        void toProductChooseQuote(int ownerOrderId);

        void productChooseQuote(int ownerOrderId, float constructionArea);

        void sitetChooseQuote(int ownerOrderId, int undertake);
    }
}
