/*
 * Lazily loaded list page: its base class gets the presenter from createPresenter and the layout
 * id from setLayoutId, and initData here only writes a debug log, so no data request is made.
 */
package com.cydetec.foreman.fragment.IndexOrder;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cydetec.foreman.Entity.WaitAcceptInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.WaitContactFragmentPresenter;
import com.cydetec.foreman.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.abslistview.CommonAdapter;

public class WaitContactFragment extends BaseLazyFragment {

    WaitContactFragmentPresenter presenter;

    /**
     * These four views are filled in by WaitContactFragment_ViewBinding from the inflated layout
     * and set back to null when that binding is unbound.
     */
    @BindView(R.id.waitContact_listView)
    ListView waitContact_listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    @BindView(R.id.qualification_Layout)
    RelativeLayout qualification_Layout;

    /**
     * Never assigned here, so it holds null.
     */
    private CommonAdapter<WaitAcceptInfo> mAdapter;


    @Override
    protected BasePresenter createPresenter() {
        return new WaitContactFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.wait_contact_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("WaitContactFragment");
    }
}
