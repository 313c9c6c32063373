package com.cydetec.foreman.infrastructure.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * 网络请求时的加载弹窗。createDialog returns the one shared dialog (made on first use, not yet
 * shown); clear() drops it after dismiss, so the next createDialog builds a new one.
 */
public class NetworkProgressDialog extends ProgressDialog {

    private static NetworkProgressDialog sDialog;

    private NetworkProgressDialog(Context context) {
        super(context);
    }

    public static NetworkProgressDialog createDialog(AppCompatActivity activity) {
        if (sDialog == null) {
            sDialog = new NetworkProgressDialog(activity);
            sDialog.setMessage("加载中...");
            sDialog.setCancelable(false);
            sDialog.setCanceledOnTouchOutside(false);
        }
        return sDialog;
    }

    public static void clear() {
        sDialog = null;
    }
}
