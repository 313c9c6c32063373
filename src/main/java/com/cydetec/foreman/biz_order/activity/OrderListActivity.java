/*
 * Order list screen with five status pages in a data-bound ViewPager and tab layout. onCreate
 * inflates the layout through data binding and then runs init, which fills the fragments list and
 * sets up the adapter. The adapter writes each fragment it instantiates back into that list. The
 * page-change listener then reaches the live WorkingFragment and WaitWorkingFragment through the
 * list. Selecting the fourth page asks both of their presenters to reload for the current user.
 */
package com.cydetec.foreman.biz_order.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.fragment.OrderFirstFragment;
import com.cydetec.foreman.biz_order.fragment.OverOrderFragment;
import com.cydetec.foreman.biz_order.fragment.WaitAcceptFragment;
import com.cydetec.foreman.biz_order.fragment.WaitWorkingFragment;
import com.cydetec.foreman.biz_order.fragment.WorkingFragment;
import com.cydetec.foreman.databinding.ActivityOrderListBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.WaitWorkingFragmentPresenter;
import com.cydetec.foreman.infrastructure.presenter.WorkingFragmentPresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class OrderListActivity extends BaseActivity {
    private ActivityOrderListBinding bind;

    /**
     * The title order must match the fragment order in init: index 2 is WaitWorkingFragment and
     * index 3 is WorkingFragment.
     */
    private String[] titles = {"待接单", "待上门", "待施工", "施工中", "已完工"};

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        // Returns 0 because the content view is set in onCreate from the data-binding inflation.
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then installed with setContentView, which
        // gives the binding object its views.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_order_list, null, false);
        setContentView(bind.getRoot());

        init();
    }

    private void init() {
        setTitle("我的订单");

        fragments = new ArrayList<>();
        fragments.add(new WaitAcceptFragment());
        fragments.add(new OrderFirstFragment());
        fragments.add(new WaitWorkingFragment());
        fragments.add(new WorkingFragment());
        fragments.add(new OverOrderFragment());
        // A limit of 3 keeps up to three pages on each side of the current one alive.
        bind.indexOrderViewpager.setOffscreenPageLimit(3);
        bind.indexOrderViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment that the FragmentManager already
                // holds instead of the list's instance. Storing it keeps the list pointing at the
                // fragment actually shown, whose mPresenter the listener uses.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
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

        bind.indexOrderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The casts depend on list order: position 3 is WorkingFragment and position 2 is
                // WaitWorkingFragment. Both are refreshed with the current user id.
                if (position == 3) {
                    WorkingFragment workingFragment = (WorkingFragment) fragments.get(position);
                    WorkingFragmentPresenter presenter = (WorkingFragmentPresenter) workingFragment.mPresenter;
                    presenter.getInfo("" + SettingsUtil.getUserId(), "1", false);

                    WaitWorkingFragment waitWorkingFragment = (WaitWorkingFragment) fragments.get(2);
                    WaitWorkingFragmentPresenter waitWorkingFragmentPresenter = (WaitWorkingFragmentPresenter) waitWorkingFragment.mPresenter;
                    waitWorkingFragmentPresenter.getInfo("" + SettingsUtil.getUserId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip is linked to the pager last, after the adapter is set, so it can read the
        // page count and titles.
        bind.indexOrderTablayout.setViewPager(bind.indexOrderViewpager);
    }
}
