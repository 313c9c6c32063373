/*
 * Records whether one item, identified by a long id, is checked; both values must be supplied at
 * construction.
 */
package com.cydetec.foreman.javaBean.bean;

public class SelectHouseBean {
    private long comboId;
    private boolean checked;

    /**
     * The only constructor, so every instance starts with an explicit id and checked state;
     * setters may change them afterwards.
     */
    public SelectHouseBean(long comboId, boolean checked) {
        this.comboId = comboId;
        this.checked = checked;
    }

    public long getComboId() {
        return comboId;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
