/*
 * Shows one order's details as three swipeable tabs. initData reads the order id from the
 * launching intent and builds three fragments in a fixed order. It gives the same argument bundle
 * to the last two fragments and none to the log fragment. It then hands the list to a pager
 * adapter, and the tab strip follows that pager.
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
import com.cydetec.foreman.fragment.order.ManifestFragment;
import com.cydetec.foreman.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {


    /**
     * Stays -1 when the intent carries no "orderId" extra, because -1 is also the default passed
     * to getInt.
     */
    public int orderId = -1;

    @BindView(R.id.orderDetail_tab)
    SlidingTabLayout orderDetail_tab;

    @BindView(R.id.orderDetail_viewPager)
    NoScrollViewPager orderDetail_viewPager;




    /**
     * getPageTitle indexes these by pager position, so their order must match the fragments list:
     * log, manifest, then info.
     */
    private String[] mTitles = {
            "订单日志",
            "工程清单",
            "订单信息"
    };

    List<Fragment>  fragments ;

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
        initTitleBar(R.drawable.arrow_left, "订单详情");

        if (getIntent() != null) {
            orderId = getIntent().getExtras().getInt("orderId",-1);

        }
        LogUtil.d(orderId + "orderId");

        fragments = new ArrayList<>();
        Bundle args = new Bundle();
        // orderId is an int but goes in as a long, so the fragments must read it with getLong; an
        // id of 42 is read back as 42L.
        args.putLong("orderId",orderId);
        // Both fragments that receive this bundle see type 0; the log fragment gets no arguments
        // at all.
        args.putInt("type", 0);

        fragments.add(new OrderLogFragment());

        ManifestFragment manifestFragment = new ManifestFragment();
        manifestFragment.setArguments(args);
        fragments.add(manifestFragment);

        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        orderInfoFragment.setArguments(args);
        fragments.add(orderInfoFragment);


        // With three pages, a limit of 2 keeps every page alive on either side of the current one,
        // so switching tabs never recreates a fragment.
        orderDetail_viewPager.setOffscreenPageLimit(2);

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above instead of creating new ones, so the arguments
                // set earlier stay attached.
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
        };

        orderDetail_viewPager.setAdapter(pagerAdapter);
        // The tab strip is attached after the adapter is set, so it can take the page count and
        // titles from it.
        orderDetail_tab.setViewPager(orderDetail_viewPager);





    }


}
