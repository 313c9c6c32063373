/*
 * Turns a plain string into a Spannable for display, styled as each implementation chooses.
 */
package com.cydetec.foreman.View.spinner;

import android.text.Spannable;

public interface SpinnerTextFormatter {

    Spannable format(String text);
}
