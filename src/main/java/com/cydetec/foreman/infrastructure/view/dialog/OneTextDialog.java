/*
 * Centered dialog that shows one line of text with cancel and confirm buttons, and reports which
 * one was tapped to an optional listener. getInstance only creates the dialog; the caller chains
 * setContent and setClickListener before showing it. initData copies the stored text into the
 * content view.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;

/**
 * Description: 单行文案弹窗(带两个选项)
 */

public class OneTextDialog extends BaseDialog {

    @BindView(R.id.content_text)
    TextView mContentText;
    @BindView(R.id.cancel_button)
    TextView mCancelButton;
    @BindView(R.id.confirm_button)
    TextView mConfirmButton;

    /**
     * Read only in initData, so setting it after the views are initialised does not update the
     * text.
     */
    private String content;

    private IClickListener mListener;

    @Override
    protected void initArguments() {

    }

    public static OneTextDialog getInstance() {
        return new OneTextDialog();
    }

    public OneTextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public OneTextDialog setClickListener(IClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_text_layout;
    }

    @Override
    protected void initData() {
        mContentText.setText(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets wrap-content width and height with centre gravity. This happens in onStart, once
        // the dialog window exists.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        // Either button first notifies the listener, if one is set, and then dismisses, so the
        // listener runs while the dialog is still showing.
        switch (view.getId()) {
            case R.id.cancel_button:
                //取消
                if (mListener != null) {
                    mListener.clickCancel();
                }
                dismiss();
                break;
            case R.id.confirm_button:
                //确定
                if (mListener != null) {
                    mListener.clickConfirm();
                }
                dismiss();
                break;

        }
    }

    public interface IClickListener {
        void clickCancel();

        void clickConfirm();
    }

}
