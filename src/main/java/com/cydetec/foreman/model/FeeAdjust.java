/*
 * Gson-mapped fee adjustment for one order: the order id, a need value and a list of FeeAdjustItem
 * entries, each read from a JSON key that differs from its field name. Two key strings sit
 * alongside for the total adjusted fee and project.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeAdjust {

    public static final String KEY_TOTAL_FEE = "key:adjust_total_fee"; // 总增减费
    public static final String KEY_TOTAL_PROJECT = "key:total_project"; // 总增减项目

    @SerializedName("ownerOrderId")
    private int orderId;
    /**
     * needFeeAdjust is a String rather than a boolean, so callers compare it with the text the
     * JSON need key carries.
     */
    @SerializedName("need")
    private String needFeeAdjust;
    @SerializedName("supplementaryProjectForemanList")
    private List<FeeAdjustItem> feeAdjustItems;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getNeedFeeAdjust() {
        return needFeeAdjust;
    }

    public void setNeedFeeAdjust(String needFeeAdjust) {
        this.needFeeAdjust = needFeeAdjust;
    }

    public List<FeeAdjustItem> getFeeAdjustItems() {
        return feeAdjustItems;
    }

    public void setFeeAdjustItems(List<FeeAdjustItem> feeAdjustItems) {
        this.feeAdjustItems = feeAdjustItems;
    }
}
