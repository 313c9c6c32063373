/*
 * Holds one log entry's id, submission time and upload detail, all as strings set by the
 * constructor and replaceable through setters.
 */
package com.cydetec.foreman.model;

public class WorkLogInfo {
    /**
     * Fields are package-private, so same-package code can bypass the accessors; the time stays an
     * unparsed string.
     */
    String logId;
    String logSubTime;
    String logUploadDetail;

    public WorkLogInfo(String logId, String logSubTime, String logUploadDetail) {
        this.logId = logId;
        this.logSubTime = logSubTime;
        this.logUploadDetail = logUploadDetail;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogSubTime() {
        return logSubTime;
    }

    public void setLogSubTime(String logSubTime) {
        this.logSubTime = logSubTime;
    }

    public String getLogUploadDetail() {
        return logUploadDetail;
    }

    public void setLogUploadDetail(String logUploadDetail) {
        this.logUploadDetail = logUploadDetail;
    }
}
