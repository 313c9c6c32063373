/*
 * Shows a site's clock-in and clock-out screen: today's date, a clock that ticks every second, the
 * day's records fetched for the user and site, and a sign button that is wired according to the
 * device's distance from the site. init starts the clock timer and calls loadData. A successful
 * load stores mData and runs initView, which draws the record state and, if the site has
 * coordinates, checks permissions and starts location. The location callback decides what the sign
 * button does; sign posts the punch and then reruns loadData, so the view and the range check
 * refresh. onDestroy stops the timer.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.ConstructionLogUploadActivity;
import com.cydetec.foreman.databinding.FragmentSignCardSiteBinding;
import com.cydetec.foreman.infrastructure.base.BaseMyFragment;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LocationUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SignCardSite;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SignCardSiteFragment extends BaseMyFragment implements View.OnClickListener {
    /**
     * Recreated on every getTime call and only used there.
     */
    private SimpleDateFormat sdf;
    private FragmentSignCardSiteBinding bind;
    /**
     * Latest day record from loadData; null until the first successful response. initView,
     * startLocation (site coordinates), sign and getSignType all read it.
     */
    private SignCardSite mData;
    /**
     * Site id from the host activity's "id" extra; -1 when the extra is absent.
     */
    private int siteId;
    private Timer timer;
    private TimerTask task;
    /**
     * Last fix written by startLocation's callback, used for the distance check.
     */
    private double latitude;
    private double longitude;
    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 2333;
    /**
     * Today's date as yyyy-MM-dd, sent with every loadData request.
     */
    private String todayDate;
    /**
     * On API 23 and up, startLocation only runs once all five of these are granted.
     */
    protected final String[] neededPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; bind must be set here because init reads its views.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_card_site, null, false);
        return bind.getRoot();
    }


    @Override
    public void init() {

        // Reads the same extra that onClick later forwards to the log upload screen.
        siteId = getActivity().getIntent().getIntExtra("id", -1);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        todayDate = sf.format(date);

        Calendar calendar = Calendar.getInstance();
        bind.tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so 1 is added and single digits are padded: MONTH 2 gives
        // "03" followed by the month suffix.
        bind.tvMonth.setText((calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1)) + "月");
        // Days below 10 are padded, e.g. 7 gives "07".
        bind.tvDay.setText((calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))) + "日");
        bind.tvSunday.setText(getWeek(calendar.get(Calendar.DAY_OF_WEEK)));
        // The timer thread fires at once and then every 1000 ms. Views may only be touched on the
        // UI thread, so each tick posts the text update through runOnUiThread. onDestroy cancels
        // both the task and the timer.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {       // UI thread
                    @Override
                    public void run() {
                        bind.tvDateTime.setText(getTime());
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
        // The location check and the sign button wiring only happen once this response arrives and
        // reaches initView.
        loadData();

        bind.upLog.setOnClickListener(this);
    }

    /**
     * Current wall-clock time as HH:mm:ss for the ticking label.
     */
    private String getTime() {
        sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to a weekday label; any other
     * value returns an empty string.
     */
    private String getWeek(int day) {
        String weekStr = "";
        switch (day) {
            case 1:
                weekStr = "星期日";
                break;
            case 2:
                weekStr = "星期一";
                break;
            case 3:
                weekStr = "星期二";
                break;
            case 4:
                weekStr = "星期三";
                break;
            case 5:
                weekStr = "星期四";
                break;
            case 6:
                weekStr = "星期五";
                break;
            case 7:
                weekStr = "星期六";
                break;
        }
        return weekStr;
    }

    /**
     * Fetches the user's records for siteId on todayDate. It is called from init and again after
     * each successful sign, and every successful call redraws the view through initView.
     */
    private void loadData() {
        NetWork.getSignHome(SettingsUtil.getUserId(), siteId, todayDate, new Observer<BaseResult<SignCardSite>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<SignCardSite> baseResult) {
                // Code 0 means success. Any other code shows the server's message and leaves mData
                // and the view unchanged.
                if (baseResult.getCode() == 0) {
                    mData = baseResult.getData();
                    initView();
                } else {
                    //error
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            // A network failure only shows a toast; mData keeps its previous value.
            @Override
            public void onError(Throwable e) {
                //error
                ToastUtil.show(mContext, getActivity().getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Draws the punch state from mData.attendanceRecordList: empty means not yet clocked in, one
     * record means clocked in with clock-out pending, and more than one means both are done. The
     * list's last element is read as the clock-in time and its first as the clock-out time.
     */
    private void initView() {
        // Location only starts when the site has both coordinates, because startLocation parses
        // them. Below API 23 there are no runtime permissions to request, so it starts directly.
        if (mData != null && mData.latitude != null && mData.longitude != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startLocation();
            } else {
                requestPermissions(getActivity(), neededPermissions);
            }
        }
        if (mData == null) {
            return;
        }
        // With no records, only the first step is highlighted and the second step and clock-out
        // label are hidden.
        if (ListUtil.isEmpty(mData.attendanceRecordList)) {
            //未打卡
            bind.tvSignin.setTextColor(ContextCompat.getColor(mContext, R.color.text2));
            bind.circle1.setBackgroundResource(R.drawable.shape_circle_green);
            bind.line.setVisibility(View.GONE);
            bind.circle2.setVisibility(View.GONE);
            bind.tvSignTip.setText("上班打卡");
            bind.tvSignout.setVisibility(View.GONE);

        } else {
            bind.tvSignTip.setText("下班打卡");
            bind.tvSignout.setVisibility(View.VISIBLE);
            // With one record, the second step is highlighted and the clock-out label has no time
            // yet.
            if (mData.attendanceRecordList.size() == 1) {
                bind.tvSignin.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                bind.circle1.setBackgroundResource(R.drawable.shape_circle_d2d2d2);
                bind.line.setVisibility(View.VISIBLE);
                bind.circle2.setVisibility(View.VISIBLE);
                bind.circle2.setBackgroundResource(R.drawable.shape_circle_green);
                bind.tvSignout.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            } else {
                // With two or more records, both steps are greyed and element 0 supplies the
                // clock-out time. The sign button can still be wired, and getSignType then returns
                // "3".
                if (mData.attendanceRecordList.size() > 1) {
                    bind.tvSignin.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                    bind.circle1.setBackgroundResource(R.drawable.shape_circle_d2d2d2);
                    bind.line.setVisibility(View.VISIBLE);
                    bind.circle2.setVisibility(View.VISIBLE);
                    bind.circle2.setBackgroundResource(R.drawable.shape_circle_d2d2d2);
                    bind.tvSignout.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                    bind.tvSignout.setText("下班打卡："+StringUtil.getTimeFromDateTime(mData.attendanceRecordList.get(0).clockOnTime));
                }
            }
            // With exactly one record, the first and last elements are the same, so that record is
            // shown as the clock-in time.
            bind.tvSignin.setText("上班打卡："+StringUtil.getTimeFromDateTime(mData.attendanceRecordList.get(mData.attendanceRecordList.size() - 1).clockOnTime));
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Rewires llSign from the distance between the received fix and mData's site coordinates.
        // This class sets no click listener on llSign until this callback runs.
        LocationUtil.getLocation(new LocationUtil.LocationListener() {
            @Override
            public void onReceiveLocation(double lo, double la, BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                // The site coordinates are strings parsed here, and both points are passed
                // longitude first. A result greater than 700, as LocationUtil.getDistance measures
                // it, counts as out of range.
                if (LocationUtil.getDistance(longitude, latitude, Double.parseDouble(mData.longitude), Double.parseDouble(mData.latitude)) > 700) {
                    //超出考勤范围
                    bind.tvLocationTip.setText("当前位置不位于考勤范围内");
                    bind.tvLocationTip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_location_error), null,
                            null, null);
                    bind.llSign.setBackgroundResource(R.drawable.shape_circle_sign_error);
                    // Out of range, the button stays clickable but only shows a toast.
                    bind.llSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.show(mContext, "当前位置不是考勤范围不能打卡哦");
                        }
                    });
                } else {
                    //位于考勤范围
                    bind.tvLocationTip.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.icon_sign_enable), null,
                            null, null);
                    bind.tvLocationTip.setText("当前位置是考勤的范围");
                    bind.llSign.setBackgroundResource(R.drawable.shape_circle_blue_greint);
                    // In range, a click posts the punch through sign.
                    bind.llSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sign();
                        }
                    });
                }

            }

            // Failure only shows a toast; llSign keeps whatever listener it had before.
            @Override
            public void onError() {
                //定位失败
                ToastUtil.show(mContext, "定位失败");
            }
        });
    }

    /**
     * 签到
     */
    private void sign() {
        // The loading dialog is hidden by onComplete or onError, whichever ends the stream.
        showLoadingDialog();
        // Sends the current time from getDateTime and the punch type from getSignType. Both are
        // computed at call time from mData, which is always loaded by the time the button can
        // reach sign.
        NetWork.upSignData(SettingsUtil.getUserId(), siteId, getDateTime(), getSignType(), new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    // The toast wording differs when more than one record already existed before
                    // this punch.
                    if (!ListUtil.isEmpty(mData.attendanceRecordList) && mData.attendanceRecordList.size() > 1) {
                        ToastUtil.show(mContext, "更新打卡成功");
                    }else{
                        ToastUtil.show(mContext, "打卡成功");
                    }
                    // Reloading refreshes mData, which changes getSignType for the next punch and
                    // reruns the range check.
                    loadData();
                } else {
                    //error
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                //error
                hideLoadingDialog();
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * @return 得到格式化后的日期时间
     */
    private String getDateTime() {
        // Builds the timestamp sent with a punch. The date parts are zero-padded; the time parts
        // are appended as Calendar returns them.
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // MONTH is zero-based, so values below 9 (January to September) are padded: MONTH 8 gives
        // "-09" and MONTH 9 gives "-10".
        String month = "-" + (calendar.get(Calendar.MONTH) < 9 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1));
        String day = "-" + (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        String hour = " " + calendar.get(Calendar.HOUR_OF_DAY);
        String minute = ":" + calendar.get(Calendar.MINUTE);
        String second = ":" + calendar.get(Calendar.SECOND);
        return year + month + day + hour + minute + second;
    }

    private String getSignType() {
        // No records gives "1", exactly one gives "2", and two or more give "3", matching the
        // three states initView draws.
        return ListUtil.isEmpty(mData.attendanceRecordList) ? "1" : mData.attendanceRecordList.size() == 1 ? "2" : "3";
    }


    /**
     * 检查权限
     */
    public void requestPermissions(Activity activity, String[] requestPermission) {
        // A null activity skips location entirely. If every permission is already granted,
        // location starts at once. Otherwise the fragment's requestPermissions(String[], int)
        // overload asks for all of them, and the answer arrives in onRequestPermissionsResult.
        if (activity != null) {
            List<String> permissions = findDeniedPermissions(activity, requestPermission);
            if (permissions.isEmpty()) {
                startLocation();
            } else {
                requestPermissions(requestPermission, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the full list instead of grantResults, so location starts only if all five
        // permissions are now granted; a single denial leaves llSign unwired. mData is required
        // because startLocation reads its coordinates.
        if (requestCode == REQUEST_CODE && getActivity() != null && mData != null
                && findDeniedPermissions(getActivity(), neededPermissions).isEmpty()) {
            startLocation();
        }
    }


    /**
     * @param permissions 验证获取权限
     * @return 未授予的权限
     */
    @NonNull
    private List<String> findDeniedPermissions(Activity activity, String... permissions) {
        // Collects each permission not currently granted, in input order; an empty result means
        // all are granted.
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, value) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value);
            }
        }

        return denyPermissions;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.upLog:
                // Passes the host activity's site id, or -1 if it is missing, to the log upload
                // screen.
                Intent intent = new Intent(mContext, ConstructionLogUploadActivity.class);
                intent.putExtra("id", getActivity().getIntent().getIntExtra("id", -1));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the per-second tick so it no longer posts UI updates after the fragment is
        // destroyed.
        if(task!=null){
            task.cancel();
        }
        if(timer!=null){
            timer.cancel();
        }

    }
}
