/*
 * Bundles a list of MeasureHouseBean entries with a long owner order id, each reached through a
 * getter and setter.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.MeasureHouseBean;

import java.util.List;

public class SubmitHouseInfoBean {
	private List<MeasureHouseBean> list;
	/**
	 * This is a primitive long, so it reads 0 rather than null until it is set.
	 */
	private long ownerOrderId;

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
