/*
 * One page of the case detail carousel, showing a single case image. newInstance packs the image
 * url into the fragment arguments, and initData later reads it back and passes it to
 * ImageLoaderUtils.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;

/**
 * 案例详情轮播中的一页：显示一张案例图片
 */
public class MyCasesDetailFragment extends BaseFragment {

    private static final String KEY_URL = "url";

    @BindView(R.id.iv_case_image)
    ImageView ivCaseImage;

    public static MyCasesDetailFragment newInstance(String url) {
        MyCasesDetailFragment fragment = new MyCasesDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_cases_detail;
    }

    @Override
    protected void initData() {
        // With no arguments the url is null and is still handed to loadImageByPh, with img_default
        // given as the placeholder image.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        ImageLoaderUtils.loadImageByPh(url, ivCaseImage, R.mipmap.img_default);
    }
}
