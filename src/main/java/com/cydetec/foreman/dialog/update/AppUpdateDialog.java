/*
 * Shows a centred prompt telling the user the app needs an update, with cancel and confirm buttons
 * that are forwarded to a listener. showUpdate shows the dialog immediately and returns it so
 * setOnClickListener and setContent can be chained. The text reaches the screen only when initData
 * copies mContent into the bound view. The back key is swallowed and isCancelDialog reports false.
 * Button taps do not dismiss the dialog themselves; the listener receives the instance so it can
 * decide.
 */
package com.cydetec.foreman.dialog.update;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseDialog;
import com.cydetec.foreman.utils.ScreenUtil;

/**
 * 文件名：AppUpdateDialog
 * 描述：app version update dialog
 */
public class AppUpdateDialog extends BaseDialog {
    @BindView(R.id.update_content_text)
    TextView mUpdateContent;

    /**
     * The default message is kept whenever setContent receives null or empty text.
     */
    private String mContent = "APP需要更新才能使用哦";
    private IOnClickListener mOnClickListener;

    public static AppUpdateDialog showUpdate(FragmentManager fragmentManager) {
        AppUpdateDialog updateDialog = new AppUpdateDialog();
        updateDialog.show(fragmentManager, AppUpdateDialog.class.getSimpleName());
        return updateDialog;
    }

    public AppUpdateDialog setOnClickListener(IOnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    /**
     * Null or empty content is ignored, so the previous message survives. Only initData writes
     * mContent to the view, so this must run before initData to be visible.
     */
    public AppUpdateDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mContent = content;
        }
        return this;
    }

    @Override
    protected boolean isCancelDialog() {
        return false;
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_layout;
    }

    @Override
    protected void initData() {
        mUpdateContent.setText(mContent);
    }

    public interface IOnClickListener{
        void updateCancel(AppUpdateDialog appUpdateDialog);
        void updateConfirm(AppUpdateDialog appUpdateDialog);
    }

    @SuppressWarnings("all")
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
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning true for BACK consumes the key, so it never reaches the dialog's own back
        // handling. Every other key returns false and is handled normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 禁掉回退按钮
                    return true;
                }
                return false;
            }
        });
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is 80 percent of the screen width, truncated to int. For example, a screen
        // width of 1080 gives 864.
        params.width = (int)(ScreenUtil.screenWidth() * 0.80f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
