package com.cydetec.foreman.infrastructure;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment for a ViewPager page that is told when it becomes visible to the user and when it stops
 * being visible. Subclasses keep their view in rootView (made once in onCreateView and reused).
 */
public class ViewPagerFragment extends Fragment {

    protected View rootView;

    /**
     * Whether the last call of onFragmentVisibleChange said visible.
     */
    private boolean mIsFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onViewCreated reports the visibility instead.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            mIsFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (mIsFragmentVisible) {
            mIsFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
        }
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            mIsFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    /**
     * @param isVisible true when the page has become visible, false when it has been hidden
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
