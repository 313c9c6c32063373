package com.cydetec.foreman.model;

/**
 * A measured room of an order; its measures go with a project change.
 */
public class RoomItemBean {
    private long id;
    private int type;
    private String name;
    private double length;
    private double width;
    private double height;

    public long getId() {
        return id;
    }

    public int getType() {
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
}
