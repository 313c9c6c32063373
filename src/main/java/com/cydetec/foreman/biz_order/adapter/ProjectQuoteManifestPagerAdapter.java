/*
 * Supplies ViewPager pages from a list of ProjectQuoteManifestFragment passed in through
 * setFragments. getItem and getCount read that list directly, and it starts empty, so the pager
 * shows no pages until fragments arrive.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydetec.foreman.biz_order.fragment.ProjectQuoteManifestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价清单各区域的页面，页面由 setFragments 给出
 */
public class ProjectQuoteManifestPagerAdapter extends FragmentPagerAdapter {

    private List<ProjectQuoteManifestFragment> mFragments = new ArrayList<>();

    public ProjectQuoteManifestPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<ProjectQuoteManifestFragment> fragments) {
        // The list is stored by reference, and notifyDataSetChanged makes the pager read getCount
        // again.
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
