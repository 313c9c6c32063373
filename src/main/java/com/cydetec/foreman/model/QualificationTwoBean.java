/*
 * Wraps the identity-picture response: resultFlag and msg, then data.obj with three String fields
 * for the front, back and handheld ID pictures. A picture is reached through getData().getObj(),
 * and either call may return null because no layer initializes its child.
 */
package com.cydetec.foreman.model;

/**
 * Identity pictures of the foreman.
 */
public class QualificationTwoBean {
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
            private String idcardFront;
            private String idcardContrary;
            private String idcardHandheld;

            public String getIdcardFront() {
                return idcardFront;
            }

            public String getIdcardContrary() {
                return idcardContrary;
            }

            public String getIdcardHandheld() {
                return idcardHandheld;
            }
        }
    }
}
