/*
 * Requests Android runtime permissions through AndPermission and reports the result to an
 * IPermissionListener. requestPermission uses RunTimeRational as the rationale step and passes
 * granted and denied lists to the listener. When a denied permission has been permanently refused,
 * it shows a dialog naming the missing permissions. Confirming that dialog calls goToSetting,
 * which opens the app's permission settings and calls onComeBack when the user returns. Cancelling
 * it only shows a toast, so the listener hears nothing more on that path.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

/**
 * @Description: 权限工具类
 */
public class PermissionUtil {
    private static final String TAG = "permission";

    /**
     * onGranted and onDenied receive the permission lists handed over by AndPermission; onComeBack
     * fires only after the settings screen opened from the denial dialog is closed.
     */
    public interface IPermissionListener {
        void onGranted(List<String> permissions);

        void onDenied(List<String> permissions);

        void onComeBack();
    }

    /**
     * The listener must not be null here, because both callbacks call it without a check;
     * goToSetting is the only place that tolerates null. The activity also supplies the fragment
     * manager for the settings dialog.
     */
    public static void requestPermission(final AppCompatActivity context, final IPermissionListener listener, final String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .rationale(new RunTimeRational())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        listener.onGranted(permissions);
                        LogUtil.d(TAG, "系统授予的权限--->" + permissions);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The listener hears of the denial before the settings dialog appears, so
                        // it cannot depend on what the user chooses in that dialog.
                        listener.onDenied(permissions);
                        // 如果用户选择了拒绝并且勾选了“不再提示”，或者拒绝后没有弹出授权窗口，
                        // AndPermission.hasAlwaysDeniedPermission 返回 true
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            // 提示用户到设置页面进行设置
                            showSettingDialog(context, listener, permissions);
                        }
                        LogUtil.d(TAG, "被用户拒绝的权限---->" + permissions);
                    }
                })
                .start();
    }

    private static void showSettingDialog(final AppCompatActivity activity, final IPermissionListener listeners, List<String> permissions) {
        List<String> permissionNames = Permission.transformText(activity, permissions);
        String content = TextUtils.join("\r\n", permissionNames);

        // Strips one surrounding bracket pair if both are present, e.g. "[Camera]" becomes
        // "Camera", before the text fills the format argument of the string resource.
        if (content.startsWith("[") && content.endsWith("]")) {
            content = content.substring(1, content.length() - 1);
        }
        String origin = activity.getResources().getString(R.string.tip_need_permission_explain);

        TipDialog.getInstance(activity.getSupportFragmentManager()).setTitle("重要提示")
                .setContent(String.format(origin, content))
                .setCancelText("取消")
                .setConfirmText("去设置")
                .setOnClickListener(new TipDialog.IOnClickListener() {
                    @Override
                    public void clickCancel(TipDialog dialog) {
                        dialog.dismiss();
                        ToastUtil.showToast("您取消了授权，可能导致APP不能正常使用");

                    }

                    @Override
                    public void clickConfirm(TipDialog dialog) {
                        goToSetting(activity, listeners);
                        dialog.dismiss();
                    }
                }).setCancelable(false);
    }

    private static void goToSetting(AppCompatActivity activity, final IPermissionListener listeners) {
        AndPermission.with(activity)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        // This null check makes the listener optional only on this return path.
                        if (listeners != null)
                            listeners.onComeBack();
                    }
                })
                .start();
    }
}
