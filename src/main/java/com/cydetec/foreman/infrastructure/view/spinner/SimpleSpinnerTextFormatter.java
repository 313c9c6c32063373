/*
 * Formats a spinner item with no styling by wrapping the string in a plain SpannableString.
 */
package com.cydetec.foreman.infrastructure.view.spinner;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {

    @Override
    public Spannable format(String itemString) {
        return new SpannableString(itemString);
    }
}
