/*
 * Pages through a set of MyCasesDetailFragment instances that setFragments replaces, ignoring a
 * null or empty list. Item ids come from each instance's identity hash, and getItemPosition
 * reports POSITION_NONE for fragments no longer in the list. After a replacement, the pager
 * therefore drops old pages rather than reusing them by position.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydetec.foreman.biz_home.fragment.MyCasesDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCasesDetailAdapter extends FragmentPagerAdapter {
    private List<String> mDataList;
    private List<MyCasesDetailFragment> fragments = new ArrayList<>();

    public MyCasesDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<MyCasesDetailFragment> fragments) {
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
