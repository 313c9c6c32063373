/*
 * Adapter that lets the image picker library draw its images through Glide.
 */
package com.cydetec.foreman.infrastructure.utils.choosePic;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 选图控件用的图片加载（Glide），path 可以是本地路径或网址。
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not used; Glide sizes the load from the ImageView, and tying the
        // request to the activity stops it when that activity is destroyed.
        Glide.with(activity).load(path).into(imageView);
    }
}
