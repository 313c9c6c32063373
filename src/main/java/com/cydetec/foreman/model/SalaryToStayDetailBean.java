/*
 * Describes one pending salary entry for a foreman: the amount, settlement type, account type,
 * working hours and creation time are all strings, alongside a work site. Lists of entries sort
 * newest first through compareTo, which converts both createTime strings with DateUtils.Date2ms
 * and compares the results as longs. SalaryCloseDetailBean parses a plain number instead, while
 * this class depends on whatever text format Date2ms accepts.
 */
package com.cydetec.foreman.model;

import android.support.annotation.NonNull;

import com.cydetec.foreman.infrastructure.utils.DateUtils;

public class SalaryToStayDetailBean implements Comparable<SalaryToStayDetailBean> {


    /**
     * uid : 1
     * foremanId : 15
     * settlementAmount : 50.00
     * settlementType : 304
     * accountType : 213
     * workingHours : 3
     * createTime : 1234234
     */

    private int uid;
    private int foremanId;
    private String foremanName;
    private String foremanPhone;
    private String settlementAmount;
    private String settlementType;
    private String workSite;
    private String accountType;
    private String workingHours;
    private String createTime;
    /**
     * There is no constructor that sets adapterType, so it stays 0 until the setter is called.
     */
    private  int adapterType;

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

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String settlementType) {
        this.settlementType = settlementType;
    }

    public String getWorkSite() {
        return workSite;
    }

    public void setWorkSite(String workSite) {
        this.workSite = workSite;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }
    // newest first
    @Override
    public int compareTo(@NonNull SalaryToStayDetailBean o) {
        // The other entry comes first in the call, so later times sort first: with this at 1000
        // and o at 2000, Long.compare(2000, 1000) returns 1 and this is placed after o. Both
        // strings are converted again on every comparison, so a sort converts each createTime many
        // times.
        return Long.compare(DateUtils.Date2ms(o.getCreateTime()), DateUtils.Date2ms(this.getCreateTime()));

    }


}
