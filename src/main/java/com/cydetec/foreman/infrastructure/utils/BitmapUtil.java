/*
 * Decodes, shrinks, encodes and saves bitmaps for upload and for the gallery. The two local
 * decoders share one pattern: a bounds-only decode gives the image size, sampleSize() turns that
 * size into a power-of-two shrink factor against MAX_SIDE, and a second decode reads the pixels at
 * that factor. The other helpers stand alone: they download an image, compress one to JPEG, draw a
 * view into a bitmap, or write a bitmap into the public pictures folder.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片读取、压缩与保存。
 */
public class BitmapUtil {

    /** 上传前图片长边的上限（像素），超过就按 2 的幂缩小 */
    private static final int MAX_SIDE = 1280;

    /**
     * 读出 Uri 指向的图片，长边超过 MAX_SIDE 时缩小。
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = ac.getContentResolver().openInputStream(uri);
        // A bounds-only decode returns no bitmap and only fills outWidth and outHeight. Because it
        // consumes the stream, a fresh stream is opened for the pixel decode.
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        in = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    /**
     * 本地图片按 MAX_SIDE 缩小后读出。
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // Fails early with an IOException for a missing path, instead of letting decodeFile return
        // null.
        if (!new File(path).isFile()) {
            throw new IOException("no image at " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 下载网络图片（需在子线程调用），失败返回 null。
     */
    public static Bitmap getBitMBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 图片压成 JPEG 字节，用于 multipart 上传 */
    public static byte[] getValue(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** 把控件当前显示的内容画成一张图 */
    public static Bitmap createViewBitmap(ImageView view) {
        // A view that has not been laid out yet has zero size, and createBitmap rejects zero
        // dimensions, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 存到公共图片目录下的 foreman 文件夹，并通知媒体库扫描。
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "foreman");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (!ok) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan runs asynchronously, so true means the file was written, not that the gallery
        // already lists it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }

    /**
     * Doubles from 1 until the longer side divided by the factor is at most MAX_SIDE. For
     * 4000×3000 the quotients are 4000, 2000 and then 1000, so the factor is 4; an image of 1280
     * px or less keeps 1.
     */
    private static int sampleSize(int width, int height) {
        int size = 1;
        while (Math.max(width, height) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }
}
