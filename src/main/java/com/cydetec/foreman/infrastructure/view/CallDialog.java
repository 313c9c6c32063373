/*
 * A two-button alert dialog with a title and a message. The theme constructor inflates call_dialog
 * into its content view and wires both buttons to dismiss, and chainable setters then fill in the
 * text. The one-argument constructor and createBuilder both go through the theme constructor with
 * CustomDialog, so the views exist before any setter runs. The cancelable constructor inflates
 * nothing and leaves every view field null, so on such an instance the null-checked setters just
 * return this.
 */
package com.cydetec.foreman.infrastructure.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydetec.foreman.R;

/**
 * 带标题、内容和确定/取消按钮的dialog
 */
public class CallDialog extends Dialog {

    private TextView msgText;
    private TextView titleText;
    private TextView cancelBtn;
    private TextView okBtn;
    /**
     * Used to inflate the layout and to resolve string resource ids in the int setters.
     */
    private Context context = null;


    public CallDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setDialogContentView();
    }

    public CallDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public static CallDialog createBuilder(Context context) {
        return new CallDialog(context);
    }

    public CallDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.call_dialog, null);

        titleText = (TextView) view.findViewById(R.id.title_text);
        msgText = (TextView) view.findViewById(R.id.msg_text);
        okBtn = (TextView) view.findViewById(R.id.sure_btnTv);
        cancelBtn = (TextView) view.findViewById(R.id.cancel_btnTv);
        // These default handlers only dismiss. setOKOnClickListener and setOnCancelListener
        // replace them outright, so a new listener must call dismiss itself if the dialog should
        // close.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
    }

    public void setOKOnClickListener(View.OnClickListener listener) {
        okBtn.setOnClickListener(listener);
    }

    /**
     * Overloads Dialog.setOnCancelListener by parameter type. This one takes a click listener for
     * the cancel button, not a dialog-cancel callback.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    public CallDialog setMsg(String msg) {
        if (msgText != null) {
            msgText.setText(msg);
        }
        return this;
    }

    /**
     * Left is the cancel button and right is the OK button, matching setOnCancelListener and
     * setOKOnClickListener.
     */
    public CallDialog setLeftMsg(String msg) {
        if (cancelBtn != null) {
            cancelBtn.setText(msg);
        }
        return this;
    }

    public CallDialog setRightMsg(String msg) {
        if (okBtn != null) {
            okBtn.setText(msg);
        }
        return this;
    }

    public CallDialog setMsg(int resId) {
        if (msgText != null) {
            msgText.setText(context.getString(resId));
        }
        return this;
    }

    public CallDialog setAlertTitle(String t) {
        if (titleText != null) {
            titleText.setText(t);
        }
        return this;
    }

    public CallDialog setAlertTitle(int resId) {
        if (titleText != null) {
            titleText.setText(context.getString(resId));
        }
        return this;
    }
}
