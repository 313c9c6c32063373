/*
 * Shows two manifest pages for one order in a ViewPager with a linked TabLayout. initData copies
 * the order id, combo type and client id from the launching Intent into fields. initViewPager then
 * packs those fields into one Bundle that both fragments receive as arguments. After the tabs
 * exist, a posted task uses reflection on the TabLayout's internal tab strip to give every tab
 * equal width and side margins.
 */
package com.cydetec.foreman.biz_order.activity;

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
import com.cydetec.foreman.biz_order.fragment.ClientManifestFragment;
import com.cydetec.foreman.biz_order.fragment.ForemanManifestFragment;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.view.adapters.ProjectManifestAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 工程清单列表
 */
public class ManifestActivity extends BaseHeadActivity {

	/**
	 * These three values keep their default of 0 when the Intent or its extras are missing, and
	 * that 0 is what the fragments receive.
	 */
	private long mOrderId;
	private int mComboType;
	private long mClientId;

	@BindView(R.id.tab_layout)
	TabLayout mTabLayout;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;

	/**
	 * Titles are matched to pages by index, so their order must follow the order in which
	 * fragments are added in initViewPager.
	 */
	private String[] mTitles = new String[]{"套餐配置", "业主意向"};

	private ProjectManifestAdapter mManifestAdapter;
	/**
	 * Margin in dip for each side of every tab; setIndicator converts it to pixels before use.
	 */
	private int mTabSize = 45;

	@Override
	protected void clickBack(View view) {
		onBackPressed();
	}

	@Override
	protected void clickNext(View view) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_manifest_layout;
	}

	@Override
	protected void initData() {
		setTitleText("工程清单");

		Intent intent = getIntent();
		if (intent != null) {
			Bundle data = intent.getExtras();
			if (data != null) {
				mOrderId = data.getLong("orderId");
				mComboType = data.getInt("comboType");
				mClientId = data.getLong("clientId");
			}
		}
		// The pager is built only after the extras are read, because initViewPager copies the
		// fields into the fragment arguments.
		initViewPager();
	}

	private void initViewPager() {

		List<BaseFragment> fragments = new ArrayList<>();
		// The same Bundle instance is given to both fragments, so both see identical orderId,
		// comboType and clientId values.
		Bundle bundle = new Bundle();
		bundle.putLong("orderId", mOrderId);
		bundle.putInt("comboType", mComboType);
		bundle.putLong("clientId", mClientId);

		ForemanManifestFragment foremanManifestFragment = new ForemanManifestFragment();
		foremanManifestFragment.setArguments(bundle);
		ClientManifestFragment clientManifestFragment = new ClientManifestFragment();
		clientManifestFragment.setArguments(bundle);
		fragments.add(foremanManifestFragment);
		fragments.add(clientManifestFragment);

		mManifestAdapter = new ProjectManifestAdapter(getSupportFragmentManager(), fragments, mTitles);
		mViewPager.setAdapter(mManifestAdapter);

		// This creates one tab for each adapter page, titled with the page title the adapter
		// reports.
		mTabLayout.setupWithViewPager(mViewPager);
		// This runs later on the UI thread, after setupWithViewPager has added the tab views that
		// setIndicator walks through.
		mTabLayout.post(new Runnable() {
			@Override
			public void run() {
				setIndicator(mTabLayout, mTabSize, mTabSize);
			}
		});
	}

	/**
	 * 反射修改指示线条宽度
	 */
	private void setIndicator(TabLayout live_tablayout, int leftDip, int rightDip) {
		Class<?> tablayout = live_tablayout.getClass();
		Field tabStrip = null;
		try {
			// getDeclaredField finds only fields declared directly on the runtime class of the
			// passed TabLayout, here the private mTabStrip holding the tab views.
			tabStrip = tablayout.getDeclaredField("mTabStrip");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		tabStrip.setAccessible(true);
		LinearLayout llTab = null;
		try {
			llTab = (LinearLayout) tabStrip.get(live_tablayout);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// With a display density of 2.0, the default 45 dip becomes 90 px; the cast truncates any
		// fraction.
		int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
		int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

		// Each tab gets zero padding and a zero width with weight 1, so all tabs share the strip
		// equally, minus the left and right margins.
		for (int i = 0; i < llTab.getChildCount(); i++) {
			View child = llTab.getChildAt(i);
			//手动设置padding
			child.setPadding(0, 0, 0, 0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.leftMargin = left;
			params.rightMargin = right;
			child.setLayoutParams(params);
			child.invalidate();
		}
	}
}
