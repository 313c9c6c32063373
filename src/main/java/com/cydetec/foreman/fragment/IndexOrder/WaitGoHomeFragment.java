/*
 * Lazily loaded page with no presenter: createPresenter returns null, it reuses the wait-accept
 * layout, and initData only writes a debug log.
 */
package com.cydetec.foreman.fragment.IndexOrder;

import com.cydetec.foreman.R;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.utils.LogUtil;

public class WaitGoHomeFragment extends BaseLazyFragment {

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
