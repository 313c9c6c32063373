/*
 * Pairs a long comboId with a mutable checked flag; the only constructor sets both, so the false
 * initializer is always overwritten.
 */
package com.cydetec.foreman.model;

public class SelectHouseBean {
    private long comboId;
    private boolean checked = false;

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
