/*
 * Response envelope for a construction schedule and its log time list: resultFlag and msg report
 * the call's outcome, and data carries the payload. DataBean pairs one ForemanConstrucTimeBean,
 * whose stage end times and expected dates are all text, with a list of LogTimeListBean entries.
 * Every type here is plain getters and setters with no validation or conversion, so date parsing
 * and null checks fall to the caller.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class IngWorkLgoBean {

    /**
     * May be null when no data is present; nothing here substitutes an empty object.
     */
    private DataBean data;
    private String msg;
    /**
     * The boolean accessor uses the is-prefix, isResultFlag, following the JavaBean convention.
     */
    private boolean resultFlag;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * Holds the two payload parts, and either one may be null if its key is missing.
     */
    public static class DataBean {

        private ForemanConstrucTimeBean foremanConstrucTime;
        private List<LogTimeListBean> logTimeList;

        public ForemanConstrucTimeBean getForemanConstrucTime() {
            return foremanConstrucTime;
        }

        public void setForemanConstrucTime(ForemanConstrucTimeBean foremanConstrucTime) {
            this.foremanConstrucTime = foremanConstrucTime;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this bean.
         */
        public List<LogTimeListBean> getLogTimeList() {
            return logTimeList;
        }

        public void setLogTimeList(List<LogTimeListBean> logTimeList) {
            this.logTimeList = logTimeList;
        }

        /**
         * Every date here is a String with no parsing, so ordering stages or comparing dates needs
         * conversion by the caller.
         */
        public static class ForemanConstrucTimeBean {

            private String waterProofEndTime;
            private String waterPowerEndTime;
            /**
             * Typed Object, unlike the int ids elsewhere, so its runtime type must be checked
             * before any cast.
             */
            private Object id;
            private String mudWorkerEndTime;
            private String carpentryEndTime;
            private String paintEndTime;


            /**
             * The expected dates and completionTime sit apart from the per-stage end times, and
             * nothing ties one group to the other.
             */
            private String expectedCompletionDate;
            private String expectedStartDate;
            private String completionTime;

            public String getCompletionTime() {
                return completionTime;
            }

            public void setCompletionTime(String completionTime) {
                this.completionTime = completionTime;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getExpectedStartDate() {
                return expectedStartDate;
            }

            public void setExpectedStartDate(String expectedStartDate) {
                this.expectedStartDate = expectedStartDate;
            }

            public String getExpectedCompletionDate() {
                return expectedCompletionDate;
            }

            public void setExpectedCompletionDate(String expectedCompletionDate) {
                this.expectedCompletionDate = expectedCompletionDate;
            }

            public String getWaterProofEndTime() {
                return waterProofEndTime;
            }

            public void setWaterProofEndTime(String waterProofEndTime) {
                this.waterProofEndTime = waterProofEndTime;
            }

            public String getWaterPowerEndTime() {
                return waterPowerEndTime;
            }

            public void setWaterPowerEndTime(String waterPowerEndTime) {
                this.waterPowerEndTime = waterPowerEndTime;
            }

            public String getMudWorkerEndTime() {
                return mudWorkerEndTime;
            }

            public void setMudWorkerEndTime(String mudWorkerEndTime) {
                this.mudWorkerEndTime = mudWorkerEndTime;
            }

            public String getCarpentryEndTime() {
                return carpentryEndTime;
            }

            public void setCarpentryEndTime(String carpentryEndTime) {
                this.carpentryEndTime = carpentryEndTime;
            }

            public String getPaintEndTime() {
                return paintEndTime;
            }

            public void setPaintEndTime(String paintEndTime) {
                this.paintEndTime = paintEndTime;
            }
        }

        /**
         * One entry of the log time list, which refers to an order through ownerOrderId.
         */
        public static class LogTimeListBean {

            /**
             * logSubTime and createTime are separate Strings; neither is parsed or checked against
             * the other.
             */
            private String logSubTime;
            private String createTime;
            private int id;
            /**
             * An int here, while LogDetailBean keeps ownerOrderId as Object, so the two can't be
             * compared without conversion.
             */
            private int ownerOrderId;
            private String logUploadDetail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogSubTime() {
                return logSubTime;
            }

            public void setLogSubTime(String logSubTime) {
                this.logSubTime = logSubTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getLogUploadDetail() {
                return logUploadDetail;
            }

            public void setLogUploadDetail(String logUploadDetail) {
                this.logUploadDetail = logUploadDetail;
            }

            public int getOwnerOrderId() {
                return ownerOrderId;
            }

            public void setOwnerOrderId(int ownerOrderId) {
                this.ownerOrderId = ownerOrderId;
            }
        }
    }
}
