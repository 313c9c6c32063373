/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by Maven Central).
 * An image to send with a share: a resource id, a URL or a bitmap. Nothing is sent here.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Object mSource;

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }
}
