/*
 * Plain data holder for adding a project. It has a unit string, two double amounts, a list of
 * ProjectItemBean quote package items, a list of RoomItemBean entries and one ProjectModifyBean
 * supplement. Each field has a getter and setter pair that stores and returns the reference
 * exactly as given.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.ProjectItemBean;
import com.cydetec.foreman.javaBean.bean.ProjectModifyBean;
import com.cydetec.foreman.javaBean.bean.RoomItemBean;

import java.util.List;

/**
 * 添加项目
 */
public class AddProjectModel {
	/**
	 * No field is initialised. The lists and the supplement read as null, and the doubles as 0.0,
	 * until their setter runs.
	 */
	private String unit;
	private double num;
	private double quotation;

	private List<ProjectItemBean> quotePackageItemList;

	/**
	 * This is a list of RoomItemBean, while ChangeRoomModel keeps a single RoomItemBean under a
	 * similar name.
	 */
	private List<RoomItemBean> projectForemanList;

	private ProjectModifyBean supplementaryProjectForeman;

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
