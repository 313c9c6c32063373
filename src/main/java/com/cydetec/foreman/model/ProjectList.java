/*
 * Holds one manifest room as read-only data: a type code and name, three double measures, an
 * amount, and a list of SuppleProjectBean lines nested beneath it. There are no setters, so every
 * field keeps its Java default (null or 0.0) until it is filled from outside the class.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * One room row of a manifest with its supplementary projects. Rooms with a type code below
 * 10 show length, width and height.
 */
public class ProjectList {
    /**
     * The type code is a String, so the below-10 rule for showing measures needs a numeric parse
     * before any comparison.
     */
    private String type;
    private String name;
    private double length;
    private double width;
    private double height;
    private double amount;
    /**
     * This list has no initializer, so it is null, not an empty list, until something fills it.
     */
    private List<SuppleProjectBean> suppleProject;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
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

    /**
     * deleteFlag "1" means editable, "2" means locked.
     */
    public static class SuppleProjectBean {
        private long id;
        private String projectName;
        private double num;
        private String unit;
        private String deleteFlag;

        public long getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public double getNum() {
            return num;
        }

        public String getUnit() {
            return unit;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }
    }
}
