/*
 * Implements IImageLoader on Glide: each display method starts with Glide.with(context), loads the
 * path, adds options and ends with into(imageView), so loading runs asynchronously and follows the
 * context's lifecycle. The display variants differ only in their options: a fixed size, a
 * placeholder, separate loading and error drawables, or a circle crop with a fade. The
 * downloadImage pair is the one blocking path, waiting on a FutureTarget for the file, and it must
 * run off the main thread.
 */
package com.cydetec.foreman.infrastructure.utils.glide;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.cydetec.foreman.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideLoader implements IImageLoader {

    /**
     * dontAnimate turns off Glide's default fade, so the image appears at once.
     */
    @Override
    public void displayImage(Context context, ImageView imageView, String path) {
        Glide.with(context)
                .load(path)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * override makes Glide decode to width by height instead of the view's measured size.
     */
    @Override
    public void displayImage(Context context, ImageView imageView, String path, int width, int height) {
        Glide.with(context)
                .load(path)
                .override(width, height)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public void displayAvatar(Context context, ImageView imageView, String path) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.icon_user_avatar)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public void displayHolderImage(Context context, ImageView imageView, String path, int holderId) {
        // Delegates with the same id as both the loading and the error drawable.
        displayHolderImage(context, imageView, path, holderId, holderId);
    }

    @Override
    public void displayHolderImage(Context context, ImageView imageView, String path, int loadingId, int failId) {
        Glide.with(context)
                .load(path)
                .error(failId)
                .placeholder(loadingId)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public File downloadImage(Context context, String path) {
        // Integer.MIN_VALUE keeps the original image size
        return downloadImage(context, path, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * get blocks until the file is ready, which is why the main thread is rejected; on
     * interruption or failure the stack trace is printed and null is returned.
     */
    @Override
    public File downloadImage(Context context, String path, int width, int height) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("不能在主线程中调用该方法");
        }

        FutureTarget<File> futureTarget = Glide.with(context)
                .load(path)
                .downloadOnly(width, height);
        try {
            return futureTarget.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * loadingId is set only as the error drawable, so nothing shows while loading; the result is
     * cropped to a circle and faded in over 1000 ms.
     */
    @Override
    public void displayRoundImage(Context context, ImageView imageView, String path, int loadingId) {
        Glide.with(context)
                .load(path)
                .error(loadingId)
                .bitmapTransform(new CropCircleTransformation(context))
                .crossFade(1000)
                .into(imageView);
    }
}
