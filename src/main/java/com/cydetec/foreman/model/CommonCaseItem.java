/*
 * Carries one case record in two ways. Gson fills it through the @SerializedName keys, and
 * Parcelable lets Android pass it between components by writing and reading fields in a fixed
 * order. The constants supply case-type values, sentinels and key strings that other code uses
 * alongside this item.
 */
package com.cydetec.foreman.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON key cost fills floatCost. houseArea and houseAreaString map separately, to houseArea
 * and area.
 */
public class CommonCaseItem implements Parcelable {
    /**
     * Both undefined sentinels are -10000, outside the 1 to 3 range of the defined case types, so
     * an unset value cannot be mistaken for one of them.
     */
    public static final int CASE_TYPE_UNDEFINED = -10000;
    public static final int PLATFORM_SOURCE_UNDEFINED = -10000;
    public static final int CASE_TYPE_RENTING_ROOM = 1;
    public static final int CASE_TYPE_HOME_DECORATION = 2;
    public static final int CASE_TYPE_PUBLIC_DECORATION = 3;
    /**
     * The undefined sentinel is negative, and add and edit are distinct positive values, so the
     * three never collide.
     */
    public static final int OPERATING_TYPE_UNDEFINED = -65536;
    public static final int OPERATING_TYPE_ADD = 65537;
    public static final int OPERATING_TYPE_EDIT = 65538;
    /**
     * Key strings for a case id, a case type and an operating type. Code that stores one of these
     * values and code that reads it back must use the same constant.
     */
    public static final String KEY_CASE_ID = "key:case_id";
    public static final String KEY_CASE_TYPE = "key:case_type";
    public static final String KEY_OPERATING_TYPE = "key:operating_type";
    //案例id
    @SerializedName("id")
    private int id;
    //详细的地址
    @SerializedName("address")
    private String place;
    //装修风格
    @SerializedName("style")
    private String style;
    //图片链接
    @SerializedName("finishedPicture")
    private String imgURL;
    //房屋面积
    @SerializedName("houseAreaString")
    private String area;
    //承接方式
    @SerializedName("undertake")
    private String undertake;
    @SerializedName("foremanId")
    private int foremanId;
    @SerializedName("caseType")
    private String caseType;
    @SerializedName("decorationType")
    private String decorationType;
    //房屋面积
    @SerializedName("houseArea")
    private float houseArea;
    //装修费用
    @SerializedName("cost")
    private float floatCost;
    @SerializedName("caseDescription")
    private String caseDescription;
    /**
     * The JSON key list fills imgs. CommonCaseItemList uses the same key one level up for its list
     * of items.
     */
    @SerializedName("list")
    private List<String> imgs;

    /**
     * Empty constructor for building the item blank, as Gson does when a no-argument constructor
     * exists, and then filling it field by field.
     */
    public CommonCaseItem() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: an int, five strings, an int, two
     * strings and two floats. Reordering one side without the other shifts every later value into
     * the wrong field.
     */
    public CommonCaseItem(Parcel in) {
        id = in.readInt();
        place = in.readString();
        style = in.readString();
        imgURL = in.readString();
        area = in.readString();
        undertake = in.readString();
        foremanId = in.readInt();
        caseType = in.readString();
        decorationType = in.readString();
        houseArea = in.readFloat();
        floatCost = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(place);
        dest.writeString(style);
        dest.writeString(imgURL);
        dest.writeString(area);
        dest.writeString(undertake);
        dest.writeInt(foremanId);
        dest.writeString(caseType);
        dest.writeString(decorationType);
        dest.writeFloat(houseArea);
        dest.writeFloat(floatCost);
    }

    /**
     * Android looks up CREATOR to rebuild items. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of null slots of the given size.
     */
    public static Creator<CommonCaseItem> CREATOR = new Creator<CommonCaseItem>() {

        @Override
        public CommonCaseItem createFromParcel(Parcel in) {
            return new CommonCaseItem(in);
        }

        @Override
        public CommonCaseItem[] newArray(int size) {
            return new CommonCaseItem[size];
        }
    };

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUndertake() {
        return undertake;
    }

    public void setUndertake(String undertake) {
        this.undertake = undertake;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForemanId() {
        return foremanId;
    }

    public void setForemanId(int foremanId) {
        this.foremanId = foremanId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    /**
     * houseArea is separate from the string returned by getArea, so setting one does not update
     * the other.
     */
    public float getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(float houseArea) {
        this.houseArea = houseArea;
    }

    public float getFloatCost() {
        return floatCost;
    }

    public void setFloatCost(float floatCost) {
        this.floatCost = floatCost;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }
}
