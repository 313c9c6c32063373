/*
 * Runs the main screen, made of a five-page pager with swiping turned off that is driven by a
 * bottom RadioGroup, and starts an app update check when the screen opens. initData builds the
 * pages and sets a listener that maps the checked button to a page and recolors the status bar. It
 * then gives DownloadUtils the installed versionCode, a check path and a listener, and calls
 * checkVersion. The listener chains these steps: a confirm dialog, then a progress dialog fed by
 * downloadProcess, then an install-permission request. If that request is denied, the process
 * ends. The back key must be pressed twice within two seconds to close all activities.
 */
package com.cydetec.foreman;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.cydetec.downloadutil.DownloadUtils;
import com.cydetec.foreman.biz_community.fragment.CommunityFragment;
import com.cydetec.foreman.biz_home.fragment.HomeFragment;
import com.cydetec.foreman.biz_log.fragment.IndexLogFragment;
import com.cydetec.foreman.biz_message.fragment.MessageFragment;
import com.cydetec.foreman.biz_personal.fragment.PersonalFragment;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.InstallRationale;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StatusBar.StatusBarUtil;
import com.cydetec.foreman.infrastructure.view.NoScrollViewPager;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.model.LoginBean;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_viewPager)
    NoScrollViewPager main_viewPager;

    @BindView(R.id.main_group)
    RadioGroup main_group;
    @BindView(R.id.rl_op_guide_mask_filter)
    RelativeLayout rlOpGuide;

    private LoginBean.DataBean.ObjBean userLogin;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long mkeyTime;

    /**
     * Disposed in onDestroy. A CompositeDisposable that has already been disposed disposes
     * anything added to it later instead of holding it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Built in FOREMAN_TYPE mode. initData sets its versionCode, url and listener before it calls
     * checkVersion.
     */
    private DownloadUtils downloadUtils = new DownloadUtils(DownloadUtils.FOREMAN_TYPE);

    /**
     * Created lazily on the first confirm click and reused after that. downloadSuccess,
     * downloadProcess and downloadFailed all use it, so they depend on that click having created
     * it first.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps dispose from running a second time on a container that is already
        // disposed.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNeed(false);
        super.onCreate(savedInstanceState);
        // Copies a remembered token into settings when one was saved. A null token leaves settings
        // unchanged.
        if (SaveInfo.rememberToken != null) {
            SettingsUtil.setToken(SaveInfo.rememberToken);
        }
        // These starting status bar settings (white bar, dark text) match the home tab, which is
        // the first page shown.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void initData() {
        // Checks the home button before the listener is attached, so this first check does not
        // fire onCheckedChanged. The status bar set up in onCreate already matches this tab.
        main_group.check(R.id.main_indetBtn);
        // With swiping disabled, pages change only when a radio button is checked.
        main_viewPager.setNoScroll(true);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new IndexLogFragment());
        fragments.add(new MessageFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new PersonalFragment());
        // A limit of 4 with five pages keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        main_viewPager.setOffscreenPageLimit(4);
        main_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });
        main_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The home and community tabs use a white bar with dark text. Every other tab uses
                // the green color with light text.
                if (i == R.id.main_indetBtn) {
                    StatusBarUtil.setStatusBarColor(MainActivity.this, Color.WHITE);//改变状态栏颜色
                    StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);//状态栏字体黑色
                } else if (i == R.id.tbCommunity) {
                    StatusBarUtil.setStatusBarColor(MainActivity.this, Color.WHITE);//改变状态栏颜色
                    StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);//状态栏字体黑色
                } else {
                    StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, false);
                    StatusBarUtil.setStatusBarColor(MainActivity.this, ContextCompat.getColor(mContext, R.color.green));
                }
                // The page is chosen by the checked view's child index in the group. Child order
                // must therefore match the fragment list order, counting any children that are not
                // buttons. For example, the third child selects index 2, MessageFragment.
                main_viewPager.setCurrentItem(radioGroup.indexOfChild(radioGroup.findViewById(i)));
                RadioButton mRad = (RadioButton) radioGroup.findViewById(i);
                if (mRad.isChecked() && userLogin != null) {
                }

            }
        });

        // The installed versionCode is passed to DownloadUtils. If the package lookup throws, the
        // url and listener are not set, but checkVersion below still runs.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            downloadUtils.setVersionCode(packageInfo.versionCode);
            //此段代码是将需要访问的url的参数传过来就可以了
            downloadUtils.setUrl("cydetecCHome/androidForeman/checkVersion");
            downloadUtils.setListener(new DownloadUtils.DownloadListener() {
                @Override
                public void downloadSuccess(File file) {
                    mProgressDialog.dismiss();
                    //需要申请安装权限才能安装
                    requestInstallPermission(file);

                }

                @Override
                public void downloadProcess(int progress) {
                    // The value is applied as is against the max of 100 set when the dialog was
                    // built.
                    mProgressDialog.setProgress(progress);

                }

                @Override
                public void downloadFailed() {
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, "新版下载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void fetchVersionStatus(String s, Boolean isDownLoad) {
                    TwoButtonMsgDialogUtil.showDialog(mContext, "提示", "发现新版本", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TwoButtonMsgDialogUtil.dismiss();
                            // Built once and reused. It cannot be canceled by a touch outside or
                            // the back key, so it stays up until a download callback dismisses it.
                            if (mProgressDialog == null) {
                                mProgressDialog = new ProgressDialog(MainActivity.this);
                                mProgressDialog.setProgress(0);
                                mProgressDialog.setTitle("新版下载中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                mProgressDialog.setMax(100);
                                mProgressDialog.setCanceledOnTouchOutside(false);
                                mProgressDialog.setCancelable(false);
                            }
                            mProgressDialog.show();
                            downloadUtils.downloadApp();
                        }
                    });
                }

                @Override
                public void isNewestVersion() {
                    LogUtil.d("已是最新版本");
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Starts the version check. Its results come back only through the listener set above.
        downloadUtils.checkVersion();

    }

    /**
     * 申请安装权限.
     */
    private void requestInstallPermission(File file) {
        // Requests permission to install the downloaded file and shows InstallRationale when a
        // rationale is needed. The granted action does nothing here, while a denial closes this
        // activity and then kills the process.
        AndPermission.with(this).install()
                .file(file)
                .rationale(new InstallRationale())
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        finish();
                        // Killing the process right after finish ends the whole app, not just this
                        // screen.
                        Process.killProcess(Process.myPid());
                    }
                })
                .start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the recorded time only shows the hint and records
            // the time. A second press within 2000 ms, for example at 1500 ms, closes every
            // activity through ActivityManager.
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis();
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                ActivityManager.getInstance().finishAll();
            }
            // Returns false for back and for every other key without calling super.onKeyDown.
            return false;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only when extra_delay_reason is present and true. It then smooth-scrolls the pager
        // found by indexOrder_viewpager to index 4. A missing or false flag does nothing.
        if (intent.hasExtra("extra_delay_reason")) {
            if (intent.getBooleanExtra("extra_delay_reason", false)) {
                NoScrollViewPager mViewPager = (NoScrollViewPager) findViewById(R.id.indexOrder_viewpager);
                mViewPager.setCurrentItem(4, true);
                return;
            }
        }
    }

}
