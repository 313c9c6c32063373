/*
 * Loads each banner image with Glide, turning whatever path object the banner passes in into a
 * string with String.valueOf before loading it into the ImageView.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图的图片加载（Glide）。
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}
