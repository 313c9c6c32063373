/*
 * Room and work categories, each with a numeric code, an icon and a label. Codes run 1 to 6 and
 * then jump to 10 and 11, so parseEnum(7) throws.
 */
package com.cydetec.foreman.base.enums;

import com.cydetec.foreman.R;

public enum HouseTypeEnum {

	ROOM(1,R.mipmap.icon_bed_room,"卧室"),
	HALL(2,R.mipmap.icon_hall,"客厅"),
	KITCHEN(3,R.mipmap.icon_kitchen,"厨房"),
	BATH_ROOM(4,R.mipmap.icon_bath_room,"卫生间"),
	BALCONY(5,R.mipmap.icon_balcony,"阳台"),
	PASSAGE(6,R.mipmap.icon_passage,"过道"),
	WATER(10,R.mipmap.icon_electric,"水电及其他"),
	EXTRA(11,R.mipmap.icon_extra,"增项");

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
	 * These setters mutate the shared constant itself, so a changed type is seen by every caller
	 * and by later parseEnum lookups.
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

	public static HouseTypeEnum parseEnum(int roomType) {
		for (HouseTypeEnum anEnum : values()) {
			if (anEnum.getType() == roomType) {
				return anEnum;
			}
		}

		throw new IllegalArgumentException("传入的房间类型有误，error type=" + roomType);
	}
}
