/*
 * Foreman-side project manifest for one order, shown as a list with a summary footer. initData
 * reads the order id, builds the list and footer, then calls fetchManifest. That fetch fills the
 * footer count and the adapter rows. The header's next button and editable rows open
 * ProjectEditActivity for a result, and an OK result from either triggers another fetch. The
 * footer's submit button loads project amounts and then opens ProjectAmountActivity. Requests
 * added to compositeDisposable are cancelled in onDestroy.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.ManifestAdapter;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ManifestEventBean;
import com.cydetec.foreman.model.ManifestModel;
import com.cydetec.foreman.model.NewProjectAmountBean;
import com.cydetec.foreman.model.ProjectList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Description : 工程清单
 */

public class OrderManifestActivity extends BaseHeadActivity {

    @BindView(R.id.manifest_listView)
    ListView mListView;

    private ManifestAdapter mManifestAdapter;
    /**
     * Footer text showing the project count; setFooter colours the number inside it.
     */
    private TextView mAmountText;
    private EditText mWorkDays;
    private EditText mTotalMoney;
    private TextView mSubmitBtn;

    private long mOrderId;

    /**
     * Both edit launches use this one request code, and onActivityResult refetches only for it.
     */
    private static final int PROJECT_REQUEST_CODE = 17;

    /**
     * Holds the network subscriptions so onDestroy can cancel any still running.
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
        // editType 1 is sent when adding a new project, while editing an existing row sends 20
        // with its projectId.
        bundle.putInt("editType", 1);
        Intent intent = new Intent(OrderManifestActivity.this, ProjectEditActivity.class);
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

        // The extras must be present and hold orderId; a missing Bundle would fail on getLong.
        mOrderId = getIntent().getExtras().getLong("orderId");

        // The list must be set up before fetching, because the fetch callback writes to
        // mAmountText and mManifestAdapter.
        initListView();
        fetchManifest();
    }

    private void initListView() {
        // Inflating with the ListView as parent but not attaching gives the footer the layout
        // params the list expects.
        View footer = getLayoutInflater().inflate(R.layout.item_manifest_footer, mListView, false);

        mAmountText = footer.findViewById(R.id.project_amount_text);
        RelativeLayout moneyContainer = footer.findViewById(R.id.total_money_container);
        // The footer's total-money area is hidden on this screen; only the count and submit button
        // show.
        moneyContainer.setVisibility(View.GONE);
        mSubmitBtn = footer.findViewById(R.id.submit_button);
        mSubmitBtn.setEnabled(true);

        // throttleFirst passes the first click and drops any further click within the next second,
        // so rapid taps start one request.
        RxView.clicks(mSubmitBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                compositeDisposable.add(HttpUtil.getInstance()
                        .createService(IOrderService.class)
                        .projectListPage(mOrderId)
                        .compose(new CustomTransformer<BaseResult<NewProjectAmountBean>>())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoadingDialog();
                            }
                        })
                        .subscribe(new Consumer<BaseResult<NewProjectAmountBean>>() {
                            @Override
                            public void accept(BaseResult<NewProjectAmountBean> newProjectAmountBeanBaseResult) throws Exception {
                                hideLoadingDialog();
                                if (newProjectAmountBeanBaseResult.getData().getDisplay() != 0) {

                                }
                                // After a successful response, ProjectAmountActivity always opens
                                // with the orderId, whatever the display value.
                                Bundle bundle = new Bundle();
                                bundle.putLong("orderId", mOrderId);
                                jumpToActivity(ProjectAmountActivity.class, bundle);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the loading dialog is closed and a long toast asks
                                // the user to retry.
                                hideLoadingDialog();
                                Toast.makeText(OrderManifestActivity.this, "网络请求发生异常，请重试", Toast.LENGTH_LONG).show();
                            }
                        }));
            }
        });

        // The footer is added before setAdapter; older Android versions require this order for
        // addFooterView.
        mListView.addFooterView(footer);

        mManifestAdapter = new ManifestAdapter(this, true);
        mManifestAdapter.setClickListener(new ManifestAdapter.IClickListener() {
            @Override
            public void onClick(ProjectList.SuppleProjectBean bean) {
                // Only deleteFlag "1" opens the editor for that project. "2" shows a not-editable
                // toast, and any other value does nothing.
                String deleteFlag = bean.getDeleteFlag();
                if ("1".equals(deleteFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("projectId", bean.getId());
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

    private void doSubmit() {
        // Both fields are parsed without checks, so empty or non-numeric text throws
        // NumberFormatException before any request starts.
        double money = Double.parseDouble(mTotalMoney.getText().toString());
        int time = Integer.parseInt(mWorkDays.getText().toString());
        // The request submits the total, the work days and the current user's id and nickname for
        // this order.
        HttpUtil.getInstance().createService(IOrderService.class)
                .submitManifest(mOrderId, money, time, SettingsUtil.getUserId(), SettingsUtil.getNickName())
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
                        // Only a positive result flag posts ManifestEventBean on the default
                        // EventBus and passes this screen and two others to
                        // ActivityManager.remove.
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
        // The list is refetched only when the edit screen returns RESULT_OK for
        // PROJECT_REQUEST_CODE.
        if (resultCode == RESULT_OK && requestCode == PROJECT_REQUEST_CODE) {
            fetchManifest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After dispose, RxJava's CompositeDisposable also disposes any subscription added later
        // at once.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * CustomFunction unwraps the BaseResult to the ManifestModel, so the success consumer gets the
     * model directly.
     */
    private void fetchManifest() {
        compositeDisposable.add(HttpUtil.getInstance().createService(IOrderService.class)
                .fetchForemanManifest(mOrderId, null)
                .compose(new CustomTransformer<BaseResult<ManifestModel>>())
                .map(new CustomFunction<ManifestModel>()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        })
                .subscribe(new Consumer<ManifestModel>() {
                    @Override
                    public void accept(ManifestModel manifestModel) throws Exception {
                        hideLoadingDialog();
                        // The footer and rows are updated from the same response, which keeps the
                        // count and the list in step.
                        setFooter(manifestModel);
                        mManifestAdapter.setData(manifestModel.getProjectList());
                        LogUtil.d(TAG, "请求成功, data=" + manifestModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // Failures are only logged, so the list keeps its previous rows.
                        LogUtil.d(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    private void setFooter(ManifestModel manifestModel) {
        // For a count of 12 the text is "共12项工程": start is 1 and indexOf("项") is 3, so only "12"
        // turns blue.
        String amount = "共" + manifestModel.getCount() + "项工程";
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        SpannableString spannableString = new SpannableString(amount);
        int start = 1;
        int end = amount.indexOf("项");
        spannableString.setSpan(blueSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAmountText.setText(spannableString);
    }
}
