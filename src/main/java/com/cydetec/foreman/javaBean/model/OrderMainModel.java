/*
 * Wraps one list of OrderMainBean entries behind a getter and setter; the list stays null until
 * set.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.OrderMainBean;

import java.util.List;

public class OrderMainModel {
	private List<OrderMainBean> list;

	public List<OrderMainBean> getList() {
		return list;
	}

	public void setList(List<OrderMainBean> list) {
		this.list = list;
	}
}
