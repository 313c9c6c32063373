/*
 * Plain holder for an added project: one ProjectModifyBean, a list of ProjectItemBean and a list
 * of RoomItemBean, plus a unit label, a quantity and a quotation. Each value has a matching getter
 * and setter that does no checking.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class AddProjectModel {

    private ProjectModifyBean supplementaryProjectForeman;
    private List<ProjectItemBean> quotePackageItemList;
    /**
     * Holds RoomItemBean entries. ChangeRoomModel keeps a single RoomItemBean where this class
     * keeps a list.
     */
    private List<RoomItemBean> projectForemanList;
    private String unit;
    /**
     * num and quotation are primitive doubles, so they read 0.0 until set instead of null.
     */
    private double num;
    private double quotation;

    public ProjectModifyBean getSupplementaryProjectForeman() {
        return supplementaryProjectForeman;
    }

    public void setSupplementaryProjectForeman(ProjectModifyBean supplementaryProjectForeman) {
        this.supplementaryProjectForeman = supplementaryProjectForeman;
    }

    public List<ProjectItemBean> getQuotePackageItemList() {
        return quotePackageItemList;
    }

    public void setQuotePackageItemList(List<ProjectItemBean> quotePackageItemList) {
        this.quotePackageItemList = quotePackageItemList;
    }

    public List<RoomItemBean> getProjectForemanList() {
        return projectForemanList;
    }

    public void setProjectForemanList(List<RoomItemBean> projectForemanList) {
        this.projectForemanList = projectForemanList;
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
