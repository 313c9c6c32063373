package com.cydetec.foreman.model;

/**
 * The foreman's account status code under data.obj.
 */
public class PersonalStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int obj;

        public int getObj() {
            return obj;
        }
    }
}
