/*
 * Wraps the text unchanged in a SpannableString, with no styling applied.
 */
package com.cydetec.foreman.View.spinner;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter{

    @Override
    public Spannable format(String text) {
        return new SpannableString(text);
    }
}
