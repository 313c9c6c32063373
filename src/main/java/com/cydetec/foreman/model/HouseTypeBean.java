/*
 * Keeps one room of the measuring form with its id, numeric type code and name, and its perimeter,
 * area and height as strings. Only the three measures have setters, so a form can overwrite them
 * while id, type and name stay as first filled.
 */
package com.cydetec.foreman.model;

/**
 * A room in the measuring form. The measures stay text as typed until submitted.
 */
public class HouseTypeBean {
    private long id;
    private int type;
    private String name;
    private String perimeter;
    private String area;
    private String height;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPerimeter() {
        return perimeter;
    }

    public void setPerimeter(String perimeter) {
        this.perimeter = perimeter;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
