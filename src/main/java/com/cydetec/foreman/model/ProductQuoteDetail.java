/*
 * Gson-mapped record for one quote's details. Each field is bound to a JSON key of the same name
 * through @SerializedName, and the record arrives wrapped in ProductQuoteDetailObject under the
 * "obj" key. It holds only data with plain getters and setters, so no method depends on another or
 * on call order.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

public class ProductQuoteDetail {

    @SerializedName("id") private int id; // 订单id
    @SerializedName("quoteType") private String quoteType; // 报价类型 base基础报价  increase增项
    /**
     * Stored as a bare int code. Nothing in this class checks it against the listed values, so any
     * number in the JSON is kept as is.
     */
    @SerializedName("undertake") private int undertake; // 承包方式 // 1:半包  2:全包  3,其他
    /**
     * Kept alongside undertake as a separate field. Neither setter updates the other, so the two
     * can disagree if only one is changed.
     */
    @SerializedName("undertakeString") private String undertakeString;

    @SerializedName("constructionArea") private float constructionArea; // 施工面积
    @SerializedName("packageName") private String packageName; // 套餐名称
    /**
     * Price and area are float here, while ProjectDetailBean keeps its package price as double.
     */
    @SerializedName("packagePrice") private float packagePrice; // 套餐价格
    @SerializedName("style") private String style; // 装修风格
    @SerializedName("quotePackageId") private int quotePackageId; // 报价包id


    public float getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(float packagePrice) {
        this.packagePrice = packagePrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }


    public int getUndertake() {
        return undertake;
    }

    public void setUndertake(int undertake) {
        this.undertake = undertake;
    }

    public String getUndertakeString() {
        return undertakeString;
    }

    public void setUndertakeString(String undertakeString) {
        this.undertakeString = undertakeString;
    }


    public float getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(float constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getQuotePackageId() {
        return quotePackageId;
    }

    public void setQuotePackageId(int quotePackageId) {
        this.quotePackageId = quotePackageId;
    }
}
