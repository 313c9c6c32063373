/*
 * Builds the screen where the user sets the work days, the project cost and an optional extra cost
 * for one order, accepts the contract, and submits the order's manifest. initData reads the order
 * id from the intent and watches the work-day field, then fetchData asks the order service for an
 * amount. onFetchData either fills in a server amount and locks that field, or attaches MyWatcher
 * so typed costs are summed into mResult and shown as the total. Every edit or contract toggle
 * runs onChange, which enables the submit button only when isReady holds. doSubmit sends mResult
 * and the work days with the stored user and, on success, posts a ManifestEventBean and closes
 * this and the earlier order screens.
 */
package com.cydetec.foreman.activity.order;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.DecimalEditText;
import com.cydetec.foreman.activity.login.UserContractActivity;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.ProjectAmountBean;
import com.cydetec.foreman.javaBean.bean.UserBean;
import com.cydetec.foreman.javaBean.eventbean.ManifestEventBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ProjectAmountActivity extends BaseHeadActivity {

    @BindView(R.id.total_work_day)
    EditText mTotalWorkDay;
    @BindView(R.id.project_cost)
    DecimalEditText mProjectCost;
    @BindView(R.id.extra_cost)
    DecimalEditText mExtraCost;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.contract_image)
    ImageView mContractImage;
    @BindView(R.id.submit_button)
    TextView mSubmitButton;

    private MyWatcher mMyWatcher;
    private long mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_manifest_second_layout;
    }

    @Override
    protected void initData() {
        // Assumes the intent carries extras; a missing "orderId" key makes getLong return 0.
        mOrderId = getIntent().getExtras().getLong("orderId");
        setTitleText("工程清单");
        mMyWatcher = new MyWatcher();
        // Work-day edits only re-check whether submitting is allowed; they never change the total.
        mTotalWorkDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onChange();
            }
        });

        fetchData();
    }

    private void fetchData() {
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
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
                    public void accept(ProjectAmountBean bean) throws Exception {
                        hideLoadingDialog();
                        onFetchData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        hideLoadingDialog();
                        // On failure nothing is filled in; the user types the project cost and
                        // the watcher keeps the total current.
                        mProjectCost.addTextChangedListener(mMyWatcher);
                        LogUtil.e(TAG, t.getLocalizedMessage());
                    }
                });
    }

    /**
     * The amount sent by doSubmit: either the server's fixed amount or the running sum that
     * MyWatcher keeps.
     */
    private double mResult = 0;
    private boolean isStandard = false;
    /**
     * Read by both MyWatcher and isReady, so the extra cost only counts, and is only required,
     * while its field is shown.
     */
    private boolean isShowExtra = false;
    /**
     * Starts as accepted; each tap on the contract image flips it.
     */
    private boolean isSignContract = true;

    /**
     * With a server amount such as "1200", the project field and mResult become 1200 and the total
     * shows "1200元". No watcher is attached to the project field in that case, so mResult changes
     * only if the extra field's watcher recomputes it from the field texts.
     */
    private void onFetchData(ProjectAmountBean bean) {
        if (!TextUtils.isEmpty(bean.getProjectAmount())) {
            isStandard = true;
            mProjectCost.setText(String.valueOf(bean.getProjectAmount()));
            mTotalAmount.setText(bean.getProjectAmount() + "元");
            mResult = Double.parseDouble(bean.getProjectAmount());
            mProjectCost.setFocusable(false);
        } else {
            isStandard = false;
            mProjectCost.addTextChangedListener(mMyWatcher);
            mResult = 0;
        }
        // The extra-cost field is shown and watched only when the flag is exactly 1; any other
        // value hides it.
        if (bean.getDisply() == 1) {
            isShowExtra = true;
            mExtraCost.setVisibility(View.VISIBLE);
            mExtraCost.addTextChangedListener(mMyWatcher);
        } else {
            isShowExtra = false;
            mExtraCost.setVisibility(View.GONE);
        }
    }

    private class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs first so the submit button follows each edit even if the lines below throw.
            onChange();
            // Recomputes the total from the field texts each time instead of adjusting the old
            // value. Example: project "1000" and visible extra "200" give 1200.0, shown as
            // "1200.0元"; unparseable project text counts as 0.
            mResult = 0;
            double projectCost = 0, extraCost;
            try {
                projectCost = Double.parseDouble(mProjectCost.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mResult += projectCost;
            if (isShowExtra) {
                extraCost = 0;
                String extra = mExtraCost.getText().toString();
                if (!TextUtils.isEmpty(extra))
                    extraCost = Double.parseDouble(extra);
                mResult += extraCost;
            }
            mTotalAmount.setText(String.valueOf(mResult) + "元");
        }
    }

    @Override
    protected void clickBack(View v) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View v) {
    }

    @OnClick({R.id.contract_image, R.id.contract_name, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_image:
                // onChange after the toggle disables submit as soon as the contract is unchecked.
                isSignContract = !isSignContract;
                if (isSignContract)
                    mContractImage.setImageResource(R.mipmap.order_item_select);
                else
                    mContractImage.setImageResource(R.mipmap.order_item_un_select);
                onChange();
                break;
            case R.id.contract_name:
                // Opens the contract page for this order, with webType 1 selecting the page type.
                Bundle bundle = new Bundle();
                bundle.putInt("webType", 1);
                bundle.putLong("orderId", mOrderId);
                jumpToActivity(UserContractActivity.class, bundle);
                break;
            case R.id.submit_button:
                // isFastClick from the base class drops rapid repeat taps so one manifest is not
                // submitted twice.
                if (!isFastClick())
                    doSubmit();
                break;
        }
    }

    /**
     * Sends mResult as computed at tap time, the work days parsed as an int, and the saved user's
     * id and nickname. The server's message is shown whether or not it succeeded, and only a true
     * result flag posts the event and removes the four order-flow activities.
     */
    private void doSubmit() {
        final UserBean bean = SpUtil.getUser();
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .submitManifest(mOrderId, mResult, Integer.parseInt(mTotalWorkDay.getText().toString()),
                        bean.getId(), bean.getNickname())
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(bean.getMsg());
                        if (bean.isResultFlag()) {
                            EventBus.getDefault().post(new ManifestEventBean());
                            ActivityManager.getInstance().remove(ProjectAmountActivity.class,
                                    OrderManifestActivity.class, FillInfoActivity.class, SelectPriceActivity.class);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, t.getLocalizedMessage());
                    }
                });
    }

    private void onChange() {
        mSubmitButton.setEnabled(isReady());
    }

    /**
     * Example: with the extra field hidden, filled work days and project cost plus an accepted
     * contract are enough; once it is shown, an empty extra field keeps submit disabled.
     */
    private boolean isReady() {
        return !TextUtils.isEmpty(mTotalWorkDay.getText())
                && !TextUtils.isEmpty(mProjectCost.getText())
                && (!isShowExtra || !TextUtils.isEmpty(mExtraCost.getText())) && isSignContract;
    }

    /**
     * Tapping outside the focused text field clears its focus and hides the keyboard; the touch is
     * still passed on so the tapped view reacts normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            // Compares the touch's raw coordinates with the field's visible rectangle, so a tap
            // inside the field keeps the keyboard up.
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
