/*
 * Lets a foreman set an order's start date, a derived end date and a finish date for each work
 * stage, checks that these dates are in order, and submits them to the order service. Each picked
 * date goes from the shared DatePicker through PickListener into setPickTime, which writes it into
 * the text view that mPickPsn names. The click handlers set mPickPsn just before they show the
 * picker. Picking the start date also fills the end date: the start plus mTotalDay work days, a
 * count that fetchTotalDay loads for the order id taken from the intent extras. On submit,
 * checkTime validates the stages in sequence and doSubmit posts every date and completion flag,
 * finishing with RESULT_OK when the server accepts them.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.jakewharton.rxbinding.view.RxView;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Each stage has a radio group saying whether it is completed and a row that opens the picker for
 * its finish date. The radio choice decides whether checkTime validates that stage and which
 * completion flag doSubmit sends.
 */
public class SetTimeActivity extends BaseHeadActivity {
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
     * One listener instance is kept so that every rebuilt picker reports to the same setPickTime
     * path.
     */
    private PickListener mPickListener;
    private DatePicker mDatePicker;
    /**
     * Names the text view that the next picked date is written to. It starts at -1, which matches
     * no case in setPickTime, so a pick made before any field is chosen writes nothing.
     */
    private int mPickPsn = -1;
    /**
     * These codes 10 to 17 only need to be distinct, because they are compared in the setPickTime
     * switch and nowhere else.
     */
    private final int start = 10;
    private final int end = 11;
    private final int waterProof = 12;
    private final int electric = 13;
    private final int mud = 14;
    private final int wood = 15;
    private final int paint = 16;
    private final int total = 17;

    private RadioGroup rgWorked, rgWaterElectronic, rgWaterProof, rgMud, rgWood, rgPaint;
    private RelativeLayout rlWaterElectronicTime, rlWaterProofTime, rlMudTime, rlWoodTime, rlPaintTime, rlFinishTime;
    /**
     * These defaults are replaced in initData whenever the intent carries extras. Bundle.getLong
     * yields 0 for a key that is absent.
     */
    private long mOrderId = 13;
    private long mClientId = 15;
    /**
     * This is the work-day count added to the start date. Only the success callback of
     * fetchTotalDay writes it.
     */
    private int mTotalDay;
    /**
     * Holds the network subscriptions so that onDestroy can dispose of all of them at once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_confirm_time_layout;
    }

    @Override
    protected void clickBack(View v) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View v) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups come after super.onCreate so that they search the activity's inflated
        // content.
        rgWorked = findViewById(R.id.rg_set_time_worked);
        rgWaterElectronic = findViewById(R.id.rg_set_time_water_elec);
        rgWaterProof = findViewById(R.id.rg_set_time_water_proof);
        rgMud = findViewById(R.id.rg_set_time_mud);
        rgWood = findViewById(R.id.rg_set_time_wood_work);
        rgPaint = findViewById(R.id.rg_set_time_paint);
        rlWaterElectronicTime = findViewById(R.id.rl_set_time_water_electronic_time);
        rlWaterProofTime = findViewById(R.id.rl_set_time_water_proof_time);
        rlMudTime = findViewById(R.id.rl_set_time_mud_time);
        rlWoodTime = findViewById(R.id.rl_set_time_wood_container_time);
        rlPaintTime = findViewById(R.id.rl_set_time_paint_time);
        rlFinishTime = findViewById(R.id.rl_set_time_finish_time);
        // The radio listeners do nothing. checkTime and doSubmit read each group's checked id on
        // demand instead.
        rgWaterElectronic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        rgWaterProof.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        rgMud.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        rgWood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        rgPaint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });


        // throttleFirst passes the first click and drops any others within one second, so a quick
        // double tap does not toggle the picker open and shut. The six stage rows below all follow
        // this pattern.
        RxView.clicks(rlWaterElectronicTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Stage dates are validated against the start date, so a stage picker
                        // opens only after the start date has been picked.
                        if (!isStartSet()) {
                            TipDialog.getInstance(getSupportFragmentManager())
                                    .setContent("请先择开工日期");
                        } else {
                            // mPickPsn must be set before showPicker, because PickListener routes
                            // the picked date by this value.
                            mPickPsn = electric;
                            showPicker();
                        }
                    }
                });

        RxView.clicks(rlWaterProofTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isStartSet()) {
                            TipDialog.getInstance(getSupportFragmentManager())
                                    .setContent("请先择开工日期");
                        } else {
                            mPickPsn = waterProof;
                            showPicker();

                        }
                    }
                });

        RxView.clicks(rlMudTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isStartSet()) {
                            TipDialog.getInstance(getSupportFragmentManager())
                                    .setContent("请先择开工日期");

                        } else {
                            mPickPsn = mud;
                            showPicker();

                        }
                    }
                });

        RxView.clicks(rlWoodTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isStartSet()) {
                            TipDialog.getInstance(getSupportFragmentManager())
                                    .setContent("请先择开工日期");
                        } else {
                            mPickPsn = wood;
                            showPicker();

                        }
                    }
                });

        RxView.clicks(rlPaintTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isStartSet()) {
                            TipDialog.getInstance(getSupportFragmentManager())
                                    .setContent("请先择开工日期");
                        } else {
                            mPickPsn = paint;
                            showPicker();

                        }
                    }
                });

        RxView.clicks(rlFinishTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isStartSet()) {
                            TipDialog.getInstance(getSupportFragmentManager())
                                    .setContent("请先择开工日期");
                        } else {
                            mPickPsn = total;
                            showPicker();

                        }
                    }
                });
    }


    @Override
    protected void initData() {
        // Reads the order and client ids, starts loading the duration, then builds the picker that
        // the click handlers show.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mOrderId = bundle.getLong("orderId");
                mClientId = bundle.getLong("clientId");
                // The duration is requested only when extras exist. Without them, mTotalDay stays
                // 0.
                fetchTotalDay();
            }
        }

        setTitleText("验收时间设置");
        // The listener must exist before initPicker runs, because initPicker attaches it to the
        // new picker.
        mPickListener = new PickListener();
        initPicker();

    }

    /**
     * On success, mTotalDay holds the order's total duration in work days for setEndTime, and an
     * end already derived from a start is derived again. On failure, a toast is shown, the error
     * is logged, and mTotalDay keeps its previous value.
     */
    private void fetchTotalDay() {
        mDisposables.add(HttpUtil.getInstance().createService(IOrderService.class)
                .fetchTotalDay(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .subscribe(new Consumer<FetchTimeModel>() {
                    @Override
                    public void accept(FetchTimeModel fetchTimeModel) throws Exception {
                        mTotalDay = fetchTimeModel.getTotalDuration();
                        // The reply can arrive after a start date has already been picked. In that
                        // case the end date is derived again using the fetched duration.
                        if (!TextUtils.isEmpty(mStartTimeText.getText())) {
                            setEndTime(mStartTimeText.getText().toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is reported to the user and logged, and the screen stays
                        // usable with the previous duration.
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    //初始化日期选择器
    private void initPicker() {
        // YEAR_MONTH_DAY mode makes the listener receive year, month and day strings.
        mDatePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setPickerDetails(mDatePicker);
        mDatePicker.setOnDatePickListener(mPickListener);
    }


    private void setPickTime(String date) {
        // Writes the date into the view selected by mPickPsn. Any value outside 10 to 17,
        // including the initial -1, leaves every view untouched.
        switch (mPickPsn) {
            case start:
                mStartTimeText.setText(date);
                // Picking the start date also replaces the end date, so the end always follows the
                // most recent start.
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

    private void setEndTime(String date) {
        // The pattern matches the year-month-day text that PickListener builds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        try {
            // The start text is parsed instead of the argument. Both callers set or pass that same
            // text, so the two values agree.
            ca.setTime(df.parse(mStartTimeText.getText().toString()));
            // mTotalDay is 0 until fetchTotalDay succeeds, so a start picked before then adds 0
            // work days until the duration arrives.
            mEndTimeText.setText(DateUtils.addDateByWorkDay(ca, mTotalDay));
        } catch (ParseException e) {
            // If the text does not parse, the end date keeps its previous text and the stack trace
            // is printed.
            e.printStackTrace();
        }
    }


    private void setPickerDetails(final DatePicker pickerDetails) {
        // Each array is read as year, month and day at indices 0, 1 and 2, giving the selectable
        // range and the initially selected day.
        int[] startTime = DateUtils.getStartTime();
        int[] endTime = DateUtils.getEndTime();
        int[] currentTime = DateUtils.getCurrentTime();

        if (TextUtils.equals("1.3.3","1.7.2")){
            if (mPickPsn == start){
                startTime[0] = startTime[0]-1;
            }
        }
        pickerDetails.setRangeStart(startTime[0], startTime[1], startTime[2]);
        pickerDetails.setRangeEnd(endTime[0], endTime[1], endTime[2]);
        // Because showPicker rebuilds the picker, the selection returns to the current date each
        // time it opens, not to the last pick.
        pickerDetails.setSelectedItem(currentTime[0], currentTime[1], currentTime[2]);
        pickerDetails.setDividerVisible(false);
        pickerDetails.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        pickerDetails.setSubmitTextColor(getResources().getColor(R.color.blue));
        pickerDetails.setTopLineColor(getResources().getColor(R.color.gray_text_color));
        pickerDetails.setCanceledOnTouchOutside(true);
        pickerDetails.setTopHeight(50);
        pickerDetails.setCancelText("取消");
        pickerDetails.setSubmitText("确定");
        pickerDetails.setHeight(ScreenUtil.dip2Px(226));
        pickerDetails.setCancelTextSize(18);
        pickerDetails.setSubmitTextSize(18);
        pickerDetails.setContentPadding(40, 0);
        pickerDetails.setTextColor(
                getResources().getColor(R.color.text1),
                getResources().getColor(R.color.gray_text_color));
        pickerDetails.setCycleDisable(true);
        pickerDetails.setUseWeight(false);//自适应宽度，默认居中显示
        pickerDetails.setOffset(2);
    }

    @OnClick({R.id.start_time_container, R.id.set_complete_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_container:
                // The start date has no precondition, because every other picker depends on it.
                mPickPsn = start;
                showPicker();

                break;
            case R.id.set_complete_button:
                // A tap that isFastClick reports as too quick is ignored, so one tap cannot send
                // two requests.
                if (!isFastClick()) {
                    if (checkTime()) {//验证合法性
                        doSubmit();
                    }
                }
                break;
        }
    }

    /**
     * Returns false with a toast when the start date is empty. Otherwise, each stage marked
     * completed must have a date that is strictly after the previous stage's date and strictly
     * before the end date. Stages not marked completed are skipped. For example, an electric date
     * on the same day as the start date gives equal timestamps, so the <= test fails with an error
     * dialog.
     */
    private boolean checkTime() {
        if (TextUtils.isEmpty(mStartTimeText.getText().toString().trim())) {
            Toast.makeText(this, "请选择开工日期", Toast.LENGTH_LONG).show();//防止为空
        } else {
            long startTime = getTimeStamp(mStartTimeText.getText());
            // The end timestamp is read once here and used as the upper bound for every stage
            // below.
            long endTime = getTimeStamp(mEndTimeText.getText());
            if (rgWaterElectronic.getCheckedRadioButtonId() == R.id.rb_set_time_water_elec_completed) {
                if (TextUtils.isEmpty(mElectricFinishText.getText().toString().trim())) {
                    Toast.makeText(this, "请选择水电完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (getTimeStamp(mElectricFinishText.getText()) <= startTime) {
                    showErrorDialog("水电结束日期不能早于开工日期");
                    return false;
                } else if (getTimeStamp(mElectricFinishText.getText()) >= (endTime)) {
                    showErrorDialog("水电结束日期不能晚于完工日期");
                    return false;
                }
            }
            if (rgWaterProof.getCheckedRadioButtonId() == R.id.rb_set_time_water_proof_completed) {
                if (TextUtils.isEmpty(mWaterProofText.getText().toString().trim())) {
                    Toast.makeText(this, "请选择防水完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (getTimeStamp(mWaterProofText.getText()) <= (getTimeStamp(mElectricFinishText.getText()))) {
                    showErrorDialog("防水完工日期不能早于水电完工日期");
                    return false;
                } else if (getTimeStamp(mWaterProofText.getText()) >= (endTime)) {
                    showErrorDialog("防水完工日期不能晚于完工日期");
                    return false;
                }
            }
            if (rgMud.getCheckedRadioButtonId() == R.id.rb_set_time_mud_completed) {
                if (TextUtils.isEmpty(mMudFinishText.getText().toString().trim())) {
                    Toast.makeText(this, "请选择泥工完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (getTimeStamp(mMudFinishText.getText()) <= (getTimeStamp(mWaterProofText.getText()))) {
                    showErrorDialog("泥工完工日期不能早于防水完工日期");
                    return false;
                } else if (getTimeStamp(mMudFinishText.getText()) >= (endTime)) {
                    showErrorDialog("泥工完工日期不能晚于完工日期");
                    return false;
                }

            }
            if (rgWood.getCheckedRadioButtonId() == R.id.rb_set_time_wood_work_completed) {
                if (TextUtils.isEmpty(mWoodFinishText.getText().toString().trim())) {
                    Toast.makeText(this, "请选择木工完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (getTimeStamp(mWoodFinishText.getText()) <= (getTimeStamp(mMudFinishText.getText()))) {
                    showErrorDialog("木工完工日期不能早于泥工完工日期");
                    return false;
                } else if (getTimeStamp(mWoodFinishText.getText()) >= (endTime)) {
                    showErrorDialog("木工完工日期不能晚于完工日期");
                    return false;
                }
            }
            if (rgPaint.getCheckedRadioButtonId() == R.id.rb_set_time_paint_completed) {
                if (TextUtils.isEmpty(mPaintFinishText.getText().toString().trim())) {
                    Toast.makeText(this, "请选择油漆完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (getTimeStamp(mPaintFinishText.getText()) <= (getTimeStamp(mWoodFinishText.getText()))) {
                    showErrorDialog("油漆完工日期不能早于木工完工日期");
                    return false;
                } else if (getTimeStamp(mPaintFinishText.getText()) >= (endTime)) {
                    showErrorDialog("油漆完工日期不能晚于完工日期");
                    return false;
                }

            }
            // The overall completion date must fall strictly before the end date. A completion
            // date equal to the end date makes endTime <= completion true, so it is rejected.
            if (rgWorked.getCheckedRadioButtonId() == R.id.rb_set_time_worked_completed) {
                if (TextUtils.isEmpty(mTotalFinish.getText().toString().trim())) {
                    Toast.makeText(this, "请选择竣工完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (TextUtils.isEmpty(mTotalFinish.getText().toString().trim())) {
                    Toast.makeText(this, "请选择竣工完工日期", Toast.LENGTH_LONG).show();//防止为空
                    return false;
                } else if (endTime <= (getTimeStamp(mTotalFinish.getText()))) {
                    showErrorDialog("完工日期不能早于整体完工日期");
                    return false;
                }

            }
            // This is reached only when every stage marked completed has passed its checks.
            return true;
        }
        return false;
    }

    private void showErrorDialog(String errorInfo) {
        TipDialog.getInstance(getSupportFragmentManager()).setTitle("温馨提示").setContent(errorInfo);
    }

    /**
     * Uses the same yyyy-MM-dd pattern as the picker's output, so the dates compare day by day.
     */
    private long getTimeStamp(CharSequence text) {
        return DateUtils.stringToTimeStamp("yyyy-MM-dd", text.toString());

    }

    private void doSubmit() {
        // The order and client ids go on the bean before the login check, but the bean is sent
        // only on the logged-in path.
        SubmitTimeBean bean = new SubmitTimeBean();
        bean.setOwnerOrderId(mOrderId);
        bean.setUsersId(mClientId);
        if (!SettingsUtil.isLogin()) {
            // When no user is logged in, the login screen is opened, nothing is sent, and this
            // activity stays open.
            jumpToActivity(LoginActivity.class);
        } else {
            bean.setOperatorName(SettingsUtil.getNickName());
            bean.setForemanId(SettingsUtil.getUserId());
            // Every date text is copied as shown, so fields that were never picked are sent as
            // whatever the view holds.
            bean.setExpectedStartTime(mStartTimeText.getText().toString());
            bean.setExpectedCompletionTime(mEndTimeText.getText().toString());
            bean.setWaterProofEndTime(mWaterProofText.getText().toString());
            bean.setWaterPowerEndTime(mElectricFinishText.getText().toString());
            bean.setMudWorkerEndTime(mMudFinishText.getText().toString());
            bean.setCarpentryEndTime(mWoodFinishText.getText().toString());
            bean.setPaintEndTime(mPaintFinishText.getText().toString());
            bean.setCompletionTime(mTotalFinish.getText().toString());
            int signFlag = -1;
            // Each stage flag is STATUS_COMPLETED only when that group's completed button is
            // checked. Any other state, including no selection, sends STATUS_NOT_COMPLETED.
            signFlag = rgWaterElectronic.getCheckedRadioButtonId() ==
                    R.id.rb_set_time_water_elec_completed ? SubmitTimeBean.STATUS_COMPLETED
                            : SubmitTimeBean.STATUS_NOT_COMPLETED;
            bean.setWaterPowerSign(signFlag);
            signFlag = rgWaterProof.getCheckedRadioButtonId() ==
                    R.id.rb_set_time_water_proof_completed ? SubmitTimeBean.STATUS_COMPLETED
                            : SubmitTimeBean.STATUS_NOT_COMPLETED;
            bean.setWaterProofSign(signFlag);

            signFlag = rgMud.getCheckedRadioButtonId() ==
                    R.id.rb_set_time_mud_completed ? SubmitTimeBean.STATUS_COMPLETED
                            : SubmitTimeBean.STATUS_NOT_COMPLETED;
            bean.setMudWorkerSign(signFlag);
            signFlag = rgWood.getCheckedRadioButtonId() ==
                    R.id.rb_set_time_wood_work_completed ? SubmitTimeBean.STATUS_COMPLETED
                            : SubmitTimeBean.STATUS_NOT_COMPLETED;
            bean.setCarpentrySign(signFlag);

            signFlag = rgPaint.getCheckedRadioButtonId() ==
                    R.id.rb_set_time_paint_completed ? SubmitTimeBean.STATUS_COMPLETED
                            : SubmitTimeBean.STATUS_NOT_COMPLETED;
            bean.setPaintSign(signFlag);

            signFlag = rgWorked.getCheckedRadioButtonId() ==
                    R.id.rb_set_time_worked_completed ? SubmitTimeBean.STATUS_COMPLETED
                            : SubmitTimeBean.STATUS_NOT_COMPLETED;
            bean.setCompletionSign(signFlag);

            mDisposables.add(HttpUtil.getInstance().createService(IOrderService.class)
                    .submitTime(bean)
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
                            // The loading dialog is hidden in both the success and the error
                            // callbacks, so it never stays open after a reply.
                            hideLoadingDialog();
                            if (baseBean.isResultFlag()) {
                                ToastUtil.showToast("设置成功");
                                // RESULT_OK tells the calling screen that the times were saved,
                                // and then this screen closes.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // A reply that the server rejects keeps the screen open and shows
                                // the server's message.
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

    @Override
    protected void onDestroy() {
        // Disposing of the pending requests here stops their callbacks from touching views after
        // the activity is destroyed.
        mDisposables.clear();
        super.onDestroy();
    }

    private boolean isStartSet() {
        return !TextUtils.isEmpty(mStartTimeText.getText());
    }

    private void showPicker() {
        // A second trigger while the picker is showing closes it instead of opening another one.
        if (mDatePicker.isShowing()) {
            mDatePicker.dismiss();
        } else {
            // Builds a new picker before each showing, which reapplies the range settings and
            // reattaches mPickListener.
            initPicker();
            mDatePicker.show();
        }
    }


    private class PickListener implements DatePicker.OnYearMonthDayPickListener {
        @Override
        public void onDatePicked(String year, String month, String day) {
            // The parts are joined with dashes so that setEndTime and getTimeStamp can parse the
            // text with the yyyy-MM-dd pattern.
            String date = year.concat("-").concat(month).concat("-").concat(day);
            setPickTime(date);
        }
    }
}
