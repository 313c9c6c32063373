/*
 * Describes the message thread of one order: a result flag and message wrap a data part whose obj
 * holds the property address, the community detail and the list of messages. Each message carries
 * its type, content, creation time as text, a photo, the foreman photo and a name. All fields are
 * private with getters only, so other code can read but not change an instance.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * The message thread of one order.
 */
public class InteractInfoBean {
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
        private ObjBean obj;

        public ObjBean getObj() {
            return obj;
        }

        public static class ObjBean {
            private String propertyAddress;
            private String communityDetail;
            private List<OrderBastListBean> orderBastList;

            public String getPropertyAddress() {
                return propertyAddress;
            }

            public String getCommunityDetail() {
                return communityDetail;
            }

            public List<OrderBastListBean> getOrderBastList() {
                return orderBastList;
            }

            /**
             * type "1" is written by the owner; fPhoto is the foreman's photo.
             */
            public static class OrderBastListBean {
                private String type;
                private String content;
                private String createTime;
                private String photo;
                /**
                 * fPhoto is read through getFPhoto, whose capital F is the field name with its
                 * first letter raised.
                 */
                private String fPhoto;
                private String name;

                public String getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getFPhoto() {
                    return fPhoto;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
