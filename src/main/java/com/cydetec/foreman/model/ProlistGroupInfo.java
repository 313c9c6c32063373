/*
 * Immutable text snapshot of one manifest room. The constructor takes the name, length, width,
 * height and type already as strings, and the getters hand them back unchanged, so any number
 * formatting must happen before construction.
 */
package com.cydetec.foreman.model;

/**
 * A manifest room with its measures, already as text.
 */
public class ProlistGroupInfo {
    private String name;
    private String length;
    private String width;
    private String height;
    private String type;

    public ProlistGroupInfo(String name, String length, String width, String height, String type) {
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
