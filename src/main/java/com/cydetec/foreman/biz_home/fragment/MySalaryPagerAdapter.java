/*
 * Supplies a ViewPager with salary status pages from mFragments; getItem and getCount both read
 * that list, which setFragments replaces.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资结算各状态的页面，页面由 setFragments 给出
 */
public class MySalaryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public MySalaryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the given list itself and tells the pager that its page count may have changed.
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
