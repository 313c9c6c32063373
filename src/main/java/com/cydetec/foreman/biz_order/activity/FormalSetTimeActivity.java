/*
 * Lets a foreman set an order's start date, completion date and one finish date for each stage,
 * then sends all of them in one SubmitTimeBean. initData reads the order and client ids, starts
 * fetching the total duration and builds the date picker. Tapping a row stores the target field's
 * code in mPickPsn and opens the picker. The pick listener writes the chosen date into that field,
 * derives the end date when the start changes, and enables the submit button once all eight fields
 * are filled. On submit, checkTime must accept the strict stage order before doSubmit posts the
 * bean.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.LoginActivity;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.dialog.TipDialog;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.FetchTimeModel;
import com.cydetec.foreman.model.SubmitTimeBean;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FormalSetTimeActivity extends BaseHeadActivity {

    /**
     * The header back button acts like the system back key.
     */
    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    //标识当前选中的Item
    private int mPickPsn = -1;
    /**
     * Codes 10–17 are stored in mPickPsn to say which text field the next pick fills. The initial
     * -1 matches no case in setPickTime, so a pick made before any row is tapped changes nothing.
     * The locals start and end in checkTime hide the fields start and end.
     */
    private final int start = 10;
    private final int end = 11;
    private final int waterProof = 12;
    private final int electric = 13;
    private final int mud = 14;
    private final int wood = 15;
    private final int paint = 16;
    private final int total = 17;

    /**
     * These values are replaced only when the launching intent has extras. Bundle.getLong returns
     * 0 for a missing key, so extras without orderId give 0, not the value written here.
     */
    private long mOrderId = 13;
    private long mClientId = 15;
    //施工总工期
    private int mTotalDay;
    @BindView(R.id.start_time_text)
    TextView mStartTimeText;
    @BindView(R.id.end_time_text)
    TextView mEndTimeText;
    @BindView(R.id.water_proof_text)
    TextView mWaterProofText;
    @BindView(R.id.electric_finish_text)
    TextView mElectricFinishText;
    @BindView(R.id.mud_finish_text)
    TextView mMudFinishText;
    @BindView(R.id.wood_finish_text)
    TextView mWoodFinishText;
    @BindView(R.id.paint_finish_text)
    TextView mPaintFinishText;
    @BindView(R.id.total_finish_text)
    TextView mTotalFinish;
    @BindView(R.id.set_complete_button)
    TextView mSetCompleteButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_confirm_time_layout_formal;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The ids must be read before fetchTotalDay, which sends mOrderId.
                mOrderId = extras.getLong("orderId");
                mClientId = extras.getLong("clientId");
                // The duration is requested only when extras exist. Otherwise mTotalDay stays 0
                // for the whole session.
                fetchTotalDay();

            }
        }
        setTitleText("验收时间设置");
        // The listener must exist before initPicker, because initPicker registers it on the new
        // picker.
        mPickListener = new PickListener();
        initPicker();


    }

    /**
     * 获取水电到结束的时间跨度（工期）
     */
    private void fetchTotalDay() {
        // Runs asynchronously. Until it returns, mTotalDay is 0, so a start date picked earlier
        // gets an end date with zero days; the end date is computed again when the duration arrives.
        HttpUtil.getInstance().createService(IOrderService.class).fetchTotalDay(mOrderId)
                .compose(new CustomTransformer<FetchTimeModel>())
                .map(new CustomFunction<FetchTimeModel>())
                .subscribe(new Consumer<FetchTimeModel>() {
                    @Override
                    public void accept(FetchTimeModel fetchTimeModel) throws Exception {
                        // Once the duration arrives, an existing start date gets its end date
                        // computed again. This overwrites an end date the user picked by hand in
                        // the meantime.
                        mTotalDay = fetchTimeModel.getTotalDuration();
                        if (!TextUtils.isEmpty(mStartTimeText.getText())) {
                            setEndTime(mStartTimeText.getText().toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // On failure mTotalDay keeps its old value (0 at first), and end dates
                        // keep using it.
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    private DatePicker mDatePicker;
    private PickListener mPickListener;

    private void initPicker() {
        // A new picker is built on each call, so every time showPicker opens it, the selection is
        // back at today rather than the last pick.
        mDatePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setPickerDetails(mDatePicker);
        mDatePicker.setOnDatePickListener(mPickListener);
    }

    /**
     * Runs after every pick, so the submit button is enabled only while all eight date texts are
     * non-empty.
     */
    private void checkFillState() {
        if (isReadySubmit()) {
            mSetCompleteButton.setEnabled(true);
        } else {
            mSetCompleteButton.setEnabled(false);
        }
    }

    private boolean isReadySubmit() {
        return !TextUtils.isEmpty(mStartTimeText.getText())
                && !TextUtils.isEmpty(mEndTimeText.getText())
                && !TextUtils.isEmpty(mWaterProofText.getText())
                && !TextUtils.isEmpty(mElectricFinishText.getText())
                && !TextUtils.isEmpty(mMudFinishText.getText())
                && !TextUtils.isEmpty(mWoodFinishText.getText())
                && !TextUtils.isEmpty(mPaintFinishText.getText())
                && !TextUtils.isEmpty(mTotalFinish.getText());
    }

    private class PickListener implements DatePicker.OnYearMonthDayPickListener {

        @Override
        public void onDatePicked(String year, String month, String day) {
            // Joins the three strings with hyphens into the yyyy-MM-dd shape that setEndTime and
            // getTimeStamp parse.
            String date = year.concat("-").concat(month).concat("-").concat(day);
            setPickTime(date);
            checkFillState();
        }
    }

    /**
     * Picking a start also fills the end date. The user can still replace that end date by tapping
     * the end row afterwards.
     */
    private void setPickTime(String date) {
        switch (mPickPsn) {
            case start:
                mStartTimeText.setText(date);
                setEndTime(date);
                break;
            case end:
                mEndTimeText.setText(date);
                break;
            case waterProof:
                mWaterProofText.setText(date);
                break;
            case electric:
                mElectricFinishText.setText(date);
                break;
            case mud:
                mMudFinishText.setText(date);
                break;
            case wood:
                mWoodFinishText.setText(date);
                break;
            case paint:
                mPaintFinishText.setText(date);
                break;
            case total:
                mTotalFinish.setText(date);
                break;
        }
    }

    /**
     * Parses the start date from mStartTimeText, not from the parameter; both callers have already
     * written that date there.
     */
    private void setEndTime(String date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar ca = Calendar.getInstance();
        try {
            ca.setTime(df.parse(mStartTimeText.getText().toString()));
            // Adds mTotalDay working days through DateUtils.addDateByWorkDay. Text that fails to
            // parse leaves the end date unchanged and only prints the stack trace.
            mEndTimeText.setText(DateUtils.addDateByWorkDay(ca, mTotalDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    //设置时间选择器参数
    private void setPickerDetails(DatePicker datePicker) {
        // Each array holds {year, month, day} at indexes 0–2, giving the picker's range and its
        // default selection.
        int[] mStart = DateUtils.getStartTime();
        int[] mEnd = DateUtils.getEndTime();
        int[] mCurrent = DateUtils.getCurrentTime();

        datePicker.setRangeStart(mStart[0], mStart[1], mStart[2]);
        datePicker.setRangeEnd(mEnd[0], mEnd[1], mEnd[2]);
        //默认当前时间
        datePicker.setSelectedItem(mCurrent[0], mCurrent[1], mCurrent[2]);

        //分割线不可见
        datePicker.setDividerVisible(false);
        //取消字体颜色
        datePicker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        //确定字体颜色
        datePicker.setSubmitTextColor(getResources().getColor(R.color.blue));
        //头部分割线颜色
        datePicker.setTopLineColor(getResources().getColor(R.color.gray_text_color));
        //能否通过触摸屏幕的外围来取消选择器对话框
        datePicker.setCanceledOnTouchOutside(true);
        //头部高度
        datePicker.setTopHeight(50);
        //取消文本
        datePicker.setCancelText("取消");
        //确定文本
        datePicker.setSubmitText("确定");
        //高度
        datePicker.setHeight(ScreenUtil.dip2Px(226));
        //取消字号
        datePicker.setCancelTextSize(18);
        //确定字号
        datePicker.setSubmitTextSize(18);
        //添加Padding
        datePicker.setContentPadding(40, 0);
        //设置显示的字体颜色
        datePicker.setTextColor(getResources().getColor(R.color.text1), getResources().getColor(R.color.gray_text_color));
        //关闭循环滚动
        datePicker.setCycleDisable(true);
        //关闭Item宽度拉伸
        datePicker.setUseWeight(false);
        //显示的条目
        datePicker.setOffset(2);


    }

    /**
     * Every row except the start row requires a start date first; without one, isStartSet shows a
     * tip and the picker stays closed. Submit goes through isFastClick and then checkTime, so
     * doSubmit runs only for a non-repeated click whose dates are in order.
     */
    @OnClick({R.id.water_proof_container, R.id.electric_container, R.id.mud_container, R.id.paint_container, R.id.total_container, R.id.start_time_container, R.id.wood_container, R.id.set_complete_button, R.id.end_time_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_container:
                mPickPsn = start;
                showPicker();
                break;
            case R.id.end_time_container:
                if (isStartSet()) {
                    mPickPsn = end;
                    showPicker();
                }
                break;
            case R.id.water_proof_container:
                if (isStartSet()) {
                    mPickPsn = waterProof;
                    showPicker();
                }
                break;
            case R.id.electric_container:
                if (isStartSet()) {
                    mPickPsn = electric;
                    showPicker();
                }
                break;
            case R.id.mud_container:
                if (isStartSet()) {
                    mPickPsn = mud;
                    showPicker();
                }
                break;
            case R.id.wood_container:
                if (isStartSet()) {
                    mPickPsn = wood;
                    showPicker();
                }
                break;
            case R.id.paint_container:
                if (isStartSet()) {
                    mPickPsn = paint;
                    showPicker();
                }
                break;
            case R.id.total_container:
                if (isStartSet()) {
                    mPickPsn = total;
                    showPicker();
                }
                break;
            case R.id.set_complete_button:
                if (!isFastClick() && checkTime())
                    doSubmit();
                break;
        }
    }

    private boolean isStartSet() {
        // Shows the tip dialog as a side effect, so callers only need to check the return value.
        boolean isStartSet = !TextUtils.isEmpty(mStartTimeText.getText());
        if (!isStartSet) {
            TipDialog.getInstance(getSupportFragmentManager()).setContent("请选择开工日期");
        }
        return isStartSet;
    }

    //验收时间判断
    private boolean checkTime() {
        // The dates must run start < water/electric < waterproof < mud < wood < paint < overall <
        // completion, and each stage must also fall before the completion date. All comparisons
        // are strict, so two stages on the same day fail. For example, water/electric on the start
        // day gives a stamp equal to start and hits the first branch. Only the first broken rule
        // is shown.
        long start = getTimeStamp(mStartTimeText.getText());
        long end = getTimeStamp(mEndTimeText.getText());
        boolean check = false;
        if (getTimeStamp(mElectricFinishText.getText()) <= start) {
            showErrorDialog("水电结束日期不能早于开工日期");
        } else if (getTimeStamp(mElectricFinishText.getText()) >= end) {
            showErrorDialog("水电结束日期不能晚于完工日期");
        } else if (getTimeStamp(mWaterProofText.getText()) <= getTimeStamp(mElectricFinishText.getText())) {
            showErrorDialog("防水完工日期不能早于水电完工日期");
        } else if (getTimeStamp(mWaterProofText.getText()) >= end) {
            showErrorDialog("防水完工日期不能晚于完工日期");
        } else if (getTimeStamp(mMudFinishText.getText()) <= getTimeStamp(mWaterProofText.getText())) {
            showErrorDialog("泥工完工日期不能早于防水完工日期");
        } else if (getTimeStamp(mMudFinishText.getText()) >= end) {
            showErrorDialog("泥工完工日期不能晚于完工日期");
        } else if (getTimeStamp(mWoodFinishText.getText()) <= getTimeStamp(mMudFinishText.getText())) {
            showErrorDialog("木工完工日期不能早于泥工完工日期");
        } else if (getTimeStamp(mWoodFinishText.getText()) >= end) {
            showErrorDialog("木工完工日期不能晚于完工日期");
        } else if (getTimeStamp(mPaintFinishText.getText()) <= getTimeStamp(mWoodFinishText.getText())) {
            showErrorDialog("油漆完工日期不能早于木工完工日期");
        } else if (getTimeStamp(mPaintFinishText.getText()) >= end) {
            showErrorDialog("油漆完工日期不能晚于完工日期");
        } else if (getTimeStamp(mTotalFinish.getText()) <= getTimeStamp(mPaintFinishText.getText())) {
            showErrorDialog("整体完工日期不能早于油漆完工日期");
        } else if (end <= getTimeStamp(mTotalFinish.getText())) {
            showErrorDialog("完工日期不能早于整体完工日期");
        } else {
            check = true;
        }
        return check;
    }

    private void showErrorDialog(String errorInfo) {
        TipDialog.getInstance(getSupportFragmentManager())
                .setTitle("温馨提示")
                .setContent(errorInfo);
    }

    /**
     * Turns a yyyy-MM-dd text into the number that checkTime compares.
     */
    private long getTimeStamp(CharSequence input) {
        return DateUtils.stringToTimeStamp("yyyy-MM-dd", input.toString());
    }

    private void doSubmit() {
        SubmitTimeBean submitTimeBean = new SubmitTimeBean();
        submitTimeBean.setOwnerOrderId(mOrderId);
        submitTimeBean.setUsersId(mClientId);

        // If not logged in, the bean is dropped and the login screen opens; the user must press
        // submit again after logging in.
        if (!SettingsUtil.isLogin()) {
            jumpToActivity(LoginActivity.class);
        } else {
            submitTimeBean.setOperatorName(SettingsUtil.getNickName());
            submitTimeBean.setForemanId(SettingsUtil.getUserId());
            submitTimeBean.setExpectedStartTime(mStartTimeText.getText().toString());
            submitTimeBean.setExpectedCompletionTime(mEndTimeText.getText().toString());
            submitTimeBean.setWaterProofEndTime(mWaterProofText.getText().toString());
            submitTimeBean.setWaterPowerEndTime(mElectricFinishText.getText().toString());
            submitTimeBean.setMudWorkerEndTime(mMudFinishText.getText().toString());
            submitTimeBean.setCarpentryEndTime(mWoodFinishText.getText().toString());
            submitTimeBean.setPaintEndTime(mPaintFinishText.getText().toString());
            submitTimeBean.setCompletionTime(mTotalFinish.getText().toString());

            // All six stage flags are sent as STATUS_COMPLETED on every submit.
            submitTimeBean.setWaterPowerSign(SubmitTimeBean.STATUS_COMPLETED);
            submitTimeBean.setWaterProofSign(SubmitTimeBean.STATUS_COMPLETED);
            submitTimeBean.setMudWorkerSign(SubmitTimeBean.STATUS_COMPLETED);
            submitTimeBean.setCarpentrySign(SubmitTimeBean.STATUS_COMPLETED);
            submitTimeBean.setPaintSign(SubmitTimeBean.STATUS_COMPLETED);
            submitTimeBean.setCompletionSign(SubmitTimeBean.STATUS_COMPLETED);

            HttpUtil.getInstance().createService(IOrderService.class).submitTime(submitTimeBean)
                    .compose(new CustomTransformer<BaseBean>())
                    .doOnSubscribe(disposable -> FormalSetTimeActivity.this.showLoadingDialog())
                    .subscribe(new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean baseBean) throws Exception {
                            FormalSetTimeActivity.this.hideLoadingDialog();
                            // Only a true resultFlag closes the screen with RESULT_OK. A false
                            // flag shows the server message and leaves the screen open for another
                            // try.
                            if (baseBean.isResultFlag()) {
                                ToastUtil.showToast("设置成功");
                                FormalSetTimeActivity.this.setResult(RESULT_OK);
                                FormalSetTimeActivity.this.finish();
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showToast("网络异常");
                            FormalSetTimeActivity.this.hideLoadingDialog();

                        }
                    });
        }


    }

    private void showPicker() {
        // Tapping a row while the picker is showing only closes it; the next tap rebuilds and
        // shows it.
        if (mDatePicker.isShowing()) {
            mDatePicker.dismiss();
        } else {
            initPicker();
            mDatePicker.show();
        }
    }
}
