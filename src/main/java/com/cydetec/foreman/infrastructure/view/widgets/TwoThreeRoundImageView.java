/*
 * Clips an image view so its left two corners are curved with a 3dp radius and its right two stay
 * square. onLayout caches the size and onDraw clips to the path before the image draws. A view no
 * larger than the radius on either side draws unclipped.
 */
package com.cydetec.foreman.infrastructure.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * @describe 左边两个角为圆角
 */

public class TwoThreeRoundImageView extends AppCompatImageView {
    private int _mRadiusPx = DensityUtil.dp2px(3);   //圆角像素
    private float _width, _height;

    public TwoThreeRoundImageView(Context c) {
        this(c, null);
    }

    public TwoThreeRoundImageView(Context c, AttributeSet attr) {
        this(c, attr, 0);
    }

    public TwoThreeRoundImageView(Context c, AttributeSet attr, int defStyle) {
        super(c, attr, defStyle);
        // clipPath on a hardware-accelerated canvas needs API 18, so older versions fall back to
        // software drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        _width = this.getWidth();
        _height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 2x density the radius is 6 px. On a 200 by 100 view the path goes (6,0), (200,0),
        // (200,100), (6,100), curves to (0,94), rises to (0,6) and curves back to (6,0). Before
        // the first layout both sizes are 0, so no clip is applied.
        if (_width > _mRadiusPx && _height > _mRadiusPx) {
            Path path = new Path();
            //左边两个角为圆角
            path.moveTo(_mRadiusPx, 0);
            path.lineTo(_width, 0);
            path.lineTo(_width, _height);
            path.lineTo(_mRadiusPx, _height);
            path.quadTo(0, _height, 0, _height - _mRadiusPx);
            path.lineTo(0, _mRadiusPx);
            path.quadTo(0, 0, _mRadiusPx, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
