/*
 * Holds one package with its id, name, price and text, plus a checked flag. setChecked is the only
 * setter, so checked is the only field this class lets callers change.
 */
package com.cydetec.foreman.model;

/**
 * A package (combo) offered for an order. checked is the local pick state.
 */
public class ComboBean {
    private long id;
    private String packageName;
    private double packagePrice;
    private String packageIntroduce;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public String getPackageIntroduce() {
        return packageIntroduce;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
