/*
 * Draws a horizontal progress bar as a filled segment, a centred "xx%" label and a grey remaining
 * segment in one row. setMax and setProgress store their values and call invalidate. onDraw
 * recomputes the whole layout from mProgress, mMax and the current width on every pass. setMax
 * ignores values that are not positive, so mMax stays above zero and onDraw's divisions by mMax
 * are always defined.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的横向进度条：已完成部分、"xx%"、未完成部分排成一行。
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = Color.parseColor("#4998F0");
    private static final int UNREACHED_COLOR = Color.parseColor("#CCCCCC");

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are in pixels, scaled from dp by screen density: 2dp bar thickness and a 3dp gap
     * on each side of the label.
     */
    private final float mBarHeight;
    private final float mTextOffset;
    private int mMax = 100;
    private int mProgress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mTextPaint.setColor(REACHED_COLOR);
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamps to [0, mMax], so with max 100 a call with 150 stores 100 and a call with -5
        // stores 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the taller of the bar and the text line (descent minus the negative
        // ascent), rounded to the nearest pixel, plus vertical padding; resolveSize then fits it
        // to the parent's constraint.
        int height = (int) (Math.max(mBarHeight, mTextPaint.descent() - mTextPaint.ascent()) + 0.5f)
                + getPaddingTop() + getPaddingBottom();
        // The width is the spec size as given, whatever the mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates the percentage: progress 37 of max 200 gives 3700 / 200 = 18,
        // so the label reads "18%".
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The bar length leaves out the label width and both gaps, so the label moves along the
        // bar and still fits at 100%.
        float available = right - left - textWidth - 2 * mTextOffset;
        // Example: 300px of bar space at 50 of 100 puts the reached end 150px after the left
        // padding.
        float reachedEnd = left + available * mProgress / mMax;

        mBarPaint.setColor(REACHED_COLOR);
        // At zero progress reachedEnd equals left, so no filled segment is drawn and the label
        // starts at the left edge.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mBarPaint);
        }
        float textStart = reachedEnd + mTextOffset;
        // Subtracting half of (descent + ascent) from centerY places the baseline so the glyphs
        // are centred vertically on the bar.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // The grey segment is drawn only when space is left after the label; at 100% it starts at
        // or past the right edge and is skipped.
        if (unreachedStart < right) {
            mBarPaint.setColor(UNREACHED_COLOR);
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mBarPaint);
        }
    }
}
