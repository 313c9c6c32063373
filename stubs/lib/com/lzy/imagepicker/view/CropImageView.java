/*
 * Stand-in for the lzy image picker library's crop view (com.lzy.imagepicker, not served by Maven
 * Central). The app only names the crop frame style; cropping is off wherever the picker is used.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    /** 裁剪框的形状 */
    public enum Style {
        RECTANGLE
    }
}
