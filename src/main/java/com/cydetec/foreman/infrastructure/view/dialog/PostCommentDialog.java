/*
 * Bottom sheet for writing a comment with an optional attached image, built on an AlertDialog
 * whose events go to a DialogChangeListener. showDialog creates and shows the dialog, inflates the
 * layout, wires the image-pick, submit and image-delete buttons, and opens the keyboard on the
 * input field. showImage, getContent, show and dismiss then work on that same dialog and binding.
 * The caller is told to pick an image through onImageChooseClickListener and passes the result
 * back through showImage.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.DialogPostCommentBinding;
import com.cydetec.foreman.infrastructure.utils.LogUtil;

/**
 * Description: 发表评论弹窗
 */

public class PostCommentDialog {

    /**
     * Read at each event, so it may be set before or after showDialog.
     */
    private DialogChangeListener mDialogChangeListener;

    public void setmDialogChangeListener(DialogChangeListener mDialogChangeListener) {
        this.mDialogChangeListener = mDialogChangeListener;
    }


    /**
     * Replaced by each showDialog call. show, dismiss and setOnDismissListener do nothing while it
     * is null.
     */
    public Dialog dialog;

    /**
     * Null until showDialog runs, so showImage and getContent must be called only after it.
     */
    private DialogPostCommentBinding bind;

    public void showDialog(Context context) {
        final InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Registered right after show, so any dismissal reaches onDialogDismiss, whether by
        // outside touch, back key or dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.d("debug","弹窗小时了。。。。。。。。。。");
                if (mDialogChangeListener != null) {
                    mDialogChangeListener.onDialogDismiss();
                }
            }
        });
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_post_comment, null, false);
        Window window = dialog.getWindow();
        window.setContentView(bind.getRoot());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // 设置window背景颜色透明
        dialog.setCanceledOnTouchOutside(true);  // 设置点外面取消Dialog

        bind.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard so it is not left open while the caller handles image
                // selection.
                im.hideSoftInputFromWindow(bind.etInput.getWindowToken(), 0);
                if (mDialogChangeListener != null) {
                    mDialogChangeListener.onImageChooseClickListener();
                }

            }
        });

        bind.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogChangeListener != null) {
                    mDialogChangeListener.onSubmitButtonClick();
                }
            }
        });

        bind.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the preview is hidden here; any image the caller holds is left for
                // onClickImageDelete to handle.
                bind.rlImage.setVisibility(View.GONE);
                if (mDialogChangeListener != null) {
                    mDialogChangeListener.onClickImageDelete();
                }
            }
        });

        // Clearing these AlertDialog flags lets the window take focus and show the keyboard. The
        // call 200 ms later focuses the input once the window is ready, because this immediate
        // showSoftInput may arrive too early.
        im.showSoftInput(bind.etInput, InputMethodManager.SHOW_IMPLICIT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(bind.etInput);
            }
        }, 200);


    }

    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }


    /**
     * Shows again the preview area that ivDelete hides, then loads the picture from the uri.
     */
    public void showImage(Uri uri) {
        bind.rlImage.setVisibility(View.VISIBLE);
        bind.ivImageShow.setImageURI(uri);

    }

    public void showImage(Bitmap bitmap) {
        bind.rlImage.setVisibility(View.VISIBLE);
        bind.ivImageShow.setImageBitmap(bitmap);

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public String getContent() {

        return bind.etInput.getText().toString();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Replaces the listener set in showDialog, so onDialogDismiss is no longer called after this.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }


    public interface DialogChangeListener {
        void onImageChooseClickListener();

        void onSubmitButtonClick();

        void onClickImageDelete();

        void onDialogDismiss();
    }
}
