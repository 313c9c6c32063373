/*
 * Describes one salary settlement record for a foreman; the nine-argument constructor builds it
 * whole, and getters and setters expose each field. Lists of these records can be sorted with
 * Collections.sort, because compareTo orders them by createTime with the newest first. For that,
 * createTime must be text that Long.parseLong accepts: a null, blank or non-numeric value makes a
 * sort throw NumberFormatException.
 */
package com.cydetec.foreman.model;

import android.support.annotation.NonNull;

public class SalaryCloseDetailBean implements Comparable<SalaryCloseDetailBean> {


    /**
     * id : 1
     * uid : 1
     * foremanId : 21
     * settlementAmount : 900.00
     * settlementType : 332
     * createTime : 1234234
     */

    private int id;
    private int uid;
    private int foremanId;
    private String foremanName;
    private String foremanPhone;
    private String settlementAmount;
    private int settlementType;//332 审核通过 333 审核未通过 334 待审核
    private String createTime;
    private int adapterType;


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

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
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

    /**
     * Each parameter is stored unchanged in the field of the same name; settlementAmount stays a
     * string, so no rounding or parsing happens here.
     */
    public SalaryCloseDetailBean(int id, int uid, int foremanId, String foremanName, String foremanPhone, String settlementAmount, int settlementType, String createTime, int adapterType) {
        this.id = id;
        this.uid = uid;
        this.foremanId = foremanId;
        this.foremanName = foremanName;
        this.foremanPhone = foremanPhone;
        this.settlementAmount = settlementAmount;
        this.settlementType = settlementType;
        this.createTime = createTime;
        this.adapterType = adapterType;

    }


    // newest first
    @Override
    public int compareTo(@NonNull SalaryCloseDetailBean o) {
        // The arguments are swapped so larger values come first: with this at 100 and o at 200,
        // Long.compare(200, 100) returns 1, which places this after o. Equal times return 0, and
        // because Collections.sort is stable, such records keep their original order.
        return Long.compare(Long.parseLong(o.getCreateTime()), Long.parseLong(this.getCreateTime()));

    }
}
