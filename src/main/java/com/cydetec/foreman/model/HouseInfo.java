package com.cydetec.foreman.model;

/**
 * A measured room shown in the order's house info; the measures are text with unit.
 */
public class HouseInfo {
    private String name;
    private String length;
    private String width;
    private String height;
    private String type;

    public HouseInfo(String name, String length, String width, String height, String type) {
        this.name = name;
        this.length = length;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getType() {
        return type;
    }
}
