/*
 * Shows a full-width sheet at the bottom of the screen that offers camera, album or cancel, and
 * reports the choice to a listener the caller supplies. getInstance creates and shows the dialog
 * in one step, so the caller sets the listener on the returned object afterward. Until a listener
 * is set, any tap just closes the dialog. onStart shapes the window once it exists.
 */
package com.cydetec.foreman.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.cydetec.foreman.R;

/**
 * 文件名：SelectPictureDialog
 */
public class SelectPictureDialog extends BaseDialog {

    private IClickListener mClickListener;

    /**
     * Calls show before returning, using the class name as the fragment tag, so the caller
     * attaches the listener after the show transaction has been queued.
     */
    public static SelectPictureDialog getInstance(FragmentManager fragmentManager) {
        SelectPictureDialog fragment = new SelectPictureDialog();
        fragment.show(fragmentManager, "SelectPictureDialog");
        return fragment;
    }

    public void setClickListener(IClickListener listener) {
        mClickListener = listener;
    }

    public interface IClickListener {
        void clickCamera();

        void clickAlbum();
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_avatar_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart because the dialog's window exists by then. MATCH_PARENT width
        // with BOTTOM gravity turns the dialog into a strip along the foot of the screen, and the
        // transparent window background lets the layout's own shape show through.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.mine_add_pic_by_photo, R.id.mine_add_pic_by_album, R.id.mine_add_pic_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 拍照
            case R.id.mine_add_pic_by_photo:
                if (mClickListener != null) {
                    mClickListener.clickCamera();
                }
                break;
            case R.id.mine_add_pic_by_album:
                if (mClickListener != null) {
                    mClickListener.clickAlbum();
                }
                break;
            case R.id.mine_add_pic_cancel:
                break;
            default:
                break;
        }

        // Every branch, including cancel and unknown ids, ends here, so the dialog closes after
        // any listener callback returns.
        dismiss();
    }
}
