/*
 * Limits typed input to digits with at most one point and two digits after it. An input filter
 * builds the text as it would be after the edit, then either accepts the edit or undoes it.
 */
package com.cydetec.foreman.infrastructure.view.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 小数输入框：只能输入数字和一个小数点，小数点后最多两位。
 * Text set in code that replaces the whole content is kept as it is.
 */
public class DecimalEditText extends AppCompatEditText {

    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new DecimalFilter()});
    }

    private static class DecimalFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dstart == 0 && dend == dest.length()) {
                return null;
            }
            // This is dest with its dstart..dend range swapped for the new characters.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int point = result.indexOf('.');
            if (point < 0) {
                return null;
            }
            // 多个小数点或小数位过多时拒绝本次输入
            if (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMAL_DIGITS) {
                // Returning the replaced part of dest leaves the text unchanged. In "12.34",
                // typing 5 at the end would make three decimals, so it is rejected; a second point
                // typed into "1.2" is rejected too.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
