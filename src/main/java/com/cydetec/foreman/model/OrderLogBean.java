/*
 * A Gson target for an order's operation-log response: a result flag and a message around a data
 * object that wraps a list of log entries. Callers walk getData().getOperationLogDtoList(), and
 * either step is null when its key is missing. Each entry keeps its time as preformatted text,
 * whereas OperationLogDto types operateTime as Date.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class OrderLogBean {

    /**
     * data : {"operationLogDtoList":[{"logType":null,"id":null,"logShowMark":null,"operateTime":"2017.08.04 15:15","resultName":"工长 完成信息补充操作"},{"logType":null,"id":null,"logShowMark":null,"operateTime":"2017.08.04 15:15","resultName":"管家 已发布订单"},{"logType":null,"id":null,"logShowMark":null,"operateTime":"2017.07.31 00:01","resultName":"管家 已提交订单"}]}
     * msg :
     * resultFlag : true
     */

    private DataBean data;
    private String msg;
    /**
     * A missing key reads as false.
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
     * This level holds only the list. An empty JSON array gives an empty list, while an absent key
     * leaves null, so callers must handle both cases.
     */
    public static class DataBean {
        private List<OperationLogDtoListBean> operationLogDtoList;

        public List<OperationLogDtoListBean> getOperationLogDtoList() {
            return operationLogDtoList;
        }

        public void setOperationLogDtoList(List<OperationLogDtoListBean> operationLogDtoList) {
            this.operationLogDtoList = operationLogDtoList;
        }

        /**
         * One log entry. Only the time and the result text are typed as String.
         */
        public static class OperationLogDtoListBean {
            /**
             * logType : null
             * id : null
             * logShowMark : null
             * operateTime : 2017.08.04 15:15
             * resultName : 工长 完成信息补充操作
             */

            private Object logType;
            /**
             * logType, id and logShowMark are typed as Object, so Gson stores a JSON number in
             * them as a Double. For example, an id of 5 comes back as 5.0 and must be converted
             * before use as an int.
             */
            private Object id;
            private Object logShowMark;
            /**
             * The time text passes through as received. The sample uses a dotted year.month.day
             * hour:minute layout.
             */
            private String operateTime;
            private String resultName;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getLogType() {
                return logType;
            }

            public void setLogType(Object logType) {
                this.logType = logType;
            }

            public Object getLogShowMark() {
                return logShowMark;
            }

            public void setLogShowMark(Object logShowMark) {
                this.logShowMark = logShowMark;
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
    }
}
