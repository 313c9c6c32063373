/*
 * Shows one system message's detail page in a WebView. onCreate inflates the data-binding layout
 * itself and calls init. init reads the "messageId" and "title" extras, sets the screen title,
 * configures the WebView and loads the detail page for that id. When the page reports its own
 * title, that title replaces the one from the intent, and the progress bar follows loading until
 * it reaches 100.
 */
package com.cydetec.foreman.biz_message.activity;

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

public class MessageSystemWebActivity extends BaseActivity {

    private ActivityWebviewBinding bind;
    private String title;
    private int messageId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with data binding and set as the content view here, which is why
        // getLayoutId returns 0 and initData does nothing.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_webview, null, false);
        setContentView(bind.getRoot());
        init();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    private void init() {
        // -1 is the fallback when the extra is missing. In that case no URL is loaded and the
        // WebView stays blank.
        messageId = getIntent().getIntExtra("messageId", -1);
        title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to the fixed system-message title.
        if (StringUtil.isEmpty(title)) {
            setTitle("系统消息");
        } else {
            setTitle(title);
        }
        initWebView();

        if (messageId != -1) {
            // The message id is appended as the messageId query parameter, e.g. id 25 gives
            // "...?messageId=25".
            bind.mWebView.loadUrl("https://www.app.example/elandlordsvr/sweepstakes/html/newDetail.html?messageId=" + messageId);
        }
    }

    private void initWebView() {
        // WebView加载web资源
        bind.mWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        bind.mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        bind.mWebView.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        bind.mWebView.getSettings().setSupportZoom(true);
        // 扩大比例的缩放
        bind.mWebView.getSettings().setUseWideViewPort(true);
        // 自适应屏幕
        bind.mWebView.getSettings().setLoadWithOverviewMode(true);

        // 默认缓存模式:
        bind.mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启 DOM storage API 功能
        bind.mWebView.getSettings().setDomStorageEnabled(true);
        // Keeps the platform's default user agent and adds "/thdapp" at the end, so requests from
        // this WebView carry both.
        String defaultUserAgent = bind.mWebView.getSettings().getUserAgentString();
        String userAgent = defaultUserAgent + "/thdapp";
        bind.mWebView.getSettings().setUserAgentString(userAgent);
        bind.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String mTitle) {
                super.onReceivedTitle(view, mTitle);
                // Each title the page reports overwrites the title set in init.
                setTitle(mTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at exactly 100; every other value shows it with that
                // progress.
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
