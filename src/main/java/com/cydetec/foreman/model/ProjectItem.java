/*
 * One priced budget line item that moves through the app three ways: Gson fills its annotated
 * fields from JSON, Parcelable carries it between Android components, and Builder assembles one by
 * hand. Its money is quotation times a quantity, with getNum falling back to defaultValue when no
 * positive num is set. Identity is the id alone, which both equals and hashCode use, so items with
 * the same id collapse in sets and maps whatever their other fields.
 */
package com.cydetec.foreman.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cydetec.foreman.infrastructure.utils.StringUtil;

/**
 * 预算项目
 */
public class ProjectItem implements Parcelable {

    public final static int DISPLAY_UNCHECKED = 0;
    public final static int DISPLAY_CHECKED_DISENABLE = 1;
    public final static int DISPLAY_CHECKED = 2;

    public final static int BASIC_TYPE_BASE = 0;
    public final static int BASIC_TYPE_ADDITION = 0x1;
    public final static int BASIC_TYPE_OTHER = 0x10001;
    /**
     * Android finds the Parcelable factory by this static field name, and it rebuilds items
     * through the Parcel constructor.
     */
    public static Creator<ProjectItem> CREATOR = new Creator<ProjectItem>() {
        @Override
        public ProjectItem createFromParcel(Parcel source) {
            return new ProjectItem(source);
        }

        @Override
        public ProjectItem[] newArray(int size) {
            return new ProjectItem[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("unit")
    private String unit;
    @SerializedName("quotation")
    private float quotation;
    @SerializedName("defaultValue")
    private float defaultValue;
    @SerializedName("basicItem")
    private String basicItem;
    @SerializedName("locationType")
    private String locationType;
    // 选中的数量
    @SerializedName("num")
    private float num;
    @SerializedName("display")
    private String display;
    @SerializedName("remarks")
    private String remarks;

    private String appDefault;
    private String appFillIn;
    private boolean isSelected;  //是否选择

    public ProjectItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field in
     * one method without the other shifts every later value.
     */
    public ProjectItem(Parcel in) {
        this.id = in.readInt();
        this.projectName = in.readString();
        this.unit = in.readString();
        this.quotation = in.readFloat();
        this.defaultValue = in.readFloat();
        this.basicItem = in.readString();
        this.locationType = in.readString();
        this.num = in.readFloat();
        this.display = in.readString();
        this.remarks = in.readString();
        // The checked flag travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        this.checked = in.readByte() != 0;
    }

    public ProjectItem(String projectName) {
        this.projectName = projectName;
    }

    public ProjectItem(String projectName, String baseItem, String decoType) {
        this.projectName = projectName;
        this.basicItem = baseItem;
        this.locationType = decoType;
    }

    public String getAppDefault() {
        return appDefault;
    }

    public void setAppDefault(String appDefault) {
        this.appDefault = appDefault;
    }

    public String getAppFillIn() {
        return appFillIn;
    }

    public void setAppFillIn(String appFillIn) {
        this.appFillIn = appFillIn;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isChangeSelected() {
        return isChangeSelected;
    }

    public void setChangeSelected(boolean changeSelected) {
        isChangeSelected = changeSelected;
    }

    private boolean isChangeSelected;  //是否选择


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.projectName);
        dest.writeString(this.unit);
        dest.writeFloat(this.quotation);
        dest.writeFloat(this.defaultValue);
        dest.writeString(this.basicItem);
        dest.writeString(this.locationType);
        dest.writeFloat(this.num);
        dest.writeString(this.display);
        dest.writeString(this.remarks);
        dest.writeByte(this.isChecked() ? (byte) 1 : (byte) 0);
    }

    @Override
    public int hashCode() {
        // Derived from id only, so it agrees with equals; for example, id 105 gives (105 - 100) *
        // 2 = 10.
        return (id - 100) * 2;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ProjectItem)) {
            return false;
        }

        return this.id == ((ProjectItem) o).id;
    }

    /**
     * Uses the raw defaultValue, not num: quotation 50 with defaultValue 2 and num 4 yields 100.
     * ProjectQuoteManifest builds its totals from this method.
     */
    public float calcMoneyNeeded() {
        return quotation * defaultValue;
    }

    /**
     * Uses getNum, so a positive num wins over defaultValue. The same item yields 50 * 4 = 200,
     * and with num 0 it falls back to 50 * 2 = 100.
     */
    public float calcMoneyNeededReal() {
        return this.getQuotation() * this.getNum();
    }

    public int getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUnit() {
        // Never returns null: when StringUtil.isEmpty reports the unit empty, an empty string is
        // returned instead.
        return StringUtil.isEmpty(unit) ? "" : unit;
    }

    public float getQuotation() {
        return quotation;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    public String getBasicItem() {
        return basicItem;
    }

    /**
     * basicItem holds a number as text and must parse as an int, or Integer.parseInt throws
     * NumberFormatException. "0" gives true, and a null or empty value gives false without
     * parsing.
     */
    public boolean isBaseType() {
        boolean result = false;
        if (!TextUtils.isEmpty(basicItem)) {
            int res = Integer.parseInt(basicItem);
            if (res == BASIC_TYPE_BASE) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same parsing as isBaseType but matches BASIC_TYPE_ADDITION, so "1" gives true. A value that
     * is neither base nor addition makes both methods return false.
     */
    public boolean isAdditionType() {
        boolean result = false;
        if (!TextUtils.isEmpty(basicItem)) {
            int res = Integer.parseInt(basicItem);
            if (res == BASIC_TYPE_ADDITION) {
                result = true;
            }
        }
        return result;
    }

    public String getLocationType() {
        return locationType;
    }

    public float getNum() {
        // A zero or negative num counts as unset, so the default quantity is used; num 0 with
        // defaultValue 3 returns 3.
        return num > 0 ? num : getDefaultValue();
    }

    public String getDisplay() {
        return display;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Field initializers run before any constructor body wherever they are declared, so new items
     * start checked. Only the Parcel constructor overwrites this value.
     */
    private boolean checked = true;


    public void setId(int id) {
        this.id = id;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setQuotation(float quotation) {
        this.quotation = quotation;
    }

    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setBasicItem(String basicItem) {
        this.basicItem = basicItem;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Builder writes straight into one ProjectItem, and build returns that same instance, so
     * setters called after build still change it. Builder(ProjectItem) edits the passed item in
     * place rather than a copy. There is no id setter here, so built items keep id 0 unless setId
     * is called.
     */
    public static class Builder {
        private ProjectItem item;

        public Builder() {
            item = new ProjectItem();
        }

        public Builder(ProjectItem item) {
            this.item = item;
        }

        public ProjectItem build() {
            return item;
        }

        public Builder setProjectName(String projectName) {
            item.projectName = projectName;
            return this;
        }

        public Builder setUnit(String unit) {
            item.unit = unit;
            return this;
        }

        public Builder setQuotation(float quotation) {
            item.quotation = quotation;
            return this;
        }

        public Builder setDefaultValue(float defaultValue) {
            item.defaultValue = defaultValue;
            return this;
        }

        public Builder setBasicItem(String basicItem) {
            item.basicItem = basicItem;
            return this;
        }

        public Builder setLocationType(String locationType) {
            item.locationType = locationType;
            return this;
        }

        public Builder setNum(float num) {
            item.num = num;
            return this;
        }

        public Builder setDisplay(String display) {
            item.display = display;
            return this;
        }

        public Builder setRemarks(String remarks) {
            item.remarks = remarks;
            return this;
        }
    }
}
