/*
 * Shows one of two fixed web pages in a WebView, the user service agreement or the platform
 * service contract, chosen by the webType extra. initData sets the title from that type, and
 * initWebView then configures the page and loads the matching address. A missing bundle leaves the
 * type at 0, which loads the agreement with no title set. Any type other than 0 or 1 gets no title
 * and no page.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;

public class UserContractActivity extends BaseHeadActivity {

    private long mOrderId;
    private int mType;
    @BindView(R.id.webView)
    WebView mWebView;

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
                // getInt returns 0 when webType is absent, which also selects the agreement.
                mType = bundle.getInt("webType");
                if (mType == 0) {
                    setTitleText("用户服务协议");
                } else if (mType == 1) {
                    mOrderId = bundle.getLong("orderId");
                    setTitleText("想住平台服务合同");
                }
            }
        }
        initWebView();
    }

    @Override
    protected void clickBack(View v) {
        // The back control in the header behaves like the system back key.
        onBackPressed();
    }

    @Override
    protected void clickNext(View v) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings ws = mWebView.getSettings();
        // Zoom support together with a wide viewport and overview mode makes the page open zoomed
        // out to the screen width while still letting the user zoom in.
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptEnabled(true);// 可用JS
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        if (mType == 0) {
            mWebView.loadUrl("https://www.company.example/cHome/publicOrder/masterAgreement.html");
        } else if (mType == 1) {
            mWebView.loadUrl("https://www.company.example/elandlordsvr/protocol/landlordDecoration.html");
        }
    }
}
