/*
 * Shows one order's details as text plus a grid of license images that open in a preview when
 * tapped. onCreate reads the order id from the arguments, initData sends it to the presenter and
 * sets the grid click handler, and success fills the text views and may add the permit image to
 * mThumbViewInfoList. That list is shared by the grid adapter, the bounds pass and the preview, so
 * all three see the same entries in the same order.
 */
package com.cydetec.foreman.fragment.OrderDetail;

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
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.general.UserViewInfo;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.OrderInfoFragPresenter;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;

public class OrderInfoFragment extends BaseLazyFragment{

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

    /**
     * Stays 0 when no arguments bundle was supplied, and Bundle.getLong also yields 0 when the key
     * is absent.
     */
    private long mOrderId;
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    MyListAdapter adapter;
    OrderInfoFragPresenter presenter;

    @Override
    protected void initData() {
        presenter = (OrderInfoFragPresenter) mPresenter;
        presenter.getInfo(mOrderId + "");

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds are refreshed right before start so each UserViewInfo handed to the
                // preview carries its thumbnail's current screen rectangle.
                computeBoundsBackward(gridView.getFirstVisiblePosition());

                GPreviewBuilder.from(mActivity)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            mOrderId = bundle.getLong("orderId");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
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

    public void success(String orderCode,String community,String communityDetail,String constructionArea,String reformUnit,String existingHuxing,
                        String total,String contractAmount,String decorationQualification,String renovationPermit,String phone,String truename){
        orderInfoFrag_ownerPhoneTv.setText(phone);
        orderInfoFrag_ownerNameTv.setText(truename);
        orderInfoFrag_orderCodeTv.setText(orderCode);

        orderInfoFrag_communityTv.setText(community);
        orderInfoFrag_communityDetailTv.setText(communityDetail);
        // Units and currency signs are added here, e.g. constructionArea "120" shows as "120m²"
        // and total "3500" as "¥3500".
        orderInfoFrag_constructionAreaTv.setText(constructionArea + "m²");
        orderInfoFrag_reformUnitTv.setText(reformUnit);
        orderInfoFrag_existingHuxingTv.setText(existingHuxing);
        orderInfoFrag_totalTv.setText("¥" + total);
        orderInfoFrag_contractAmountTv.setText("¥" + contractAmount);

        license_Tv.setText(decorationQualification);
        // decorationQualification must be non-null; any text other than the marker literal adds
        // one image entry and attaches the adapter, while the marker hides the grid entirely.
        if(!decorationQualification.equals("未上传")){
            mThumbViewInfoList.add(new UserViewInfo(renovationPermit));
            adapter = new MyListAdapter();
            gridView.setAdapter(adapter);
        }else{
            gridView.setVisibility(View.GONE);
        }

    }

    /**
     * Adapts mThumbViewInfoList to the grid, one cell per entry; each cell inflates a fresh
     * license_grid_item and loads the entry's URL into its ImageView with Glide.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.license_grid_item, null);
            final ImageView iv = ( ImageView) view.findViewById(R.id.preview_itemIv);

            Glide.with(mActivity)
                    .load(mThumbViewInfoList.get(position).getUrl())
                    .into(iv);
            iv.setTag(R.id.preview_itemIv, mThumbViewInfoList.get(position));
            return view;
        }

    }

    /**
     * compute the view's coordinates on the screen
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        // Walks from the first visible position to the end of the list; grid children are indexed
        // from the first visible item, so with first visible 2 and five entries, entries 2, 3 and
        // 4 read children 0, 1 and 2.
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = gridView.getChildAt(i - firstCompletelyVisiblePos);
            Rect bounds = new Rect();
            // An entry whose cell is not currently laid out gets null from getChildAt and keeps an
            // empty Rect, so every entry from the start position still receives bounds.
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.preview_itemIv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }
}
