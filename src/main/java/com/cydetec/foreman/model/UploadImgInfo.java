package com.cydetec.foreman.model;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * A room row of the log image upload: its name, whether it is open, and its picked images.
 */
public class UploadImgInfo {
    private String name;
    private boolean select;
    private ArrayList<ImageItem> selImageList;

    public UploadImgInfo(String name, boolean select, ArrayList<ImageItem> selImageList) {
        this.name = name;
        this.select = select;
        this.selImageList = selImageList;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }
}
