/*
 * An Android screen where a foreman sets eight schedule dates for an order: the start, the
 * expected completion, and finish dates for water and power, waterproofing, mud work, carpentry,
 * paint and overall completion. A single DatePicker serves every row. A row click stores a row
 * code in mPickPsn, and the pick callback writes the date into that row's text view. Picking the
 * start fills the end by adding mTotalDay workdays, a value fetched for the order at startup.
 * Submitting requires every field filled and strictly ordered, then posts the dates and finishes
 * with RESULT_OK when the server accepts them.
 */
package com.cydetec.foreman.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.activity.login.LoginActivity;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.dialog.TipDialog;
import com.cydetec.foreman.javaBean.bean.SubmitTimeBean;
import com.cydetec.foreman.javaBean.bean.UserBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.FetchTimeModel;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.ScreenUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SetTimeActivity extends BaseHeadActivity {


  /**
   * These text views are the form's only record of the chosen dates, held as year-month-day
   * strings; isReadySubmit, checkTime and doSubmit all read the dates back from their text.
   */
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

  /**
   * One listener instance is reused, because showPicker rebuilds the picker before each show and
   * initPicker attaches this same listener every time.
   */
  private PickListener mPickListener;

  /**
   * Row codes stored in mPickPsn and matched in setPickTime; -1 means no row has been clicked yet.
   */
  private final int start = 10, end = 11, waterProof = 12,
    electric = 13, mud = 14, wood = 15, paint = 16, total = 17;
  private int mPickPsn = -1;
  private DatePicker mDatePicker;
  /**
   * Stays 0 until fetchTotalDay succeeds, so a start picked before then derives its end from a
   * duration of 0.
   */
  private int mTotalDay;
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  /**
   * These initial ids apply only when the activity starts without extras; with extras, getLong
   * replaces them and yields 0 for a missing key.
   */
  private long mOrderId = 13;
  private long mClientId = 15;

  @Override
  protected void clickBack(View view) {
    onBackPressed();
  }

  @Override
  protected void clickNext(View view) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_confirm_time_layout;
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        mOrderId = extras.getLong("orderId");
        mClientId = extras.getLong("clientId");
        // The duration is fetched only when extras exist; otherwise mTotalDay remains 0.
        fetchTotalDay();
      }
    }
    setTitleText("验收时间设置");
    mPickListener = new PickListener();
    initPicker();
  }

  /**
   * The request is asynchronous. A start picked before it returns gets its end derived again
   * when the value arrives. On failure mTotalDay is left unchanged, and the end can be picked.
   */
  private void fetchTotalDay() {

    mDisposables.add(HttpUtil.getInstance()
      .createService(IOrderService.class)
      .fetchTotalDay(mOrderId)
      .compose(new CustomTransformer<>())
      .map(new CustomFunction<>())
      .subscribe(new Consumer<FetchTimeModel>() {
        @Override
        public void accept(FetchTimeModel fetchTimeModel) throws Exception {
          // Once the server value arrives, an already chosen start gets its end recomputed, which
          // overwrites an end the user may have picked by hand.
          mTotalDay = fetchTimeModel.getTotalDuration();
          if (!TextUtils.isEmpty(mStartTimeText.getText())) {
            setEndTime(mStartTimeText.getText().toString());
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          ToastUtil.showToast("网络异常");
          LogUtil.e(TAG, throwable.getLocalizedMessage());
        }
      }));
  }

  private void initPicker() {

    mDatePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
    setPickerDetails(mDatePicker);
    mDatePicker.setOnDatePickListener(mPickListener);
  }

  private class PickListener implements DatePicker.OnYearMonthDayPickListener {
    @Override
    public void onDatePicked(String year, String month, String day) {
      // The parts are joined with hyphens to match the "yyyy-MM-dd" pattern that setEndTime and
      // getTimeStamp parse.
      String date = year.concat("-").concat(month).concat("-").concat(day);
      setPickTime(date);
      // The submit button's enabled state is re-evaluated after every pick, so it turns on as soon
      // as the eighth field gets text.
      checkFillState();
    }
  }

  private void checkFillState() {

    if (isReadySubmit()) {
      mSetCompleteButton.setEnabled(true);
    } else {
      mSetCompleteButton.setEnabled(false);
    }
  }

  /**
   * Only presence is checked here; the order of the dates is left to checkTime when the button is
   * clicked.
   */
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

  private void setPickTime(String date) {

    switch (mPickPsn) {
      case start:
        // The start text must be set before setEndTime runs, because setEndTime parses
        // mStartTimeText rather than its date argument.
        mStartTimeText.setText(date);
        setEndTime(date);
        break;
      // A manual end pick overrides the derived end until the start is picked again or the
      // duration request completes.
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

  private void setEndTime(String date) {

    // On a ParseException only the stack trace is printed and the end text keeps its previous
    // value.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    Calendar ca = Calendar.getInstance();
    try {
      ca.setTime(df.parse(mStartTimeText.getText().toString()));
      // The end is the start date advanced by mTotalDay workdays through
      // DateUtils.addDateByWorkDay.
      mEndTimeText.setText(DateUtils.addDateByWorkDay(ca, mTotalDay));
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  private void setPickerDetails(DatePicker datePicker) {

    // Each array is read as year, month, day in positions 0, 1 and 2, matching the argument order
    // of setRangeStart, setRangeEnd and setSelectedItem.
    int[] startTime = DateUtils.getStartTime();
    int[] endTime = DateUtils.getEndTime();
    int[] currentTime = DateUtils.getCurrentTime();
    datePicker.setRangeStart(startTime[0], startTime[1], startTime[2]);
    datePicker.setRangeEnd(endTime[0], endTime[1], endTime[2]);
    datePicker.setSelectedItem(currentTime[0], currentTime[1], currentTime[2]);
    datePicker.setDividerVisible(false);//去掉中间两条横线
    datePicker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
    datePicker.setSubmitTextColor(getResources().getColor(R.color.blue));
    datePicker.setTopLineColor(getResources().getColor(R.color.gray_text_color));
    datePicker.setCanceledOnTouchOutside(true);
    datePicker.setTopHeight(50);
    datePicker.setCancelText("取消");
    datePicker.setSubmitText("确定");
    datePicker.setHeight(ScreenUtil.dip2Px(226));
    datePicker.setCancelTextSize(18);
    datePicker.setSubmitTextSize(18);
    datePicker.setContentPadding(40, 0);
    datePicker.setTextColor(getResources().getColor(R.color.title_text_color),
      getResources().getColor(R.color.gray_text_color));
    datePicker.setCycleDisable(true);
    datePicker.setUseWeight(false);
    datePicker.setOffset(2);
  }

  @OnClick({
    R.id.start_time_container, R.id.end_time_container, R.id.water_proof_container,
    R.id.electric_container, R.id.mud_container, R.id.wood_container,
    R.id.paint_container, R.id.total_container, R.id.set_complete_button
  })
  public void onViewClicked(View view) {
    // The start row always opens the picker; every other row first requires a start date, and
    // otherwise isStartSet shows a tip dialog and nothing opens.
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
      case R.id.electric_container:
        if (isStartSet()) {
          mPickPsn = electric;
          showPicker();
        }
        break;
      case R.id.water_proof_container:
        if (isStartSet()) {
          mPickPsn = waterProof;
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
        // Because of short-circuit evaluation, a fast repeat click skips validation and submission
        // entirely, which keeps a double tap from sending two requests.
        if (!isFastClick() && checkTime()) {
          doSubmit();
        }
        break;
    }
  }

  private boolean isStartSet() {

    boolean isEmpty = TextUtils.isEmpty(mStartTimeText.getText());
    if (isEmpty) {
      TipDialog.getInstance(getSupportFragmentManager()).setContent("请选择开工日期");
    }
    return !isEmpty;
  }

  /**
   * Enforces strictly increasing dates: start < water/power < waterproofing < mud < carpentry <
   * paint < overall < end. Every stage is also checked against the end. Equal dates fail because
   * the comparisons use <= and >=. Only the first violated rule is shown. For example, with the
   * start on the 1st and both water/power and waterproofing on the 5th, the first two checks pass,
   * the third fires, and the method returns false.
   */
  private boolean checkTime() {

    long startTime = getTimeStamp(mStartTimeText.getText());
    long endTime = getTimeStamp(mEndTimeText.getText());
    boolean result = false;

    if (getTimeStamp(mElectricFinishText.getText()) <= startTime) {
      showErrorDialog("水电结束日期不能早于开工日期");
    } else if (getTimeStamp(mElectricFinishText.getText()) >= endTime) {
      showErrorDialog("水电结束日期不能晚于完工日期");
    } else if (getTimeStamp(mWaterProofText.getText()) <= getTimeStamp(mElectricFinishText.getText())) {
      showErrorDialog("防水完工日期不能早于水电完工日期");
    } else if (getTimeStamp(mWaterProofText.getText()) >= endTime) {
      showErrorDialog("防水完工日期不能晚于完工日期");
    } else if (getTimeStamp(mMudFinishText.getText()) <= getTimeStamp(mWaterProofText.getText())) {
      showErrorDialog("泥工完工日期不能早于防水完工日期");
    } else if (getTimeStamp(mMudFinishText.getText()) >= endTime) {
      showErrorDialog("泥工完工日期不能晚于完工日期");
    } else if (getTimeStamp(mWoodFinishText.getText()) <= getTimeStamp(mMudFinishText.getText())) {
      showErrorDialog("木工完工日期不能早于泥工完工日期");
    } else if (getTimeStamp(mWoodFinishText.getText()) >= endTime) {
      showErrorDialog("木工完工日期不能晚于完工日期");
    } else if (getTimeStamp(mPaintFinishText.getText())
      <= getTimeStamp(mWoodFinishText.getText())) {
      showErrorDialog("油漆完工日期不能早于木工完工日期");
    } else if (getTimeStamp(mPaintFinishText.getText()) >= endTime) {
      showErrorDialog("油漆完工日期不能晚于完工日期");
    } else if (getTimeStamp(mTotalFinish.getText())
      <= getTimeStamp(mPaintFinishText.getText())) {
      showErrorDialog("整体完工日期不能早于油漆完工日期");
    } else if (endTime <= getTimeStamp(mTotalFinish.getText())) {
      showErrorDialog("完工日期不能早于整体完工日期");
    } else {
      result = true;
    }
    return result;
  }

  private void showErrorDialog(String errorInfo) {

    TipDialog.getInstance(getSupportFragmentManager()).setTitle("温馨提示").setContent(errorInfo);
  }

  private long getTimeStamp(CharSequence input) {

    // checkTime reaches this only through the submit button, which checkFillState enables only
    // when every field has text, so the input is not empty there.
    return DateUtils.stringToTimeStamp("yyyy-MM-dd", input.toString());
  }


  private void doSubmit() {

    SubmitTimeBean submitTimeBean = new SubmitTimeBean();
    submitTimeBean.setOwnerOrderId(mOrderId);
    submitTimeBean.setUsersId(mClientId);

    // A logged-out user is sent to login and no request is made; the partially filled bean is
    // discarded.
    if (!SpUtil.isLogin()) {
      jumpToActivity(LoginActivity.class);
    } else {
      UserBean user = SpUtil.getUser();
      submitTimeBean.setOperatorName(user.getNickname());
      submitTimeBean.setForemanId(user.getId());
      submitTimeBean.setExpectedStartTime(mStartTimeText.getText().toString());
      submitTimeBean.setExpectedCompletionTime(mEndTimeText.getText().toString());
      submitTimeBean.setWaterProofEndTime(mWaterProofText.getText().toString());
      submitTimeBean.setWaterPowerEndTime(mElectricFinishText.getText().toString());
      submitTimeBean.setMudWorkerEndTime(mMudFinishText.getText().toString());
      submitTimeBean.setCarpentryEndTime(mWoodFinishText.getText().toString());
      submitTimeBean.setPaintEndTime(mPaintFinishText.getText().toString());
      submitTimeBean.setCompletionTime(mTotalFinish.getText().toString());

      mDisposables.add(HttpUtil.getInstance()
        .createService(IOrderService.class)
        .submitTime(submitTimeBean)
        .compose(new CustomTransformer<>())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            showLoadingDialog();
          }
        })
        .subscribe(new Consumer<BaseBean>() {
          @Override
          public void accept(BaseBean baseBean) throws Exception {
            hideLoadingDialog();
            // A server-side rejection shows the server's message and keeps the screen open, so the
            // user can correct the dates and submit again.
            if (baseBean.isResultFlag()) {
              ToastUtil.showToast("设置成功");
              // RESULT_OK tells the calling screen that the dates were saved before this activity
              // closes.
              setResult(RESULT_OK);
              finish();
            } else {
              ToastUtil.showToast(baseBean.getMsg());
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            ToastUtil.showToast("网络异常");
            hideLoadingDialog();
          }
        }));
    }
  }

  /**
   * Toggles the picker: a second trigger while it is showing only dismisses it. Otherwise a fresh
   * picker is built, so each opening starts at the current date from DateUtils rather than at the
   * last picked value.
   */
  private void showPicker() {

    if (mDatePicker.isShowing()) {
      mDatePicker.dismiss();
    } else {
      initPicker();
      mDatePicker.show();
    }
  }

  @Override
  protected void onDestroy() {
    // Disposing pending requests here keeps their callbacks from touching views or showing dialogs
    // after the activity is destroyed.
    mDisposables.clear();
    super.onDestroy();
  }
}
