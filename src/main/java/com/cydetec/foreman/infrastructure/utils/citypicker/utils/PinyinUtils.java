/*
 * Maps a string's first character to an index header: an ASCII letter gives its uppercase form and
 * "1" gives "热门". A null string, an empty one or any other first character gives "定位".
 */
package com.cydetec.foreman.infrastructure.utils.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 获取拼音首字母
     */
    public static String getFirstLetter(String pinyin) {
        String result = "定位";
        if (TextUtils.isEmpty(pinyin)) {
            return result;
        }
        String first = pinyin.substring(0, 1);
        // The pattern is applied only to the single first character.
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(first).matches()) {
            result = first.toUpperCase();
        } else if("0".equals(first)) {
            result = "定位";
        } else if("1".equals(first)) {
            result = "热门";
        } else {
            result = "定位";
        }
        return result;
    }

}
