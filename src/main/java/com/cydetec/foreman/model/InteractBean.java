/*
 * Models the message tab response: besides a result flag and message, its data part holds a notice
 * with the latest notice text and an unread count, and a list of conversation entries. Each entry
 * carries both a member photo and a foreman photo, content, property name, name, a
 * reviewInteraction text, an owner order id and a construction log id, with type telling which
 * kind of entry it is. Fields are private with getters only.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Message tab: the latest notice and the conversations of owners and logs.
 */
public class InteractBean {
    private boolean resultFlag;
    private String msg;
    private DataBean data;

    public boolean isResultFlag() {
        return resultFlag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NoticeBean notice;
        private List<ForemanMemberMegsListBean> foremanMemberMegsList;

        public NoticeBean getNotice() {
            return notice;
        }

        public List<ForemanMemberMegsListBean> getForemanMemberMegsList() {
            return foremanMemberMegsList;
        }

        public static class NoticeBean {
            private String lastNotice;
            /**
             * unreadNumber is an int and reads 0 when never filled, since unset int fields default
             * to zero.
             */
            private int unreadNumber;

            public String getLastNotice() {
                return lastNotice;
            }

            public int getUnreadNumber() {
                return unreadNumber;
            }
        }

        /**
         * type "2" is a message from the owner, any other a log comment.
         */
        public static class ForemanMemberMegsListBean {
            private String type;
            private String memberPhoto;
            private String foremanPhoto;
            private String content;
            private String propertyName;
            private String name;
            private String reviewInteraction;
            /**
             * ownerOrderId is a numeric id while constructionLogId is held as a String, so the two
             * ids of one entry differ in type.
             */
            private int ownerOrderId;
            private String constructionLogId;

            public String getType() {
                return type;
            }

            public String getMemberPhoto() {
                return memberPhoto;
            }

            public String getForemanPhoto() {
                return foremanPhoto;
            }

            public String getContent() {
                return content;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public String getName() {
                return name;
            }

            public String getReviewInteraction() {
                return reviewInteraction;
            }

            public int getOwnerOrderId() {
                return ownerOrderId;
            }

            public String getConstructionLogId() {
                return constructionLogId;
            }
        }
    }
}
