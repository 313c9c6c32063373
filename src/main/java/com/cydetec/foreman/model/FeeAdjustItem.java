/*
 * Describes one line of an on-site fee adjustment form and computes that line's cost. Gson
 * @SerializedName annotations bind each field to a fixed JSON key that differs from its Java name,
 * so the fields can be renamed freely but the keys cannot. totalFee is transient, so Gson neither
 * writes nor reads it, and it holds only what setTotalFee stores.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

/**
 * 在工地上，跟业主商议增减项目后，表单中每条内容，一行。
 */

public class FeeAdjustItem {

    public static final int TYPE_FEE_ADJUST_PLUS= 0; //加项
    public static final int TYPE_FEE_ADJUST_MINUS= 1;//减项

    @SerializedName("locationType")
    private int locationType;

    /**
     * The wire key is projectName even though the value is the adjustment reason. Changing the
     * annotation breaks parsing of existing payloads.
     */
    @SerializedName("projectName")
    private String adjustReason; //加项/减项原因

    @SerializedName("quotation")
    private float fee; //单价

    @SerializedName("num")
    private int projectCount;//数量

    @SerializedName("unit")
    private String unit;//单位

    //app本地使用
    private transient float totalFee;  //app本地计算出来的总费用
    @SerializedName("adjustmentFee")
    private String feeAdjustType;//费用调整类型

    public FeeAdjustItem(){

    }

    /**
     * Multiplies unit price by count in float, for example 12.5 × 4 = 50.0. A zero count gives 0,
     * and the result is not stored into totalFee.
     */
    public float calcMoneyNeeded(){
        return this.fee * this.projectCount;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAdjustReason() {
        return adjustReason;
    }

    public void setAdjustReason(String adjustReason) {
        this.adjustReason = adjustReason;
    }

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public String getFeeAdjustType() {
        return feeAdjustType;
    }

    public void setFeeAdjustType(String feeAdjustType) {
        this.feeAdjustType = feeAdjustType;
    }

}
