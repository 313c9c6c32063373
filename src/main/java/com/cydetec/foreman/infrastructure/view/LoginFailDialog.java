/*
 * A one-button notice dialog with a bold title and a message. The theme constructor inflates
 * login_fail_dialog and wires its confirm view to dismiss, and chainable setters fill in the text.
 * createBuilder and the one-argument constructor go through the theme constructor with
 * CustomDialog. The cancelable constructor inflates nothing, so on such an instance each
 * null-checked setter just returns this.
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
 * 登录失败提示的dialog
 */
public class LoginFailDialog extends Dialog {

    private TextView msgText;
    private TextView titleText;
    private TextView sure_btnTv;
    private Context context = null;


    public LoginFailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setDialogContentView();
    }

    public LoginFailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public static LoginFailDialog createBuilder(Context context) {
        return new LoginFailDialog(context);
    }

    public LoginFailDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.login_fail_dialog, null);

        titleText = (TextView) view.findViewById(R.id.title_text);
        // Fake bold makes the title heavier through the paint alone, without needing a bold
        // typeface in the layout.
        titleText.getPaint().setFakeBoldText(true);
        msgText = (TextView) view.findViewById(R.id.msg_text);
        sure_btnTv=(TextView) view.findViewById(R.id.sure_btnTv);
        // The confirm view only closes the dialog, and no method here lets callers replace this
        // listener.
        sure_btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
    }


    public LoginFailDialog setMsg(String msg) {
        if (msgText != null) {
            msgText.setText(msg);
        }
        return this;
    }


    /**
     * Resolves resId through the stored context. An id that names no string makes getString throw.
     */
    public LoginFailDialog setMsg(int resId) {
        if (msgText != null) {
            msgText.setText(context.getString(resId));
        }
        return this;
    }

    public LoginFailDialog setAlertTitle(String t) {
        if (titleText != null) {
            titleText.setText(t);
        }
        return this;
    }

    public LoginFailDialog setAlertTitle(int resId) {
        if (titleText != null) {
            titleText.setText(context.getString(resId));
        }
        return this;
    }
}
