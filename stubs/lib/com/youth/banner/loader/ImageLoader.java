// Stand-in for youth banner 1.4.x (com.youth.banner.loader.ImageLoader), which Maven Central does
// not serve. The app's loader extends it and fills each page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片加载器：把 path（setImages 传入的一项）显示到 imageView 上。
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
