/*
 * Supplies the child views for a ViewSwitcher. Every makeView call builds a new single-line
 * TextView with a fixed colour and 12sp text, cut off with an ellipsis at the end.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public final class NoticeTextFactory implements ViewSwitcher.ViewFactory {

    /**
     * Used to construct each TextView.
     */
    private Context context;

    public NoticeTextFactory(Context context){
        this.context = context;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setTextColor(Color.parseColor("#ff4d00"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }
}
