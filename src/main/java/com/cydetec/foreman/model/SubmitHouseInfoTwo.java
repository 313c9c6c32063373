/*
 * Pairs an owner order id with a list of MeasureHouseBean rows; it implements Serializable, so
 * writing it succeeds only when the list and its elements are serializable too.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;
import java.util.List;

public class SubmitHouseInfoTwo implements Serializable{
    private long ownerOrderId;
    private List<MeasureHouseBean> list;

    public long getOwnerOrderId() {
        return ownerOrderId;
    }

    public void setOwnerOrderId(long ownerOrderId) {
        this.ownerOrderId = ownerOrderId;
    }

    public List<MeasureHouseBean> getList() {
        return list;
    }

    public void setList(List<MeasureHouseBean> list) {
        this.list = list;
    }
}
