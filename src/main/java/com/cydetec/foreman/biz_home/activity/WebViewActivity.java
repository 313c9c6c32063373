/*
 * Shows a web page in a WebView and takes its address from the launching intent. A non-empty url
 * extra wins; without it, an id extra other than -1 builds a detail address that carries the
 * stored token; with neither, nothing loads. A progress bar in the same layout follows the load,
 * and the title comes from the title extra or a fixed default.
 */
package com.cydetec.foreman.biz_home.activity;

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
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding bind;
    private String url;
    private String titleStr;
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view; bind must exist before init,
        // because every later step goes through it.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_webview, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        url = getIntent().getStringExtra("url");
        // -1 marks a missing id and is the value tested below.
        id = getIntent().getIntExtra("id",-1);
        titleStr = getIntent().getStringExtra("title");
        // A null or empty title leaves the title unset here; onReceivedTitle fills in a default
        // later.
        if (titleStr != null && titleStr.length() > 0) {
            setTitle(titleStr);
        }
        // Settings are applied before loadUrl, so the first request already runs with JavaScript,
        // zoom and DOM storage enabled.
        initWebView();
        if (url != null && url.length() > 0) {
            bind.mWebView.loadUrl(url);
        }else {
            if (id != -1){
                bind.mWebView.loadUrl("https://www.activity-host.example/elandlordsvr/sweepstakes/html/actilDetail.html?id="+ id +"&rememberToken=" + SettingsUtil.getToken());

            }
        }

    }

    private void initWebView() {
        //解决乱码
        bind.mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        bind.mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        bind.mWebView.getSettings().setJavaScriptEnabled(true);//支持js
        bind.mWebView.getSettings().setSupportZoom(true);//支持缩放
        bind.mWebView.getSettings().setUseWideViewPort(true);
        bind.mWebView.getSettings().setLoadWithOverviewMode(true);
        bind.mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bind.mWebView.getSettings().setDomStorageEnabled(true);
        String userAgent = bind.mWebView.getSettings().getUserAgentString();
        // Appends a suffix to the device's own user agent, so pages still see the normal browser
        // string but can also detect the app.
        bind.mWebView.getSettings().setUserAgentString(userAgent + "/thdapp");
        bind.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is never shown; the fixed default is used only when no
                // title extra was given.
                if (titleStr == null || titleStr.equals("")) {
                    setTitle("资讯");
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value, for example 40, makes it visible
                // again at 40, so a later navigation shows it once more.
                if (newProgress == 100) {
                    bind.pb.setVisibility(View.GONE);
                } else {
                    bind.pb.setVisibility(View.VISIBLE);
                    bind.pb.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
