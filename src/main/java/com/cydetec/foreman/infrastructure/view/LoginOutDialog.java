/*
 * A message dialog with cancel and OK buttons that can collapse to a single button. The theme
 * constructor inflates login_out_dialog, finds the message, both buttons and the separator between
 * them, and makes both buttons dismiss. Callers then chain setters for the message text and for
 * each button's label and colour, and may swap in their own click listeners. Instances built with
 * the cancelable constructor have no inflated views, so the null-checked setters return without
 * effect.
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

/**
 * 带内容和确定/取消按钮的dialog
 */
public class LoginOutDialog extends Dialog {

    private TextView msgText;
    private TextView cancelBtn;
    private TextView okBtn;
    /**
     * The divider between the two buttons. It is hidden together with the cancel button in
     * single-button mode.
     */
    private TextView space_lineTv;

    private Context context = null;


    public LoginOutDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setDialogContentView();
    }

    public LoginOutDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public static LoginOutDialog createBuilder(Context context) {
        return new LoginOutDialog(context);
    }

    public LoginOutDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.login_out_dialog, null);
        msgText = (TextView) view.findViewById(R.id.msg_text);
        okBtn = (TextView) view.findViewById(R.id.sure_btnTv);
        space_lineTv = (TextView) view.findViewById(R.id.space_lineTv);
        cancelBtn = (TextView) view.findViewById(R.id.cancel_btnTv);
        // setOKOnClickListener and setOnCancelListener replace these dismiss-only handlers rather
        // than adding to them.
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

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(listener);
    }

    public LoginOutDialog setMsg(String msg) {
        if (msgText != null) {
            msgText.setText(msg);
        }
        return this;
    }
    /**
     * Turns the dialog into a single OK button. It sets the button's label and colour, then hides
     * the cancel button and the divider with GONE. color is a colour resource id, resolved by
     * ContextCompat.getColor.
     */
    public LoginOutDialog setSingleMsg(String msg, int color) {
        if (okBtn != null) {
            okBtn.setText(msg);
            okBtn.setTextColor(ContextCompat.getColor(context,color));
            cancelBtn.setVisibility(View.GONE);
            space_lineTv.setVisibility(View.GONE);

        }
        return this;
    }
    /**
     * color is a resource id, not an ARGB value. A raw colour passed here names no resource, so
     * getColor will not find it.
     */
    public LoginOutDialog setLeftMsg(String msg, int color) {
        if (cancelBtn != null) {
            cancelBtn.setText(msg);
            cancelBtn.setTextColor(ContextCompat.getColor(context,color));
        }
        return this;
    }

    public LoginOutDialog setRightMsg(String msg, int color) {
        if (okBtn != null) {
            okBtn.setText(msg);
            okBtn.setTextColor(ContextCompat.getColor(context,color));

        }
        return this;
    }

    public LoginOutDialog setMsg(int resId) {
        if (msgText != null) {
            msgText.setText(context.getString(resId));
        }
        return this;
    }

}
