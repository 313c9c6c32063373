package com.cydetec.foreman.model;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image of the preview gallery: its url and the on-screen rectangle of its thumbnail, which
 * the screens record just before the preview opens.
 */
public class UserViewInfo implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
