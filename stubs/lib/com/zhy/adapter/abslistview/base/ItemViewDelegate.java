// Stand-in for zhy base-adapter 3.x, abslistview flavour (com.zhy.adapter.abslistview.base.ItemViewDelegate),
// which Maven Central does not serve.
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

/**
 * 一种条目类型：它的布局、它认领哪些数据、以及如何把数据绑到 ViewHolder 上。
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
