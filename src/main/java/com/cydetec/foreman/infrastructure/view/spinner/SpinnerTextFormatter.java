/*
 * Contract for turning a spinner item's string into Spannable text for display.
 */
package com.cydetec.foreman.infrastructure.view.spinner;

import android.text.Spannable;

public interface SpinnerTextFormatter {
    public Spannable format(String itemString);
}
