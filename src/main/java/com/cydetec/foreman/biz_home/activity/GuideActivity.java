/*
 * Downloads guide images for app type 2 and shows them in a swipeable pager with one indicator dot
 * per page. onCreate only sets the layout and starts getData; the pager and dots are built in init
 * after a response with code 0 that leaves at least one image. Images are filtered to those whose
 * phone model is 1; if none remain, the login screen is opened instead. mNewImages is both the
 * adapter's data and the dot count, and mCurrPageIndex tracks which dot is lit.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.GuideViewpagerAdapter;
import com.cydetec.foreman.biz_personal.activity.PassLoginActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.Guide;
import com.cydetec.foreman.model.GuidePage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导视图
 */
public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;
    private List<Guide> mImages;
    /**
     * Filtered image URLs; handed by reference to the pager adapter, so it must be filled before
     * init runs.
     */
    private List<String> mNewImages = new ArrayList<>();
    private List<ImageView> mDots = new ArrayList<>();
    /**
     * Index of the page whose dot is currently selected; starts at 0 to match the dot lit in
     * initDots.
     */
    private int mCurrPageIndex;
    private LinearLayout mLayoutDots;
    private LinearLayout.LayoutParams mDotParams;
    private int mAppType = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        getData();

    }

    private void init() {
        mViewPager = ((ViewPager) findViewById(R.id.view_pager));
        mLayoutDots = (LinearLayout) findViewById(R.id.llLayoutDots);

        GuideViewpagerAdapter adapter = new GuideViewpagerAdapter(mNewImages, getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        initDots();
        initViewPagerListener();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }


    /**
     * 初始化引导点
     */
    private void initDots() {
        // One dot per image, each with a 30dp right margin converted to pixels for the device
        // density; only the first dot starts selected, and with no images nothing is added.
        mDotParams = new LinearLayout.LayoutParams(
                //通过设置layoutParams属性设置view的大小
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDotParams.rightMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        30, getResources().getDisplayMetrics());
        for (int i = 0; i < mNewImages.size(); i++) {
            ImageView mImageView = new ImageView(getApplicationContext());
            mImageView.setImageResource(R.drawable.dot_selector);
            mImageView.setSelected(false);
            mLayoutDots.addView(mImageView, mDotParams);
            mDots.add(mImageView);
        }
        if (mDots.size() > 0)
            mDots.get(0).setSelected(true);
    }

    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mDots.get((mCurrPageIndex) % mNewImages.size()).setSelected(false);
                mCurrPageIndex = position;
                mDots.get(mCurrPageIndex % mNewImages.size()).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取引导页图片
     */
    private void getData() {
        NetWork.guidePage(mAppType, new Observer<BaseResult<GuidePage>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<GuidePage> guideBaseResult) {
                if (guideBaseResult.getCode() == 0) {
                    mImages = guideBaseResult.getData().list;

                    // Keeps only entries whose phone model is 1, in server order.
                    for (int i = 0; i < mImages.size(); i++) {
                        if (mImages.get(i).getPhoneModel() == 1) {
                            mNewImages.add(mImages.get(i).getImgUrl());
                        }
                    }
                    if (mNewImages.size() > 0) {
                        init();
                    } else {
                        // With no usable images the login screen is started; this screen is not
                        // finished here.
                        startActivity(new Intent(GuideActivity.this, PassLoginActivity.class));
                    }

                } else {
                    ToastUtil.show(mContext, guideBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, "网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
