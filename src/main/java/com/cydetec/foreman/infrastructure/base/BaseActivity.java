package com.cydetec.foreman.infrastructure.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.infrastructure.view.widgets.LoadingAlertDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 页面基类
 * onCreate order: beforeContentView(), setContentView(getLayoutId()) (skipped for 0, those screens
 * set their own content, e.g. with bindView), ButterKnife binding, createPresenter() with the view
 * handed to it, initImmersionBar() (unless setNeed(false) was called first), initData().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 防止快速连续点击的时间间隔
     */
    private static final long FAST_CLICK_MILLS = 500;

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected Activity mActivity;
    protected BasePresenter mPresenter;
    protected ImmersionBar mImmersionBar;

    private Unbinder mUnbinder;
    private LoadingAlertDialog mLoadingDialog;
    private long mLastClickTime;
    /**
     * Whether the default status bar setup runs. MainActivity turns it off before super.onCreate
     * and styles the status bar itself.
     */
    private boolean mNeed = true;
    /**
     * Last state reported by UpdateUtil: an update is forced, and a newer version exists.
     */
    private boolean mMustUpdate;
    private boolean mHasNewVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        beforeContentView();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (mNeed) {
            initImmersionBar();
        }
        initData();
    }

    /**
     * 布局id，返回0时由子类自己设置内容（如bindView）
     */
    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Runs before the layout is set, for set-up the inflated views depend on.
     */
    protected void beforeContentView() {
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Must be called before super.onCreate to take effect.
     */
    public void setNeed(boolean need) {
        mNeed = need;
    }

    /**
     * 数据绑定布局：设置为内容并返回其绑定类
     */
    protected <T extends ViewDataBinding> T bindView(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    /**
     * Title bar (id titleBarView) with a left icon that closes the screen.
     */
    public void initTitleBar(int leftIconId, String title) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(leftIconId, -1, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.title_finishTv) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Title bar with a right-hand text; both sides report to the listener. When the listener is
     * this activity, onClick closes the screen for the left side.
     */
    public void initTitleBar(int leftIconId, String title, String rightText, View.OnClickListener l) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(leftIconId, title, rightText, l);
        }
    }

    /**
     * Also shows the title in the layout's title bar (tvTitle in layout_bar), where it has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle instanceof TextView) {
            ((TextView) tvTitle).setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_finishTv) {
            finish();
        }
    }

    public void showLoadingDialog() {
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

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void jumpToActivity(Class<?> cls) {
        jumpToActivity(cls, null);
    }

    public void jumpToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void jumpToActivityAndFinish(Class<?> cls) {
        jumpToActivityAndFinish(cls, null);
    }

    public void jumpToActivityAndFinish(Class<?> cls, Bundle bundle) {
        jumpToActivity(cls, bundle);
        finish();
    }

    public void jumpToActivityForResult(Class<?> cls, int requestCode) {
        jumpToActivityForResult(cls, requestCode, null);
    }

    public void jumpToActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < FAST_CLICK_MILLS) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called by UpdateUtil while it checks for and installs a new version.
     */
    public void mustUpdate(boolean mustUpdate, boolean hasNewVersion) {
        mMustUpdate = mustUpdate;
        mHasNewVersion = hasNewVersion;
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
