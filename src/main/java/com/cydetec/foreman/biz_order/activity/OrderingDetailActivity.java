/*
 * Shows an order's details as four tabs in a NoScrollViewPager linked to a SlidingTabLayout.
 * initData reads type, orderId and uploadLog from the intent extras, with defaults when they are
 * missing. It builds the four fragments in title order and gives only the last two a bundle that
 * holds orderId and type.
 */
package com.cydetec.foreman.biz_order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.fragment.ManifestFragment;
import com.cydetec.foreman.biz_order.fragment.OrderInfoFragment;
import com.cydetec.foreman.biz_order.fragment.OrderLogFragment;
import com.cydetec.foreman.biz_order.fragment.WorkLogFragment;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderingDetailActivity extends BaseActivity {
    @BindView(R.id.orderingDetail_viewPager)
    NoScrollViewPager orderingDetail_viewPager;
    @BindView(R.id.orderingDetail_tab)
    SlidingTabLayout orderingDetail_tab;//切换按钮
    private String[] mTitles = {"施工日志", "订单日志", "工程清单", "订单信息"};
    List<Fragment> fragments;
    /**
     * Stays -1 when the intent carries no orderId.
     */
    public int orderId = -1;//订单id
    public boolean uploadLog = true;
    /**
     * This field is static, so the value read in initData is shared by every instance and stays
     * set after the activity is gone.
     */
    public static int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordering_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "订单详情");

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                // An empty bundle makes every get below return its default value.
                bundle = new Bundle();
            }
            type = bundle.getInt("type", 0);
            orderId = bundle.getInt("orderId", -1);
            uploadLog = bundle.getBoolean("uploadLog", true);
        }
        LogUtil.d(orderId + "orderId");
        Bundle bundle = new Bundle();
        // orderId is read with getInt but put here with putLong, so fragments reading this bundle
        // get it as a long.
        bundle.putLong("orderId", orderId);
        bundle.putInt("type",type);
        fragments = new ArrayList<>();
        // The first two fragments receive no arguments.
        fragments.add(new WorkLogFragment());
        fragments.add(new OrderLogFragment());
        ManifestFragment manifestFragment = new ManifestFragment();
        manifestFragment.setArguments(bundle);
        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        orderInfoFragment.setArguments(bundle);
        fragments.add(manifestFragment);
        fragments.add(orderInfoFragment);
        // A limit of 3 with four pages keeps every tab's fragment alive while switching tabs.
        orderingDetail_viewPager.setOffscreenPageLimit(3);
        orderingDetail_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Titles are indexed by position, so mTitles must stay in the same order as the
                // fragments list.
                return mTitles[position];
            }


        });
        // Linked after the adapter is set, so the tab bar takes its titles and count from that
        // adapter.
        orderingDetail_tab.setViewPager(orderingDetail_viewPager);

    }

}
