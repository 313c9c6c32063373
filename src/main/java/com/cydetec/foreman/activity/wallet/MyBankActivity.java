package com.cydetec.foreman.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.Entity.BankInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.order.AddBankCardActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.MyBankActivityPresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankActivity extends BaseActivity {
    MyBankActivityPresenter presenter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @BindView(R.id.myBank_ListLayout)
    LinearLayout myBank_ListLayout;

    private CommonAdapter<BankInfo> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MyBankActivityPresenter();
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "我的银行卡");
        presenter = (MyBankActivityPresenter)mPresenter;
        presenter.getBankInfo(SpUtil.getUserId()+"");
    }

    @OnClick({R.id.myBank_addLayout, R.id.myBank_addCardLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myBank_addLayout :
                jumpToActivityForResult(AddBankCardActivity.class,0);
                break;
            case R.id.myBank_addCardLayout:
                //添加银行卡
                jumpToActivityForResult(AddBankCardActivity.class,0);
                break;
        }
    }

    public void success(List<BankInfo> datas) {
        mAdapter = new CommonAdapter<BankInfo>(this,R.layout.my_bank_adapter_item,datas) {
            @Override
            protected void convert(final ViewHolder holder, final BankInfo bankInfo, int position) {
                holder.setText(R.id.bankNameTv,bankInfo.getBankName());
                String bankAccount = bankInfo.getBankAccount();
                String endStr = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());
                holder.setText(R.id.bankAccount,endStr);
                final int id = bankInfo.getId();
                //解除绑定
                holder.setOnClickListener(R.id.unbindTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.unbindBank(id+"");
                    }
                });
            }
        };
        listview.setAdapter(mAdapter);
        if (datas.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            myBank_ListLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            myBank_ListLayout.setVisibility(View.GONE);
        }
    }

    public void successUnbind() {
        presenter.getBankInfo(SpUtil.getUserId()+"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode==0){
            presenter.getBankInfo(SpUtil.getUserId()+"");
        }
    }
}
