package com.cydetec.foreman.model;

/**
 * Quantity and unit recalculated for a project after a room change.
 */
public class ChangeProjectModel {
    private double num;
    private String unit;

    public double getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }
}
