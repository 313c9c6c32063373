/*
 * Lazily loaded fragment that inflates wait_accept_frag_layout, returns no presenter, and only
 * writes a debug log line when its data step runs.
 */
package com.cydetec.foreman.biz_order.fragment;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;

public class WaitGoHomeFragment  extends BaseLazyFragment{
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.wait_accept_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("互动初始化init");
    }
}
