/*
 * Static shortcuts that load a URL into an ImageView through Glide. Each binds the request to the
 * view's context and sets a placeholder; some variants also centre-crop and round the corners.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.GlideRoundTransform;

/**
 * 功能描述:图片加载工具类
 */

public class ImageLoaderUtils {

    /**
     * 功能描述:加载圆角头像
     */
    public static void loadAvatar(String url, ImageView target, int round) {
        // asBitmap is needed for the bitmap transformations. CenterCrop runs before
        // GlideRoundTransform, so the corners are rounded on the filled frame. The avatar icon
        // serves as both placeholder and error image.
        Glide.with(target.getContext()).load(url).asBitmap().transform(new MultiTransformation<>(new CenterCrop(target.getContext()), new GlideRoundTransform(target.getContext(), round))).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(target);
    }

    /**
     * 功能描述:加载图像（默认占位符）(普通图像)
     */
    public static void loadImage(String url, ImageView target) {
        // No transformation or error image is set; the loading icon is the only placeholder.
        Glide.with(target.getContext()).load(url).placeholder(R.mipmap.icon_image_loading).into(target);
    }

    /**
     * 功能描述:加载图像（默认占位符）(圆角图像)
     */
    public static void loadImage(String url, ImageView target, int round) {
        Glide.with(target.getContext()).load(url).asBitmap().transform(new MultiTransformation<>(new CenterCrop(target.getContext()), new GlideRoundTransform(target.getContext(), round))).placeholder(R.mipmap.icon_image_loading).into(target);
    }

    /**
     * 功能描述:加载图像（自定义占位符）(圆角)
     */
    public static void loadImage(String url, ImageView target, int round, int placeholderId) {
        // Same as the rounded variant above, but the caller supplies the placeholder resource id.
        Glide.with(target.getContext()).load(url).asBitmap().transform(new MultiTransformation<>(new CenterCrop(target.getContext()), new GlideRoundTransform(target.getContext(), round))).placeholder(placeholderId).into(target);
    }

    /**
     * 功能:加载网络图片(普通)
     */
    public static void loadImageByPh(String url, ImageView target, int placeholderId) {
        Glide.with(target.getContext()).load(url).placeholder(placeholderId).into(target);
    }
}
