/*
 * Gson reads the JSON key list into items, a list of CommonCaseItem with a plain getter and
 * setter.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonCaseItemList {
    @SerializedName("list")
    private List<CommonCaseItem> items;

    public List<CommonCaseItem> getItems() {
        return items;
    }

    public void setItems(List<CommonCaseItem> items) {
        this.items = items;
    }
}
