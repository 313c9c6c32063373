/*
 * Holds a site statistics summary: people and attendance counts, site progress counts, and three
 * wage groups for the overall total, hourly work and contractor work. Each group is its own static
 * class holding a wage and a count, and the outer getters return the group object itself. A group
 * missing from the data therefore stays null, and callers must check for that before reading it.
 * Every number is an int, so wages here are whole numbers only.
 */
package com.cydetec.foreman.model;

public class SiteStatisticsBean {

    //    "peopleTotal": 9,
//            "formeanTotal": { //日均成本
//        "totalWage": 88,  //日均金额
//                "workCount": 9    //合计人数
//    },
//        "notStartCount": 6,  //未开工
//            "attendanceAbnormal": 7,  //考勤异常
//            "beUnderCount": 33,   //进行中[待开工]
//            "formeanHourly": {  //按工时
//        "hourlyCount": 8,  //点工人数
//                "hourlyWage": 77   //点工金额
//    },
//        "totalCount": 99,   //合计[点工，承接] 人数
//            "completeCount": 56,  //竣工[完工]
//            "formeanContractor": {  //按承包
//        "contractorWage": 66,  //承接金额
//                "contractorCount": 9   //承接人数
//    },
//        "attendanceNormal": 8,  //考勤正常
//            "unAttendance": 5 //未考勤
    private int peopleTotal;
    /**
     * The three group fields are object references and stay null when unset, unlike the int
     * counters around them, which default to 0.
     */
    private FormeanTotal formeanTotal;
    private int notStartCount;
    private int attendanceAbnormal;
    private int beUnderCount;
    private FormeanHourly formeanHourly;
    /**
     * totalCount is stored as delivered and is not derived from the groups: the sample gives 99,
     * while hourlyCount 8 plus contractorCount 9 is only 17.
     */
    private int totalCount;
    private int completeCount;
    private FormeanContractor formeanContractor;
    private int attendanceNormal;
    /**
     * The normal, abnormal and missing attendance counters are independent, and nothing checks
     * that they add up to peopleTotal; in the sample, 8 + 7 + 5 = 20, against a peopleTotal of 9.
     */
    private int unAttendance;

    public int getPeopleTotal() {
        return peopleTotal;
    }

    public void setPeopleTotal(int peopleTotal) {
        this.peopleTotal = peopleTotal;
    }

    /**
     * Returns the stored group object, not a copy, so changes made through it alter this bean.
     */
    public FormeanTotal getFormeanTotal() {
        return formeanTotal;
    }

    public void setFormeanTotal(FormeanTotal formeanTotal) {
        this.formeanTotal = formeanTotal;
    }

    public int getNotStartCount() {
        return notStartCount;
    }

    public void setNotStartCount(int notStartCount) {
        this.notStartCount = notStartCount;
    }

    public int getAttendanceAbnormal() {
        return attendanceAbnormal;
    }

    public void setAttendanceAbnormal(int attendanceAbnormal) {
        this.attendanceAbnormal = attendanceAbnormal;
    }

    public int getBeUnderCount() {
        return beUnderCount;
    }

    public void setBeUnderCount(int beUnderCount) {
        this.beUnderCount = beUnderCount;
    }

    public FormeanHourly getFormeanHourly() {
        return formeanHourly;
    }

    public void setFormeanHourly(FormeanHourly formeanHourly) {
        this.formeanHourly = formeanHourly;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public FormeanContractor getFormeanContractor() {
        return formeanContractor;
    }

    public void setFormeanContractor(FormeanContractor formeanContractor) {
        this.formeanContractor = formeanContractor;
    }

    public int getAttendanceNormal() {
        return attendanceNormal;
    }

    public void setAttendanceNormal(int attendanceNormal) {
        this.attendanceNormal = attendanceNormal;
    }

    public int getUnAttendance() {
        return unAttendance;
    }

    public void setUnAttendance(int unAttendance) {
        this.unAttendance = unAttendance;
    }

    /**
     * Static nested, so it can be built without an outer instance; its two ints default to 0 when
     * absent.
     */
    public static class FormeanTotal {
        /**
         * totalWage : 88
         * workCount : 9
         */

        private int totalWage;
        private int workCount;

        public int getTotalWage() {
            return totalWage;
        }

        public void setTotalWage(int totalWage) {
            this.totalWage = totalWage;
        }

        public int getWorkCount() {
            return workCount;
        }

        public void setWorkCount(int workCount) {
            this.workCount = workCount;
        }
    }

    /**
     * Same shape as FormeanTotal, with a count and a wage for hourly workers, and fields that
     * default to 0.
     */
    public static class FormeanHourly {
        /**
         * hourlyCount : 8
         * hourlyWage : 77
         */

        private int hourlyCount;
        private int hourlyWage;

        public int getHourlyCount() {
            return hourlyCount;
        }

        public void setHourlyCount(int hourlyCount) {
            this.hourlyCount = hourlyCount;
        }

        public int getHourlyWage() {
            return hourlyWage;
        }

        public void setHourlyWage(int hourlyWage) {
            this.hourlyWage = hourlyWage;
        }
    }

    /**
     * Same shape again, with a wage and a count for the contractor group, and fields that default
     * to 0.
     */
    public static class FormeanContractor {
        /**
         * contractorWage : 66
         * contractorCount : 9
         */

        private int contractorWage;
        private int contractorCount;

        public int getContractorWage() {
            return contractorWage;
        }

        public void setContractorWage(int contractorWage) {
            this.contractorWage = contractorWage;
        }

        public int getContractorCount() {
            return contractorCount;
        }

        public void setContractorCount(int contractorCount) {
            this.contractorCount = contractorCount;
        }
    }
}
