/*
 * Builds the home order list: a sliding tab strip over a pager that holds five child fragments,
 * one per order stage, each titled by its index in a fixed array. initData first sets up the title
 * bar, whose right-side item opens MyCodeActivity. It then fills the fragment list, attaches an
 * adapter built on the child fragment manager, and links the tab strip to the pager. The two bound
 * view fields must be set before initData runs, because it uses them directly.
 */
package com.cydetec.foreman.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.NoScrollViewPager;
import com.cydetec.foreman.View.TitleBarView;
import com.cydetec.foreman.activity.personal.MyCodeActivity;
import com.cydetec.foreman.fragment.IndexOrder.OverOrderFragment;
import com.cydetec.foreman.fragment.IndexOrder.WaitAcceptFragment;
import com.cydetec.foreman.fragment.IndexOrder.WaitWorkingFragment;
import com.cydetec.foreman.fragment.IndexOrder.WorkingFragment;
import com.cydetec.foreman.fragment.order.OrderFirstFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

//首页的订单列表
public class IndexOrderFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.indexOrder_tablayout)
    SlidingTabLayout indexOrder_tablayout;
    @BindView(R.id.indexOrder_viewpager)
    NoScrollViewPager indexOrder_viewpager;

    /**
     * Tab labels, read by position in getPageTitle. They must keep the same order and count as the
     * fragments list, or a title lands on the wrong page or an index goes out of bounds.
     */
    private String[] titles = {"待接单", "待上门", "待施工", "施工中", "已完工"};

    /**
     * No presenter is made for this screen, so nothing here may rely on one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_order_frag_layout;
    }

    @Override
    protected void initData() {

        LogUtil.d("首页");
        initTitleBar(-1, R.drawable.erweima_icon, "订单列表", this);

        // Declared final so the anonymous adapter below can read it. The order of the adds fixes
        // the order of the tabs.
        final List<Fragment> fragments = new ArrayList<Fragment>();
        WaitAcceptFragment waitAcceptFragment = new WaitAcceptFragment();
        fragments.add(waitAcceptFragment);

        OrderFirstFragment orderFirstFragment = new OrderFirstFragment();
        fragments.add(orderFirstFragment);

        WaitWorkingFragment waitWorkingFragment = new WaitWorkingFragment();
        fragments.add(waitWorkingFragment);

        WorkingFragment workingFragment = new WorkingFragment();
        fragments.add(workingFragment);

        OverOrderFragment overOrderFragment = new OverOrderFragment();
        fragments.add(overOrderFragment);

        // Asks the pager to keep up to three pages on each side of the visible one, so moving
        // between nearby stages reuses their views instead of rebuilding them.
        indexOrder_viewpager.setOffscreenPageLimit(3);
        // The child fragment manager makes the five pages belong to this fragment, so they follow
        // its lifecycle rather than the activity's.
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
                // The position is the same index used in getItem, so page i gets titles[i].
                return titles[position];
            }
        });

        // The tab strip reads the page count and titles from the pager's adapter, so this call
        // must come after setAdapter.
        indexOrder_tablayout.setViewPager(indexOrder_viewpager);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks the title bar up in the inflated root view and does nothing if the layout has none.
     * The click handler it installs reacts only to the view with id title_rightTv, which opens
     * MyCodeActivity; other taps on the bar are ignored.
     */
    public void initTitleBar(int leftIcon, int rightIcon, String title, View.OnClickListener listener) {

        TitleBarView titleBarView = (TitleBarView) mRootView.findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(leftIcon, rightIcon, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int id = v.getId();

                    if (id == R.id.title_rightTv) {
                        jumpToActivity(MyCodeActivity.class);
                    }
                }
            });
        }
    }
}
