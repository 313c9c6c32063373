/*
 * Builds a tabbed pager with one CommonCasesFragment for each entry in CASE_TYPES, and gives each
 * fragment its case type through its arguments. Two listeners keep the TabLayout and the ViewPager
 * in step. The title's right text opens AddCaseActivity; when that screen returns OK with a case
 * type, the pager moves to that type's page. vpMyCases is shared between initData and
 * onActivityResult, so initData must run first.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.fragment.MySalaryPagerAdapter;
import com.cydetec.foreman.biz_order.fragment.CommonCasesFragment;
import com.cydetec.foreman.infrastructure.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的案例：家装案例、工装案例、局部改造三页，每页是该类型的案例列表；右上角添加案例。
 * 列表项打开案例详情（请求码 10），添加或编辑后回到这里并切到对应类型的页。
 */
public class MyCasesActivity extends BaseActivity {

    /**
     * Order matters: index i is the tab label for case type i + 1 and the page at position i.
     */
    private static final String[] CASE_TYPES = {"家装案例", "工装案例", "局部改造"};
    /**
     * The code passed when starting AddCaseActivity; onActivityResult acts only on results that
     * carry this code.
     */
    private static final int REQUEST_CODE_CASE = 10;

    private ViewPager vpMyCases;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cases;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "我的案例", "添加案例", this);
        // These two views are looked up directly, not through BindView.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.mTabLayout);
        vpMyCases = (ViewPager) findViewById(R.id.vp_amc_all_cases);

        // 案例类型 1-3 对应第 0-2 页
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < CASE_TYPES.length; i++) {
            CommonCasesFragment fragment = new CommonCasesFragment();
            Bundle args = new Bundle();
            args.putInt(CommonCasesFragment.KEY_CASE_TYPE, i + 1);
            fragment.setArguments(args);
            fragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab().setText(CASE_TYPES[i]));
        }
        MySalaryPagerAdapter adapter = new MySalaryPagerAdapter(getSupportFragmentManager());
        vpMyCases.setAdapter(adapter);
        // With three types the limit is 2, so every page stays created and keeps its list when the
        // user switches tabs.
        vpMyCases.setOffscreenPageLimit(CASE_TYPES.length - 1);
        adapter.setFragments(fragments);
        // The listeners run in opposite directions: swiping selects the matching tab, and tapping
        // a tab moves the pager.
        vpMyCases.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMyCases));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the title's right text is handled here; every other id is left to the base class
        // call above.
        if (v.getId() == R.id.title_rightTv) {
            jumpToActivityForResult(AddCaseActivity.class, REQUEST_CODE_CASE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CASE && resultCode == RESULT_OK && data != null) {
            // A missing extra gives 0, which fails the range check and leaves the page unchanged;
            // case type 2, for example, scrolls smoothly to page 1.
            int caseType = data.getIntExtra("key:case_type", 0);
            if (caseType >= 1 && caseType <= CASE_TYPES.length) {
                vpMyCases.setCurrentItem(caseType - 1, true);
            }
        }
    }
}
