/*
 * Hosts the order list as five tabbed child fragments in a pager, with a title bar whose right
 * item opens MyCodeActivity. initData creates the fragments in a fixed order and connects the
 * pager to the tab layout. The titles array and onPageSelected both depend on that order.
 * Selecting the fourth page makes the presenters of both the working and the waiting-to-work pages
 * reload for the current user.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.MyCodeActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.WaitWorkingFragmentPresenter;
import com.cydetec.foreman.infrastructure.presenter.WorkingFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;
import com.cydetec.foreman.infrastructure.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class IndexOrderFragment extends BaseLazyFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.indexOrder_tablayout)
    SlidingTabLayout indexOrder_tablayout;
    @BindView(R.id.indexOrder_viewpager)
    NoScrollViewPager indexOrder_viewpager;

    /**
     * The titles are indexed by page position, so their order must match the order of the
     * fragments added in initData.
     */
    private String[] titles = {"待接单","待上门","待施工","施工中","已完工"};
    private List<Fragment> fragments;

    @Override
    protected BasePresenter createPresenter() {
        // This fragment has no presenter; the data loading is done by its child fragments.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_order_frag_layout;
    }

    @Override
    protected void initData() {
        LogUtil.d("首页");
        initTitleBar(-1, R.mipmap.erweima_icon, "订单列表",this);
        fragments = new ArrayList<>();
        fragments.add(new WaitAcceptFragment());
        fragments.add(new OrderFirstFragment());
        fragments.add(new WaitWorkingFragment());
        fragments.add(new WorkingFragment());
        fragments.add(new OverOrderFragment());
        // A limit of 3 keeps up to three pages on each side of the current one alive.
        indexOrder_viewpager.setOffscreenPageLimit(3);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        indexOrder_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        indexOrder_viewpager.addOnPageChangeListener(this);
        // The tab layout takes its titles and page count from the adapter, so the adapter is set
        // before this call.
        indexOrder_tablayout.setViewPager(indexOrder_viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the page listener added in initData, so the pager no longer calls back into this
        // fragment once its view is destroyed.
        indexOrder_viewpager.removeOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void initTitleBar(int leftId,int rightId,String title,View.OnClickListener listener) {
        TitleBarView titleBarView = (TitleBarView) mRootView.findViewById(R.id.titleBarView);
        if (titleBarView != null)
            titleBarView.initTitleBar(leftId, rightId, title,new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.title_rightTv:
                            jumpToActivity(MyCodeActivity.class);
                            break;
                    }
                }
            });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Index 3 is WorkingFragment in the list built by initData. Index 2 is
        // WaitWorkingFragment, which reloads at the same time; reordering the list breaks these
        // casts.
        if (i == 3) {
            WorkingFragment workingFragment = (WorkingFragment) fragments.get(i);
            WorkingFragmentPresenter workingFragmentPresenter = (WorkingFragmentPresenter) workingFragment.mPresenter;
            // Both presenters are asked with the user id from SettingsUtil as a string; the
            // working page also passes "1" and false.
            workingFragmentPresenter.getInfo(""+ SettingsUtil.getUserId(),"1",false);

            WaitWorkingFragment waitWorkingFragment = (WaitWorkingFragment)fragments.get(2);
            WaitWorkingFragmentPresenter waitWorkingFragmentPresenter = (WaitWorkingFragmentPresenter) waitWorkingFragment.mPresenter;
            waitWorkingFragmentPresenter.getInfo(""+ SettingsUtil.getUserId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
