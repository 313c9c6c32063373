/*
 * Runs the in-app update flow for one activity. It clears a download folder, asks UpdateAppManager
 * to check for a new version by GET through OkGoUpdateHttpUtil, and handles the answer in an
 * UpdateCallback. When a new version is reported, it stores the version bean and the must-update
 * flag, then shows a two-button dialog. Choosing update binds DownloadService with conn, and conn
 * hands the binder to startDownloadApp. The download callback reuses the stored fields to drive
 * the progress bar and the dialog, but only for mandatory updates.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.dialog.UpdateDialog;

import java.io.File;

public class UpdateUtil {

    /**
     * This field is set in hasNewApp. startDownloadApp does nothing while it is still null.
     */
    UpdateAppBean updateApp;

    BaseActivity context;
    /**
     * This field holds the dialog from showWindow, which the download callback later dismisses or
     * restores. noNewApp uses its own local dialog and leaves this field unchanged.
     */
    UpdateDialog dialog;
    /**
     * This field is looked up only in the mandatory branch of the update button. For optional
     * updates it stays null, so progress is not shown.
     */
    NumberProgressBar progressBar;
    /**
     * This field copies update_must from the last hasNewApp. It decides whether the dialog can be
     * cancelled and whether the download callback touches the UI.
     */
    boolean mustUpdate;

    public UpdateUtil(BaseActivity context) {
        this.context = context;
    }

    /**
     * Each connection starts a download through startDownloadApp. Disconnection is ignored.
     */
    public ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            startDownloadApp((DownloadService.DownloadBinder) service);
        }

        public void onServiceDisconnected(ComponentName className) {
        }
    };

    /**
     * show only decides whether a "latest version" dialog appears when no update exists. A found
     * update always shows the update dialog.
     */
    public void updateDiy(final boolean show) {

        // The lianjiaapp folder under external storage is deleted before each check. The same root
        // is then given as the download target.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        AppUpdateUtils.deleteFolderFile(path + File.separator + "lianjiaapp");
        new UpdateAppManager.Builder()
                //当前的activity
                .setActivity(context)
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //设置get请求
                .setPost(false)
                //下载的路径
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析数据
                     *
                     * @param updateAppBean 服务器返回的数据
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(UpdateAppBean updateAppBean) {
                        // The server bean is returned unchanged, so its fields are used as parsed.
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param update           新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean update, UpdateAppManager updateAppManager, String update_log, boolean update_must) {
                        context.mustUpdate(update_must, true);
                        // Both fields must be set before showWindow, because showWindow reads the
                        // mustUpdate field to block cancelling and startDownloadApp needs
                        // updateApp to be set.
                        updateApp = update;
                        mustUpdate = update_must;
                        showWindow(update_log, update_must, context);
                    }

                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 检查结束
                     */
                    @Override
                    public void onAfter() {
                        context.mustUpdate(false, false);
                    }

                    /**
                     * 无新版本
                     */
                    @Override
                    public void noNewApp() {
                        context.mustUpdate(false, false);
                        if (show) {
                            // This local dialog shadows the field, so the update dialog state is
                            // untouched.
                            final UpdateDialog dialog = UpdateDialog.createBuilder(context).setMsg("尊敬的工长之家用户，当前已是最新版本").setSingleMsg("好的", R.color.blue);
                            dialog.setOKOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                });

    }

    /**
     * The update button downloads and the left button declines. What each does depends on
     * update_must.
     */
    public void showWindow(String update_log, final boolean update_must, final BaseActivity context) {
        this.dialog = UpdateDialog.createBuilder(context).setMsg("检测到新版本，是否马上更新到最新版本？").setLeftMsg("暂不更新", R.color.l_gray).setRightMsg("马上更新", R.color.blue);
        dialog.setOKOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a mandatory update the dialog stays open: its button row is replaced by the
                // progress bar until the download callback dismisses it on finish or brings the
                // buttons back on error.
                if (update_must) {
                    LinearLayout dialog_bottomLayout = (LinearLayout) dialog.findViewById(R.id.dialog_bottomLayout);
                    progressBar = (NumberProgressBar) dialog.findViewById(R.id.progressBar);
                    dialog_bottomLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    DownloadService.bindService(context, conn);
                } else {
                    ToastUtil.show(context, "正在下载更新");
                    DownloadService.bindService(context, conn);
                    dialog.dismiss();
                    context.mustUpdate(update_must, false);
                }
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining an optional update just closes the dialog. Declining a mandatory one
                // finishes the activity.
                if (!update_must) {
                    dialog.dismiss();
                    context.mustUpdate(update_must, false);
                } else {
                    dialog.dismiss();
                    context.finish();
                }
            }
        });
        // This reads the field rather than the parameter. The two match because hasNewApp stores
        // update_must just before calling showWindow.
        if (mustUpdate) dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * This method is called from conn once the service is bound. A null updateApp means there is
     * nothing to download, so no download is started.
     */
    private void startDownloadApp(DownloadService.DownloadBinder binder) {
        if (updateApp != null)
            binder.start(updateApp, new DownloadService.DownloadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(float progress, long totalSize) {
                    if (mustUpdate && progressBar != null) {
                        // progress is scaled to a percentage against a maximum of 100. For
                        // example, 0.456 rounds to 46.
                        progressBar.setProgress(Math.round(progress * 100));
                        progressBar.setMax(100);
                    }
                }

                @Override
                public void setMax(long totalSize) {

                }

                @Override
                public boolean onFinish(File file) {
                    // On a mandatory update, the dialog is closed and the activity is told the
                    // update is no longer required.
                    if (mustUpdate && dialog != null) {
                        dialog.dismiss();
                        context.mustUpdate(false, false);
                    }
                    return true;
                }

                @Override
                public void onError(String msg) {
                    // The error is shown as a toast, the button row comes back and the progress
                    // bar is hidden, so the user can press update again or decline.
                    if (mustUpdate && dialog != null) {
                        ToastUtil.show(context, msg);
                        dialog.findViewById(R.id.dialog_bottomLayout).setVisibility(View.VISIBLE);
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                    }
                }
            });
    }
}
