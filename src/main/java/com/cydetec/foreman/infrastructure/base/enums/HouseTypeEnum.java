/*
 * Lists room and quote-module categories, each with a numeric code, a mipmap image and a display
 * name. parseEnum resolves a code by scanning values() and comparing getType().
 */
package com.cydetec.foreman.infrastructure.base.enums;

import com.cydetec.foreman.R;

/**
 * 房间类型
 **/
public enum HouseTypeEnum {

    /**
     * Codes 1 to 5 match the room codes used by BgEnum.
     */
    ROOM(1, R.mipmap.icon_bed_room, "卧室"),
    HALL(2, R.mipmap.icon_hall, "客厅"),
    KITCHEN(3, R.mipmap.icon_kitchen, "厨房"),
    BATH_ROOM(4, R.mipmap.icon_bath_room, "卫生间"),
    BALCONY(5, R.mipmap.icon_balcony, "阳台"),
    PASSAGE(6, R.mipmap.icon_passage, "过道"),
    /**
     * Codes jump from 6 to 10, so parseEnum(7), parseEnum(8) and parseEnum(9) throw.
     */
    WATER(10, R.mipmap.icon_electric, "水电及其他"),
    EXTRA(11, R.mipmap.icon_extra, "增项"),
    SYNTHESIZE(12, R.mipmap.icon_project_quote_manifest_overall, "综合"),
    SOFTDRESS(13, R.mipmap.icon_project_quote_manifest_softdress, "软装");

    private int type;
    private int imageResId;
    private String name;

    HouseTypeEnum(int type, int imageResId, String name) {
        this.type = type;
        this.imageResId = imageResId;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * The enum constant is shared by the whole process, so this setter changes it everywhere.
     * After ROOM.setType(7), parseEnum(1) throws and parseEnum(7) returns ROOM.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static HouseTypeEnum parseEnum(int type) {
        for (HouseTypeEnum anEnum : HouseTypeEnum.values()) {
            if (anEnum.getType() == type) {
                return anEnum;
            }
        }
        // Thrown whenever no constant's current type matches, so an unrecognised server value
        // fails loudly here instead of returning null.
        throw new IllegalArgumentException("传入的房间类型有误，error type=" + type);

    }
}
