/*
 * Lists HouseInfo entries in a ListView, each row showing a name, three dimensions and an image
 * chosen by the entry's type code. initData takes the order id from the hosting
 * OrderDetailActivity and passes it as text to the presenter's getInfo. success receives a list
 * and installs a new CommonAdapter over it, so each call replaces the whole list.
 */
package com.cydetec.foreman.fragment.OrderDetail;

import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.Entity.HouseInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.order.OrderDetailActivity;
import com.cydetec.foreman.fragment.BaseLazyFragment;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.HouseInfoFragmentPresenter;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HouseInfoFragment extends BaseLazyFragment{

    @BindView(R.id.houseInfoFrag_ListView)
    ListView houseInfoFrag_ListView;

    HouseInfoFragmentPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return new HouseInfoFragmentPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.house_info_frag_layout;
    }

    @Override
    protected void initData() {
        // mPresenter must be the HouseInfoFragmentPresenter that createPresenter returns, or this
        // cast fails; the fragment must also be hosted by OrderDetailActivity for the cast that
        // follows.
        presenter = (HouseInfoFragmentPresenter) mPresenter;
        OrderDetailActivity orderDetailActivity = (OrderDetailActivity) mActivity;
        // String concatenation turns the numeric id into text, so an id of 1024 is sent as "1024".
        presenter.getInfo(orderDetailActivity.orderId + "");
    }

    public void success(List<HouseInfo>houseInfoList){
        houseInfoFrag_ListView.setAdapter(new CommonAdapter<HouseInfo>(getContext(),R.layout.house_info_adapter_item,houseInfoList) {
            @Override
            protected void convert(ViewHolder viewHolder, HouseInfo item, int position) {
                // Length, width and height are shown exactly as the getters return them, with no
                // unit added.
                viewHolder.setText(R.id.houseInfoAdapter_nameTv,item.getName());
                viewHolder.setText(R.id.houseInfoAdapter_lenthTv,item.getLength());
                viewHolder.setText(R.id.houseInfoAdapter_widthTv,item.getWidth());
                viewHolder.setText(R.id.houseInfoAdapter_heightTv,item.getHeight());

                // type must be non-null; the codes "1" to "6" and "10" each select their own
                // drawable, while any other value, such as "7" or "11", falls through to the extra
                // drawable.
                String type = item.getType();//1:卧室  2:客厅  3:厨房  4:卫生间  5:阳台  6:过道  10:水电
                if(type.equals("1")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.bedroom);
                }else if(type.equals("2")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.keting);
                }else if(type.equals("3")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.chufang);
                }else if(type.equals("4")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.weishengjian);
                }else if(type.equals("5")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.yangtai);
                }else if(type.equals("6")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.guodao);
                }else if(type.equals("10")){
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.shuidian);
                }else {
                    viewHolder.setImageResource(R.id.houseInfoAdapter_Iv,R.drawable.extra);
                }
            }
        });
    }

}
