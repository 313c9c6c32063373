/*
 * Reservation outcome record holding order, user and foreman ids, a result type, a door time and a
 * failure cause, all with plain accessors. The TYPE_* and REASON_* String constants overlap in
 * value: TYPE_SUCCESS and REASON_FAULT_ORDER are both "1". A value therefore only has meaning
 * alongside the field that holds it.
 */
package com.cydetec.foreman.bean.reserve;

public final class ReservationResult {

    /**
     * 预约成功
     */
    public static final String TYPE_SUCCESS = "1";

    /**
     * 预约失败
     */
    public static final String TYPE_FAIL = "2";

    /**
     * 单子添加错误
     */
    public static final String REASON_FAULT_ORDER = "1";

    /**
     * 单子信息有误
     */
    public static final String REASON_FAULT_ORDER_INFO = "2";

    /**
     * 电话无法接通
     */
    public static final String REASON_FAULT_PHONE = "3";

    /**
     * 时间填写有误
     */
    public static final String REASON_FAULT_TIME = "4";

    private int orderId;

    private int userId;

    private int foremanId;

    /**
     * Stored as a String, the same type as the TYPE_* constants.
     */
    private String reservationType;

    private String doorTime;

    /**
     * Stored as a String, the same type as the REASON_* constants.
     */
    private String causeFailure;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getForemanId() {
        return foremanId;
    }

    public void setForemanId(int foremanId) {
        this.foremanId = foremanId;
    }

    public String getReservationType() {
        return reservationType;
    }

    public void setReservationType(String reservationType) {
        this.reservationType = reservationType;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public void setDoorTime(String doorTime) {
        this.doorTime = doorTime;
    }

    public String getCauseFailure() {
        return causeFailure;
    }

    public void setCauseFailure(String causeFailure) {
        this.causeFailure = causeFailure;
    }
}
