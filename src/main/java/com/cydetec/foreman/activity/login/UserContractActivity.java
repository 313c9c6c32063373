/*
 * Shows one of two agreement pages in a WebView, chosen by the "webType" extra: 0 loads the user
 * service agreement, and 1 loads the service contract with the "orderId" extra added as a query
 * parameter. initData reads the extras and sets the title before calling initWebView, because the
 * page chosen depends on mType.
 */
package com.cydetec.foreman.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity;

/**
 * 用户服务协议和服务合同
 */
public class UserContractActivity extends BaseHeadActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Defaults to 0, so missing extras load the user agreement page.
     */
    private int mType = 0;
    private long mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_layout;
    }

    @Override
    protected void initData() {
        showTitle(true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mType = bundle.getInt("webType");
                if (mType == 0) {
                    setTitleText("用户服务协议");
                } else if (mType == 1) {
                    mOrderId = bundle.getLong("orderId");
                    setTitleText("家装平台服务合同");
                }
            }
        }
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        //需要先加上下两行代码 才能显示出屏幕下方的折叠按钮
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // JavaScript is enabled, and the wide viewport with overview mode fits the page to the
        // screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Any other webType value loads no page and sets no title.
        if (mType == 0) {
            mWebView.loadUrl("https://www.company.example/home/publicOrder/masterAgreement.html");
        } else if (mType == 1) {
            mWebView.loadUrl("https://www.company.example/home/publicOrder/severInformation.html?ownerOrderId=" + mOrderId);
        }
    }

    @Override
    protected void clickBack(View v) {
        // The back button in the title bar behaves like the system back key.
        onBackPressed();
    }

    @Override
    protected void clickNext(View v) {

    }
}
