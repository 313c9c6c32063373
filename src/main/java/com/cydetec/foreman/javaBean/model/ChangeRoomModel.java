/*
 * Plain data holder for a room change. It has a unit string, two double amounts, one RoomItemBean
 * and a list of ProjectItemBean quote package items, each reached through a plain getter and
 * setter.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.ProjectItemBean;
import com.cydetec.foreman.javaBean.bean.RoomItemBean;

import java.util.List;

public class ChangeRoomModel {
	private String unit;
	private double num;
	private double quotation;

	/**
	 * Holds one RoomItemBean rather than a list, and stays null until setProjectListForeman is
	 * called.
	 */
	private RoomItemBean projectListForeman;

	private List<ProjectItemBean> quotePackageItemList;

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
