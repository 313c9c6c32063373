/*
 * Base for fragments that inflate their own layout. mContext is set in onAttach, and init() is
 * called from onActivityCreated so that subclass setup sees both the view and the host activity.
 * One loading dialog is created on first use and then reused. onDestroyView dismisses that dialog
 * so it does not stay on screen after the view is gone.
 */
package com.cydetec.foreman.infrastructure.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydetec.foreman.infrastructure.view.widgets.LoadingAlertDialog;

/**
 * Fragment基类（数据绑定页面）
 * Subclasses inflate their own layout in onCreateView; init() runs once the view and the host
 * activity exist.
 */
public abstract class BaseMyFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;

    private LoadingAlertDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public abstract void init();

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        // A detached fragment has no activity to own the dialog window, so the call is skipped.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoadingDialog();
    }
}
