/*
 * Holds one log row for display: two text fields, two coded fields kept as strings, and an int id.
 * The constructor sets all five together. No code here checks the coded values against any list of
 * allowed codes.
 */
package com.cydetec.foreman.model;

public class OrderLogInfo {

    /**
     * operateTime : 2017.08.04 15:15
     * resultName : 工长 完成信息补充操作
     * logType : 0管家 1工长
     * logShowMark : 日志显示标记  0 订单页头...
     * logId : 工长关联日志的id
     */


    String operateTime;
    String resultName;
    String logType;
    String logShowMark;
    /**
     * This is a primitive int and can never be null, so callers need a value such as 0 for a row
     * with no linked log.
     */
    int logId;

    /**
     * The parameters are positional, and the first four are all Strings, so arguments in the wrong
     * order still compile.
     */
    public OrderLogInfo(String operateTime, String resultName, String logType, String logShowMark, int logId) {
        this.operateTime = operateTime;
        this.resultName = resultName;
        this.logType = logType;
        this.logShowMark = logShowMark;
        this.logId = logId;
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

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogShowMark() {
        return logShowMark;
    }

    public void setLogShowMark(String logShowMark) {
        this.logShowMark = logShowMark;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

}
