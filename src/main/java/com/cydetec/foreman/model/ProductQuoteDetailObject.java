/*
 * Envelope that lets Gson unwrap a response whose quote detail sits under the "obj" key into a
 * ProductQuoteDetail.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

/**
 * 出报价详情
 */
public class ProductQuoteDetailObject {
    @SerializedName("obj")
    private ProductQuoteDetail detail;

    public ProductQuoteDetail getDetail() {
        return detail;
    }

    public void setDetail(ProductQuoteDetail detail) {
        this.detail = detail;
    }
}
