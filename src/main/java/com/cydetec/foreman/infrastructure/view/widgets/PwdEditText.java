/*
 * Draws a six-box password field that shows one filled dot per typed digit. The length filter caps
 * the text at six characters. onTextChanged reports the whole text and requests a redraw, and
 * onDraw draws the boxes and dots from the current text length alone.
 */
package com.cydetec.foreman.infrastructure.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框：6个方格，每输入一位显示一个圆点。
 * getTextLength() is the number of boxes (the full password length); the listener gets the text
 * after every change.
 */
public class PwdEditText extends AppCompatEditText {

    private static final int TEXT_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private OnTextChangeListener mListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past six characters is dropped, so at most six dots are ever drawn.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.parseColor("#cccccc"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.BLACK);
    }

    public int getTextLength() {
        return TEXT_LENGTH;
    }

    public void clearText() {
        setText("");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mListener != null) {
            // The listener gets the full text after every change, including the empty string from
            // clearText, so callers can compare its length with getTextLength().
            mListener.onTextChange(text.toString());
        }
        // Redraws the dots for the new length.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不绘制文字本身，只画方格和圆点
        float boxWidth = (float) getWidth() / TEXT_LENGTH;
        float height = getHeight();
        for (int i = 0; i < TEXT_LENGTH; i++) {
            // Each box is inset 1 px on every side so neighbouring strokes do not overlap and the
            // outer edges stay inside the view: width 600 gives boxes from 1 to 99, 101 to 199 and
            // so on.
            mRect.set(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1);
            canvas.drawRect(mRect, mBorderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The radius is an eighth of the box's smaller side, so boxes 100 wide and 80 high give
        // dots of radius 10, each centred in its box.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2, radius, mDotPaint);
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String pwd);
    }
}
