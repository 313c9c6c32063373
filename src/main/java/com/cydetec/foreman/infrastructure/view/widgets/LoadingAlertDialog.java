/*
 * Builds a loading dialog in code: a horizontal row holding a spinning progress bar and a loading
 * text. It has 20 dp padding around the row and between the two views, and is set as the dialog's
 * view before the dialog is shown.
 */
package com.cydetec.foreman.infrastructure.view.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：转圈加提示文字。
 */
public class LoadingAlertDialog extends AlertDialog {

    public LoadingAlertDialog(Context context) {
        super(context);
        // 20 dp converted to pixels, for example 60 at density 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        setView(layout);
    }
}
