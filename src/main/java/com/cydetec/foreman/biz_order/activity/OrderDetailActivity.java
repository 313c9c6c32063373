/*
 * Order detail screen that shows three fragments, order log, project manifest and order info, in a
 * NoScrollViewPager driven by a SlidingTabLayout. initData reads the order id from the extras and
 * puts it in one Bundle. That Bundle goes to the manifest and info fragments, while the log
 * fragment gets no arguments. The adapter serves pages and titles from the parallel fragments list
 * and mTitles array.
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
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.orderDetail_tab)
    SlidingTabLayout orderDetail_tab;     // tab选项卡
    @BindView(R.id.orderDetail_viewPager)
    NoScrollViewPager orderDetail_viewPager;  // viewpager
    List<Fragment> fragments;
    private String[] mTitles = {"订单日志","工程清单","订单信息"};   // tab标签
    /**
     * -1 marks an order id that was not supplied.
     */
    public int orderId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "订单详情");   // 设置标题

        // 获取activity之间传递的数据
        if (getIntent() != null) {
            // The id is read with getInt, with a default of -1, and is then stored in the Bundle
            // with putLong.
            orderId = getIntent().getExtras().getInt("orderId",-1);
        }
        LogUtil.d(orderId+"orderId");
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        // Both fragments that receive this Bundle get type 0.
        bundle.putInt("type", 0);
        fragments.add(new OrderLogFragment());
        ManifestFragment manifestFragment = new ManifestFragment();
        manifestFragment.setArguments(bundle);
        fragments.add(manifestFragment);
        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        orderInfoFragment.setArguments(bundle);
        fragments.add(orderInfoFragment);
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown.
        orderDetail_viewPager.setOffscreenPageLimit(2);
        // 设置ViewPager适配器
        orderDetail_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            /**
             * 重写获取标题方法
             */
            @Override
            public CharSequence getPageTitle(int position) {
                // The position indexes mTitles directly, so the titles stay in the same order as
                // the fragments list.
                return mTitles[position];
            }
        });
        // 将tablayout与viewpager连在一起
        orderDetail_tab.setViewPager(orderDetail_viewPager);
    }
}
