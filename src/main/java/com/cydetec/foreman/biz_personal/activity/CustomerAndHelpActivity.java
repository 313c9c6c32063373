/*
 * Shows the customer-and-help screen, greets the user by the name stored in SettingsUtil, and
 * sends each tap to its handler. The WeChat row opens CustomerServiceActivity and the bottom
 * button opens SuggestionActivity. The hotline row opens a CallDialog, and confirming it hands the
 * hotline number to the system dialer.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.view.CallDialog;

public class CustomerAndHelpActivity extends BaseActivity {

    @BindView(R.id.rl_customer_and_help_wages)
    RelativeLayout rlCustomerAndHelpWages;
    @BindView(R.id.rl_customer_and_help_case)
    RelativeLayout rlCustomerAndHelpCase;
    @BindView(R.id.rl_customer_and_help_site)
    RelativeLayout rlCustomerAndHelpSite;
    @BindView(R.id.ll_customer_and_help_wechat)
    LinearLayout llCustomerAndHelpWechat;
    @BindView(R.id.tv_customer_and_help_team)
    TextView tvCustomerAndHelpTeam;
    @BindView(R.id.ll_customer_and_help_team)
    LinearLayout llCustomerAndHelpTeam;
    @BindView(R.id.ll_customer_and_help_line)
    LinearLayout llCustomerAndHelpLine;
    @BindView(R.id.btn_customer_and_help)
    Button btnCustomerAndHelp;
    @BindView(R.id.tv_id)
    TextView tvId;


    /**
     * Only delegates to the base class. The layout comes from getLayoutId and the screen setup is
     * done in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_and_help;
    }

    @Override
    protected void initData() {
        setTitle("客服与帮助");
        // The greeting is the stored true name followed by a full-width comma and a greeting. If
        // getTrueName returned a null String, concatenation would show the text "null" in its
        // place.
        tvId.setText(SettingsUtil.getTrueName()+"，您好！");
    }

    /**
     * One handler serves every bound view and picks a branch by view id. An id must appear both in
     * this annotation list and in a case label to have any effect.
     */
    @OnClick({R.id.ll_customer_and_help_line, R.id.ll_customer_and_help_wechat, R.id.ll_customer_and_help_team, R.id.btn_customer_and_help, R.id.rl_customer_and_help_wages, R.id.rl_customer_and_help_case, R.id.rl_customer_and_help_site})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_customer_and_help_wages:
                break;
            case R.id.rl_customer_and_help_case:
                break;
            case R.id.rl_customer_and_help_site:
                break;
            case R.id.ll_customer_and_help_wechat:
                jumpToActivity(CustomerServiceActivity.class);
                break;
            case R.id.ll_customer_and_help_line:
                // The builder chain ends with setMsg, which returns the dialog itself. It is final
                // so the anonymous listeners below can dismiss it.
                final CallDialog dialog = CallDialog.createBuilder(this).setAlertTitle("是否拨打以下电话").setMsg("0571-5550-0100");
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0571-5550-0100"));
                        // NEW_TASK lets the dialer start as its own task rather than inside this
                        // activity's stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // Cancel only closes the dialog, and nothing is dialed.
                dialog.setOnCancelListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_customer_and_help:
                jumpToActivity(SuggestionActivity.class);

                break;
        }
    }

}
