/*
 * Lets the user record the outcome of one order's reservation and submit it through the presenter.
 * onCreate seeds a ReservationResult with the order and user ids from the intent and the foreman
 * id parsed from stored login JSON. The click handler and the date-time picker callback then fill
 * in the type, the failure cause and the door time as the user chooses them. The throttled submit
 * button passes those fields to presenter.makeAppointment, which answers through
 * commitReservationSuc or commitReservationFail. Both answers close the screen, and success also
 * posts an EventReservationResult on EventBus.
 */
package com.cydetec.foreman.activity.order;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.order.result.OrderResultContract;
import com.cydetec.foreman.activity.order.result.OrderResultPresenter;
import com.cydetec.foreman.bean.reserve.ReservationResult;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.javaBean.eventbean.EventReservationResult;
import com.cydetec.foreman.utils.DateTimeUtils;
import com.cydetec.foreman.utils.SpUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class OrderResultActivity extends AppCompatActivity implements View.OnClickListener, OrderResultContract.View, DateTimePicker.OnYearMonthDayTimePickListener {

    private Toolbar toolbar;
    private View viewStatusBar;
    private ImageView ivBack;
    private RelativeLayout rlOrderResult, rlSelectOrderResult, rlFailReasonList, rlComeTime, rlFailReason;
    private TextView tvSuccess, tvFail, tvCommit, tvReserveResultSelect, tvFailReason, tvReserveTime;
    private TextView tvFalseOrder, tvFalseOrderInfo, tvFalsePhone, tvNotConfirmTime;

    /**
     * Created in onCreate with this activity as its view; its subscriptions are released in
     * onDestroy.
     */
    private OrderResultContract.Presenter presenter;

    /**
     * Shared state for the whole screen: onClick and onDateTimePicked write into it, and the
     * submit handler reads every field back out of it.
     */
    private ReservationResult result;
    private long orderId;
    private int foremanId, userId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        presenter = new OrderResultPresenter(this);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices skip the
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        }
        // getIdentifier returns 0 when the platform has no such dimen; getDimensionPixelSize then
        // throws NotFoundException, which is caught, leaving statusBarHeight at 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        try {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        toolbar = (Toolbar) findViewById(R.id.tb_img_txt);
        viewStatusBar = findViewById(R.id.view_status_bar);

        ivBack = (ImageView) findViewById(R.id.iv_tool_bar_back);
        rlOrderResult = (RelativeLayout) findViewById(R.id.rl_order_result);
        rlSelectOrderResult = (RelativeLayout) findViewById(R.id.rl_select_order_result);

        tvSuccess = (TextView) findViewById(R.id.tv_order_suc);
        tvFail = (TextView) findViewById(R.id.tv_order_fail);
        tvCommit = (TextView) findViewById(R.id.tv_commit_reserve);
        rlComeTime = (RelativeLayout) findViewById(R.id.rl_reserve_result_time);
        rlFailReasonList = (RelativeLayout) findViewById(R.id.rl_fail_reason_list);
        tvReserveResultSelect = (TextView) findViewById(R.id.tv_reserve_result_select_result);
        rlFailReason = (RelativeLayout) findViewById(R.id.rl_result_fail_reason);


        tvFalseOrder = (TextView) findViewById(R.id.tv_false_order);
        tvFalseOrderInfo = (TextView) findViewById(R.id.tv_order_info_false);
        tvFalsePhone = (TextView) findViewById(R.id.tv_phone_error);
        tvNotConfirmTime = (TextView) findViewById(R.id.tv_not_confirm_time);
        tvFailReason = (TextView) findViewById(R.id.tv_fail_reason_select_result);
        tvReserveTime = (TextView) findViewById(R.id.tv_reserve_time);



        // 工具栏高度加上状态栏高度
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The toolbar grows by the status bar height so its content sits below the transparent
        // bar, e.g. 144 px plus 72 px gives 216 px; the params are changed before the first layout
        // pass, so they take effect on it.
        layoutParams.height += statusBarHeight;

        ViewGroup.LayoutParams statuBarLP = viewStatusBar.getLayoutParams();
        // The spacer view takes exactly the status bar height, or 0 when the height could not be
        // read.
        statuBarLP.height = statusBarHeight;

        ivBack.setOnClickListener(this);
        rlOrderResult.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        tvFail.setOnClickListener(this);
        rlFailReason.setOnClickListener(this);
        tvFalseOrder.setOnClickListener(this);
        tvFalseOrderInfo.setOnClickListener(this);
        tvFalsePhone.setOnClickListener(this);
        tvNotConfirmTime.setOnClickListener(this);
        rlComeTime.setOnClickListener(this);

        result = new ReservationResult();
        // The id is read as a long with default 0, but the (int) cast on the next line keeps only
        // the low 32 bits, so ids beyond the int range wrap.
        orderId = getIntent().getLongExtra("key:order_id",0);
        result.setOrderId((int) orderId);
        userId = getIntent().getIntExtra("key:user_id",0);
        result.setUserId(userId);
        // With no saved login, the default "{}" parses to an ObjBean whose fields are all unset.
        String login_info = SpUtil.get("loginInfo", "{}");
        LoginBean.DataBean.ObjBean info = new Gson().fromJson(login_info, LoginBean.DataBean.ObjBean.class);
        foremanId = info.getId();
        result.setForemanId(foremanId);
        // 提交预约结果
        RxView.clicks(tvCommit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only type "2" (failure) is checked, and only for a missing cause; any other
                // type, including none chosen yet, is passed on with whatever fields are set, even
                // null ones.
                if (TextUtils.equals("2",result.getReservationType())) {
                    if (TextUtils.isEmpty(result.getCauseFailure())) {
                        Toast.makeText(OrderResultActivity.this , "您未选择预约失败原因！", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                presenter.makeAppointment(result.getOrderId(), result.getUserId(), result.getForemanId(), result.getReservationType(), result.getDoorTime(), result.getCauseFailure());
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to drop its subscriptions once the screen is destroyed.
        presenter.unsubscribeDisposables();
    }

    @Override
    public void onClick(View view) {
        // Each case turns a tap into visibility changes and, for the choice rows, a field written
        // into result.
        switch (view.getId()) {
            case R.id.iv_tool_bar_back:
                finish();
                break;
            case R.id.rl_order_result:
                rlSelectOrderResult.setVisibility(View.VISIBLE);
                break;
            // Success sets type "1" and shows the time row; a failure cause chosen earlier is not
            // cleared from result.
            case R.id.tv_order_suc:
                rlSelectOrderResult.setVisibility(View.GONE);
                tvReserveResultSelect.setText("预约成功");
                rlComeTime.setVisibility(View.VISIBLE);
                rlFailReasonList.setVisibility(View.GONE);
                rlFailReason.setVisibility(View.GONE);
                result.setReservationType("1");
                break;
            // Failure sets type "2" and shows the reason row; a door time picked earlier stays in
            // result.
            case R.id.tv_order_fail:
                rlSelectOrderResult.setVisibility(View.GONE);
                tvReserveResultSelect.setText("预约失败");
                rlComeTime.setVisibility(View.GONE);
                rlFailReason.setVisibility(View.VISIBLE);
                rlFailReasonList.setVisibility(View.GONE);
                result.setReservationType("2");
                break;
            case R.id.rl_result_fail_reason:
                // Tapping the reason row toggles the option list open or closed.
                rlFailReasonList.setVisibility(rlFailReasonList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            // The four reason options store causes "1" to "4" in result, show the label and close
            // the list.
            case R.id.tv_false_order:
                tvFailReason.setText("虚假订单");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("1");
                break;
            case R.id.tv_order_info_false:
                tvFailReason.setText("订单信息不符");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("2");
                break;
            case R.id.tv_phone_error:
                tvFailReason.setText("电话无法接通");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("3");
                break;
            case R.id.tv_not_confirm_time:
                tvFailReason.setText("客户暂时无法确定时间");
                rlFailReasonList.setVisibility(View.GONE);
                result.setCauseFailure("4");
                break;
            case R.id.rl_reserve_result_time:
                // The picker offers dates from today through the same day next year and hours 00
                // to 23. It preselects the five values year, month, day, hour and minute returned
                // by DateTimeUtils.getReserveTime, and an outside tap does not dismiss it.
                DateTimePicker picker = new DateTimePicker(this, DateTimePicker.YEAR_MONTH_DAY, 3);
                picker.setResetWhileWheel(false);
                int[] time = DateTimeUtils.getCurYearMonthDay();
                int[] timeEnd = DateTimeUtils.getYearMonthDayOfTodayOfNextYear();
                int[] timeTarget = DateTimeUtils.getReserveTime();
                picker.setDateRangeStart(time[0], time[1], time[2]);
                picker.setDateRangeEnd(timeEnd[0], timeEnd[1], timeEnd[2]);
                picker.setTimeRangeStart(0, 0);             //  00：00
                picker.setTimeRangeEnd(23, 0);              // 23：00
                picker.setLabel("年", "月", "日", ":", "");
                picker.setSelectedItem(timeTarget[0], timeTarget[1], timeTarget[2], timeTarget[3], timeTarget[4]);
                picker.setOnDateTimePickListener(this);
                picker.setCanceledOnTouchOutside(false);
                picker.show();
                break;

        }
    }

    @Override
    public void commitReservationSuc() {
        // The event is posted before finish so that subscribers hear of the new result.
        EventBus.getDefault().post(new EventReservationResult());
        Toast.makeText(this, "预约结果提交完成", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void commitReservationFail() {
        Toast.makeText(this, "预约结果提交失败", Toast.LENGTH_LONG).show();
        // Failure also closes the screen, so the user's choices are discarded.
        finish();
    }

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        // The picker's strings are joined as year-month-day hour:minute, and that same text is
        // both shown and stored as the door time.
        String reserveTime = String.format(Locale.ENGLISH, "%s-%s-%s %s:%s",year, month ,day ,hour , minute);
        tvReserveTime.setText(reserveTime);
        result.setDoorTime(reserveTime);
    }
}
