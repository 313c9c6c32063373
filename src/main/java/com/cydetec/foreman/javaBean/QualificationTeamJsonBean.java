/*
 * Holds a project manager's qualification submission: the manager's integer id, a flag string on
 * whether larger orders may be taken, a business-licence file URL, and one entry per trade team.
 * Values pass only through plain getters and setters, with no checks or defaults, so each
 * reference field stays null until its setter runs.
 */
package com.cydetec.foreman.javaBean;

import java.util.List;

/**
 * Both this class and its nested entry class have only the implicit no-argument constructor, so an
 * instance starts empty and is filled by setters.
 */
public class QualificationTeamJsonBean {
    //项目经理id
    private int uid;
    //是否可接大于70平方单 1代表可接，0代表不可接
    private String orderUpperOver;
    //营业执照
    private String fileURL;
    //队伍信息列表
    private List<TeamInformationListBean> teamInformationList;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getOrderUpperOver() {
        return orderUpperOver;
    }

    public void setOrderUpperOver(String orderUpperOver) {
        this.orderUpperOver = orderUpperOver;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this bean's contents.
     */
    public List<TeamInformationListBean> getTeamInformationList() {
        return teamInformationList;
    }

    public void setTeamInformationList(List<TeamInformationListBean> teamInformationList) {
        this.teamInformationList = teamInformationList;
    }

    /**
     * Static nested class, so an entry is created without an outer instance; the head count is
     * held as a String and nothing checks that it is numeric.
     */
    public static class TeamInformationListBean {
        //工种人数
        private String workTypeNum;
        //工种负责人姓名
        private String workTypePrincipal;
        //工种负责人电话
        private String workTypePhone;
        //工种名
        private String workType;

        public String getWorkTypeNum() {
            return workTypeNum;
        }

        public void setWorkTypeNum(String workTypeNum) {
            this.workTypeNum = workTypeNum;
        }

        public String getWorkTypePrincipal() {
            return workTypePrincipal;
        }

        public void setWorkTypePrincipal(String workTypePrincipal) {
            this.workTypePrincipal = workTypePrincipal;
        }

        public String getWorkTypePhone() {
            return workTypePhone;
        }

        public void setWorkTypePhone(String workTypePhone) {
            this.workTypePhone = workTypePhone;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
