/*
 * Holds two separate lists of HouseTypeBean, projectList and projectListForeman, plus a reformUnit
 * string. Each field has a getter and setter that pass the reference through unchanged.
 */
package com.cydetec.foreman.javaBean.model;

import com.cydetec.foreman.javaBean.bean.HouseTypeBean;

import java.util.List;

public class HouseInfoModel {
    private List<HouseTypeBean> projectList;
    /**
     * Kept apart from projectList: setting one list never changes the other, and both start as
     * null.
     */
    private List<HouseTypeBean> projectListForeman;
    private String reformUnit;

    public List<HouseTypeBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<HouseTypeBean> projectList) {
        this.projectList = projectList;
    }

    public String getReformUnit() {
        return reformUnit;
    }

    public void setReformUnit(String reformUnit) {
        this.reformUnit = reformUnit;
    }

    public List<HouseTypeBean> getProjectListForeman() {
        return projectListForeman;
    }

    public void setProjectListForeman(List<HouseTypeBean> projectListForeman) {
        this.projectListForeman = projectListForeman;
    }

}
