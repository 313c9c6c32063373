/*
 * Shows one order's details and its license image. onCreate reads the order id from the arguments,
 * and initData asks the presenter for that order and installs a grid click handler. success takes
 * the order fields as strings, fills the text views, and either hides the license grid or puts one
 * image URL into it through MyListAdapter. A tap on a grid cell first records the on-screen
 * rectangle of each visible thumbnail into mThumbViewInfoList, then opens the preview library at
 * the tapped index with a number indicator. mThumbViewInfoList is the one list that the adapter
 * draws from and the preview receives.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.OrderInfoFragPresenter;
import com.cydetec.foreman.model.UserViewInfo;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

public class OrderInfoFragment extends BaseLazyFragment {
    @BindView(R.id.orderInfoFrag_orderCodeTv)
    TextView orderInfoFrag_orderCodeTv;
    @BindView(R.id.orderInfoFrag_communityTv)
    TextView orderInfoFrag_communityTv;
    @BindView(R.id.orderInfoFrag_communityDetailTv)
    TextView orderInfoFrag_communityDetailTv;
    @BindView(R.id.orderInfoFrag_constructionAreaTv)
    TextView orderInfoFrag_constructionAreaTv;
    @BindView(R.id.orderInfoFrag_reformUnitTv)
    TextView orderInfoFrag_reformUnitTv;
    @BindView(R.id.orderInfoFrag_existingHuxingTv)
    TextView orderInfoFrag_existingHuxingTv;
    @BindView(R.id.orderInfoFrag_totalTv)
    TextView orderInfoFrag_totalTv;
    @BindView(R.id.orderInfoFrag_contractAmountTv)
    TextView orderInfoFrag_contractAmountTv;
    @BindView(R.id.orderInfoFrag_ownerPhoneTv)
    TextView orderInfoFrag_ownerPhoneTv;
    @BindView(R.id.orderInfoFrag_ownerNameTv)
    TextView orderInfoFrag_ownerNameTv;
    @BindView(R.id.license_Tv)
    TextView license_Tv;
    @BindView(R.id.gridView)
    GridView gridView;
    OrderInfoFragPresenter presenter;
    /**
     * Holds the license images. The adapter counts and draws from it, computeBoundsBackward writes
     * each entry's bounds, and the preview is started with it, so all three see the same entries.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Order id read from the argument key "orderId". It stays 0 if the fragment has no arguments,
     * and it is sent to the presenter as a decimal string, so 42 becomes "42".
     */
    private long mOrderId;
    @Override
    protected void initData
            () {
        // mPresenter is whatever createPresenter returned, so this cast holds only while
        // createPresenter keeps returning OrderInfoFragPresenter.
        presenter = (OrderInfoFragPresenter) mPresenter;
        presenter.getInfo(""+mOrderId);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //一定要先调用这个方法,记录View的位置大小信息
                //最好放在OnItemClick被回调的时候.如果是GridView是直接在Item的点击监听里调用
                computeBoundsBackward(gridView.getFirstVisiblePosition());
                // The bounds must be filled before start so the preview has a rectangle for each
                // thumbnail. position is the adapter index, which equals the list index because
                // the adapter maps positions one to one onto mThumbViewInfoList.
                GPreviewBuilder.from(mActivity)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                        .start();//启动
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without a Bundle, hence the
        // check; getLong yields 0 when the key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getLong("orderId");
        }
    }

    @Override
    protected BasePresenter createPresenter
            () {
        return new OrderInfoFragPresenter();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_info_frag_layout;
    }

    MyListAdapter adapter;
    /**
     * Fills the views in argument order. The area gets an "m²" suffix and both amounts get a "¥"
     * prefix, so a total of "12000" shows as "¥12000". The grid is hidden when
     * decorationQualification equals "未上传". Otherwise renovationPermit is added as an image URL
     * and a new adapter is set, so the grid shows every entry of mThumbViewInfoList.
     */
    public void success(String orderCode,String community,String communityDetail,String constructionArea,String reformUnit,String existingHuxing,String total,String contractAmount,String decorationQualification,String renovationPermit,String phone,String truename){
        orderInfoFrag_ownerPhoneTv.setText(phone);
        orderInfoFrag_ownerNameTv.setText(truename);
        orderInfoFrag_orderCodeTv.setText(orderCode);
        orderInfoFrag_communityTv.setText(community);
        orderInfoFrag_communityDetailTv.setText(communityDetail);
        orderInfoFrag_constructionAreaTv.setText(constructionArea + "m²");
        orderInfoFrag_reformUnitTv.setText(reformUnit);
        orderInfoFrag_existingHuxingTv.setText(existingHuxing);
        orderInfoFrag_totalTv.setText("¥"+total);
        orderInfoFrag_contractAmountTv.setText("¥"+contractAmount);
        license_Tv.setText(decorationQualification);
        if (decorationQualification.equals("未上传")){
            gridView.setVisibility(View.GONE);
        }else {
            mThumbViewInfoList.add(new UserViewInfo(renovationPermit));
            adapter = new MyListAdapter();
            gridView.setAdapter(adapter);
        }

    }
    /**
     * Grid adapter over mThumbViewInfoList. getItemId returns 0 for every row, and getView
     * inflates a fresh item on each call without reusing convertView.
     */
    private class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mThumbViewInfoList.size();
        }
        @Override
        public Object getItem(int position) {
            return mThumbViewInfoList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.license_grid_item, null);
            ImageView iv = view.findViewById(R.id.preview_itemIv);
            // Glide loads the entry's URL into the thumbnail, and the tag stores the entry on the
            // image view under that view's own id.
            Glide.with(mActivity).load(mThumbViewInfoList.get(position).getUrl()).into(iv);
            iv.setTag(R.id.preview_itemIv, mThumbViewInfoList.get(position));
            return view;
        }
    }
    /**
     * Walks the list entries from the first visible position and pairs entry i with grid child i -
     * first, because GridView children cover only the on-screen cells. For example, first = 3
     * gives entry 3 to child 0 and entry 4 to child 1. An entry whose child is null gets an empty
     * Rect, so every entry from first onward receives a new bounds object.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = gridView.getChildAt(i - firstCompletelyVisiblePos);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.preview_itemIv);
                // Fills bounds with the visible part of the thumbnail in global coordinates, which
                // the preview uses as its start rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }
}
