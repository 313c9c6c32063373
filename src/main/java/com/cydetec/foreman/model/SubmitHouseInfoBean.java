/*
 * Pairs an owner order id with a list of foreman project rows. Unlike SubmitHouseInfoTwo it is not
 * Serializable; getList returns the same list reference that setList stored.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SubmitHouseInfoBean {
    private long ownerOrderId;
    private List<HouseDataInputTwoBean.ProjectListForemanBean> list;

    public long getOwnerOrderId() {
        return ownerOrderId;
    }

    public void setOwnerOrderId(long ownerOrderId) {
        this.ownerOrderId = ownerOrderId;
    }

    public List<HouseDataInputTwoBean.ProjectListForemanBean> getList() {
        return list;
    }

    public void setList(List<HouseDataInputTwoBean.ProjectListForemanBean> list) {
        this.list = list;
    }
}
