// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.widget.WheelView), which Maven Central
// does not serve. A plain wheel: the chosen row sits in the middle between two divider lines; a
// vertical drag moves the choice row by row, a tap on a row chooses it.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件。
 */
public class WheelView extends View {

    /** 选中项变化时回调；isUserScroll 为 true 表示由手指拖动/点击引起 */
    public interface OnWheelListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }

    private final List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private int mVisibleItemCount = 5;
    private boolean mCycleDisable = true;
    private float mTextSize;
    private int mTextColorNormal = 0xFFBBBBBB;
    private int mTextColorFocus = 0xFF333333;
    private int mDividerColor = 0xFFDDDDDD;
    private boolean mDividerVisible = true;
    private float mLineSpaceMultiplier = 2.0f;
    private int mTextPadding;
    private String mLabel;
    private boolean mOnlyCenterLabel = true;
    private OnWheelListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private float mScroll;
    private int mDownIndex;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(16);
        mTextPadding = dp(10);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setItems(List<String> items, int index) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedIndex = mItems.isEmpty() ? 0 : Math.max(0, Math.min(index, mItems.size() - 1));
        mScroll = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
        invalidate();
    }

    /** @param size 单位 sp */
    public void setTextSize(float size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setTextColor(int colorNormal, int colorFocus) {
        mTextColorNormal = colorNormal;
        mTextColorFocus = colorFocus;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setDividerVisible(boolean visible) {
        mDividerVisible = visible;
        invalidate();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        mLineSpaceMultiplier = multiplier;
        requestLayout();
    }

    /** @param padding 文字左右留白，单位 px */
    public void setTextPadding(int padding) {
        mTextPadding = padding;
        requestLayout();
    }

    /** 条目后面附加的文字（如“年”），onlyShowCenterLabel 为 true 时只跟在选中项后面 */
    public void setLabel(String label, boolean onlyShowCenterLabel) {
        mLabel = label;
        mOnlyCenterLabel = onlyShowCenterLabel;
        requestLayout();
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mTextSize * mLineSpaceMultiplier;
    }

    private String textAt(int index, boolean center) {
        String text = mItems.get(index);
        return mLabel != null && (center || !mOnlyCenterLabel) ? text + mLabel : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        for (int i = 0; i < mItems.size(); i++) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(textAt(i, true)));
        }
        int width = (int) maxWidth + 2 * mTextPadding + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * mVisibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (mDividerVisible) {
            mPaint.setColor(mDividerColor);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        }
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        int half = mVisibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelectedIndex + i;
            if (mCycleDisable && (index < 0 || index >= size)) {
                continue;
            }
            index = ((index % size) + size) % size;
            float y = centerY + i * itemHeight + mScroll;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            mPaint.setColor(center ? mTextColorFocus : mTextColorNormal);
            canvas.drawText(textAt(index, center), centerX, y + baseline, mPaint);
        }
    }

    /** 选中项前后移动一格；不循环时到头返回 false */
    private boolean step(int direction) {
        int index = mSelectedIndex + direction;
        if (mCycleDisable && (index < 0 || index >= mItems.size())) {
            return false;
        }
        mSelectedIndex = ((index % mItems.size()) + mItems.size()) % mItems.size();
        return true;
    }

    /**
     * A drag moves the choice one row at a time and stops when the finger lifts, with no fling or
     * settling animation; the library's wheel keeps scrolling with inertia after a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDownIndex = mSelectedIndex;
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                mScroll += event.getY() - mLastY;
                mLastY = event.getY();
                // 手指下移露出前面的条目
                while (mScroll > itemHeight / 2 && step(-1)) {
                    mScroll -= itemHeight;
                }
                while (mScroll < -itemHeight / 2 && step(1)) {
                    mScroll += itemHeight;
                }
                mScroll = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mScroll));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点击某一行即选中该行
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    while (rows != 0 && step(Integer.signum(rows))) {
                        rows -= Integer.signum(rows);
                    }
                    performClick();
                }
                mScroll = 0;
                invalidate();
                if (mSelectedIndex != mDownIndex && mListener != null) {
                    mListener.onSelected(true, mSelectedIndex, mItems.get(mSelectedIndex));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
