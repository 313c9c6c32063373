/*
 * Collects the second step of a project manifest: total work days, quoted project cost, a planned
 * start date and two warranty choices. Intent extras set the starting state: quote type, an
 * optional fixed total fee that locks the cost field, an optional JSON upload manifest, the order
 * id and a new-decoration type. Unless the quote type is 1, the order's amount is fetched first,
 * which decides whether the cost is fixed or typed. The pickers and the submit path all write into
 * one projectManifestAdjust. The confirm dialog then hands the values to the presenter, either
 * inside the upload manifest or one by one, and the presenter's callbacks refresh lists and close
 * screens.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.UserContractActivity;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.ProjectAmountContract;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.GsonUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.ManifestEventBean;
import com.cydetec.foreman.model.ProjectAmountBean;
import com.cydetec.foreman.model.ProjectManifestAdjust;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Description : 提交工程清单第二个界面
 * PackageName : com.cydetec.foreman.biz_order.activity
 */
@SuppressWarnings("ConstantConditions")
public class ProjectAmountActivity extends BaseHeadActivity implements ProjectAmountContract.View {

    /**
     * This cost figure is held apart from the text field. It is the server amount for a fixed
     * price; otherwise MyWatcher keeps it in step with the typed cost. doSubmit sends this value,
     * not the field text.
     */
    private double mResult;
    /**
     * Starts true, so the contract box begins checked. Tapping contract_image toggles it, and
     * isReady reads it.
     */
    private boolean isSignContract = true;
    private long mOrderId;
    /**
     * Holds the amount fetch from fetchData, so onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyWatcher mMyWatcher;

    /**
     * Intent key for the JSON that onCreate turns into projectQuoteManifestUpload.
     */
    public static final String KEY_FEE_ADJUSTMENT = "key:fee_adjustment";

    @BindView(R.id.project_cost)
    DecimalEditText mProjectCost;

    @BindView(R.id.total_work_day)
    EditText mTotalWorkDay;

    @BindView(R.id.contract_image)
    ImageView mContractImage;

    @BindView(R.id.submit_button)
    TextView mSubmitButton;
    /**
     * Read from extra "key:quote_type", with -1 when the extra is absent; the value 1 makes
     * initData skip fetchData.
     */
    private int quoteType;
    /**
     * Null when the JSON extra yields no manifest; the confirm button then falls back to
     * newDecorationType.
     */
    private ProjectQuoteManifestUpload projectQuoteManifestUpload;
    private ProjectAmountContract.Presenter presenter;
    /**
     * Read from extra "key:project_order_total_fee"; -1 marks that no fixed fee was passed.
     */
    private float projectPrice;
    private RelativeLayout rlWaterElecWarranty;
    private TextView tvWaterElecWarranty;
    private RelativeLayout rlOtherWarranty;
    private TextView tvOtherWarranty;
    private TextView tvPredicatingStartTime;
    private RelativeLayout rlPredicatingStartTime;
    /**
     * The picker reports a zero-based position, and one more is stored, so the first option gives
     * 1 and is sent as "1". Storing it also moves waterElecWarrantyIndex off -1, which submit
     * validation requires.
     */
    private SinglePicker.OnItemPickListener<String> onWaterElecWarrantyItemPickListener = new SinglePicker.OnItemPickListener<String>() {
        @Override
        public void onItemPicked(int i, String result) {
            waterElecWarrantyIndex = i + 1;
            tvWaterElecWarranty.setText(result);
            /**
             * 水电质保时长
             */
            projectManifestAdjust.setHydropowerWarranty(String.valueOf(i + 1));
        }
    };

    /**
     * Same rule as the water and electricity listener, but it fills otherWarrantyIndex and the
     * other-warranty field.
     */
    private SinglePicker.OnItemPickListener<String> onOtherWarrantyItemPickListener = new SinglePicker.OnItemPickListener<String>() {
        @Override
        public void onItemPicked(int i, String result) {
            otherWarrantyIndex = i + 1;
            tvOtherWarranty.setText(result);
            /**
             * 其他质保时长
             */
            projectManifestAdjust.setOtherWarranty(String.valueOf(i + 1));
        }
    };

    /**
     * Null until a date is picked; submit refuses null or empty.
     */
    private String predicatingStartTime;
    /**
     * Keeps the picked date twice from the same year, month and day strings: hyphen-joined for the
     * request and slash-joined for display.
     */
    private DatePicker.OnYearMonthDayPickListener onYearMonthDayPickListener = new DatePicker.OnYearMonthDayPickListener() {
        @Override
        public void onDatePicked(String year, String month, String day) {
            predicatingStartTime = String.format(Locale.ENGLISH, "%1$s-%2$s-%3$s", year, month, day);
            tvPredicatingStartTime.setText(String.format(Locale.ENGLISH, "%1$s/%2$s/%3$s", year, month, day));

            /**
             * 预计开工时间
             */
            projectManifestAdjust.setExpectedStartTime(predicatingStartTime);
        }
    };
    /**
     * Both hold -1 for "not picked yet". Afterwards each holds a 1-based picker position, which
     * goes as-is to adjustmentProjectRenovation.
     */
    private int otherWarrantyIndex = -1;
    private int waterElecWarrantyIndex = -1;
    private ProjectManifestAdjust projectManifestAdjust;
    /**
     * Set by onFetchData: true when the server returned a project amount, false otherwise.
     */
    private boolean isStandard = false;
    /**
     * Set by onFetchData: true only when getDisply() returns 1.
     */
    private boolean isShowExtra = false;
    /**
     * Read from extra "key:new_decoration_type", with -1 when absent. Without an upload manifest,
     * only 1, 2 or 3 sends the renovation adjustment.
     */
    private int newDecorationType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both are assigned before super.onCreate. initData reads quoteType and writes the order
        // id into projectManifestAdjust, so both must exist by the time initData runs.
        quoteType = getIntent().getIntExtra("key:quote_type", -1);
        projectManifestAdjust = new ProjectManifestAdjust();
        projectManifestAdjust.setForemanId(SettingsUtil.getUserId());

        super.onCreate(savedInstanceState);

        String json = getIntent().getStringExtra(KEY_FEE_ADJUSTMENT);

        // Parses the manifest handed on by the previous screen; the result may be null, which the
        // submit and confirm paths check.
        projectQuoteManifestUpload = GsonUtil.fromUploadJson(json);
        //构造presenter
        presenter = new ProjectAmountPresenter(this);
        projectPrice = getIntent().getFloatExtra("key:project_order_total_fee", -1.f);

        // The fee is compared with its -1 default. A passed fee such as 1234.5 shows as "1234.50",
        // and the field is disabled so it cannot be edited here.
        if (Float.compare(projectPrice, -1.f) != 0) {
            mProjectCost.setText(String.format(Locale.CHINA, "%.2f", projectPrice));
            /**
             * 不可编辑
             */
            mProjectCost.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // The presenter holds its own subscriptions for the adjustment requests, and they are
        // released here together with the amount fetch.
        presenter.unsubscribeDisposables();
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_manifest_second_layout;
    }

    @Override
    protected void initData() {

        // getLong gives 0 when the key is missing. intValue keeps only the low 32 bits, so an id
        // above Integer.MAX_VALUE becomes a different int.
        mOrderId = getIntent().getExtras().getLong("orderId");
        projectManifestAdjust.setOrderId(Long.valueOf(mOrderId).intValue());
        newDecorationType = getIntent().getIntExtra("key:new_decoration_type", -1);
        setTitleText("工程清单");

        mMyWatcher = new MyWatcher();

        // All three callbacks are empty, so the work-day text is read only when submitting.
        mTotalWorkDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These rows have no binding annotations, so they are looked up here. That happens before
        // the click streams below subscribe to them.
        tvPredicatingStartTime = findViewById(R.id.tv_asmsl_value_predicating_start_time);
        rlPredicatingStartTime = findViewById(R.id.rl_asmsl_predicating_start_time);
        tvWaterElecWarranty = findViewById(R.id.tv_asmsl_value_water_electricity_warranty);
        tvOtherWarranty = findViewById(R.id.tv_asmsl_value_other_warranty);
        rlWaterElecWarranty = findViewById(R.id.rl_asmsl_water_electricity_warranty);
        rlOtherWarranty = findViewById(R.id.rl_asmsl_other_warranty);

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens one picker. Both warranty rows share onSelectWarranty and differ only in the
        // listener they pass.
        RxView.clicks(rlWaterElecWarranty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSelectWarranty(onWaterElecWarrantyItemPickListener);
                    }
                });
        RxView.clicks(rlOtherWarranty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSelectWarranty(onOtherWarrantyItemPickListener);
                    }
                });

        RxView.clicks(rlPredicatingStartTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSelectPredicatingStartTime();
                    }
                });

        // With quote type 1 there is no fetch: mResult stays 0, no MyWatcher is attached, and
        // isStandard stays false.
        if (this.quoteType != 1) {
            fetchData();
        }
    }

    private void fetchData() {
        // The loading dialog appears on subscribe and is hidden in both the success and error
        // branches. A failure is only logged; onFetchData then never runs, so the cost field gets
        // no watcher.
        compositeDisposable.add(HttpUtil.getInstance().createService(IOrderService.class)
                .fetchAmount(mOrderId)
                .compose(new CustomTransformer<BaseBean<ProjectAmountBean>>())
                .map(new CustomFunction<ProjectAmountBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<ProjectAmountBean>() {
                    @Override
                    public void accept(ProjectAmountBean projectAmountBean) throws Exception {
                        hideLoadingDialog();
                        onFetchData(projectAmountBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    private void onFetchData(ProjectAmountBean projectAmountBean) {
        // A non-empty amount means a fixed price: it is shown, parsed into mResult and made
        // unfocusable, so "8800" gives 8800.0. Otherwise MyWatcher tracks the typed cost, starting
        // from 0.
        if (!TextUtils.isEmpty(projectAmountBean.getProjectAmount())){
            isStandard = true;
            mProjectCost.setText(String.valueOf(projectAmountBean.getProjectAmount()));
            mResult = Double.parseDouble(projectAmountBean.getProjectAmount());
            mProjectCost.setFocusable(false);
        } else {
            isStandard = false;
            mProjectCost.addTextChangedListener(mMyWatcher);
            mResult = 0;
        }

        if (projectAmountBean.getDisply() == 1) {
            isShowExtra = true;
        } else {
            isShowExtra = false;
        }
    }

    @OnClick({R.id.contract_image, R.id.contract_name, R.id.submit_button})
    public void onViewClicked(View view) {
        // A single handler for the three annotated views, chosen by id.
        switch (view.getId()) {
            case R.id.contract_image:
                // Each tap flips the flag and swaps the checkbox image to match.
                isSignContract = !isSignContract;
                if (isSignContract) {
                    mContractImage.setImageResource(R.mipmap.order_item_select);
                } else {
                    mContractImage.setImageResource(R.mipmap.order_item_un_select);
                }
                break;
            case R.id.contract_name:
                // Opens UserContractActivity with webType 1 and this order's id.
                Bundle bundle = new Bundle();
                bundle.putInt("webType", 1);
                bundle.putLong("orderId", mOrderId);
                jumpToActivity(UserContractActivity.class, bundle);
                break;
            case R.id.submit_button:
                // The checks run in this order and stop at the first gap with a toast: work days,
                // cost, start date, water and electricity warranty, other warranty.
                if (TextUtils.isEmpty(mTotalWorkDay.getText().toString().trim())) {
                    Toast.makeText(this, "请填写总工期", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(mProjectCost.getText().toString().trim())) {
                    Toast.makeText(this, "请输入现场报价总价", Toast.LENGTH_LONG).show();
                } else if (predicatingStartTime == null || predicatingStartTime.isEmpty()) {
                    Toast.makeText(this, "请选择预计开工时间", Toast.LENGTH_LONG).show();
                } else if (waterElecWarrantyIndex == -1) {
                    Toast.makeText(this, "请选择水电质保", Toast.LENGTH_LONG).show();
                } else if (otherWarrantyIndex == -1) {
                    Toast.makeText(this, "请选择其他质保", Toast.LENGTH_LONG).show();
                } else {
                    /**
                     * 施工工期
                     */
                    String strTotalDay = mTotalWorkDay.getText().toString().trim();
                    projectManifestAdjust.setTotalDuration(Integer.parseInt(strTotalDay));
                    /**
                     * 最终报价（工程报价）
                     */
                    String strTotalMoney = mProjectCost.getText().toString().trim();
                    // The adjustment takes the cost as shown in the field, which may be the fixed
                    // fee or the server amount.
                    projectManifestAdjust.setProjectAmount(Float.parseFloat(strTotalMoney));

                    // Puts the filled adjustment inside the upload manifest, so the confirm button
                    // can send the whole manifest.
                    if (projectQuoteManifestUpload != null) {
                        projectQuoteManifestUpload.setProjectManifestAdjust(projectManifestAdjust);
                    }

                    // This check returns after the adjustment fields have already been written; a
                    // repeated tap just writes the same values again.
                    if (isFastClick()) {
                        return;
                    }

                    // Inflated with no parent because the AlertDialog supplies the container
                    // through setView.
                    View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_commit_project_manifest_confirm, null);
                    final AlertDialog dialog = new AlertDialog
                            .Builder(this)
                            .setView(rootView)
                            .create();
                    // Touches outside the dialog do not close it; the cancel button dismisses it
                    // without sending anything.
                    dialog.setCanceledOnTouchOutside(false);
                    TextView tvCancel = rootView.findViewById(R.id.dialog_cancel);
                    TextView tvOK = rootView.findViewById(R.id.dialog_ok);

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });

                    tvOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A manifest handed on from the fee adjustment (or the package quote)
                            // goes up whole, with projectManifestAdjust filled in above; its
                            // success opens MainActivity.
                            // Without one, only new-decoration types 1 to 3 send the adjustment.
                            // Any other type just closes the dialog.
                            if (projectQuoteManifestUpload != null) {
                                presenter.adjustmentProject(projectQuoteManifestUpload);
                            } else switch (newDecorationType) {
                                case 1:
                                case 2:
                                case 3:
                                    // The values are passed one by one: the order id narrowed to
                                    // int, work days and cost parsed again from the untrimmed
                                    // field text, the start date string and the two 1-based
                                    // warranty positions.
                                    presenter.adjustmentProjectRenovation(Long.valueOf(mOrderId).intValue()
                                            , Integer.parseInt(mTotalWorkDay.getText().toString())
                                            , Float.parseFloat(mProjectCost.getText().toString())
                                            , predicatingStartTime
                                            , waterElecWarrantyIndex
                                            , otherWarrantyIndex
                                            , SettingsUtil.getUserId()
                                    );
                                    break;
                                default:
                                    break;
                            }
                            // The dialog closes right after the request starts, without waiting
                            // for the presenter's callback.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * 提交工程清单
     */
    private void doSubmit() {
        // Sends mResult rather than the field text, along with the work days, user id and
        // nickname. The server message is shown as a toast either way.
        HttpUtil.getInstance().createService(IOrderService.class)
                .submitManifest(
                        mOrderId,
                        mResult,
                        Integer.parseInt(mTotalWorkDay.getText().toString()),
                        SettingsUtil.getUserId(),
                        SettingsUtil.getNickName())
                .compose(new CustomTransformer<BaseBean>())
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
                        ToastUtil.showToast(baseBean.getMsg());
                        // On success, lists are refreshed through EventBus and four screens of
                        // this flow are removed, this one included.
                        if (baseBean.isResultFlag()) {
                            // 刷新工程清单
                            EventBus.getDefault().post(new ManifestEventBean());
                            ActivityManager.getInstance().remove(
                                    ProjectAmountActivity.class,
                                    OrderManifestActivity.class,
                                    FillInfoActivity.class,
                                    SelectPriceActivity.class);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // Transport errors show a fixed network toast and log the cause.
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }


    private boolean isReady() {
        // True only when both fields contain text and the contract box is checked.
        // TextUtils.isEmpty tests length, so spaces count as text.
        return !TextUtils.isEmpty(mTotalWorkDay.getText()) && !TextUtils.isEmpty(mProjectCost.getText()) && isSignContract;
    }

    /**
     * 点击空白栏隐藏键盘和光标
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only when an EditText has focus. The visible rect and the raw coordinates are both
        // in screen space, so a tap outside the field clears focus and hides the keyboard. The
        // event still reaches super, so the tapped view handles it normally.
        View view = getCurrentFocus();
        if (view != null) {
            // 当view为EditText时隐藏键盘
            if (view instanceof EditText) {
                Rect r = new Rect();
                // 得到当前焦点视图的rect
                view.getGlobalVisibleRect(r);
                // 如果不在焦点视图内则隐藏键盘
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Attached to the cost field only in the non-fixed branch of onFetchData.
     */
    private class MyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed from scratch on each edit, so "12.5" gives 12.5. Unparsable text such as
            // "" or "." leaves 0 after printing the stack trace.
            mResult = 0;
            double cost = 0;
            try {
                cost = Double.parseDouble(mProjectCost.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mResult = mResult + cost;
        }
    }

    /**
     * 选择质保
     *
     * @param onItemPickListener 监听
     */
    private void onSelectWarranty(SinglePicker.OnItemPickListener<String> onItemPickListener) {
        // Both warranty rows show the same option array; only the listener decides which field the
        // pick fills.
        OptionPicker op = new OptionPicker(this, getResources().getStringArray(R.array.sa_quote_select_warranty));

        op.setCanceledOnTouchOutside(false);
        op.setCancelText("取消");
        op.setSubmitText("确定");
        op.setCancelTextColor(Color.parseColor("#0c0c0c"));
        op.setSubmitTextColor(Color.parseColor("#4998f0"));
        op.setCancelTextSize(15);
        op.setSubmitTextSize(15);
        op.setTopLineVisible(false);
        op.setDividerColor(Color.parseColor("#f1f1f1"));
        op.setLineSpaceMultiplier(3);
        op.setTextColor(Color.parseColor("#0c0c0c"), Color.parseColor("#999999"));
        op.setOnItemPickListener(onItemPickListener);
        op.show();

    }

    /**
     * 选择预计开工时间
     */
    private void onSelectPredicatingStartTime() {
        // Each DateUtils array is read as year, month, day. The picker is limited to the start and
        // end arrays, with the current date preselected.
        int[] startTime = DateUtils.getStartTime();
        int[] endTime = DateUtils.getEndTime(1);
        int[] currentTime = DateUtils.getCurrentTime();
        DatePicker dp = new DatePicker(this);
        /**
         * 设置开始日期
         */
        dp.setRangeStart(startTime[0], startTime[1], startTime[2]);
        /**
         * 设置结束日期
         */
        dp.setRangeEnd(endTime[0], endTime[1], endTime[2]);
        /**
         * 设置当前选中日期
         */
        dp.setSelectedItem(currentTime[0], currentTime[1], currentTime[2]);

        dp.setCanceledOnTouchOutside(false);
        dp.setCancelText("取消");
        dp.setSubmitText("确定");
        dp.setCancelTextColor(Color.parseColor("#0c0c0c"));
        dp.setSubmitTextColor(Color.parseColor("#4998f0"));
        //分割线
        dp.setDividerVisible(false);
        /**
         * 顶部线颜色
         */
        dp.setTopLineColor(getResources().getColor(R.color.gray_text_color));
        /**
         * 顶部高度
         */
        dp.setTopHeight(50);
        /**
         * 最高高度
         */
        dp.setHeight(ScreenUtil.dip2Px(226));
        /**
         * 选项内边距
         */
        dp.setContentPadding(40, 0);
        dp.setTextColor(getResources().getColor(R.color.text1), getResources().getColor(R.color.gray_text_color));
        /**
         * 是否是循环滚动
         */
        dp.setCycleDisable(true);
        dp.setUseWeight(false);

        // The listener stores both date strings and writes the expected start time into
        // projectManifestAdjust.
        dp.setOnDatePickListener(onYearMonthDayPickListener);
        dp.show();

    }

    /**
     * 调整提交成功，刷新清单并关闭相关界面
     */
    @Override
    public void onAdjustmentProjectRenovationPost() {
        // Posts the same refresh event as doSubmit, but asks ActivityManager to close seven
        // screens, including the upload and quote screens.
        EventBus.getDefault().post(new ManifestEventBean());
        ActivityManager.getInstance().remove(
                ProjectAmountActivity.class,
                OrderManifestActivity.class,
                UploadManifestActivity.class,
                FillInfoActivity.class,
                SelectPriceActivity.class,
                SelectQuoteActivity.class,
                ProjectQuoteManifestActivity.class

        );
    }

    /**
     * 调整状态变更失败
     *
     * @param code 错误码
     */
    @Override
    public void onAdjustmentProjectRenovationError(int code) {
        // Shows only the numeric error code, with no message text.
        Toast.makeText(this, String.valueOf(code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdjustmentProjectError(int code) {
        Toast.makeText(this, String.valueOf(code), Toast.LENGTH_LONG).show();
    }

    /**
     * 调整状态变更
     */
    @Override
    public void onAdjustmentProjectPost() {
        // Opens MainActivity without finishing this screen and without posting the refresh event.
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
    }
}
