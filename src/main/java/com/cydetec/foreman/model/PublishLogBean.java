package com.cydetec.foreman.model;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * A room of a log being written, with the images picked for it.
 */
public class PublishLogBean {
    private int type;
    private String name;
    private List<ImageItem> images;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }
}
