/*
 * Shows a fee-adjustment dialog with the original total, an editable actual price and a remark
 * field, and opens the soft keyboard on the remark field. showDialog builds the dialog, stores it
 * in a static field, and wires cancel to dismiss and confirm to the caller's listener. The static
 * show and dismiss methods then act on whichever dialog was built last.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.DialogFeeAdjustBinding;

/**
 * Description: 费用调整
 */
public class FeeAdjustDialogUtil {

    public static Dialog dialog;

    /**
     * @param context
     * @param totalPrice 没打折前的费用
     * @param actualPrice 打折后的费用
     * @param listener
     */
    public static void showDialog(Context context, double totalPrice, double actualPrice, View.OnClickListener listener) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        final DialogFeeAdjustBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fee_adjust, null, false);

        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm does not close the dialog by itself; the caller's listener decides, for example
        // by calling dismiss.
        bind.tvConfirm.setOnClickListener(listener);

        bind.tvTotalPrice.setText(String.valueOf(totalPrice)+"元");
        // Prefills the actual price only when it is positive. For example, 80.5 shows 80.5, while
        // 0 or a negative value leaves the field empty.
        bind.etPrice.setText(actualPrice>0 ? String.valueOf(actualPrice) : "");
        Window window = dialog.getWindow();
        // The layout is placed on the window after show(), so it replaces the default AlertDialog
        // content.
        window.setContentView(bind.getRoot());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(bind.etRemark, InputMethodManager.SHOW_IMPLICIT);
        // Clearing these flags lets the window take focus and host the soft keyboard for the edit
        // fields.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The 200 ms delay lets the window settle before the remark field is focused and the
        // keyboard is requested again. The earlier showSoftInput call may come too early to take
        // effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(bind.etRemark);
            }
        }, 200);



    }
    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public static void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
