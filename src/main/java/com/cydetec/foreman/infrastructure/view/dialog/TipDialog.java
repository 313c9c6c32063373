/*
 * Shows a two-button confirm dialog whose texts can be set before or after its view exists. The
 * fields keep the latest values, and updateViews copies them into the binding. A setter called
 * before the view is built only stores its value, and onCreateView applies it later. Button clicks
 * go to the listener if one is set; otherwise they dismiss the dialog. The binding lives from
 * onCreateView to onDestroyView, and updateViews checks for it.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cydetec.foreman.databinding.DialogShowBinding;

/**
 * 提示弹窗：标题（可选）、内容、取消和确定两个按钮。
 * getInstance shows it at once; the setters return this so they can be chained after it. Without
 * a listener both buttons just close it; with one, the listener decides (callers call
 * dialog.getDialog().dismiss()).
 */
public class TipDialog extends DialogFragment {

    private String mTitle;
    private String mContent;
    private String mCancelText = "取消";
    private String mConfirmText = "确定";
    private IOnClickListener mListener;

    private DialogShowBinding bind;

    /**
     * show() commits its fragment transaction asynchronously, so the returned dialog has no view
     * yet, and setters chained right after it only store their values until onCreateView runs.
     */
    public static TipDialog getInstance(FragmentManager fragmentManager) {
        TipDialog dialog = new TipDialog();
        dialog.show(fragmentManager, "TipDialog");
        return dialog;
    }

    public TipDialog setTitle(String title) {
        mTitle = title;
        updateViews();
        return this;
    }

    public TipDialog setContent(String content) {
        mContent = content;
        updateViews();
        return this;
    }

    public TipDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        updateViews();
        return this;
    }

    public TipDialog setConfirmText(String confirmText) {
        mConfirmText = confirmText;
        updateViews();
        return this;
    }

    public TipDialog setOnClickListener(IOnClickListener listener) {
        mListener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A title feature must be requested before the dialog's content is set, so it happens
        // here, before the view is returned; getDialog() is null when the fragment is shown
        // embedded rather than as a dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        bind = DialogShowBinding.inflate(inflater, container, false);
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener replaces the default dismiss, so a listener that never dismisses
                // leaves the dialog open.
                if (mListener != null) {
                    mListener.clickCancel(TipDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        bind.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickConfirm(TipDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // Applies any values stored by setters that ran before the view existed.
        updateViews();
        return bind.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Removes the default window background so only the inflated layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding gone, later setter calls only store values instead of writing into
        // destroyed views.
        bind = null;
    }

    private void updateViews() {
        if (bind == null) {
            return;
        }
        // A null or empty title hides the title view entirely.
        bind.tvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        bind.tvTitle.setText(mTitle);
        bind.tvContent.setText(mContent);
        bind.tvCancel.setText(mCancelText);
        bind.tvConfirm.setText(mConfirmText);
    }

    public interface IOnClickListener {
        void clickCancel(TipDialog dialog);

        void clickConfirm(TipDialog dialog);
    }
}
