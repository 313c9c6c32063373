/*
 * Holder for changing a room entry: a list of ProjectItemBean, one RoomItemBean, a unit, a
 * quantity and a quotation, each with a plain getter and setter.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class ChangeRoomModel {

    private List<ProjectItemBean> quotePackageItemList;
    /**
     * A single RoomItemBean, where AddProjectModel keeps a list of them.
     */
    private RoomItemBean projectListForeman;
    private String unit;
    /**
     * Primitive doubles, so num and quotation read 0.0 when they were never set.
     */
    private double num;
    private double quotation;

    public List<ProjectItemBean> getQuotePackageItemList() {
        return quotePackageItemList;
    }

    public void setQuotePackageItemList(List<ProjectItemBean> quotePackageItemList) {
        this.quotePackageItemList = quotePackageItemList;
    }

    public RoomItemBean getProjectListForeman() {
        return projectListForeman;
    }

    public void setProjectListForeman(RoomItemBean projectListForeman) {
        this.projectListForeman = projectListForeman;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getQuotation() {
        return quotation;
    }

    public void setQuotation(double quotation) {
        this.quotation = quotation;
    }
}
