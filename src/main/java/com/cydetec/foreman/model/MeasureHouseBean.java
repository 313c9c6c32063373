/*
 * Collects one measured room for submission, with id, numeric type, name and area, perimeter and
 * height as floats. It has setters only and implements Serializable, so it is filled field by
 * field and can be written with Java serialization.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;

/**
 * A measured room as submitted in SubmitHouseInfoTwo.
 */
public class MeasureHouseBean implements Serializable {
    private long id;
    private int type;
    private String name;
    private float area;
    private float perimeter;
    private float height;

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setPerimeter(float perimeter) {
        this.perimeter = perimeter;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
