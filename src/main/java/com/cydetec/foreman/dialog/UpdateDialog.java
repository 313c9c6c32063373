/*
 * A plain Dialog that inflates a layout with a message, two text buttons, a divider and a progress
 * bar, and offers chainable setters for the message and the button labels. Only the (context,
 * theme) constructor inflates the views; the one-argument constructor and createBuilder reach it
 * with the CustomDialog style. By default both buttons only dismiss. The listener setters replace
 * that default, and the label setters recolour the buttons or hide the left one.
 */
package com.cydetec.foreman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.update.NumberProgressBar;

public class UpdateDialog extends Dialog {
    private Context context = null;

    private TextView msgText, okBtn,cancelBtn,space_lineTv;
    NumberProgressBar progressBar;
    LinearLayout dialog_bottomLayout;

    /**
     * Inflates the content at once, so the view fields are set before any setter is called.
     */
    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setDialogContentView();
    }

    /**
     * Does not inflate content, so every view field stays null and the null-guarded setters below
     * do nothing.
     */
    public UpdateDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        this.context = context;
    }

    public static UpdateDialog createBuilder(Context context) {
        return new UpdateDialog(context);
    }

    /**
     * Delegates to the themed constructor, which already stores context and inflates the views;
     * the second assignment stores the same value again.
     */
    public UpdateDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }
    private void setDialogContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
        msgText =  contentView.findViewById(R.id.msg_text);
        okBtn = contentView.findViewById(R.id.sure_btnTv);
        space_lineTv = contentView.findViewById(R.id.space_lineTv);
        cancelBtn = contentView.findViewById(R.id.cancel_btnTv);
        progressBar = contentView.findViewById(R.id.progressBar);
        dialog_bottomLayout = contentView.findViewById(R.id.dialog_bottomLayout);
        // These default handlers only dismiss. setOKOnClickListener and setOnCancelListener
        // replace them outright, so a replacement must call dismiss itself if the dialog should
        // close.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                UpdateDialog.this.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDialog.this.dismiss();
            }
        });

        this.setContentView(contentView);
    }

    public void setOKOnClickListener(View.OnClickListener listener) {
        okBtn.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    public UpdateDialog setMsg(String msg) {
        if (msgText != null) {
            msgText.setText(msg);
        }
        return this;
    }

    /**
     * Turns the dialog into a one-button prompt: the OK button takes the text and the colour,
     * while the cancel button and the divider line beside it are hidden. resId is a colour
     * resource, not a string.
     */
    public UpdateDialog setSingleMsg(String msg,int resId) {
        if (okBtn != null) {
            okBtn.setText(msg);
            okBtn.setTextColor(ContextCompat.getColor(context, resId));
            cancelBtn.setVisibility(View.GONE);
            space_lineTv.setVisibility(View.GONE);
        }
        return this;
    }
    /**
     * Sets the left (cancel) button's text and colour; resId is a colour resource here as well.
     */
    public UpdateDialog setLeftMsg(String msg,int resId) {
        if (cancelBtn != null) {
            cancelBtn.setText(msg);
            cancelBtn.setTextColor(ContextCompat.getColor(context, resId));
        }
        return this;
    }
    public UpdateDialog setRightMsg(String msg, int resId) {
        if (okBtn != null) {
            okBtn.setText(msg);
            okBtn.setTextColor(ContextCompat.getColor(context, resId));
        }
        return this;
    }



    /**
     * Same as setMsg(String), but resolves a string resource through the stored context.
     */
    public UpdateDialog setMsg(int resId) {
        if (msgText != null) {
            msgText.setText(context.getString(resId));
        }
        return this;
    }

}
