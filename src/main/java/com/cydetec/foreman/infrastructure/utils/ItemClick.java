/*
 * Callback pair ItemOne and ItemAll, each given a position and a string.
 */
package com.cydetec.foreman.infrastructure.utils;

/**
 * 功能:列表项的点击监听
 */

public interface ItemClick {
    void ItemOne(int position, String s);

    void ItemAll(int position, String s);
}
