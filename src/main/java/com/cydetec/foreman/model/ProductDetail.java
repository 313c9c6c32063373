/*
 * A Gson target that takes the JSON obj value as a single HTML string.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

/**
 * 套餐详情
 */

public class ProductDetail {
    public static final String KEY_DATA = "key:data"; //用于传递阅读数据

    /**
     * obj : 服务器返回的富文本页面html
     */
    @SerializedName(value = "obj")
    private String webContent;

    /**
     * Returns the text read from the obj key through the annotation, so renaming the field keeps
     * the same key. Returns null when obj is missing.
     */
    public String getWebContent() {
        return webContent;
    }

    public void setWebContent(String webContent) {
        this.webContent = webContent;
    }
}
