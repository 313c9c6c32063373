package com.cydetec.foreman.biz_personal.activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OperateGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_guide);
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rl_tool_bar_back);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }

        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        try {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        View viewStatusBar = findViewById(R.id.view_status_bar);
        ViewGroup.LayoutParams statusBarLP = viewStatusBar.getLayoutParams();
        statusBarLP.height = statusBarHeight;
        RxView.clicks(rlBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        OperateGuideActivity.this.finish();
                    }
                });
    }
}
