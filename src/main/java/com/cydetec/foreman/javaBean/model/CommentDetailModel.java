/*
 * Holds one CommentDetailBean in the field orderEvalForemanName, with a getter and setter. The
 * reference stays null until the setter is called.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.CommentDetailBean;

public class CommentDetailModel {
	private CommentDetailBean orderEvalForemanName;

	public CommentDetailBean getOrderEvalForemanName() {
		return orderEvalForemanName;
	}

	public void setOrderEvalForemanName(CommentDetailBean orderEvalForemanName) {
		this.orderEvalForemanName = orderEvalForemanName;
	}

}
