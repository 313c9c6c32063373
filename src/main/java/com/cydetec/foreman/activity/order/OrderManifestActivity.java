/*
 * Lists the projects of one order, with a footer that shows the project count and opens the amount
 * screen. initData reads the order id, builds the list and its footer, then fetches the manifest.
 * The header's next action opens the project editor to add a project, and tapping an editable row
 * opens it to edit that row. Both launches use one request code, and every RESULT_OK return
 * triggers a fresh fetch. Each network call shows a loading dialog on subscribe and hides it on
 * success or on error.
 */
package com.cydetec.foreman.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.ManifestAdapter;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.ProjectListBean;
import com.cydetec.foreman.javaBean.bean.UserBean;
import com.cydetec.foreman.javaBean.eventbean.ManifestEventBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.ManifestModel;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 工程清单
 */

public class OrderManifestActivity extends BaseHeadActivity {

    /**
     * Shared by the add launch and the edit launch, so onActivityResult handles both the same way.
     */
    private static final int PROJECT_REQUEST_CODE = 0x11;

    @BindView(R.id.manifest_listView)
    ListView mListView;

    private long mOrderId;
    private EditText mTotalMoney;
    private EditText mWorkDays;
    private TextView mSubmitBtn;
    private TextView mAmountText;
    private ManifestAdapter mManifestAdapter;
    /**
     * Holds the manifest fetch subscription and is disposed in onDestroy, so later responses no
     * longer reach the views.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mOrderId);
        // Adding uses editType 1 with no projectId; editing an existing row uses editType 20 plus
        // the row's projectId.
        bundle.putInt("editType", 1);
        Intent intent = new Intent(this, ProjectEditActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, PROJECT_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manifest_layout;
    }


    @Override
    protected void initData() {
        setTitleText("工程清单");
        setNextText("增加新工程");

        Bundle bundle = getIntent().getExtras();
        mOrderId = bundle.getLong("orderId");


        initListView();
        fetchManifest();
    }

    // 初始化ListView
    private void initListView() {
        // Inflated against the list with attachToRoot false, so it gets list layout params without
        // being added; addFooterView adds it below.
        View footerView = getLayoutInflater().inflate(R.layout.item_manifest_footer, mListView, false);

        mAmountText = (TextView) footerView.findViewById(R.id.project_amount_text);

        // 隐藏预估总价
        RelativeLayout totalMoneyContainer = (RelativeLayout) footerView.findViewById(R.id.total_money_container);
        // The estimated-total block in the footer is hidden on this screen.
        totalMoneyContainer.setVisibility(View.GONE);

        mSubmitBtn = (TextView) footerView.findViewById(R.id.submit_button);
        mSubmitBtn.setEnabled(true);

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the tap when isFastClick reports a repeat, so the amount screen is not
                // opened twice.
                if (!isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", mOrderId);
                    jumpToActivity(ProjectAmountActivity.class, bundle);
                }
            }
        });

        // The footer is added before setAdapter, as older ListView versions require.
        mListView.addFooterView(footerView);

        mManifestAdapter = new ManifestAdapter(this, true);
        mManifestAdapter.setClickListener(new ManifestAdapter.IClickListener() {
            @Override
            public void onClick(ProjectListBean.SuppleProjectBean item) {
                String deleteFlag = item.getDeleteFlag();
                // A deleteFlag of "1" opens the editor for that row and "2" shows a not-editable
                // toast; any other value, including null, does nothing.
                if ("1".equals(deleteFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("projectId", item.getId());
                    bundle.putLong("orderId", mOrderId);
                    bundle.putInt("editType", 20);
                    Intent intent = new Intent(OrderManifestActivity.this, ProjectEditActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PROJECT_REQUEST_CODE);

                } else if ("2".equals(deleteFlag)) {
                    ToastUtil.showToast("该项工程不可编辑");
                }
            }
        });

        mListView.setAdapter(mManifestAdapter);
    }

    // 提交
    private void doSubmit() {
        // Both parses throw NumberFormatException on blank or non-numeric text.
        double totalMoney = Double.parseDouble(mTotalMoney.getText().toString());
        int workDays = Integer.parseInt(mWorkDays.getText().toString());

        UserBean user = SpUtil.getUser();
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .submitManifest(mOrderId, totalMoney, workDays, user.getId(), user.getNickname())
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
                        // The server message is toasted either way; only a true result flag
                        // broadcasts ManifestEventBean and asks ActivityManager to drop this
                        // screen and the two listed ones.
                        if (baseBean.isResultFlag()) {
                            EventBus.getDefault().post(new ManifestEventBean());

                            ActivityManager.getInstance().remove(OrderManifestActivity.class, FillInfoActivity.class, SelectPriceActivity.class);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns from the editor leave the list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == PROJECT_REQUEST_CODE) {
            // 重新拉取
            fetchManifest();
        }
    }

    // 请求工程清单数据
    private void fetchManifest() {
        // The subscription goes into compositeDisposable, so onDestroy can cancel a fetch that is
        // still running.
        compositeDisposable.add(HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .fetchForemanManifest(mOrderId, null)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<ManifestModel>() {
                    @Override
                    public void accept(ManifestModel manifestModel) throws Exception {
                        hideLoadingDialog();
                        // Fills the footer count first, then replaces the adapter rows with the
                        // returned project list.
                        setFooter(manifestModel);

                        mManifestAdapter.setData(manifestModel.getProjectList());
                        LogUtil.d(TAG, "请求成功, data=" + manifestModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // A failed fetch is only logged, so the list keeps whatever it showed
                        // before.
                        LogUtil.d(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    // 设置工程量显示
    private void setFooter(ManifestModel manifestModel) {
        // 该订单生成N项工程
        String text = "共" + manifestModel.getCount() + "项工程";

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        SpannableString spannableString = new SpannableString(text);
        // Index 1 skips the leading character, and end stops before "项", so only the count digits
        // are coloured. With a count of 12 the text is "共12项工程", end is 3, and the span covers
        // "12".
        int start = 1;
        int end = text.indexOf("项");
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mAmountText.setText(spannableString);
    }

    // ----------------- Inner Class -------------------
    private class MyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Disables submit while either field is empty and enables it once both hold text.
            if (TextUtils.isEmpty(mWorkDays.getText()) || TextUtils.isEmpty(mTotalMoney.getText())) {
                mSubmitBtn.setEnabled(false);
            } else {
                mSubmitBtn.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing also cancels a fetch still in progress when the screen closes.
        compositeDisposable.dispose();
    }
}
