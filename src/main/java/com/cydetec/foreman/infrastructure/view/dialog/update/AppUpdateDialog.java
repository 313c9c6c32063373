/*
 * Shows an update prompt with a cancel button and a confirm button, centered and sized to 80% of
 * the screen width. showUpdate creates and shows the dialog and returns it, so setContent and
 * setOnClickListener can be chained on. initData later copies the message into the bound text
 * view. Clicks go to an IOnClickListener, and the back key is swallowed so the prompt cannot be
 * closed that way.
 */
package com.cydetec.foreman.infrastructure.view.dialog.update;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseDialog;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;

public class AppUpdateDialog extends BaseDialog {
    /**
     * ButterKnife fills this field when the views are bound; it is null before that, so initData
     * has to run after binding.
     */
    @BindView(R.id.update_content_text)
    TextView mUpdateContent;
    /**
     * Default message, kept whenever setContent gets null or an empty string.
     */
    private String mContent = "APP需要更新才能使用哦";
    private IOnClickListener mOnClickListener;

    /**
     * Each call creates and shows a new instance under the simple class name as its tag, so two
     * calls show two dialogs.
     */
    public static AppUpdateDialog showUpdate(FragmentManager fm) {
        AppUpdateDialog updateDialog = new AppUpdateDialog();
        updateDialog.show(fm, AppUpdateDialog.class.getSimpleName());
        return updateDialog;
    }

    public AppUpdateDialog setOnClickListener(IOnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    /**
     * Null or empty text leaves mContent unchanged. Only text set before initData runs reaches the
     * screen.
     */
    public AppUpdateDialog setContent(String content) {
        if (!TextUtils.isEmpty(content))
            mContent = content;
        return this;
    }

    @Override
    protected void initArguments() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_layout;
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    protected void initData() {
        mUpdateContent.setText(mContent);
    }

    /**
     * Neither branch dismisses the dialog. The listener receives the dialog and decides what to
     * do, and with no listener set both buttons do nothing.
     */
    @OnClick({R.id.update_cancel_button, R.id.update_confirm_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_cancel_button:
                if (mOnClickListener != null) {
                    mOnClickListener.updateCancel(this);
                }
                break;
            case R.id.update_confirm_button:
                if (mOnClickListener != null) {
                    mOnClickListener.updateConfirm(this);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes the dialog. Other keys return false and keep their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        //获取对话框当前的参数值
        attr.gravity = Gravity.CENTER;
        // The cast truncates the width to an int: a 1080-pixel-wide screen gives 864 and a
        // 720-pixel one gives 576.
        attr.width = (int) (ScreenUtil.screenWidth() * 0.8f);
        attr.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        // Color.TRANSPARENT is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface IOnClickListener {
        /**
         * 取消更新
         *
         * @param dialog
         */
        void updateCancel(AppUpdateDialog dialog);

        /**
         * 确认更新
         *
         * @param dialog
         */
        void updateConfirm(AppUpdateDialog dialog);
    }
}
