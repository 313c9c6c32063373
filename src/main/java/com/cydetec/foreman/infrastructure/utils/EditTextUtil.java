/*
 * Trims the text in an amount field to a limited integer part and two decimal places, and rewrites
 * the field only when trimming changed something.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.widget.EditText;

/**
 * 金额输入框的整理。
 */
public class EditTextUtil {

    /**
     * 金额最多两位小数、整数部分最多 maxIntegerDigits 位，以 "." 开头时补 "0"。
     * 在 onTextChanged 里调用；内容需要改时才 setText，不会自己触发循环。
     */
    public static void keepTwoDecimals(EditText editText, int maxIntegerDigits) {
        String text = editText.getText().toString();
        String result = text;
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        int dot = result.indexOf('.');
        String integer = dot < 0 ? result : result.substring(0, dot);
        String decimals = dot < 0 ? null : result.substring(dot + 1);
        if (integer.length() > maxIntegerDigits) {
            integer = integer.substring(0, maxIntegerDigits);
        }
        if (decimals != null && decimals.length() > 2) {
            decimals = decimals.substring(0, 2);
        }
        result = decimals == null ? integer : integer + "." + decimals;
        if (!result.equals(text)) {
            // setText fires onTextChanged again, but that pass finds nothing to trim and stops.
            // With max 4, "123456.789" becomes "1234.78", while "12." is kept so typing can
            // continue.
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }
}
