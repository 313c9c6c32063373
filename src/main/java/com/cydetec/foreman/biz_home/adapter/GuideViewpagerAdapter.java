/*
 * Pages through a list of guide images, one fragment per image, and shows a start button on the
 * final page only. getItem works out whether a page is the final one by comparing its position
 * with the list size. It passes the image string and that flag to GuideFragment through an
 * arguments bundle, which the fragment reads back when it builds its view in code. Tapping the
 * button records through SettingsUtil that the guide was seen, opens PassLoginActivity and
 * finishes the hosting activity.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.PassLoginActivity;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

import java.util.List;

/**
 * 引导页：每页一张图片，最后一页有"立即体验"，点击后记下已看过引导并进入登录页
 */
public class GuideViewpagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; its size sets the page count, and its last index decides
     * which page gets the button.
     */
    private List<String> mImages;

    public GuideViewpagerAdapter(List<String> images, FragmentManager fm) {
        super(fm);
        mImages = images;
    }

    @Override
    public Fragment getItem(int position) {
        // With three images, positions 0 and 1 get last=false and position 2 gets last=true; with
        // a single image, page 0 is both first and last and shows the button.
        return GuideFragment.newInstance(mImages.get(position), position == mImages.size() - 1);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    public static class GuideFragment extends Fragment {
        /**
         * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads
         * them.
         */
        private static final String KEY_URL = "url";
        private static final String KEY_LAST = "last";

        /**
         * The values travel in the arguments bundle because the framework recreates fragments
         * through the no-argument constructor and restores only their arguments.
         */
        static GuideFragment newInstance(String url, boolean last) {
            GuideFragment fragment = new GuideFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            args.putBoolean(KEY_LAST, last);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The page is built without a layout file: a frame holding a full-size image and, on
            // the last page only, a button laid over its bottom edge.
            FrameLayout root = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            // CENTER_CROP fills the page while keeping the image's aspect ratio, cutting off
            // whatever overflows.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoaderUtils.loadImage(getArguments().getString(KEY_URL), image);

            if (getArguments().getBoolean(KEY_LAST)) {
                TextView start = new TextView(getContext());
                start.setText("立即体验");
                start.setTextColor(Color.WHITE);
                start.setTextSize(16);
                start.setBackgroundResource(R.drawable.login_btn_radius_shape);
                // Converts 12dp to pixels and truncates; at a density of 3.0 this gives 36 px, so
                // the padding is 108 px across and 36 px down, and the bottom margin is 216 px.
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                start.setPadding(padding * 3, padding, padding * 3, padding);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.bottomMargin = padding * 6;
                root.addView(start, lp);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the guide as seen before leaving this screen.
                        SettingsUtil.setGuidePage(true);
                        startActivity(new Intent(getActivity(), PassLoginActivity.class));
                        // Finishing the host removes the guide from the back stack, so pressing
                        // back on the login screen does not return here.
                        getActivity().finish();
                    }
                });
            }
            return root;
        }
    }
}
