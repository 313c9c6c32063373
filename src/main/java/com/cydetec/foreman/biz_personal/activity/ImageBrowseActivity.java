/*
 * Pages are ImageViews created on demand by an inline PagerAdapter and removed when the pager
 * drops them. A page-change listener, plus a direct call after the start page is chosen, keeps the
 * page counter in step with the visible image.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;

/**
 * 查看大图：图片地址数组由 "img" 传入，从第 "position" 张开始，左右滑动切换，点击图片关闭
 */
public class ImageBrowseActivity extends BaseActivity {

    /**
     * Image addresses from the intent; the array's length is both the page count and the counter's
     * denominator.
     */
    private String[] mImages;
    private TextView tvPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected void initData() {
        mImages = getIntent().getStringArrayExtra("img");
        tvPage = (TextView) findViewById(R.id.tv_page);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // its key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoaderUtils.loadImage(mImages[position], imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager shows only views added to the container here; destroyItem removes the
                // same view when the page leaves the pager's cached range.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // setCurrentItem reports a selection only when the page changes, so for a start page of 0
        // the listener stays silent and the counter is set by the direct call below.
        viewPager.setCurrentItem(position);
        showPage(position);
    }

    private void showPage(int position) {
        // The counter is 1-based: position 2 in a 5-image array shows "3/5".
        tvPage.setText((position + 1) + "/" + mImages.length);
    }
}
