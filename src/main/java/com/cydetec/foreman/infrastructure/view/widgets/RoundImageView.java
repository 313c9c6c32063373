/*
 * Clips the image to a circle or a rounded rectangle. On every draw it builds a path from the
 * current size and clips the canvas to it before the image is drawn.
 */
package com.cydetec.foreman.infrastructure.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * @describe 圆形或圆角图片：setType(TYPE_CIRCLE)为圆形，setType(TYPE_ROUND)为圆角矩形
 * (半径由setRoundRadius设置，单位px)
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int mType = TYPE_CIRCLE;
    private int mRoundRadius;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mType == TYPE_CIRCLE) {
            // The circle fits the smaller side: a 200 by 100 view gets radius 50, centred at (100,
            // 50).
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // Any type other than TYPE_CIRCLE takes this branch; a radius of 0, the default, gives
            // square corners.
            mPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        }
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
