/*
 * Holds a display flag, a reform unit and two HouseTypeBean lists, each bound to a fixed Gson key.
 * The constants name int values for display and add a string key, but nothing here checks that
 * display holds one of those values.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseInfoModel {
    public static final String KEY_DISPLAY_SOFTDRESS = "key:display_soft_dress";
    /**
     * 非业主 且 是否显示软装
     */
    public static final int TYPE_DISPLAY_SOFTDRESS = 1;
    /**
     * 非业主 且 否显示软装
     */
    public static final int TYPE_NOT_DISPLAY_SOFTDRESS = 0;

    /**
     * An int rather than a boolean, so any value other than 0 or 1 passes through unchanged.
     */
    @SerializedName("display")
    private int display;
    @SerializedName("projectList")
    private List<HouseTypeBean> projectList;
    /**
     * Uses a key separate from projectList. The getters return the lists themselves, so edits made
     * by callers change this model.
     */
    @SerializedName("projectListForeman")
    private List<HouseTypeBean> projectListForeman;
    @SerializedName("reformUnit")
    private String reformUnit;


    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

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
