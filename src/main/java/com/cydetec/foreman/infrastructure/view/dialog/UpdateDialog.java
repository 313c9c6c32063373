/*
 * Builds a plain Dialog from the update_dialog layout, with a message, a progress bar and one or
 * two buttons. The theme constructor, and the one-argument constructor that uses CustomDialog,
 * inflate the layout and store its views. The cancelable constructor does not inflate it, so the
 * null-checked setters do nothing on such an instance. Both buttons dismiss by default until a
 * caller replaces their listeners. The text setters return this so calls can be chained.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.update.NumberProgressBar;

public class UpdateDialog extends Dialog {
    /**
     * Package-visible and not used in this class, so other code in the package can reach the
     * bottom bar and progress bar directly.
     */
    LinearLayout dialog_bottomLayout;
    NumberProgressBar progressBar;
    /**
     * Needed after construction to resolve string and color resources in the setters.
     */
    private Context context = null;
    private TextView msgText;
    private TextView okBtn;
    private TextView space_lineTv;
    private TextView cancelBtn;

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setDialogContentView();
    }

    /**
     * Does not inflate the layout, so every view field stays null.
     */
    public UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public static UpdateDialog createBuilder(Context context) {
        return new UpdateDialog(context);
    }

    /**
     * Goes through the theme constructor, which already inflates the layout and sets context.
     */
    public UpdateDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    private void setDialogContentView() {
        // Inflated with no parent. setContentView then supplies the window's layout for the root.
        View view = LayoutInflater.from(context).inflate(
                R.layout.update_dialog, null);

        msgText = (TextView) view.findViewById(R.id.msg_text);
        okBtn = (TextView) view.findViewById(R.id.sure_btnTv);
        space_lineTv = (TextView) view.findViewById(R.id.space_lineTv);
        cancelBtn = (TextView) view.findViewById(R.id.cancel_btnTv);
        progressBar = (NumberProgressBar) view.findViewById(R.id.progressBar);
        dialog_bottomLayout = (LinearLayout) view.findViewById(R.id.dialog_bottomLayout);

        // Default behaviour. setOnCancelListener replaces it.
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Default behaviour. setOKOnClickListener replaces it, so a replacement must call dismiss
        // itself if the dialog should close.
        okBtn.setOnClickListener(new View.OnClickListener() {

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
    public void setOKOnClickListener(View.OnClickListener listener) {
        // Replaces the default listener rather than adding to it.
        okBtn.setOnClickListener(listener);
    }


    /**
     * 取消点击事件
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        // Takes a View.OnClickListener, so it overloads Dialog.setOnCancelListener and sets the
        // cancel button's click listener, not the dialog's cancel callback.
        cancelBtn.setOnClickListener(listener);
    }

    /**
     * 设置内容
     *
     * @param msg   消息
     */
    public UpdateDialog setMsg(String msg) {
        if (msgText != null) {
            msgText.setText(msg);
        }
        return this;
    }


    /**
     * Switches to single-button mode: sets the OK button's text, then hides the cancel button and
     * the separator.
     */
    public UpdateDialog setSingleMsg(String msg, int color) {
        if (okBtn != null) {
            okBtn.setText(msg);
            // color is a color resource id resolved through ContextCompat, not an ARGB value.
            okBtn.setTextColor(ContextCompat.getColor(context,color));
            cancelBtn.setVisibility(View.GONE);
            space_lineTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置左按钮文字与颜色
     *
     * @param msg   消息
     * @param color 左按钮颜色
     */
    public UpdateDialog setLeftMsg(String msg, int color) {
        if (cancelBtn != null) {
            cancelBtn.setText(msg);
            // color is a resource id, as in setSingleMsg.
            cancelBtn.setTextColor(ContextCompat.getColor(context,color));
        }
        return this;
    }

    /**
     * 设置右按钮文字与颜色
     *
     * @param msg   消息
     * @param color 右按钮颜色
     */
    public UpdateDialog setRightMsg(String msg, int color) {
        if (okBtn != null) {
            okBtn.setText(msg);
            // color is a color resource id.
            okBtn.setTextColor(ContextCompat.getColor(context,color));
        }
        return this;
    }

    /**
     * resId must be a string resource. context.getString throws if it is missing.
     */
    public UpdateDialog setMsg(int resId) {
        if (msgText != null) {
            msgText.setText(context.getString(resId));
        }

        return this;
    }


}
