/*
 * Plain Dialog that inflates a rule layout with a close icon and dismisses itself when that icon
 * is tapped. createBuilder and the one-argument constructor both go through the theme constructor
 * with R.style.CustomDialog. That constructor stores the context and then installs the layout.
 */
package com.cydetec.foreman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cydetec.foreman.R;

public class RuleDialog extends Dialog {
    private Context context = null;
    private ImageView cancel_btnIv;

    public RuleDialog(Context context, int theme) {
        super(context, theme);
        // Stored before setDialogContentView because inflation reads this field.
        this.context = context;
        setDialogContentView();
    }

    /**
     * This constructor installs no layout, so cancel_btnIv stays null.
     */
    public RuleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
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

    private void setDialogContentView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.rule_dialog, null);
        cancel_btnIv = (ImageView) rootView.findViewById(R.id.cancel_btnIv);
        cancel_btnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RuleDialog.this.dismiss();
            }
        });
        setContentView(rootView);
    }
}
