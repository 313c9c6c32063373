/*
 * Hosts the community screen: a tab strip over a pager with one post list per topic, plus buttons
 * that open the personal post list and the publish screen. Tab i holds a CommunityListFragment
 * created with topic type i, so a fragment's index in the list equals its topic type. After a post
 * is published, tab 0 and the tab of the published topic are refreshed.
 */
package com.cydetec.foreman.biz_community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.activity.PostListActivity;
import com.cydetec.foreman.biz_community.activity.PostPublishActivity;
import com.cydetec.foreman.databinding.FragmentCommunityBinding;
import com.cydetec.foreman.infrastructure.base.BaseMyFragment;

import java.util.ArrayList;

public class CommunityFragment extends BaseMyFragment {
    private FragmentCommunityBinding bind;
    /**
     * Seven tab titles. Their indices 0 to 6 are the topic types passed to each list, and index 0
     * is titled as the all-posts tab.
     */
    private String[] title = {"全部", "围观工地","我要招工","我要求职","装修解答","我要爆料","其他"};
    private ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_community, null, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        // The list is created on the first pass and then filled in title order, which keeps each
        // fragment at the index of its topic type.
        for (int i = 0; i < title.length; i++) {
            if (this.fragments == null) {
                this.fragments = new ArrayList<>();
            }
            this.fragments.add(CommunityListFragment.getInstance(i));
        }
        bind.tabLayout.setViewPager(bind.mViewPager, title, getActivity(), fragments);
        bind.ibPersonalCenter.setOnClickListener(this);
        bind.rlPublish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibPersonalCenter:
                startActivity(new Intent(getActivity(), PostListActivity.class));
                break;
            case R.id.rlPublish:
                // onActivityResult matches request code 10000 to recognise a return from the
                // publish screen.
                startActivityForResult(new Intent(getActivity(), PostPublishActivity.class), 10000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a refresh. Tab 0 is refreshed first, then the tab
        // indexed by the returned topicType, so publishing to topic 3 refreshes tabs 0 and 3, and
        // topic 0 refreshes tab 0 twice. Each refresh reloads only if that list is currently
        // visible.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode){
                case 10000:
                    int topicType = data.getIntExtra("topicType",-1);
                    ((CommunityListFragment)fragments.get(0)).refresh();
                    ((CommunityListFragment)fragments.get(topicType)).refresh();
                    break;
            }

    }
}
