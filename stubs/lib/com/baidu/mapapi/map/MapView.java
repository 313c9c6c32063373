/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central).
 * No map tiles can be had here: the view is a grey area with a location marker in its middle.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(224, 224, 224));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** A red pin whose tip is the centre of the view. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = 12 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.rgb(229, 57, 53));
        Path pin = new Path();
        pin.moveTo(cx, cy);
        pin.lineTo(cx - r * 0.8f, cy - r * 1.6f);
        pin.lineTo(cx + r * 0.8f, cy - r * 1.6f);
        pin.close();
        canvas.drawPath(pin, mPaint);
        canvas.drawCircle(cx, cy - r * 2f, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy - r * 2f, r * 0.4f, mPaint);
    }
}
