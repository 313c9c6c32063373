/*
 * Maps the decoration-log room codes 1 to 5 to an icon, a background colour and a display name.
 * parseEnum looks a constant up by code through a linear scan of values().
 */
package com.cydetec.foreman.infrastructure.base.enums;

import com.cydetec.foreman.R;

/**
 * 装修记录背景，图标，类型等信息
 **/
public enum BgEnum {

    //类型1-5依次为卧室、客厅、厨房、卫浴、阳台
    Bg_BEDROOM(1, R.mipmap.icon_log_bedroom, R.color.bg_color_bedroom, "卧室"),
    BG_HALL(2, R.mipmap.icon_log_hall, R.color.bg_color_hall, "客厅"),
    BG_KITCHEN(3, R.mipmap.icon_log_kitchen, R.color.bg_color_kitchen, "厨房"),
    BG_BATH(4, R.mipmap.icon_log_bath, R.color.bg_color_bath, "卫生间"),
    BG_BALCONY(5, R.mipmap.icon_log_balcony, R.color.bg_color_balcony, "阳台");

    private int type;
    private int iconResId;
    /**
     * Holds an R.color id, not a drawable, so it must be applied as a colour resource.
     */
    private int bgResId;
    private String name;


    BgEnum(int type, int iconResId, int bgResId, String name) {
        this.type = type;
        this.iconResId = iconResId;
        this.bgResId = bgResId;
        this.name = name;
    }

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
     * 根据房间类型获得对应枚举
     **/
    public static BgEnum parseEnum(int type) {
        for (BgEnum anEnum : BgEnum.values()) {
            if (type == anEnum.type) {
                return anEnum;
            }
        }
        // Codes above 5 throw here, including 6, which HouseTypeEnum accepts as a passage, so the
        // two enums cannot be swapped for the same code.
        throw new IllegalArgumentException("错误的房间类型:\t" + type);
    }

}
