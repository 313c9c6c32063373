/*
 * Shows the invitation rewards for the current user. initData sets the title, casts the base
 * class's mPresenter to MyAwardActivityPresenter and asks it for data by user id. The cast relies
 * on mPresenter being the object createPresenter returns. When the presenter calls success, the
 * activity fills in the total count and total amount, replaces the empty layout with the list, and
 * sets a new adapter over the rows.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.MyAwardActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.MyAwardInfo;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 我的奖励：邀请奖励的总人数、总金额和每个被邀请人的奖励
 */
public class MyAwardActivity extends BaseActivity {

    @BindView(R.id.myAward_countTv)
    TextView myAward_countTv;
    @BindView(R.id.myAward_moneyTv)
    TextView myAward_moneyTv;
    @BindView(R.id.myAward_list)
    ListView myAward_list;
    @BindView(R.id.myAward_noLayout)
    RelativeLayout myAward_noLayout;

    private MyAwardActivityPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_award;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MyAwardActivityPresenter();
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "我的奖励");
        // The empty layout shows until rows arrive; the presenter calls success() only for a
        // non-empty list.
        presenter = (MyAwardActivityPresenter) mPresenter;
        // Prepending "" turns the numeric user id into its decimal text before it is passed on.
        presenter.getInfo("" + SettingsUtil.getUserId());
    }

    /**
     * Called with the server's totals and one row per invited user.
     */
    public void success(int count, double money, ArrayList<MyAwardInfo> datas) {
        // The totals are shown without formatting; for example a count of 3 and money of 12.5 give
        // "3人" and "12.5元", and 10 yuan prints as "10.0元" because money is a double.
        myAward_countTv.setText(count + "人");
        myAward_moneyTv.setText(money + "元");
        myAward_list.setVisibility(View.VISIBLE);
        myAward_noLayout.setVisibility(View.GONE);
        // A new adapter is created on every call, so a later call replaces the rows rather than
        // adding to them.
        myAward_list.setAdapter(new CommonAdapter<MyAwardInfo>(this, R.layout.myaward_adapter_item, datas) {
            @Override
            protected void convert(ViewHolder holder, MyAwardInfo info, int position) {
                holder.setText(R.id.myAwardItem_phoneTv, info.getPhone());
                // Each bonus gets a leading "+" and a trailing "元", with no rounding.
                holder.setText(R.id.myAwardItem_bonusTv, "+" + info.getBonus() + "元");
            }
        });
    }
}
