/*
 * Builds a themed plain dialog with a fixed layout and keeps the last one built in a public static
 * field until clear is called.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.cydetec.foreman.R;

public class ComeTureDialog extends Dialog {

    public static ComeTureDialog mUnbindBackcardDialog = null;

    public ComeTureDialog(Context context) {
        super(context);
    }

    public ComeTureDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setCanceledOnTouchOutside(true);
    }

    public static ComeTureDialog createDialog(Context context) {
        // Uses the two-argument constructor, which enables outside-touch cancel. createDialog then
        // turns that off below, so a touch outside does not close the dialog. The window alpha of
        // 0.96 makes it slightly translucent.
        mUnbindBackcardDialog = new ComeTureDialog(context, R.style.dialog_network);
        mUnbindBackcardDialog.setContentView(R.layout.dialog_salary_to_stay);
        Window wd = mUnbindBackcardDialog.getWindow();
        WindowManager.LayoutParams lp = wd.getAttributes();
        lp.alpha = 0.96f; // 透明度
        wd.setAttributes(lp);


        mUnbindBackcardDialog.setCanceledOnTouchOutside(false);
        return mUnbindBackcardDialog;
    }

    public static void clear() {
        mUnbindBackcardDialog = null;
    }
}
