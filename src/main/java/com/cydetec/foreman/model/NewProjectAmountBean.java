/*
 * A Gson target that carries a single int read from the JSON key disPlay. Callers compare that int
 * with the two constants 0 and 1.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

/**
 * 项目金额实体类
 */

public class NewProjectAmountBean {
    public static final int DISPLAY_DISMISS = 0;
    public static final int DISPLAY_SHOW = DISPLAY_DISMISS + 1;

    /**
     * The key is matched with exactly this casing. A missing key leaves 0, which equals
     * DISPLAY_DISMISS.
     */
    @SerializedName("disPlay")
    private int display; //DISPLAY_DISMISS:数据不一致，Dismiss DISPLAY_SHOW:收银台显示

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }
}
