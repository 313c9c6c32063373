/*
 * Screen for project acceptance of one order. initData reads userId and orderId, builds the time
 * picker and asks the presenter for info, which comes back through getInfosuccess with a phase, a
 * name and a type. Picking a time writes it into a text view, and enables the save button only
 * when that type is 2. Save sends the order id, user id, stored user id, phase and shown time to
 * presenter.upload, and submitSuccess opens AcceptDoneActivity and finishes this screen.
 */
package com.cydetec.foreman.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.picker.WheelPicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.picker.DateTimePicker;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.ProjectAcceptActivityPresenter;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.ScreenUtil;
import com.cydetec.foreman.utils.SpUtil;

/**
 * 项目验收
 */
public class ProjectAcceptActivity extends BaseActivity {

    @BindView(R.id.inputResult_timeLayout)
    LinearLayout inputResult_timeLayout;
    @BindView(R.id.inputResult_resultTv)
    TextView inputResult_resultTv;
    @BindView(R.id.inputResult_timeTv)
    TextView inputResult_timeTv;
    @BindView(R.id.inputResult_saveTv)
    TextView inputResult_saveTv;


    /**
     * The -1 defaults are kept when no extras arrive, and are then sent to the presenter as the
     * text "-1".
     */
    int orderId = -1;
    int usersId = -1;
    /**
     * Replaced by getInfosuccess; until then the picker callback will not enable saving.
     */
    int enableType = 1;
    String phase = "";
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

    ProjectAcceptActivityPresenter presenter;
    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                usersId = b.getInt("userId", -1);
                orderId = b.getInt("orderId", -1);
            }
        }

        initTitleBar(R.drawable.arrow_left,"项目验收");
        // The cast relies on createPresenter returning a ProjectAcceptActivityPresenter.
        presenter = (ProjectAcceptActivityPresenter) mPresenter;

        // The picker is built before info is requested, so it exists before any tap on the time
        // row.
        initTimePicker();
        presenter.getInfo(""+orderId);
    }

    @OnClick({R.id.inputResult_timeLayout, R.id.inputResult_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputResult_timeLayout:
                // The isShowing check stops a second tap from showing the picker again while it is
                // open.
                if(!timePicker.isShowing())
                    timePicker.show();
                break;
            case R.id.inputResult_saveTv:
                // The upload is skipped when isFastClick returns true; the time text is trimmed,
                // so it is empty if no time was picked.
                if (!isFastClick())
                    presenter.upload(""+orderId, usersId+"",SpUtil.getUserId()+"",phase,inputResult_timeTv.getText().toString().trim());
                break;
        }
    }

    DateTimePicker timePicker;
    /**
     * 创建时间选择器
     */
    public void initTimePicker() {
        // The dates are limited to the range from DateUtils, and the times run from 00:00 to
        // 23:59.
        timePicker = new DateTimePicker(this, 3);
        int[] startTime = DateUtils.getStartTime();
        int[] endTime = DateUtils.getEndTime();
        timePicker.setDateRangeStart(startTime[0], startTime[1], startTime[2]);
        timePicker.setDateRangeEnd(endTime[0], endTime[1], endTime[2]);
        timePicker.setTimeRangeStart(0, 0);
        timePicker.setTimeRangeEnd(23, 59);
        setPickerDetails(timePicker);
        timePicker
                .setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month,
                                                 String day, String hour, String minute) {
                        // The date and time are joined with two spaces, and this text is what save
                        // later uploads.
                        inputResult_timeTv.setText(year + "-" + month + "-" + day + "  " + hour
                                + ":" + minute);

                        // Only type 2 restyles and enables the save button; any other type leaves
                        // it as the layout set it.
                        if (enableType == 2) {
                            inputResult_saveTv.setBackgroundResource(R.drawable.save_image_blue_shape);
                            inputResult_saveTv.setEnabled(true);
                        }
                    }
                });

    }

    /**
     * Shared styling for colours, texts, sizes and height; outside taps dismiss the picker.
     */
    private void setPickerDetails(WheelPicker picker) {
        picker.setCancelTextColor(getResources().getColor(
                R.color.verify_disable_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setTopLineColor(getResources()
                .getColor(R.color.gray_text_color));
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerVisible(false);
        picker.setTopHeight(50);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setHeight(ScreenUtil.dip2Px(226));
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setTextColor(getResources().getColor(R.color.title_text_color), getResources().getColor(R.color.verify_disable_color));
        // Turns off wrap-around, so scrolling stops at the first and last values.
        picker.setCycleDisable(true);// 禁用循环
    }

    SinglePicker<String> picker;

    /**
     * Receives the presenter's info; the stored phase is sent back later in upload.
     */
    public void getInfosuccess(String phase, String name,int type){
        inputResult_resultTv.setText(name);
        enableType = type;
        this.phase = phase;
    }

    public void submitSuccess(){
        jumpToActivityAndFinish(AcceptDoneActivity.class);
    }
}
