/*
 * Base for dialog fragments that inflate getLayoutId() without a title bar, bind its views with
 * ButterKnife and unbind them in onDestroyView.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹窗基类：加载getLayoutId()布局并绑定ButterKnife。
 * initArguments runs in onCreate (arguments are there), initData after the views are bound.
 */
public abstract class BaseDialog extends DialogFragment {

    protected Activity mActivity;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown as an embedded view rather than a dialog;
        // the title must be removed before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The views are bound here but not yet attached to the dialog's window.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a second onDestroyView does not unbind again, which ButterKnife rejects
            // with an IllegalStateException.
            mUnbinder = null;
        }
    }

    protected abstract void initArguments();

    protected abstract int getLayoutId();

    protected abstract void initData();
}
