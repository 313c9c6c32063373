/*
 * A Gson target for a construction-log response: a result flag and a message around a data object
 * that wraps a list of log entries, each tied to an order by ownerOrderId. Callers walk
 * getData().getConstructionLogTimeList(), and each step may be null. Times stay as text in the
 * dotted layout the sample shows.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class OverWorkLogBean {


    /**
     * data : {"constructionLogTimeList":[{"id":10,"logSubTime":"2017.08.10 12:00","createTime":"2017.08.10 12:00","logUploadDetail":"是的说法是孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔提我请我惹我请我别人请我哦婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆","ownerOrderId":1479}]}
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
     * This level holds only the list.
     */
    public static class DataBean {
        /**
         * An absent key leaves this null, while an empty JSON array gives an empty list, so
         * callers must check for both.
         */
        private List<ConstructionLogTimeListBean> constructionLogTimeList;

        public List<ConstructionLogTimeListBean> getConstructionLogTimeList() {
            return constructionLogTimeList;
        }

        public void setConstructionLogTimeList(List<ConstructionLogTimeListBean> constructionLogTimeList) {
            this.constructionLogTimeList = constructionLogTimeList;
        }

        /**
         * One log entry: an id, two time strings, free text and an order id. The sample shows the
         * detail text can be long.
         */
        public static class ConstructionLogTimeListBean {
            /**
             * id : 10
             * logSubTime : 2017.08.10 12:00
             * createTime : 2017.08.10 12:00
             * logUploadDetail : 是的说法是孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔孔提我请我惹我请我别人请我哦婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆婆
             * ownerOrderId : 1479
             */

            private int id;
            /**
             * The two time fields are separate strings. Nothing here orders or compares them.
             */
            private String logSubTime;
            private String createTime;
            private String logUploadDetail;
            /**
             * An int, while OrderMainBean ids are long. Compare them with a widening cast, for
             * example (long) ownerOrderId == bean.getId().
             */
            private int ownerOrderId;

            /**
             * A primitive, so a missing id reads as 0.
             */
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
