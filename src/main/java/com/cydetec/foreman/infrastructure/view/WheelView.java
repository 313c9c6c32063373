/*
 * A ScrollView holding a vertical column of fixed-height TextViews, padded with mOffset blank rows
 * at the top and bottom. The view is 2*mOffset+1 rows tall, so scrolling by index * row height
 * puts that item in the middle row. onScrollChanged turns the scroll position into mSelectedIndex
 * and recolours the rows. On finger release, onTouchEvent smooth-scrolls to that index, and
 * dispatchDraw draws two lines around the middle row. mOffset must be set before setItems, or
 * setOffset rebuilds the rows.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直滚动的文字列表，停止滚动后对齐到最近一项，中间一项为选中项。
 * offset is the number of rows shown above and below the selected one.
 */
public class WheelView extends ScrollView {

    private static final int UNSELECTED_COLOR = Color.parseColor("#bbbbbb");

    private final LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    /**
     * Every row is 40dp, converted to pixels once. All scroll, index and line positions are
     * multiples of this value.
     */
    private final int mItemHeight;
    private final Paint mLinePaint = new Paint();

    /**
     * The number of blank rows above and below the items, and also the number of visible rows on
     * each side of the selection.
     */
    private int mOffset = 1;
    private int mSelectedIndex = 0;
    private int mThemeColor = Color.parseColor("#0288ce");

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLinePaint.setStrokeWidth(2);
    }

    public void setThemeColor(int color) {
        mThemeColor = color;
        refreshItemColors();
        invalidate();
    }

    public void setOffset(int offset) {
        mOffset = offset;
        if (!mItems.isEmpty()) {
            // A copy is passed because setItems clears mItems before reading the list it is given.
            setItems(new ArrayList<>(mItems));
        }
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mContainer.removeAllViews();
        // offset empty rows before and after let the first and last items reach the middle
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItemView(""));
        }
        for (String item : mItems) {
            mContainer.addView(createItemView(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createItemView(""));
        }
        // Keeps the old selection when it still exists; otherwise it moves to the last item, or to
        // 0 for an empty list.
        if (mSelectedIndex >= mItems.size()) {
            mSelectedIndex = Math.max(0, mItems.size() - 1);
        }
        requestLayout();
        scrollToSelection();
        refreshItemColors();
    }

    public void setSeletion(int position) {
        mSelectedIndex = position;
        scrollToSelection();
        refreshItemColors();
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    private void scrollToSelection() {
        // With offset 1 and index 2, scrolling to 2 rows down shows container rows 2 to 4, and the
        // middle one is row 3, the third item after the single blank row.
        final int y = mSelectedIndex * mItemHeight;
        scrollTo(0, y);
        // 布局完成前scrollTo会被限制在0，布局后再滚一次
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }

    private void refreshItemColors() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView tv = (TextView) mContainer.getChildAt(i);
            // Container child i holds item i - mOffset, so the blank rows never match the
            // selection.
            tv.setTextColor(i - mOffset == mSelectedIndex ? mThemeColor : UNSELECTED_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 显示 offset*2+1 行
        int height = mItemHeight * (mOffset * 2 + 1);
        // The height is fixed at exactly 2*mOffset+1 rows whatever the parent allows: offset 1
        // gives 3 rows, 120dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row, so a scroll of 1.6 rows selects item 2 and 1.4 rows selects
        // item 1.
        int index = Math.round((float) t / mItemHeight);
        // With no items the upper clamp is -1 and the lower clamp lifts it back to 0; the empty
        // check that follows then leaves the selection unchanged.
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        if (index != mSelectedIndex && !mItems.isEmpty()) {
            mSelectedIndex = index;
            refreshItemColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 松手后对齐到最近一项（取代惯性滚动）
            post(new Runnable() {
                @Override
                public void run() {
                    // Posted, so it runs after the superclass has finished the touch, and it aims
                    // at the row chosen by the latest onScrollChanged.
                    smoothScrollTo(0, mSelectedIndex * mItemHeight);
                }
            });
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 选中行上下两条分隔线
        mLinePaint.setColor(mThemeColor);
        // The selected row begins mOffset rows below the current scroll top. The two lines mark
        // its top and bottom edges and move with the scroll.
        int top = getScrollY() + mItemHeight * mOffset;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }
}
