/*
 * Gson-mapped order summary carried under the "orderTemDto" key of ProjectQuoteManifestUpload,
 * holding order identity, start date, warranty text, total price and duration. Two fields use JSON
 * keys that differ from their Java names, so renaming the keys here changes the JSON shape.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

public class ProjectManifestAdjust {
    @SerializedName("foremanId")
    private int foremanId; //施工队id
    /**
     * The JSON key is ownerOrderId while the accessors say orderId, so code that reads raw JSON
     * must use the key.
     */
    @SerializedName("ownerOrderId")
    private int orderId;  //订单id
    @SerializedName("expectedStartTime")
    private String expectedStartTime;  //开工日期
    @SerializedName("hydropowerWarranty")
    private String hydropowerWarranty; //水电保质期
    /**
     * Serialized under "other", not otherWarranty.
     */
    @SerializedName("other")
    private String otherWarranty;//其他保修列表
    /**
     * Stored as a float and not derived here; nothing ties it to the manifests'
     * calcTotalProjectPrice results.
     */
    @SerializedName("projectAmount")
    private float projectAmount;//工程总价
    @SerializedName("totalDuration")
    private int totalDuration;//总工期

    public int getForemanId() {
        return foremanId;
    }

    public void setForemanId(int foremanId) {
        this.foremanId = foremanId;
    }

    public String getExpectedStartTime() {
        return expectedStartTime;
    }

    public void setExpectedStartTime(String expectedStartTime) {
        this.expectedStartTime = expectedStartTime;
    }

    public String getHydropowerWarranty() {
        return hydropowerWarranty;
    }

    public void setHydropowerWarranty(String hydropowerWarranty) {
        this.hydropowerWarranty = hydropowerWarranty;
    }

    public String getOtherWarranty() {
        return otherWarranty;
    }

    public void setOtherWarranty(String otherWarranty) {
        this.otherWarranty = otherWarranty;
    }
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    public float getProjectAmount() {
        return projectAmount;
    }
    public void setProjectAmount(float projectAmount) {
        this.projectAmount = projectAmount;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
