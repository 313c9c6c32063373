/*
 * Screen for recording a project acceptance. initData reads userId and orderId, builds the time
 * picker and asks the presenter for information on the order. getInfosuccess then fills in the
 * result text, phase and enableType. Picking a time writes it to the time text and, when
 * enableType is 2, turns on the save button. Save uploads the order, user and foreman ids with the
 * phase and the time text, and submitSuccess moves on to AcceptDoneActivity.
 */
package com.cydetec.foreman.biz_order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.AcceptDoneActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.ProjectAcceptActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.picker.DateTimePicker;

/**
 * 项目验收
 */

public class ProjectAcceptActivity extends BaseActivity {

    @BindView(R.id.inputResult_saveTv)
    TextView inputResult_saveTv;

    @BindView(R.id.inputResult_resultTv)
    TextView inputResult_resultTv;

    @BindView(R.id.inputResult_timeTv)
    TextView inputResult_timeTv;

    @BindView(R.id.inputResult_timeLayout)
    LinearLayout inputResult_timeLayout;

    /**
     * The ids stay -1 when the extras lack them. enableType starts at 1, so picking a time does
     * not turn on save until getInfosuccess has set it to 2.
     */
    int orderId = -1, usersId = -1, enableType = 1;
    /**
     * Sent empty if save is pressed before getInfosuccess has run.
     */
    String phase = "";
    DateTimePicker timePicker;
    SinglePicker<String> picker;
    ProjectAcceptActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_accept;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ProjectAcceptActivityPresenter();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            usersId = bundle.getInt("userId", -1);
            orderId = bundle.getInt("orderId", -1);
        }
        initTitleBar(R.mipmap.arrow_left, "项目验收");
        // mPresenter is the instance returned by createPresenter, so this cast matches it.
        presenter = (ProjectAcceptActivityPresenter) mPresenter;
        initTimePicker();

        // The order id goes out as text, for example "-1" when the intent had none.
        presenter.getInfo(orderId + "");

    }

    @OnClick({R.id.inputResult_timeLayout, R.id.inputResult_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputResult_timeLayout:
                // Skips show when the picker is already open.
                if (!timePicker.isShowing()) {
                    timePicker.show();
                }
                break;

            case R.id.inputResult_saveTv:
                // isFastClick decides whether the tap counts as a repeat; a repeat sends nothing.
                if (!isFastClick()) {
                    // The time is sent as the trimmed text of the time view, in the form the
                    // picker callback wrote it.
                    presenter.upload(orderId + "", usersId + "", SettingsUtil.getUserId() + "", phase, inputResult_timeTv.getText().toString().trim());
                }
                break;
        }

    }

    public void initTimePicker() {
        // The date range comes from DateUtils start and end times; the hours run from 0:00 to
        // 23:59.
        timePicker = new DateTimePicker(this, 3);
        int[] startTime = DateUtils.getStartTime();
        int[] endTime = DateUtils.getEndTime();
        timePicker.setDateRangeStart(startTime[0], startTime[1], startTime[2]);
        timePicker.setDateRangeEnd(endTime[0], endTime[1], endTime[2]);
        timePicker.setTimeRangeStart(0, 0);
        timePicker.setTimeRangeEnd(23, 59);
        setPickerDetails(timePicker);
        timePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Two spaces separate the date from the time. Save is only turned on if enableType
                // is already 2 when the pick happens; a time picked earlier does not count until
                // it is picked again.
                inputResult_timeTv.setText(year + "-" + month + "-" + day + "  " + hour + ":" + minute);
                if (enableType == 2) {
                    inputResult_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                    inputResult_saveTv.setEnabled(true);
                }
            }
        });
    }

    /**
     * Applies shared styling to any WheelPicker: colors, button texts and sizes, a 50 top bar
     * height, and a height of 226 dip converted to pixels. Touching outside the picker closes it,
     * and the wheels do not wrap around.
     */
    private void setPickerDetails(WheelPicker picker) {
        picker.setCancelTextColor(this.getResources().getColor(R.color.verify_disable_color));
        picker.setSubmitTextColor(this.getResources().getColor(R.color.blue));
        picker.setTopLineColor(this.getResources().getColor(R.color.gray_text_color));
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerVisible(false);
        picker.setTopHeight(50);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setHeight(ScreenUtil.dip2Px(226));
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setTextColor(this.getResources().getColor(R.color.text1), this.getResources().getColor(R.color.verify_disable_color));
        picker.setCycleDisable(true);
    }


    /**
     * Stores the phase that upload sends and the type that decides whether a time pick turns on
     * save.
     */
    public void getInfosuccess(String phase, String res, int type) {
        inputResult_resultTv.setText(res);
        this.enableType = type;
        this.phase = phase;
    }

    /**
     * Hands off through jumpToActivityAndFinish to AcceptDoneActivity.
     */
    public void submitSuccess() {
        jumpToActivityAndFinish(AcceptDoneActivity.class);
    }
}
