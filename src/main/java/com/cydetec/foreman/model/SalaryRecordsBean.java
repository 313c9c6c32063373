/*
 * Holds a list of per-foreman salary settlement summaries, each with a user id, a foreman id,
 * name, phone, a total amount and a settlement count. The total and the count are strings, so
 * callers must parse them before doing any arithmetic, and a blank value will fail to parse.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 工资结算记录bean
 *
 */

public class SalaryRecordsBean {

    /**
     * Null until assigned; the getter returns this same list, not a copy.
     */
    private List<SalaryRecords> list;

    public List<SalaryRecords> getList() {
        return list;
    }

    public void setList(List<SalaryRecords> list) {
        this.list = list;
    }

    /**
     * SalaryRecords is a non-static inner class, so every instance needs an enclosing
     * SalaryRecordsBean; code outside can only create one as outer.new SalaryRecords(), and any
     * mapper that fills the list has to handle that.
     */
    public class SalaryRecords {


        /**
         * uid : 1
         * foremanId : 203
         * totalSettlementAmount : 0
         * settlementCount : 0
         */

        private int uid;
        private int foremanId;
        private String foremanName;
        private String foremanPhone;
        private String totalSettlementAmount;
        private String settlementCount;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getForemanId() {
            return foremanId;
        }

        public void setForemanId(int foremanId) {
            this.foremanId = foremanId;
        }

        public String getForemanName() {
            return foremanName;
        }

        public void setForemanName(String foremanName) {
            this.foremanName = foremanName;
        }

        public String getForemanPhone() {
            return foremanPhone;
        }

        public void setForemanPhone(String foremanPhone) {
            this.foremanPhone = foremanPhone;
        }

        public String getTotalSettlementAmount() {
            return totalSettlementAmount;
        }

        public void setTotalSettlementAmount(String totalSettlementAmount) {
            this.totalSettlementAmount = totalSettlementAmount;
        }

        public String getSettlementCount() {
            return settlementCount;
        }

        public void setSettlementCount(String settlementCount) {
            this.settlementCount = settlementCount;
        }
    }
}
