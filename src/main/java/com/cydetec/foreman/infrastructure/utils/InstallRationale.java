/*
 * Shows a non-cancellable tip dialog asking the user to grant install permission. Confirm resumes
 * the pending request through the executor and cancel aborts it.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;

import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;

/**
 * 功能描述:安装提示框
 */
public class InstallRationale implements Rationale<File> {
    @Override
    public void showRationale(Context context, File file, final RequestExecutor executor) {
        // The context is cast to BaseActivity to reach its fragment manager, so any other Context
        // type throws ClassCastException.
        TipDialog.getInstance(((BaseActivity) context).getSupportFragmentManager()).setContent("请授予权限以保证APP的顺利安装").setOnClickListener(new TipDialog.IOnClickListener() {
            @Override
            public void clickCancel(TipDialog dialog) {
                // The request is settled before the dialog is dismissed, and each button settles
                // it exactly once.
                executor.cancel();
                dialog.dismiss();
            }

            @Override
            public void clickConfirm(TipDialog dialog) {
                executor.execute();
                dialog.dismiss();
            }
        }).setCancelable(false);
    }
}
