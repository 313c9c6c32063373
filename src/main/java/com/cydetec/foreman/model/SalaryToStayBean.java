/*
 * Carries pending salary settlement data: an overall amountSettled, a salt string and a list of
 * per-foreman bookkeeping entries, each with its own amountSettled. The top-level amount and the
 * entry amounts are separate fields, and nothing here adds the entries up into the total, so
 * keeping them consistent is left to the source of the data.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class SalaryToStayBean {


    /**
     * amountSettled :
     */

    private double amountSettled;
    private String salt;
    /**
     * The element type bookKeepingBean is a non-static inner class, so an element cannot be
     * created without an enclosing SalaryToStayBean.
     */
    private List<bookKeepingBean> bookKeepingDtoList;


    public double getAmountSettled() {
        return amountSettled;
    }

    public void setAmountSettled(double amountSettled) {
        this.amountSettled = amountSettled;
    }

    public List<bookKeepingBean> getBookKeepingDtoList() {
        return bookKeepingDtoList;
    }

    public void setBookKeepingDtoList(List<bookKeepingBean> bookKeepingDtoList) {
        this.bookKeepingDtoList = bookKeepingDtoList;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public class bookKeepingBean {
        /**
         * amountSettled : 3701
         * foremanId : 15
         * id : 81
         * uid : 1
         */

        private int id;
        private int uid;
        private int foremanId;
        private String foremanName;
        private String foremanPhone;
        /**
         * Held as a double, so decimal amounts are approximate; for example, 0.1 + 0.2 does not
         * equal 0.3 exactly.
         */
        private double amountSettled;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public double getAmountSettled() {
            return amountSettled;
        }

        public void setAmountSettled(double amountSettled) {
            this.amountSettled = amountSettled;
        }
    }
}
