/*
 * Shows attendance views as tabs that swap fragments in one container. The number of tabs depends
 * on SettingsUtil.getAccountType(): any type other than "1" gets three tabs, with
 * SignCardSiteFragment first, while "1" gets only the two statistics tabs. Because of this, the
 * same tab position maps to different fragments. Every fragment is added once in init and
 * afterwards only hidden or shown, so each keeps its state across tab switches.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.fragment.SignCardSiteFragment;
import com.cydetec.foreman.biz_home.fragment.SignDayStatisticsFragment;
import com.cydetec.foreman.biz_home.fragment.SignStatisticsFragment;
import com.cydetec.foreman.databinding.ActivityWorkCheckBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

public class WorkCheckActivity extends BaseActivity {

    private ActivityWorkCheckBinding bind;
    private FragmentManager mFragmentManager;
    /**
     * A committed transaction cannot be reused, so a fresh one replaces this on every tab
     * selection.
     */
    private FragmentTransaction mFragmentTransaction;
    private SignCardSiteFragment signCardSiteFragment;
    private SignDayStatisticsFragment signDayStatisticsFragment;
    private SignStatisticsFragment signStatisticsFragment;
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_work_check, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        setTitle("考勤");
        id = getIntent().getIntExtra("id", -1);

        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // For account type "1" this fragment is never created and stays null, so each later use of
        // it sits behind the same check.
        if (!"1".equals(SettingsUtil.getAccountType())) {
            signCardSiteFragment = new SignCardSiteFragment();
            bind.mTabLayout.addTab(bind.mTabLayout.newTab().setText("我的"));
            mFragmentTransaction.add(R.id.contaniner, signCardSiteFragment);
            // Added and hidden in one transaction, so only the fragment shown below is visible
            // when it commits.
            mFragmentTransaction.hide(signCardSiteFragment);
        }
        bind.mTabLayout.addTab(bind.mTabLayout.newTab().setText("日统计"));
        bind.mTabLayout.addTab(bind.mTabLayout.newTab().setText("工地统计"));

        signDayStatisticsFragment = new SignDayStatisticsFragment();
        signStatisticsFragment = new SignStatisticsFragment();

        mFragmentTransaction.add(R.id.contaniner, signDayStatisticsFragment);
        mFragmentTransaction.add(R.id.contaniner, signStatisticsFragment);

        mFragmentTransaction.hide(signDayStatisticsFragment);
        mFragmentTransaction.hide(signStatisticsFragment);

        // The first visible fragment matches tab 0: the site fragment for other account types, the
        // day statistics for type "1".
        if (!"1".equals(SettingsUtil.getAccountType())) {
            mFragmentTransaction.show(signCardSiteFragment);
        } else {
            mFragmentTransaction.show(signDayStatisticsFragment);
        }
        mFragmentTransaction.commit();
        bind.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Assumes the account type has not changed since init, because
                // signCardSiteFragment exists only when it was not "1" then.
                mFragmentTransaction = mFragmentManager.beginTransaction();
                if (!"1".equals(SettingsUtil.getAccountType())) {
                    mFragmentTransaction.hide(signCardSiteFragment);
                }
                // All added fragments are hidden first, so exactly one is visible after the
                // switch.
                mFragmentTransaction.hide(signDayStatisticsFragment);
                mFragmentTransaction.hide(signStatisticsFragment);

                // Positions shift by one for type "1". For example, position 1 shows day
                // statistics for other account types but site statistics for "1", and position 2
                // exists only for other types.
                switch (tab.getPosition()) {
                    case 0:
                        if (!"1".equals(SettingsUtil.getAccountType())) {
                            mFragmentTransaction.show(signCardSiteFragment);
                        } else {
                            mFragmentTransaction.show(signDayStatisticsFragment);
                        }
                        break;
                    case 1:
                        if (!"1".equals(SettingsUtil.getAccountType())) {
                            mFragmentTransaction.show(signDayStatisticsFragment);
                        } else {
                            mFragmentTransaction.show(signStatisticsFragment);
                        }
                        break;
                    case 2:
                        mFragmentTransaction.show(signStatisticsFragment);
                        break;
                }
                mFragmentTransaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return 0;
    }
}
