/*
 * Models an order's bill of quantities in three levels: the data part holds a count, a status
 * text, the total project amount and the room rows; each row holds name, type, length, width,
 * height, an amount and its supplementary projects, each with a project name, a quantity and a
 * unit. Fields are private with getters only.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Bill of quantities of an order as shown in the order detail.
 */
public class ProListFragBean {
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
        /**
         * count is stored as given and is not derived from the size of projectList in this class.
         */
        private int count;
        private String status;
        /**
         * projectAmount is a double held apart from the rows' own amounts; nothing in this class
         * adds the row amounts up to it.
         */
        private double projectAmount;
        private List<ProjectListBean> projectList;

        public int getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public double getProjectAmount() {
            return projectAmount;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public static class ProjectListBean {
            private String name;
            private String type;
            private double length;
            private double width;
            private double height;
            private double amount;
            private List<SuppleProjectBean> suppleProject;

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

            public double getAmount() {
                return amount;
            }

            public List<SuppleProjectBean> getSuppleProject() {
                return suppleProject;
            }

            public static class SuppleProjectBean {
                private String projectName;
                /**
                 * num is a double, so a quantity can be fractional, such as 2.5 of the given unit.
                 */
                private double num;
                private String unit;

                public String getProjectName() {
                    return projectName;
                }

                public double getNum() {
                    return num;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
