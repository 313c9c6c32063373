/*
 * Shows a title bar and a WebView that loads a fixed agreement page; back goes through
 * onBackPressed and the header's next action does nothing.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;

/**
 * 注册页的《用户协议》：在网页中显示工长注册协议
 */
public class AgreementActivity extends BaseHeadActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_layout;
    }

    @Override
    protected void initData() {
        showTitle(true);
        setTitleText("用户协议");
        initWebView();
    }

    @Override
    protected void clickBack(View v) {
        onBackPressed();
    }

    /**
     * No action runs for the header's next button on this screen.
     */
    @Override
    protected void clickNext(View v) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Wide view port plus overview mode fit a desktop-width page to the screen, and zoom stays
        // available for small text; JavaScript is enabled before loadUrl, so scripts on the page
        // run from the first load.
        WebSettings ws = mWebView.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptEnabled(true);// 可用JS
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        // Same agreement page that UserContractActivity shows as its user service agreement.
        mWebView.loadUrl("https://www.company.example/cHome/publicOrder/masterAgreement.html");
    }
}
