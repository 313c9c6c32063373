/*
 * Read-only package entry with id, picture, name, style and a picType int; there are only getters,
 * so each field keeps its default until filled from outside.
 */
package com.cydetec.foreman.model;

/**
 * A package shown in the package list.
 */
public class ProjectListBean {
    private int id;
    private String picture;
    private String packageName;
    private String style;
    private int picType;

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStyle() {
        return style;
    }

    public int getPicType() {
        return picType;
    }
}
