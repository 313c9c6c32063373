/*
 * Serves a fixed list of fragments to a ViewPager and a title per page for a tab strip.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydetec.foreman.infrastructure.base.BaseFragment;

import java.util.List;

/**
 * 清单页的两个页面（套餐配置、业主意向），标题给TabLayout使用
 */
public class ProjectManifestAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    private String[] mTitles;

    /**
     * Stores the caller's list and array themselves, not copies.
     */
    public ProjectManifestAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array needs at least as many entries as the
        // fragment list has.
        return mTitles[position];
    }
}
