/*
 * Sets text on a TextView reference that may be null, skipping the call instead of throwing.
 */
package com.cydetec.foreman.infrastructure.utils.SelectCalendar;

import android.widget.TextView;

/**
 * 给文字控件设文字（控件为 null 时不做事）。
 */
public class SV {

    public static void show(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
