/*
 * Base for screens with a data binding layout: onCreate only keeps a context, and subclasses then
 * call bindView themselves. It also provides a loading dialog that is made once and reused, a
 * click throttle kept in mLastClickTime, and a title setter that also fills tvTitle when the
 * layout has one. onDestroy dismisses the dialog before the activity goes away.
 */
package com.cydetec.foreman.infrastructure;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cydetec.foreman.infrastructure.base.interfaces.IBaseActivity;
import com.cydetec.foreman.infrastructure.view.widgets.LoadingAlertDialog;

/**
 * 数据绑定页面基类
 * Subclasses set their layout themselves with bindView(R.layout.x) after super.onCreate.
 */
public class Base2Activity extends AppCompatActivity implements IBaseActivity, View.OnClickListener {

    protected Context mContext;

    private LoadingAlertDialog mLoadingDialog;
    private long mLastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 设置数据绑定布局为内容并返回其绑定类
     */
    protected <T extends ViewDataBinding> T bindView(int layoutId) {
        // The caller's type must match the layout's binding class, or the assignment fails with
        // ClassCastException.
        return DataBindingUtil.setContentView(this, layoutId);
    }

    /** Also shows the title in the layout's title text (tvTitle), where the screen has one. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View v = findViewById(com.cydetec.foreman.R.id.tvTitle);
        if (v instanceof android.widget.TextView) {
            ((android.widget.TextView) v).setText(title);
        }
    }

    /**
     * Empty by default; subclasses override it to handle clicks.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoadingDialog() {
        // A finishing activity can't show a dialog, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingAlertDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * True when called again within timeMillis of the last call that returned false.
     */
    @Override
    public boolean isFastClick(long timeMillis) {
        long now = System.currentTimeMillis();
        // With timeMillis 500 and a call accepted at 1000, a call at 1300 gives 300 < 500 and
        // returns true without moving the mark; a call at 1600 gives 600 and is accepted.
        if (now - mLastClickTime < timeMillis) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    @Override
    public boolean isFastClick() {
        // Uses the interval DEFAULT_TIME_MILLS from IBaseActivity.
        return isFastClick(DEFAULT_TIME_MILLS);
    }

    @Override
    public void jumpToActivity(Class<? extends Base2Activity> destActivity) {
        startActivity(new Intent(this, destActivity));
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so a dialog still showing is closed while its window is alive.
        hideLoadingDialog();
        super.onDestroy();
    }
}
