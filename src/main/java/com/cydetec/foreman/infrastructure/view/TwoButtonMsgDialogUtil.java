package com.cydetec.foreman.infrastructure.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.DialogTwobuttonMessageBinding;

/**
 * 两个按钮的消息弹窗（同一时间只有一个）。取消按钮关闭弹窗，确定按钮交给调用者的监听，
 * 由调用者调用dismiss()关闭。
 */
public class TwoButtonMsgDialogUtil {

    private static Dialog sDialog;

    /**
     * Builds the dialog and shows it; a dialog still open from an earlier call is closed first.
     */
    public static void showDialog(Context context, String title, String msg, View.OnClickListener confirmListener) {
        dismiss();
        DialogTwobuttonMessageBinding bind = DialogTwobuttonMessageBinding.inflate(LayoutInflater.from(context));
        bind.tvTitle.setText(title);
        bind.tvContent.setText(msg);
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bind.tvConfirm.setOnClickListener(confirmListener);
        sDialog = new Dialog(context, R.style.CustomDialog);
        sDialog.setContentView(bind.getRoot());
        sDialog.show();
    }

    /**
     * Shows the last built dialog again if it is not showing.
     */
    public static void show() {
        if (sDialog != null && !sDialog.isShowing()) {
            sDialog.show();
        }
    }

    public static void dismiss() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // 释放对Context的引用
            sDialog = null;
        }
    }
}
