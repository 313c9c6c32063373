/*
 * Shows a service agreement page in a WebView. onCreate inflates the layout through data binding,
 * reads the optional "url" and "title" Intent extras, and then calls init. init sets the screen
 * title, configures the WebView and loads either the given relative path under the fixed contract
 * host or a default agreement page. A WebChromeClient drives the progress bar from the page's load
 * progress.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityWebviewBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;

/**
 * Descreption:用户服务合约
 */
public class UserServiceContractActivity extends BaseActivity {

    /**
     * Data-binding handle for the webview layout; set in onCreate and used by init, initWebView
     * and the chrome client to reach mWebView and pb.
     */
    private ActivityWebviewBinding bind;
    private String url;
    private String title;

    @Override

    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_webview, null, false);
        setContentView(bind.getRoot());
        // Both extras may be missing; init checks them with StringUtil.isEmpty and falls back to a
        // fixed title and a default page.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Must run after setContentView and the extra reads, because init dereferences bind and
        // uses url and title.
        init();
    }

    @Override
    protected void initData() {

    }

    private void init() {
        if (!StringUtil.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("用户服务协议");
        }
        // Settings are applied before loadUrl so that the first load already runs with JavaScript,
        // DOM storage and the modified user agent.
        initWebView();
        if (!StringUtil.isEmpty(url)) {
            // The extra is treated as a path relative to the host and appended directly after its
            // trailing slash, e.g. "protocol/a.html".
            bind.mWebView.loadUrl("https://www.contract-host.example/" + url);
        } else {
            bind.mWebView.loadUrl("https://www.contract-host.example/elandlordsvr/protocol/decoratorService.html");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        bind.mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        bind.mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        bind.mWebView.getSettings().setJavaScriptEnabled(true);
        bind.mWebView.getSettings().setSupportZoom(true);
        bind.mWebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        bind.mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        bind.mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bind.mWebView.getSettings().setDomStorageEnabled(true);
        // The page receives the platform's default user agent with "/thdapp" appended.
        String userAgent = bind.mWebView.getSettings().getUserAgentString();
        //设置webview的UA
        bind.mWebView.getSettings().setUserAgentString(userAgent + "/thdapp");
        bind.mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at exactly 100; any lower value shows it again and
                // updates it, so a later navigation makes it reappear.
                if (newProgress == 100) {
                    bind.pb.setVisibility(View.GONE);
                } else {
                    bind.pb.setVisibility(View.VISIBLE);
                    bind.pb.setProgress(newProgress);
                }

            }
        });
    }


}
