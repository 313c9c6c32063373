/*
 * A two-button message dialog built on Dialog. The theme constructor inflates a layout with title,
 * content, cancel and confirm text views, and both buttons dismiss the dialog by default. The text
 * and color setters return the dialog for chaining, and the click setters swap in the caller's
 * handlers. The cancelable constructor inflates nothing, so its text setters skip every view
 * through their null checks.
 */
package com.cydetec.foreman.infrastructure.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydetec.foreman.R;

public class showDialog extends Dialog {
    public static Dialog dialog = null;
    public Context context = null;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public showDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setDialogContentView();

    }

    public showDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Uses R.style.CustomDialog as the theme and, through the theme constructor, inflates the
     * layout.
     */
    public showDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * Same as new showDialog(context); it returns the dialog so the setters can be chained onto
     * it.
     */
    public static showDialog createBuilder(Context context) {
        return new showDialog(context);
    }

    /**
     * Runs inside the constructor, so context must already be set. The inflated view has no parent
     * when it is passed to setContentView.
     */
    private void setDialogContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show, null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * textcolor is a color resource id resolved through ContextCompat.getColor, not a color value;
     * the same holds for the other three setters.
     */
    public showDialog setLeftMsg(String msg, int textcolor) {
        if (tvCancel != null) {
            tvCancel.setText(msg);
            tvCancel.setTextColor(ContextCompat.getColor(context, textcolor));
        }
        return this;
    }

    public showDialog setRightMsg(String msg, int textcolor) {
        if (tvConfirm != null) {
            tvConfirm.setText(msg);
            tvConfirm.setTextColor(ContextCompat.getColor(context, textcolor));
        }
        return this;
    }

    public showDialog setTitles(String title, int textcolor) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setTextColor(ContextCompat.getColor(context, textcolor));
        }
        return this;
    }

    public showDialog setContent(String msg, int textcolor) {
        if (tvContent != null) {
            tvContent.setText(msg);
            tvContent.setTextColor(ContextCompat.getColor(context, textcolor));
        }
        return this;
    }

    /**
     * Replaces the default dismiss handler, so the dialog stays open on confirm unless the given
     * listener dismisses it.
     */
    public void setOKOnClickListener(View.OnClickListener l) {
        tvConfirm.setOnClickListener(l);

    }

    /**
     * Takes a View.OnClickListener, so it overloads Dialog's setOnCancelListener rather than
     * overriding it. It replaces the cancel button's dismiss handler in the same way.
     */
    public void setOnCancelListener(View.OnClickListener l) {
        tvCancel.setOnClickListener(l);
    }
}
