/*
 * Startup screen that gates entry to the app. It asks for external storage write permission, then
 * fetches the latest version number from the server; a newer version opens an update dialog. A
 * downloaded APK is offered for install only if its package name and signing certificates match
 * the running app. With no update, or when an optional one is declined, mustUpdate sends a
 * logged-in user to a status check through the presenter, whose answer returns in success or
 * loginFail, and sends everyone else to password login. Denied permission, a failed version
 * request, declining a mandatory update or a refused install all end the process.
 */
package com.cydetec.foreman.activity.start;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.LoadingAlertDialog;
import com.cydetec.foreman.activity.MainActivity;
import com.cydetec.foreman.activity.login.PassLoginActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.dialog.TipDialog;
import com.cydetec.foreman.dialog.update.AppUpdateDialog;
import com.cydetec.foreman.javaBean.VersionBean;
import com.cydetec.foreman.javaBean.model.BaseModel;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.LoadingActivityPresenter;
import com.cydetec.foreman.update.HttpManager;
import com.cydetec.foreman.update.OkGoUpdateHttpUtil;
import com.cydetec.foreman.utils.InstallRationale;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.PermissionUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 启动页
 */
public class LoadingActivity extends BaseActivity {

    /**
     * Set only in mustUpdate, on the logged-in path, just before getStatus is called.
     */
    LoadingActivityPresenter presenter;

    /**
     * Progress dialog that cannot be cancelled, shown during the APK download with the percentage
     * done.
     */
    private LoadingAlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LoadingActivityPresenter();
    }

    @Override
    protected void initData() {
        mDialog = new LoadingAlertDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // Nothing proceeds until the permission is granted, because the APK is later written to
        // external storage; onComeBack does nothing.
        PermissionUtil.requestPermission(this, new PermissionUtil.IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                fetchVersion();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                terminate();
            }

            @Override
            public void onComeBack() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the version request so its callbacks cannot run against a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Disposable disposable;

    private void fetchVersion() {
        // The response passes through CustomTransformer and CustomFunction before the first
        // Consumer sees it. Any error reaching the second Consumer shows a toast and ends the app.
        disposable = HttpUtil.getInstance().createService(IOrderService.class).checkVersion()
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .subscribe(new Consumer<BaseModel<VersionBean>>() {
                    @Override
                    public void accept(BaseModel<VersionBean> versionBeanBaseModel) throws Exception {
                        VersionBean versionBean = versionBeanBaseModel.getObj();
                        onFetchVersion(versionBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                        terminate();
                    }
                });
    }

    private void onFetchVersion(VersionBean versionBean) {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        try {
            // Compares the installed versionCode with the server's number: with installed 12 and
            // server 13 the dialog opens, while a server value of 12 or below continues startup.
            // If the package lookup fails, only the stack trace is printed.
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // 获取versionCode
            if (packInfo.versionCode < versionBean.getVersion()) {
                // 显示 update dialog
                showUpdateDialog(versionBean.isMustUpdate(), versionBean.getUrl());
            } else {
                mustUpdate(false, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A mandatory update hides the promo text, because content is null, and makes cancel exit the
     * process. Cancelling an optional update continues startup as if there were none.
     */
    private void showUpdateDialog(final boolean mustUpdate, final String appUrl) {
        AppUpdateDialog.showUpdate(getSupportFragmentManager())
                .setContent(mustUpdate ? null : "快来体验新版本吧")
                .setOnClickListener(new AppUpdateDialog.IOnClickListener() {
                    @Override
                    public void updateConfirm(AppUpdateDialog dialog) {
                        downloadApp(appUrl);
                        dialog.dismiss();
                    }

                    @Override
                    public void updateCancel(AppUpdateDialog dialog) {
                        if (mustUpdate) {
                            finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        } else {
                            mustUpdate(false, false);
                        }
                        dialog.dismiss();
                    }
                });
    }

    private void downloadApp(final String appUrl) {
        OkGoUpdateHttpUtil httpUtil = new OkGoUpdateHttpUtil();
        // Any existing foreman.apk in the external storage root is deleted first, so the new
        // download does not meet an old file.
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "foreman.apk");
        if (apk.exists()) {
            apk.delete();
        }

        httpUtil.download(appUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "foreman.apk", new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
                // progress is a fraction formatted as a percentage, e.g. 0.42 displays as 42%.
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMinimumFractionDigits(0);
                mDialog.setMessage(numberFormat.format(progress));
            }

            @Override
            public void onError(String error) {
                mDialog.dismiss();
                // The fixed text 更新失败 is shown whatever error was passed in, and either button
                // finishes the screen.
                TipDialog.getInstance(getSupportFragmentManager())
                        .setContent("更新失败")
                        .setOnClickListener(new TipDialog.IOnClickListener() {
                            @Override
                            public void clickCancel(TipDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void clickConfirm(TipDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        });
            }

            @Override
            public void onResponse(File file) {
                // A file that fails the signature check is deleted and handled as a download
                // error, so it never reaches the installer.
                if (!matchesInstalledPackage(file)) {
                    file.delete();
                    onError("签名校验失败");
                    return;
                }
                mDialog.dismiss();
                requestInstallPermission(file);
            }

            @Override
            public void onBefore() {
                // Shows the dialog at 0 before any progress arrives.
                mDialog.setMessage("0").show();
            }
        });
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, has this app's
     * package name and has a signature set equal to the installed one. Order is ignored because
     * both sides become HashSets, and a missing package returns false.
     */
    private boolean matchesInstalledPackage(File file) {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void requestInstallPermission(final File file) {
        // AndPermission handles the install permission and shows InstallRationale when needed; a
        // grant only logs here, while a refusal ends the process.
        AndPermission.with(this)
                .install()
                .file(file)
                .rationale(new InstallRationale())
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        LogUtil.d(TAG, "开始安装");
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        LogUtil.d(TAG, "用户拒绝了安装");
                        terminate();
                    }
                }).start();
    }

    /**
     * Finishes this screen, then kills the process and exits the VM, so the whole app stops and
     * not just this screen.
     */
    private void terminate() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Only the hasNewApp false case does anything, and both calls in this class pass false, false.
     * Logged-in users get a status check by user id; everyone else goes straight to
     * PassLoginActivity.
     */
    @Override
    public void mustUpdate(boolean must, boolean hasNewApp) {
        if (!hasNewApp){
            if (SpUtil.isLogin()) {
                presenter = (LoadingActivityPresenter) mPresenter;
                presenter.getStatus(SpUtil.getUserId() + "");
            } else {
                jumpToActivityAndFinish(PassLoginActivity.class);
            }
        }
    }

    /**
     * Presenter callback: status 5 empties the stored loginInfo and returns to login, and any
     * other status opens MainActivity.
     */
    public void success(int status) {
        if (status == 5) {
            ToastUtil.show(this, "登录信息验证失败，请重新登录");
            SpUtil.commit("loginInfo", "");
            jumpToActivityAndFinish(PassLoginActivity.class);
        } else {
            jumpToActivityAndFinish(MainActivity.class);
        }
    }

    /**
     * Same outcome as status 5 in success: loginInfo is committed as empty and PassLoginActivity
     * replaces this screen.
     */
    public void loginFail() {
        ToastUtil.show(this, "登录信息验证失败，请重新登录");
        SpUtil.commit("loginInfo", "");
        jumpToActivityAndFinish(PassLoginActivity.class);
    }
}
