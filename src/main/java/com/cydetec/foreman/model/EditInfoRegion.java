/*
 * Serializable pair of a name and a clicked flag, set in the constructor and changeable through
 * setters.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;

public class EditInfoRegion implements Serializable {
    private String name;
    /**
     * Boxed Boolean, so getClicks returns null if null was passed in, and unboxing that null in a
     * condition throws NullPointerException.
     */
    private Boolean isClicks;

    public EditInfoRegion(String name, Boolean isClicks) {
        this.name = name;
        this.isClicks = isClicks;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getClicks() {
        return isClicks;
    }

    public void setClicks(Boolean clicks) {
        isClicks = clicks;
    }
}
