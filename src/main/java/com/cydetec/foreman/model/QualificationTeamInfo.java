/*
 * Holds one work type linked to a team: the type name, a number string, a person in charge and a
 * phone, all kept as strings. The constructor sets all four values at once, and each setter
 * replaces one afterwards; nothing is checked or converted, so a null or empty value is stored as
 * given.
 */
package com.cydetec.foreman.model;

/**
 *
 * 班组关联工种
 */

public class QualificationTeamInfo {
    /**
     * workTypeNum : 1
     * workTypePrincipal : 1
     * workTypePhone : 1
     * workType : 油漆工
     */

    private String workTypeNum;
    private String workTypePrincipal;
    private String workTypePhone;
    private String workType;

    /**
     * Values are assigned in parameter order, so callers must pass the number first, then the
     * principal, the phone and finally the type.
     */
    public QualificationTeamInfo(String workTypeNum, String workTypePrincipal, String workTypePhone, String workType) {
        this.workTypeNum = workTypeNum;
        this.workTypePrincipal = workTypePrincipal;
        this.workTypePhone = workTypePhone;
        this.workType = workType;
    }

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
