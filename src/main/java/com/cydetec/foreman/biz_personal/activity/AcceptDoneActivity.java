/*
 * Result screen with a title bar and a finish button; tapping the button closes this screen and
 * returns to the one below it in the back stack.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;

/**
 * 阶段验收提交后的结果页，点"完成"关闭
 */
public class AcceptDoneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_done;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "验收结果");
        findViewById(R.id.tvFinish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvFinish) {
            finish();
        }
    }
}
