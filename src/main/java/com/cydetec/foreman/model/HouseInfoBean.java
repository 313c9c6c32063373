/*
 * Holds a response wrapper of a result flag, a message and a data part listing rooms, each with
 * name, type, and length, width and height as doubles. Every field is private with only a getter,
 * so no code outside the class can change a filled instance.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Measured rooms of an order.
 */
public class HouseInfoBean {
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

    /**
     * Any getter in this part returns null when its list was never filled, since unset object
     * fields default to null.
     */
    public static class DataBean {
        private List<ProjectListBean> projectList;

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public static class ProjectListBean {
            private String name;
            private String type;
            private double length;
            private double width;
            private double height;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public double getLength() {
                return length;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }
        }
    }
}
