/*
 * Dialog that shows the rule layout with a close icon that dismisses it. The one-argument
 * constructor and createBuilder apply the CustomDialog theme and inflate the layout. The
 * cancelable constructor installs no content.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cydetec.foreman.R;

/**
 * Description: 规则弹窗
 */
public class RuleDialog extends Dialog {

    private ImageView cancel_btnIv;

    private Context context = null;

    public RuleDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // context must be assigned before this call, because the layout is inflated from it.
        setDialogContentView();
    }

    public RuleDialog(Context context, boolean cancelable,
                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public static RuleDialog createBuilder(Context context) {
        return new RuleDialog(context);
    }

    public RuleDialog(Context context) {
        this(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * 重新布置，设置自定义布局
     */
    private void setDialogContentView() {

        // Inflated with a null parent and handed to setContentView, so the dialog supplies the
        // layout container.
        View view = LayoutInflater.from(context).inflate(R.layout.rule_dialog, null);
        cancel_btnIv = (ImageView) view.findViewById(R.id.cancel_btnIv);
        cancel_btnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
