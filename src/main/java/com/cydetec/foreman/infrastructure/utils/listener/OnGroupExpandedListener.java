/*
 * Single-method callback that receives the position of an expanded group.
 */
package com.cydetec.foreman.infrastructure.utils.listener;

/**
 * Description:展开监听回调
 */
public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
