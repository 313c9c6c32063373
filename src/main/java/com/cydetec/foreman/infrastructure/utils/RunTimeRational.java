/*
 * Supplies the rationale hook that PermissionUtil registers with AndPermission. It shows a
 * TipDialog listing readable permission names inside the tip_show_rational_text resource.
 * Depending on the button pressed, it resumes or cancels the pending request through the
 * RequestExecutor.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class RunTimeRational implements Rationale<List<String>> {
    @Override
    public void showRationale(final Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String content = TextUtils.join("\r\n", permissionNames);
        // Same bracket stripping as in PermissionUtil: "[Camera]" becomes "Camera".
        if (content.startsWith("[") && content.endsWith("]")) {
            content = content.substring(1, content.length() - 1);
        }

        String origin = context.getResources().getString(R.string.tip_show_rational_text);

        // The cast requires the Context to be an AppCompatActivity; any other Context throws
        // ClassCastException.
        TipDialog.getInstance(((AppCompatActivity)context).getSupportFragmentManager()).setTitle("提示")
                .setContent(String.format(origin, content))
                .setOnClickListener(new TipDialog.IOnClickListener() {
                    @Override
                    public void clickCancel(TipDialog dialog) {
                        // Each button settles the pending request through the executor before the
                        // dialog is dismissed.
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
