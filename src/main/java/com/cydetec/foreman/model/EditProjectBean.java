/*
 * Holds quantity, unit and unit price with setters, so they can be edited in place while the
 * project-name list stays read-only. Quantity and price are floats, so a value such as 0.1 is held
 * only approximately. The list stays null when the source has none.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * Editing state of a quote project: quantity, unit, unit price and the project names to
 * choose from.
 */
public class EditProjectBean {
    private float defaultValue;
    private float unitPrice;
    private String unit;
    private List<ListBean> list;

    public float getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String projectName;

        public String getProjectName() {
            return projectName;
        }
    }
}
