/*
 * Carries a team qualification submission: an inviter phone, an int orderUpperOver, a user id, a
 * file reference and a list of work-type rows. Fields are public and also have getters and
 * setters, so callers may use either route, and both read and write the same field. The nested row
 * type repeats the four string fields of QualificationTeamInfo but is a separate class, so moving
 * data between the two means copying field by field.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class QualificationTeamJsonBean {


    /**
     * orderUpperOver : 5
     * uid : 899
     * fileURL : 2216e560-d2dc-4bc3-937f-58d38a1cfa6b
     * teamInformationList : [{"workTypeNum":"1","workTypePrincipal":"1","workTypePhone":"1","workType":"杂工"}]
     */

    public String inviterPhone;
    /**
     * int fields default to 0 when never set, so a missing orderUpperOver or uid cannot be told
     * apart from an explicit zero.
     */
    public int orderUpperOver;
    public int uid;
    public String fileURL;
    /**
     * Null until assigned; the getter returns this same list reference, so edits made through it
     * change the bean.
     */
    public List<TeamInformationListBean> teamInformationList;


    public String getInviterPhone() {
        return inviterPhone;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
    public int getOrderUpperOver() {
        return orderUpperOver;
    }

    public void setOrderUpperOver(int orderUpperOver) {
        this.orderUpperOver = orderUpperOver;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public List<TeamInformationListBean> getTeamInformationList() {
        return teamInformationList;
    }

    public void setTeamInformationList(List<TeamInformationListBean> teamInformationList) {
        this.teamInformationList = teamInformationList;
    }

    /**
     * Being static, a row can be instantiated without an enclosing QualificationTeamJsonBean, so
     * each list element can be built on its own.
     */
    public static class TeamInformationListBean {
        /**
         * workTypeNum : 1
         * workTypePrincipal : 1
         * workTypePhone : 1
         * workType : 杂工
         */

        public String workTypeNum;
        public String workTypePrincipal;
        public String workTypePhone;
        public String workType;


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
