/*
 * Room categories coded 1 to 5, each pairing an icon, a background colour resource and a label.
 * Codes 1 to 5 carry the same labels as the first five HouseTypeEnum constants.
 */
package com.cydetec.foreman.base.enums;

import com.cydetec.foreman.R;

public enum BgEnum {
    Bg_BEDROOM(1, R.mipmap.icon_log_bedroom, R.color.bg_color_bedroom, "卧室"),
    BG_HALL(2, R.mipmap.icon_log_hall, R.color.bg_color_hall, "客厅"),
    BG_KITCHEN(3, R.mipmap.icon_log_kitchen, R.color.bg_color_kitchen, "厨房"),
    BG_BATH(4, R.mipmap.icon_log_bath, R.color.bg_color_bath, "卫生间"),
    BG_BALCONY(5, R.mipmap.icon_log_balcony, R.color.bg_color_balcony, "阳台");

    BgEnum(int type, int iconResId, int bgResId, String name) {
        this.type = type;
        this.iconResId = iconResId;
        this.bgResId = bgResId;
        this.name = name;
    }

    private int type;

    private int iconResId;

    private int bgResId;

    private String name;

    public int getType() {
        return type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getName() {
        return name;
    }

    /**
     * Linear scan over all five constants; a code such as 6 matches none and throws
     * IllegalArgumentException instead of returning null.
     */
    public static BgEnum parseEnum(int type) {
        for (BgEnum anEnum : values()) {
            if (type == anEnum.type) {
                return anEnum;
            }
        }

        throw new IllegalArgumentException("错误的房间类型:\t" + type);
    }
}
