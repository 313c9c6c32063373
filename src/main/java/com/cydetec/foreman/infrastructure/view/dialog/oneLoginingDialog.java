/*
 * Shows a themed confirmation dialog built from the dialog_one_login layout, with a title, body
 * text and one confirm button. The theme constructor, and the one-argument constructor that uses
 * CustomDialog, inflate the layout. The cancelable constructor does not, so the null-checked
 * setters do nothing on such an instance. The confirm button dismisses until
 * setSureOnClickListener replaces that listener. The setters return this for chaining.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydetec.foreman.R;

/**
 * 一键登录弹窗
 */
public class oneLoginingDialog extends Dialog {
    /**
     * Used by the setters to resolve color and string resources.
     */
    private Context context = null;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tvSure;

    public oneLoginingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setDialogContentView();
    }

    /**
     * Leaves every view field null because it skips inflation.
     */
    public oneLoginingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public static oneLoginingDialog createBuilder(Context context) {
        return new oneLoginingDialog(context);
    }

    /**
     * Delegates to the theme constructor, which inflates the layout and already sets context.
     */
    public oneLoginingDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_one_login, null);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);

        // Default action. setSureOnClickListener replaces it.
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
    }

    /**
     * 确认点击事件
     */
    public void setSureOnClickListener(View.OnClickListener listener) {
        // Replaces the default dismiss, so the new listener must dismiss if the dialog should
        // close.
        tvSure.setOnClickListener(listener);
    }

    /**
     * 设置内容
     *
     * @param msg
     * @return
     */
    public oneLoginingDialog setMsg(String msg) {
        if (tv_content != null) {
            tv_content.setText(msg);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param msg
     * @return
     */
    public oneLoginingDialog setTitle(String msg) {
        // This method takes a String, so String arguments pick it over
        // Dialog.setTitle(CharSequence). It sets the layout's title text, not the window title.
        if (tv_title != null) {
            tv_title.setText(msg);
        }
        return this;
    }

    /**
     * 设置确认按钮文字与颜色
     *
     * @param msg   消息
     * @param color 确认按钮颜色
     */
    public oneLoginingDialog setRightMsg(String msg, int color) {
        if (tvSure != null) {
            tvSure.setText(msg);
            // color is a color resource id resolved through ContextCompat.
            tvSure.setTextColor(ContextCompat.getColor(context, color));
        }
        return this;
    }

    public oneLoginingDialog setMsg(int resId) {
        if (tv_content != null) {
            // resId must be a string resource. context.getString throws if it is not found.
            tv_content.setText(context.getString(resId));
        }
        return this;
    }
}
