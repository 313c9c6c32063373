/*
 * Treats a null list the same as an empty one for both emptiness checks and size.
 */
package com.cydetec.foreman.infrastructure.utils;

import java.util.List;

/**
 * 列表判空，null 与空列表同样看待。
 */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
