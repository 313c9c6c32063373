package com.cydetec.foreman.infrastructure.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydetec.foreman.infrastructure.view.widgets.LoadingAlertDialog;

/**
 * Fragment基类
 * Inflates getLayoutId(), binds it with ButterKnife and runs initData() in onViewCreated, once per
 * view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 防止快速连续点击的时间间隔
     */
    private static final long FAST_CLICK_MILLS = 500;

    protected final String TAG = getClass().getSimpleName();

    protected Activity mActivity;

    private Unbinder mUnbinder;
    private LoadingAlertDialog mLoadingDialog;
    private long mLastClickTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (mUnbinder != null) {
            // The view is made anew; the fields move over to the new views.
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingAlertDialog(getActivity());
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
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void jumpToActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoadingDialog();
    }

    /**
     * The bound fields are cleared here, not in onDestroyView, since subclasses still use them
     * after super.onDestroyView().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
