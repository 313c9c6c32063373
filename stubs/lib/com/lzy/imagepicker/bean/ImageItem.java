/*
 * Stand-in for the lzy image picker library's ImageItem (com.lzy.imagepicker, not served by Maven
 * Central): one image, passed between screens as a Serializable extra.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** 图片的路径（本地文件路径或网络地址） */
    public String path;
    /** 图片的宽度，未知时为 0 */
    public int width;
    /** 图片的高度，未知时为 0 */
    public int height;
}
