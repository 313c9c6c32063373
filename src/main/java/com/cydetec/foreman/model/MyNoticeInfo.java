/*
 * Holds one notice row as three strings. The constructor sets all three together, and the setters
 * can change them later. Nothing is parsed or formatted here, so operateTime keeps whatever text
 * the caller passed in.
 */
package com.cydetec.foreman.model;

public class MyNoticeInfo {

    /**
     * operateTime : 2017-07-14 17:30:23
     * resultName : 重新预约上门时间
     */

    String detailAddress;
    String operateTime;
    String resultName;

    /**
     * The three arguments are all Strings in the order address, time, result, so passing them in
     * the wrong order still compiles.
     */
    public MyNoticeInfo(String detailAddress, String operateTime, String resultName) {
        this.detailAddress = detailAddress;
        this.operateTime = operateTime;
        this.resultName = resultName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getResultName() {
        return resultName;
    }

    public void setResultName(String resultName) {
        this.resultName = resultName;
    }

}
