/*
 * Stand-in for the lzy image picker library's loader interface (com.lzy.imagepicker, not served
 * by Maven Central). The app supplies the implementation (choosePic.GlideImageLoader); the
 * picker screens and the app's own grids show images through it.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    /** Shows path (a file path or a URL) in imageView; width and height are a size hint. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
