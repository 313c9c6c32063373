/*
 * Shows one income record passed in as intent extras: the amount with a plus sign, the address,
 * the formatted pay time, the contract code, and a type icon and label chosen from operationMark.
 * Any exception while reading or showing these is swallowed, and views not yet set keep their
 * layout defaults. Tapping the call row opens a confirmation dialog; OK opens the dialer with the
 * number filled in, and cancel only closes the dialog.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.view.CallDialog;

public class ProfitDetailActivity extends BaseActivity {
    @BindView(R.id.profitDetail_amountTv)
    TextView profitDetail_amountTv;

    @BindView(R.id.profitDetail_addressTv)
    TextView profitDetail_addressTv;

    @BindView(R.id.profitDetail_timeTv)
    TextView profitDetail_timeTv;

    @BindView(R.id.profitDetail_codeTv)
    TextView profitDetail_codeTv;

    @BindView(R.id.profitDetail_typeIv)
    ImageView profitDetail_typeIv;

    @BindView(R.id.profitDetail_typeTv)
    TextView profitDetail_typeTv;

    @BindView(R.id.profitDetail_callLayout)
    RelativeLayout profitDetail_callLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "收入详情");
        try {
            Intent intent = getIntent();
            String amount = intent.getStringExtra("amount");
            String operationMark = intent.getStringExtra("operationMark");
            String address = intent.getStringExtra("address");
            // payTime defaults to 0 when missing, and that value is what StringUtil.getyearTime
            // formats.
            long payTime = intent.getLongExtra("payTime", 0);
            String time = StringUtil.getyearTime(payTime);
            String contractCode = intent.getStringExtra("contractCode");

            // The amount is joined as a string, so "250.00" displays as "+250.00" and a missing
            // amount as "+null".
            profitDetail_amountTv.setText("+" + amount);
            profitDetail_addressTv.setText(address);
            profitDetail_timeTv.setText(time);
            profitDetail_codeTv.setText(contractCode);
            // 5 is the value left when operationMark is null or not an integer. It matches no
            // case, as does any value outside 1–4, so the icon and label keep their layout
            // defaults.
            int mark = 5;
            try {
                mark = Integer.parseInt(operationMark);
            } catch (Exception e) {

            }
            // For example, an operationMark of "3" parses to 3 and selects the third icon with the
            // installation completion payment label.
            switch (mark) {
                case 1:
                    profitDetail_typeIv.setImageResource(R.mipmap.profit_detail1);
                    profitDetail_typeTv.setText("水电泥工款");
                    break;
                case 2:
                    profitDetail_typeIv.setImageResource(R.mipmap.profit_detail2);
                    profitDetail_typeTv.setText("木工油漆款");
                    break;
                case 3:
                    profitDetail_typeIv.setImageResource(R.mipmap.profit_detail3);
                    profitDetail_typeTv.setText("安装竣工款");
                    break;
                case 4:
                    profitDetail_typeIv.setImageResource(R.mipmap.profit_detail4);
                    profitDetail_typeTv.setText("工程尾款");
                    break;
            }
        } catch (Exception e) {

        }


    }

    @OnClick(R.id.profitDetail_callLayout)
    public void onViewClicked(View view) {
        // Only the call row is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.profitDetail_callLayout:
                // The dialog shows the same number that OK dials.
                final CallDialog dialog = CallDialog.createBuilder(ProfitDetailActivity.this).setAlertTitle("是否拨打以下电话").setMsg("13000000000");
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no
                        // CALL_PHONE permission is needed and the user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "13000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // The dialog is dismissed after the dialer is started, so it is gone when
                        // the user comes back.
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }
}
