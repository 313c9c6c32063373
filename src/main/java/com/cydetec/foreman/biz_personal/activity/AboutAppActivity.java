/*
 * Shows the app version name from VersionUtils and starts an update check through UpdateUtil when
 * the check-update row is tapped.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.view.View;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.VersionUtils;
import com.cydetec.foreman.infrastructure.utils.update.UpdateUtil;

/**
 * 关于我们：当前版本号，可检查更新
 */
public class AboutAppActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_eland_lord;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "关于我们");
        ((TextView) findViewById(R.id.tv_app_version)).setText("当前版本 V" + VersionUtils.getVerName(mContext));
        findViewById(R.id.rl_check_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastClick() flags are ignored, so a quick double tap starts only one update
        // check.
        if (v.getId() == R.id.rl_check_update && !isFastClick()) {
            new UpdateUtil(this).updateDiy(true);
        }
    }
}
