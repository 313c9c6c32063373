/*
 * Shows four pages for one order under a sliding tab strip. initData reads the type, orderId and
 * uploadLog extras, builds the fragment list, and gives the order id and type as arguments to the
 * manifest and order-info pages. The first two pages get no arguments.
 */
package com.cydetec.foreman.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.NoScrollViewPager;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.fragment.OrderDetail.OrderInfoFragment;
import com.cydetec.foreman.fragment.OrderDetail.OrderLogFragment;
import com.cydetec.foreman.fragment.OrderDetail.WorkLogFragment;
import com.cydetec.foreman.fragment.order.ManifestFragment;
import com.cydetec.foreman.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderingDetailActivity extends BaseActivity {

    @BindView(R.id.orderingDetail_viewPager)
    NoScrollViewPager orderingDetail_viewPager;
    @BindView(R.id.orderingDetail_tab)
    SlidingTabLayout orderingDetail_tab;


    /**
     * Titles are matched to the fragments list by index, so the two must stay in the same order.
     */
    private String[] mTitles =  {"施工日志","订单日志", "工程清单", "订单信息"};

    /**
     * Static, so the value last read by any instance is shared by every instance of this activity.
     */
    public static int type = 0;
    public int orderId = -1;

    public boolean uploadLog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordering_detail;
    }

    List<Fragment> fragments;

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left,"订单详情");
        if(getIntent() != null ){
            Bundle b = getIntent().getExtras();
            // Missing extras become an empty bundle, so the defaults 0, -1 and true apply.
            if (b == null) b = new Bundle();
            type = b.getInt("type",0);
            orderId = b.getInt("orderId",-1);
            uploadLog = b.getBoolean("uploadLog",true);
        }
        LogUtil.d(orderId+ "orderId");
        Bundle bundle = new Bundle();
        // The int orderId is stored with putLong, so receiving pages must read it with getLong; -1
        // is passed on when no id came in.
        bundle.putLong("orderId", orderId);
        bundle.putInt("type", type);
        fragments = new ArrayList<>();

        fragments.add(new WorkLogFragment());
        fragments.add(new OrderLogFragment());
        ManifestFragment manifestFragment = new ManifestFragment();
        manifestFragment.setArguments(bundle);
        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        orderInfoFragment.setArguments(bundle);
        fragments.add(manifestFragment);
        fragments.add(orderInfoFragment);
        // With four pages, a limit of 3 keeps every other page within range of the current one, so
        // no page's fragment is torn down while swiping.
        orderingDetail_viewPager.setOffscreenPageLimit(3);
        // The adapter returns the prebuilt instances from the list rather than creating new ones.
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
                return mTitles[position];
            }
        });

        // The tab strip is bound after the adapter is set, so it takes its tab count and titles
        // from it.
        orderingDetail_tab.setViewPager(orderingDetail_viewPager);

    }
}
