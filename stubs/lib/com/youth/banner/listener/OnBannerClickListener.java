// Stand-in for youth banner 1.4.x (com.youth.banner.listener.OnBannerClickListener), which Maven
// Central does not serve.
package com.youth.banner.listener;

/**
 * 轮播图点击监听。position 从 1 开始（第一张图为 1）。
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
