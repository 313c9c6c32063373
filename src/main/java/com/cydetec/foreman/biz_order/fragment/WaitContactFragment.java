/*
 * Lazily loaded fragment for the wait-contact tab. It binds a list, a refresh layout, an empty
 * view and a qualification view, and supplies a WaitContactFragmentPresenter as its presenter. Its
 * data step only writes a debug log line, so nothing is loaded into the list here.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.WaitContactFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.model.WaitAcceptInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.abslistview.CommonAdapter;

/**
 * desc:待接触页面
 */
public class WaitContactFragment extends BaseLazyFragment  {

    @BindView(R.id.waitContact_listView)
    ListView waitContact_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;

    private CommonAdapter<WaitAcceptInfo> mAdapter;
    WaitContactFragmentPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return new WaitContactFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        // Uses the same layout as WaitWorkingFragment, which is why both classes bind the same
        // four view ids.
        return R.layout.wait_contact_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("WaitContactFragment");

    }


}
