package com.cydetec.foreman.model;

/**
 * A decoration style; id 0 is the added "all" entry.
 */
public class StyleListBean {
    private int id;
    private String style;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
