/*
 * Holds one record wrapped in a single obj field, the shape a response with an obj key maps onto.
 * The inner SomeWorkersBean carries the record as text fields, except accountType as an int and
 * totalWage as a double. No method here converts, validates or computes any of these values; each
 * getter returns what the matching setter last stored.
 */
package com.cydetec.foreman.model;

public class SomeWorkersDetailBean {
    /**
     * Null until setObj is called; getObj returns whatever was last set, including null.
     */
    private SomeWorkersBean obj;

    public SomeWorkersBean getObj() {
        return obj;
    }

    public void setObj(SomeWorkersBean obj) {
        this.obj = obj;
    }

    /**
     * Non-static, so each instance keeps a reference to an enclosing SomeWorkersDetailBean, and
     * building one by hand takes the form outer.new SomeWorkersBean().
     */
    public class SomeWorkersBean{
        private String id;
        private String uid;
        private String foremanId;
        private String foremanName;
        private String foremanPhone;
        private String bookDate;
        /**
         * unitPrice, workingHours and quantity are kept as strings, so any arithmetic on them
         * needs parsing first; nothing here checks totalWage against them.
         */
        private String unitPrice;
        private String workingHours;
        private String workSite;
        private String quantity;
        private String unit;
        /**
         * Stored as a bare int with no named values defined here; it reads 0 when never set.
         */
        private int accountType;
        private double totalWage;
        /**
         * Dates and times (bookDate, createTime) are held as unparsed strings with no format
         * enforced.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getForemanId() {
            return foremanId;
        }

        public void setForemanId(String foremanId) {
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

        public String getBookDate() {
            return bookDate;
        }

        public void setBookDate(String bookDate) {
            this.bookDate = bookDate;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getWorkingHours() {
            return workingHours;
        }

        public void setWorkingHours(String workingHours) {
            this.workingHours = workingHours;
        }

        public String getWorkSite() {
            return workSite;
        }

        public void setWorkSite(String workSite) {
            this.workSite = workSite;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public double getTotalWage() {
            return totalWage;
        }

        public void setTotalWage(double totalWage) {
            this.totalWage = totalWage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
