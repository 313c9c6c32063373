/*
 * Shows a two-tab pager for one order. initData reads orderId, comboType and clientId from the
 * extras. initViewPager packs them into a Bundle used as arguments for both
 * ForemanManifestFragment and ClientManifestFragment, and hands the fragments and titles to
 * ProjectManifestAdapter. After the TabLayout is linked to the pager, a posted task uses
 * reflection to give each tab equal width and 45 dp side margins.
 */
package com.cydetec.foreman.activity.order;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.ProjectManifestAdapter;
import com.cydetec.foreman.base.BaseFragment;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.fragment.order.ClientManifestFragment;
import com.cydetec.foreman.fragment.order.ForemanManifestFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ManifestActivity extends BaseHeadActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ProjectManifestAdapter mManifestAdapter;
    /**
     * Listed in the same order as the fragments, so title i labels fragment i.
     */
    private String[] mTitles = new String[]{"套餐配置", "业主意向"};

    private long mOrderId;
    private int mComboType;
    private long mClientId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_manifest_layout;
    }

    @Override
    protected void initData() {
        setTitleText("工程清单");

        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // Missing keys fall back to 0.
                mOrderId = bundle.getLong("orderId");
                mComboType = bundle.getInt("comboType");
                mClientId = bundle.getLong("clientId");
            }
        }

        initViewPager();

    }

    /**
     * Margin in dp applied to both sides of every tab; it is read when the posted task runs.
     */
    private int mTabSize = 45;

    private void initViewPager() {
        List<BaseFragment> list = new ArrayList<BaseFragment>();

        // Both fragments receive the same three values under the same keys.
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mOrderId);
        bundle.putInt("comboType", mComboType);
        bundle.putLong("clientId", mClientId);

        ForemanManifestFragment foremanManifestFragment = new ForemanManifestFragment();
        foremanManifestFragment.setArguments(bundle);

        ClientManifestFragment clientManifestFragment = new ClientManifestFragment();
        clientManifestFragment.setArguments(bundle);

        // This order fixes which tab each fragment sits under.
        list.add(foremanManifestFragment);
        list.add(clientManifestFragment);

        mManifestAdapter = new ProjectManifestAdapter(getSupportFragmentManager(), list, mTitles);
        mViewPager.setAdapter(mManifestAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // Posting defers the margin change until the queued UI work has run, after
        // setupWithViewPager has created the tab views.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, mTabSize, mTabSize);
            }
        });
    }

    /**
     * 设置tablayout分割线间距
     *
     * @param live_tablayout
     * @param leftDip
     * @param rightDip
     */
    private void setIndicator(TabLayout live_tablayout, int leftDip, int rightDip) {
        Class<?> tabLayout = live_tablayout.getClass();
        Field tabs = null;
        try {
            // Reaches TabLayout's private "mTabStrip" field, which holds the LinearLayout of tab
            // views; this relies on that field existing under that name.
            tabs = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabs.setAccessible(true);

        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabs.get(live_tablayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics, and the int cast truncates: 45 dp
        // at density 2.0 gives 90 px, and at density 1.5 gives 67 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip evenly among the tabs after the margins
            // are taken out; the padding is zeroed so only the margins set the spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }
}
