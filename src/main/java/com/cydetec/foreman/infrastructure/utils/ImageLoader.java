/*
 * A process-wide singleton that implements IImageLoader by forwarding every call, unchanged, to a
 * GlideLoader built once in the private constructor. Callers depend only on the interface, so the
 * delegate can be swapped in a single place.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.widget.ImageView;

import com.cydetec.foreman.infrastructure.utils.glide.GlideLoader;
import com.cydetec.foreman.infrastructure.utils.glide.IImageLoader;

import java.io.File;

/**
 * 功能描述:ImageLoader加载的封装类
 */

public class ImageLoader implements IImageLoader {
    /**
     * The delegate every method forwards to; it is assigned only in the constructor.
     */
    private IImageLoader mImageLoader;
    private static ImageLoader sImageLoader;

    private ImageLoader() {
        mImageLoader = new GlideLoader();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees a single ImageLoader even under concurrent first calls.
     */
    private static class SingletonHolder {
        private static final ImageLoader IMAGE_LOADER = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.IMAGE_LOADER;
    }


    @Override
    public void displayImage(Context context, ImageView imageView, String imageUrl) {
        // Each display method passes its arguments straight through; placeholder, rounding and
        // sizing behaviour all come from GlideLoader.
        mImageLoader.displayImage(context, imageView, imageUrl);
    }

    @Override
    public void displayRoundImage(Context context, ImageView imageView, String imageUrl, int bitmapDefaultRes) {
        mImageLoader.displayRoundImage(context, imageView, imageUrl, bitmapDefaultRes);
    }

    @Override
    public void displayImage(Context context, ImageView imageView, String imageUrl, int width, int height) {
        mImageLoader.displayImage(context, imageView, imageUrl, width, height);
    }

    @Override
    public void displayAvatar(Context context, ImageView imageView, String imageUrl) {
        mImageLoader.displayAvatar(context, imageView, imageUrl);
    }

    @Override
    public void displayHolderImage(Context context, ImageView imageView, String imageUrl, int holderResId) {
        mImageLoader.displayHolderImage(context, imageView, imageUrl, holderResId);
    }

    @Override
    public void displayHolderImage(Context context, ImageView imageView, String imageUrl, int holderResId, int errorResId) {
        mImageLoader.displayHolderImage(context, imageView, imageUrl, holderResId, errorResId);
    }

    /**
     * Returns whatever File the delegate produces, with no caching or null handling added here.
     */
    @Override
    public File downloadImage(Context context, String imageUrl) {
        return mImageLoader.downloadImage(context, imageUrl);
    }

    @Override
    public File downloadImage(Context context, String imageUrl, int width, int height) {
        return mImageLoader.downloadImage(context, imageUrl, width, height);
    }
}
