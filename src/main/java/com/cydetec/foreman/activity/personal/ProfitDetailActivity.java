/*
 * Shows the details of one income record. It reads the amount, type code, address, payment time
 * and contract code from the launching Intent's extras. The numeric type code picks an icon and a
 * label. Tapping the call row opens a confirmation dialog, and confirming opens the dialer with a
 * fixed number. The view fields are filled by ProfitDetailActivity_ViewBinding, which also routes
 * the call-row click to onViewClicked.
 */
package com.cydetec.foreman.activity.personal;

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
import com.cydetec.foreman.View.CallDialog;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.utils.StringUtil;

/**
 * 类的作用: 收入详情
 */

public class ProfitDetailActivity extends BaseActivity {
    /**
     * The bound fields are package-visible so the generated binding class can assign them, and
     * later null them in unbind.
     */
    @BindView(R.id.profitDetail_callLayout)
    RelativeLayout profitDetail_callLayout;
    @BindView(R.id.profitDetail_amountTv)
    TextView profitDetail_amountTv;
    @BindView(R.id.profitDetail_typeTv)
    TextView profitDetail_typeTv;
    @BindView(R.id.profitDetail_addressTv)
    TextView profitDetail_addressTv;
    @BindView(R.id.profitDetail_timeTv)
    TextView profitDetail_timeTv;
    @BindView(R.id.profitDetail_codeTv)
    TextView profitDetail_codeTv;
    @BindView(R.id.profitDetail_typeIv)
    ImageView profitDetail_typeIv;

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
        initTitleBar(R.drawable.arrow_left,"收入详情");
        // An exception anywhere in reading the extras or filling the views skips the remaining
        // steps, and the screen stays open with whatever was already set.
        try {
            Intent intent=getIntent();
            String amount=intent.getStringExtra("amount");
            String operationMark=intent.getStringExtra("operationMark");
            String address=intent.getStringExtra("address");
            // When the extra is absent, payTime is 0, and that 0 is what StringUtil.getyearTime
            // formats.
            long payTime=intent.getLongExtra("payTime",0);
            String time= StringUtil.getyearTime(payTime);
            String contractCode=intent.getStringExtra("contractCode");
            // The amount is shown with a leading plus sign; if the extra is missing, Java string
            // concatenation yields the text "+null".
            profitDetail_amountTv.setText("+"+amount);
            profitDetail_addressTv.setText(address);
            profitDetail_timeTv.setText(time);

            profitDetail_codeTv.setText(contractCode);
            // The value 5 matches no case below. A missing or non-numeric operationMark makes
            // parseInt throw, the exception is ignored, and 5 stays. The icon and label then keep
            // their layout defaults. For example, "3" parses to 3 and selects profit_detail3 with
            // its label, while "abc" leaves type at 5.
            int type=5;
            try {
                type= Integer.parseInt(operationMark);
            }catch (Exception e){}
            switch (type){
                case 1:
                    profitDetail_typeIv.setImageResource(R.drawable.profit_detail1);
                    profitDetail_typeTv.setText("水电泥工款");
                    break;
                case 2:
                    profitDetail_typeIv.setImageResource(R.drawable.profit_detail2);
                    profitDetail_typeTv.setText("木工油漆款");
                    break;
                case 3:
                    profitDetail_typeIv.setImageResource(R.drawable.profit_detail3);
                    profitDetail_typeTv.setText("安装竣工款");
                    break;
                case 4:
                    profitDetail_typeIv.setImageResource(R.drawable.profit_detail4);
                    profitDetail_typeTv.setText("工程尾款");
                    break;
            }
        }catch (Exception e){
        }
    }

    /**
     * Reached through the debouncing listener installed by the binding class. ACTION_DIAL only
     * opens the dialer with the number filled in; it does not place the call.
     */
    @OnClick({R.id.profitDetail_callLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profitDetail_callLayout:
                final CallDialog dialog= CallDialog.createBuilder(this).setAlertTitle("是否拨打以下电话").setMsg("13000000000");
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "13000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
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
