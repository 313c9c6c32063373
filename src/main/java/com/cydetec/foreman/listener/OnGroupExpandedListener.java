/*
 * Callback interface with one method, which receives the position of the group that was expanded.
 */
package com.cydetec.foreman.listener;

public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
