/*
 * Declares the contract for a refresh header: four state constants, a move callback taking a
 * delta, a release check returning a boolean, and a completion hook.
 */
package com.cydetec.foreman.infrastructure.view.XRecyclerView;

interface BaseRefreshHeader {
    //正常情况下的状态.
    int STATE_NORMAL = 0;
    //准备刷新的时候
    int STATE_RELEASE_TO_REFRESH = 1;
    //正在刷新的时候
    int STATE_REFRESHING = 2;
    //刷新完成
    int STATE_DONE = 3;

    /**
     * Header移动时的callback
     *
     * @param delta
     */
    void onMove(float delta);

    /**
     * 刷新时释放动作，也就是说，当执行releaseAction()时，松开手指刷新。
     */
    boolean releaseAction();

    /**
     * 刷新结束后的complete函数
     */
    void refreshComplete();
}
