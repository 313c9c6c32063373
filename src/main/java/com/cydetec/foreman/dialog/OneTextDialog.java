/*
 * Centered confirm/cancel dialog that shows one block of text. Callers chain getInstance,
 * setContent and setClickListener before showing it. initData copies content into the text view,
 * so content must be set before initData runs. Both buttons run the optional listener callback and
 * then always dismiss.
 */
package com.cydetec.foreman.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;

/**
 * 只有内容的dialog
 */

public class OneTextDialog extends BaseDialog {

    @BindView(R.id.content_text)
    TextView mContentText;
    @BindView(R.id.confirm_button)
    TextView mConfirmButton;
    @BindView(R.id.cancel_button)
    TextView mCancelButton;
    /**
     * Optional; when null, the buttons only dismiss.
     */
    private IClickListener mListener;
    private String content;

    @Override
    protected void initArguments() {
    }

    public static OneTextDialog getInstance() {
        return new OneTextDialog();
    }

    /**
     * Returns this so setup can be chained, e.g.
     * getInstance().setContent(text).setClickListener(l).
     */
    public OneTextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public interface IClickListener {
        void clickConfirm();

        void clickCancel();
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
        // A null content leaves the text view empty.
        mContentText.setText(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽高自适应、居中显示
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    /**
     * dismiss sits outside the null check, so a dialog without a listener still closes on either
     * button.
     */
    @OnClick({R.id.confirm_button, R.id.cancel_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                if (mListener != null) {
                    mListener.clickConfirm();
                }
                dismiss();
                break;
            case R.id.cancel_button:
                if (mListener != null) {
                    mListener.clickCancel();
                }
                dismiss();
                break;
        }
    }

}
