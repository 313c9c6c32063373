/*
 * Lists the rooms of the current order's house. initData casts the base presenter to
 * HouseInfoFragmentPresenter and asks it for the info of the host activity's orderId. success
 * takes the resulting list and shows it in the list view. The host must be an OrderDetailActivity,
 * or the cast in initData fails.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.OrderDetailActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.HouseInfoFragmentPresenter;
import com.cydetec.foreman.model.HouseInfo;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HouseInfoFragment extends BaseLazyFragment {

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

        // mPresenter comes from createPresenter, which returns a HouseInfoFragmentPresenter, so
        // this cast holds.
        presenter = (HouseInfoFragmentPresenter) mPresenter;
        OrderDetailActivity activity = (OrderDetailActivity) mActivity;
        // The order id is turned into a string by concatenating it with an empty string.
        presenter.getInfo("" + activity.orderId);
    }

    public void success(List<HouseInfo> houseInfo) {
        // Each call installs a new adapter, so the rows shown are exactly the latest list.
        houseInfoFrag_ListView.setAdapter(new CommonAdapter<HouseInfo>(getContext(), R.layout.house_info_adapter_item, houseInfo) {
            @Override
            protected void convert(ViewHolder helper, HouseInfo item, int position) {
                helper.setText(R.id.houseInfoAdapter_nameTv, item.getName());
                helper.setText(R.id.houseInfoAdapter_lenthTv, item.getLength());
                helper.setText(R.id.houseInfoAdapter_widthTv, item.getWidth());
                helper.setText(R.id.houseInfoAdapter_heightTv, item.getHeight());
                // Each known type string selects its own icon, and any other value falls back to
                // the extra icon.
                String type = item.getType();
                if (type.equals("1")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.bedroom);
                } else if (type.equals("2")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.keting);
                } else if (type.equals("3")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.chufang);
                } else if (type.equals("4")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.weishengjian);
                } else if (type.equals("5")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.yangtai);
                } else if (type.equals("6")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.guodao);
                } else if (type.equals("10")) {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.shuidian);
                } else {
                    helper.setImageResource(R.id.houseInfoAdapter_Iv, R.mipmap.extra);
                }

            }
        });
    }
}
