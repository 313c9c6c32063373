/*
 * Hosts three salary fragments in a ViewPager: SalaryToStayFragment, SalaryCloseFragment and
 * SalaryHaveCloseFragment as pages 0, 1 and 2. onCreate builds that list, attaches
 * MySalaryPagerAdapter to the pager, hands it the fragments, and binds the back area to finish
 * with a one-second click throttle. A result for request 10 that adds or edits an item moves the
 * pager to the page matching the returned case type.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.fragment.MySalaryPagerAdapter;
import com.cydetec.foreman.biz_home.fragment.SalaryCloseFragment;
import com.cydetec.foreman.biz_home.fragment.SalaryHaveCloseFragment;
import com.cydetec.foreman.biz_home.fragment.SalaryToStayFragment;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.model.CommonCaseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 *
 * 描述：工资管理显示工资--待结算
 *
 */

public class SalaryToStayActivity extends AbsDrownActivity {

    //返回 标记
    private RelativeLayout rlBack;
    //ViewPager
    private ViewPager vpSalary;
    //适配器
    private MySalaryPagerAdapter salaryPagerAdapter;
    /**
     * The order in which fragments are added fixes the page indices that onActivityResult selects.
     */
    private List<Fragment> fragments;

    @Override
    protected int activityContentView() {
        return R.layout.activity_salary_to_settled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            fragments = new ArrayList<>();
            //添加页面fragment
            SalaryToStayFragment toStayFragment = new SalaryToStayFragment();
            fragments.add(toStayFragment);
            SalaryCloseFragment closeFragment = new SalaryCloseFragment();
            fragments.add(closeFragment);
            SalaryHaveCloseFragment haveCloseFragment = new SalaryHaveCloseFragment();
            fragments.add(haveCloseFragment);

            if (salaryPagerAdapter == null) {
                salaryPagerAdapter = new MySalaryPagerAdapter(getSupportFragmentManager());
            }

            rlBack = (RelativeLayout) findViewById(R.id.rl_amc_back);
            vpSalary = (ViewPager) findViewById(R.id.vp_amc_all_cases);

            // The adapter is attached to the pager first and receives the fragment list right
            // after.
            vpSalary.setAdapter(salaryPagerAdapter);
            salaryPagerAdapter.setFragments(fragments);


            // throttleFirst lets only the first click in each one-second window through, so rapid
            // taps on the back area call finish once.
            RxView.clicks(rlBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    finish();
                }
            });

        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only non-cancelled results are handled; for request 10 the returned Intent supplies the
        // operating type under key:operating_type and the case type under key:case_type.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 10:
                    //1.获取操作类型
                    int operatingType = data.getIntExtra("key:operating_type",
                            CommonCaseItem.OPERATING_TYPE_UNDEFINED);

                    // Operating types other than add and edit, including the undefined default,
                    // leave the pager where it is.
                    switch (operatingType) {
                        // OPERATING_TYPE_ADD falls through to OPERATING_TYPE_EDIT, so both
                        // operating types switch tabs the same way.
                        case CommonCaseItem.OPERATING_TYPE_ADD:

                        case CommonCaseItem.OPERATING_TYPE_EDIT:

                            //2.获取单子类型，返回哪一个Tab
                            int caseType = data.getIntExtra("key:case_type",
                                    CommonCaseItem.CASE_TYPE_UNDEFINED);

                            // Case type 1 selects page 0 (SalaryToStayFragment), 2 selects page 1
                            // and 3 selects page 2, with an animated scroll; any other value,
                            // including the undefined default, changes nothing.
                            switch (caseType) {
                                case 1:
                                    vpSalary.setCurrentItem(0, true);
                                    break;
                                case 2:
                                    vpSalary.setCurrentItem(1, true);
                                    break;
                                case 3:
                                    vpSalary.setCurrentItem(2, true);
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }
}
