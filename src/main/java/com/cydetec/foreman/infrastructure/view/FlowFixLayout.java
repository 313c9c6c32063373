/*
 * Lays out children in a grid with a fixed number of equal-width columns, wrapping to a new row
 * after every mColumn visible children. onMeasure and onLayout walk the children in the same
 * order, skip GONE ones and use the same width from getChildWidth, so rows and positions agree
 * between the two passes. Each row is as tall as its tallest child, and the spacing setters add
 * gaps between columns and between rows only.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 固定列数的流式布局：每行放column个子控件，宽度均分，行高取该行最高的子控件。
 */
public class FlowFixLayout extends ViewGroup {

    private int mColumn = 1;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public FlowFixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumn(int column) {
        // At least one column, so getChildWidth never divides by zero and a row always ends.
        mColumn = Math.max(1, column);
        requestLayout();
    }

    public void setHorizontalSpacing(int spacing) {
        mHorizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        mVerticalSpacing = spacing;
        requestLayout();
    }

    private int getChildWidth(int width) {
        // Example: width 1000, padding 20 on each side, spacing 10, three columns gives 1000 - 40
        // - 20 = 940, so each child gets 940 / 3 = 313 (integer division drops the remainder).
        int space = width - getPaddingLeft() - getPaddingRight() - mHorizontalSpacing * (mColumn - 1);
        // A negative space, such as when padding and spacing exceed the width, gives zero-width
        // children instead of a negative size.
        return Math.max(0, space / mColumn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child is forced to exactly the column width, whatever width its own layout params
        // ask for.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getChildWidth(width), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int indexInRow = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The child height comes from its layout params against the parent's height spec with
            // no padding taken off.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            indexInRow++;
            // A full row adds its tallest child to the total and resets the counters for the next
            // row.
            if (indexInRow == mColumn) {
                height += rowHeight;
                rows++;
                rowHeight = 0;
                indexInRow = 0;
            }
        }
        // A last row that is not full still counts: seven children in three columns make three
        // rows.
        if (indexInRow > 0) {
            height += rowHeight;
            rows++;
        }
        if (rows > 1) {
            // Spacing goes only between rows: three rows add two vertical gaps.
            height += mVerticalSpacing * (rows - 1);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width is recomputed from the final bounds, which match the measured width because
        // onMeasure set the width to the spec size.
        int childWidth = getChildWidth(r - l);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        int indexInRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child keeps its own measured height and is aligned to the row top, so shorter
            // children leave space below them.
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            left += childWidth + mHorizontalSpacing;
            indexInRow++;
            if (indexInRow == mColumn) {
                left = getPaddingLeft();
                // The next row starts below the tallest child of the row just finished, plus the
                // vertical spacing.
                top += rowHeight + mVerticalSpacing;
                rowHeight = 0;
                indexInRow = 0;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to MATCH_PARENT by WRAP_CONTENT; the width is
        // overridden by measurement anyway.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
