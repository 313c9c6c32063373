/*
 * Shows a bottom sheet offering album, camera or cancel. getInstance creates the dialog and shows
 * it at once through the given FragmentManager under the tag "SelectPictureDialog". Tapping album
 * or camera calls the matching IClickListener method if a listener is set, and every handled tap
 * then dismisses the dialog.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.cydetec.foreman.R;

public class SelectPictureDialog extends BaseDialog {

    private IClickListener mClickListener;

    /**
     * The dialog is already showing when returned, so call setClickListener right after. A tap
     * with no listener set only dismisses.
     */
    public static SelectPictureDialog getInstance(FragmentManager fragmentManager) {
        SelectPictureDialog selectPictureDialog = new SelectPictureDialog();
        selectPictureDialog.show(fragmentManager, "SelectPictureDialog");
        return selectPictureDialog;
    }

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Takes no arguments, so there is nothing to read.
     */
    @Override
    protected void initArguments() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_avatar_layout;
    }

    /**
     * The layout is static, so there is no data to load.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();

        //设置窗口的宽高
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and bottom gravity make it a bottom sheet. The transparent background leaves
        // the layout's own corners visible.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.mine_add_pic_by_album, R.id.mine_add_pic_by_photo, R.id.mine_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_add_pic_by_album:
                if (mClickListener != null) {
                    mClickListener.clickAlbum();
                }
                break;
            case R.id.mine_add_pic_by_photo:
                if (mClickListener != null) {
                    mClickListener.clickCamera();
                }
                break;
            // mine_cancel ends up here and does nothing but fall through to dismiss.
            default:
                break;
        }
        // Runs after the callback for every handled id, so album and camera also close the sheet.
        dismiss();
    }

    /**
     * Only one of the two methods is called per tap, and neither is called for cancel.
     */
    public interface IClickListener {
        void clickAlbum();

        void clickCamera();
    }
}
