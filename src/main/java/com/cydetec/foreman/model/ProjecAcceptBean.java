package com.cydetec.foreman.model;

/**
 * The current acceptance phase of an order; type tells whether pictures must be uploaded.
 */
public class ProjecAcceptBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phaseName;
        private String name;
        private int type;

        public String getPhaseName() {
            return phaseName;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
