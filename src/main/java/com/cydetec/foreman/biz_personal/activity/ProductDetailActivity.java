/*
 * Shows a product's HTML detail in a WebView and, when the caller asks for it, a next action that
 * opens ProjectAmountActivity for the same order. The order id, quote type, total fee and
 * decoration type arrive as intent extras and are passed on unchanged; -1 marks a missing value.
 * Back and next taps are each limited to one per second.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.ProjectAmountActivity;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ProductDetailActivity extends AbsDrownActivity {
    private WebView wvProductDetail;
    private int quoteType;
    private float projectPrice;
    private TextView tvNext;
    private RelativeLayout rlBack;
    private long orderId;

    /**
     * Boolean extra key; if it is absent or false, the next action is hidden.
     */
    public static final String KEY_SHOW_NEXT = "key:show_next";

    @Override
    protected int activityContentView() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quoteType = getIntent().getIntExtra("key:quote_type", -1);
        projectPrice = getIntent().getFloatExtra("key:project_order_total_fee", -1);
        orderId = getIntent().getLongExtra("orderId", -1);
        boolean isShowNext = getIntent().getBooleanExtra(KEY_SHOW_NEXT, false);
        tvNext = findViewById(R.id.tv_product_detail_action_next);
        tvNext.setVisibility(isShowNext ? View.VISIBLE : View.GONE);

        rlBack = findViewById(R.id.rl_apd_back);
        String webContent = getIntent().getStringExtra("key:data");
        wvProductDetail = findViewById(R.id.wv_product_detail);
        // A null encoding means the content is not treated as base64, and the charset in the MIME
        // type makes the WebView read the HTML as UTF-8.
        wvProductDetail.loadData(webContent, "text/html;charset=UTF-8", null);

        // throttleFirst passes the first tap and drops any others within a second, so a double tap
        // calls finish once.
        RxView.clicks(rlBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        // The click stream is set up even when tvNext is hidden; a gone view receives no taps.
        RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(ProductDetailActivity.this, ProjectAmountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", orderId);
                        intent.putExtras(bundle);
                        intent.putExtra("key:project_order_total_fee", projectPrice);
                        intent.putExtra("key:quote_type", quoteType);
                        // The decoration type is read from this screen's intent when the tap
                        // happens, and is -1 if absent.
                        intent.putExtra("key:new_decoration_type",getIntent().getIntExtra("key:new_decoration_type",-1));
                        startActivity(intent);
                    }
                });

    }
}
