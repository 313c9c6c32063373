/*
 * Gson reads the JSON key obj into info, an EditProjectItemInfo exposed through a plain getter and
 * setter.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

/**
 * @describe 编辑项目信息
 */

public class EditProjectItemInfoObject {
    @SerializedName("obj")
    private EditProjectItemInfo info;

    public EditProjectItemInfo getInfo() {
        return info;
    }

    public void setInfo(EditProjectItemInfo info) {
        this.info = info;
    }
}
