/*
 * Records the outcome of a reservation for one order, using string codes for the result type and
 * for the failure cause. reservationType starts at the undefined code, so a fresh object reports
 * "0" rather than null; the other string fields stay null until set. Setters accept any string and
 * nothing links the fields, so doorTime, causeFailure and nextReserveDate keep their values when
 * the type changes.
 */
package com.cydetec.foreman.model;

public final class ReservationResult {
    /**
     * Codes for causeFailure; they are strings, so compare them with equals rather than ==.
     */
    public static final String REASON_FAULT_ORDER = "1";
    public static final String REASON_FAULT_ORDER_INFO = "2";
    public static final String REASON_FAULT_PHONE = "3";
    public static final String REASON_FAULT_TIME = "4";

    /**
     * Codes for reservationType; TYPE_UNDEFINED is also the initial value of that field.
     */
    public static final String TYPE_UNDEFINED = "0";
    public static final String TYPE_SUCCESS = "1";
    public static final String TYPE_FAIL = "2";
    public static final String TYPE_DELAY = "3";
    //orderId	true	int		订单id
    //userId	true	int		门店员工的主键id
    //foremanId	true	int
    private int orderId;
    private int userId;
    private int foremanId;


    //reservationType	true	string	0未上门,1预约成功,2预约失败,3预约延期
    private String reservationType = TYPE_UNDEFINED;

    //doorTime	false	string	预约成功时间
    private String doorTime;

    //causeFailure	false	string	预约失败原因 1订单错误2订单信息错误3联系电话错误4预约时间错误
    private String causeFailure;

    //nextReserveDate	false	string	下次预约时间
    private String nextReserveDate;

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

    public String getNextReserveDate() {
        return nextReserveDate;
    }

    public void setNextReserveDate(String nextReserveDate) {
        this.nextReserveDate = nextReserveDate;
    }
}
