/*
 * Shows one order's foreman manifest as a list whose footer holds the item count, the total amount
 * and a submit button. onCreate reads the order id, combo type and client id from the arguments.
 * initData builds the list and footer before fetching, because the fetch's success handler writes
 * into those footer views and the adapter. Each fetch stores the amount string and sets isSetTime,
 * and both gate doSubmit. The time and project screens are started for a result: an OK return from
 * the time screen unlocks submit, and one from the project screen refetches.
 */
package com.cydetec.foreman.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.ManifestAdapter;
import com.cydetec.foreman.activity.order.FillInfoActivity;
import com.cydetec.foreman.activity.order.ManifestActivity;
import com.cydetec.foreman.activity.order.ProjectEditActivity;
import com.cydetec.foreman.activity.order.SelectPriceActivity;
import com.cydetec.foreman.activity.order.SetTimeActivity;
import com.cydetec.foreman.base.BaseFragment;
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

public class ForemanManifestFragment extends BaseFragment {

    @BindView(R.id.manifest_listView)
    ListView mManifestListView;
    private ManifestAdapter mManifestAdapter;

    /**
     * Order id from the arguments, sent with every request here and passed to both child screens;
     * it stays 0 when no arguments were given.
     */
    private long mOrderId;
    /**
     * Sent only with the manifest fetch.
     */
    private int mComboType;
    /**
     * Footer views, assigned in initListView; setFooter dereferences them, so it must not run
     * before the list is initialised.
     */
    private TextView mAmountText;
    private TextView mTotalMoneyText;
    /**
     * Amount string from the latest successful fetch; it stays null until one succeeds, which
     * doSubmit checks before parsing it as a double.
     */
    private String mProjectAmount;
    /**
     * Holds the fetch subscriptions; onDestroyView calls clear(), which disposes them but keeps
     * the container usable so a later fetch can still be added.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Whether an acceptance time is known; the submit button refuses to submit while this is
     * false.
     */
    private boolean isSetTime = false;

    /**
     * Distinguish which child screen a result in onActivityResult came from.
     */
    private static final int TIME_REQUEST_CODE = 16;
    private static final int PROJECT_REQUEST_CODE = 17;
    /**
     * Forwarded only to the time-setting screen.
     */
    private long mClientId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getLong("orderId");
            mComboType = bundle.getInt("comboType");
            mClientId = bundle.getLong("clientId");
            LogUtil.d(TAG, "orderId=" + mOrderId + "\tcomboType=" + mComboType);
        }
    }

    @Override
    protected void initData() {
        // The footer views and the adapter must exist before the fetch, since its success callback
        // fills them.
        initListView();

        fetchManifest();

        LogUtil.d(TAG, "fragment 启动");
    }

    private void fetchManifest() {
        // The request passes through CustomTransformer and CustomFunction to yield a
        // ManifestModel. The loading dialog shows on subscribe and is hidden on both success and
        // error, and the subscription is kept so onDestroyView can cancel it.
        mDisposables.add(HttpUtil.getInstance().createService(IOrderService.class)
                .fetchForemanManifest(mOrderId, mComboType)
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
                        setFooter(manifestModel);
                        int type = manifestModel.getType();
                        // Recomputed on every fetch: a type of 0 locks submit again, and any other
                        // value unlocks it.
                        if (type == 0) {
                            isSetTime = false;
                        } else {
                            isSetTime = true;
                        }
                        mManifestAdapter.setData(manifestModel.getProjectList());
                        LogUtil.d(TAG, "请求成功, data=" + manifestModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Fetch errors are only logged here; no toast is shown.
                        hideLoadingDialog();
                        LogUtil.d(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops a late response from writing into footer views of a
        // destroyed view.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * 添加列表footer
     */
    private void setFooter(ManifestModel model) {
        mProjectAmount = model.getProjectAmount();
        mTotalMoneyText.setText("¥ " + mProjectAmount);
        // With a count of 12 the text is "共12项工程"; indexOf("项") is 3, so the span covers indices 1
        // to 3, which colours just "12" blue.
        String content = "共" + model.getCount() + "项工程";
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        SpannableString spannableString = new SpannableString(content);
        int end = content.indexOf("项");
        spannableString.setSpan(span, 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mAmountText.setText(spannableString);
    }

    /**
     * 初始化ListVew
     */
    private void initListView() {
        // Inflated with the list as parent for its layout params but not attached, because
        // addFooterView does the attaching.
        View footerView = getLayoutInflater().inflate(R.layout.item_manifest_footer, mManifestListView, false);
        mAmountText = (TextView) footerView.findViewById(R.id.project_amount_text);
        mTotalMoneyText = (TextView) footerView.findViewById(R.id.total_money_text);
        TextView submitBtn = (TextView) footerView.findViewById(R.id.submit_button);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is blocked until a fetch reports a non-zero type or the time screen
                // returns OK.
                if (isSetTime) {
                    doSubmit();
                } else {
                    ToastUtil.showToast("请在顶部设置验收时间");
                }
            }
        });

        // The footer is added before setAdapter, which older platform versions require for footers
        // to appear.
        mManifestListView.addFooterView(footerView);

        mManifestAdapter = new ManifestAdapter(mActivity, true);
        mManifestAdapter.setClickListener(new ManifestAdapter.IClickListener() {
            @Override
            public void onClick(ProjectListBean.SuppleProjectBean suppleProjectBean) {
                String deleteFlag = suppleProjectBean.getDeleteFlag();
                // Only rows flagged "1" open the edit screen, with the project and order ids; "2"
                // shows a toast, and any other value does nothing.
                if ("1".equals(deleteFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("projectId", suppleProjectBean.getId());
                    bundle.putLong("orderId", mOrderId);
                    bundle.putInt("editType", 20);
                    Intent intent = new Intent(mActivity, ProjectEditActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PROJECT_REQUEST_CODE);
                } else if ("2".equals(deleteFlag)) {
                    ToastUtil.showToast("该项工程不可编辑");
                }
            }
        });
        mManifestListView.setAdapter(mManifestAdapter);

    }


    /**
     * 确认提交单据
     */
    private void doSubmit() {
        // isFastClick comes from the base class and drops rapid repeat taps.
        if (isFastClick()) {
            return;
        }
        // Without a stored user the tap silently does nothing.
        UserBean user = SpUtil.getUser();
        if (user == null) {
            return;
        }
        // A null amount means no fetch has succeeded yet, so a toast is shown instead of parsing.
        if (mProjectAmount == null) {
            ToastUtil.showToast("网络异常");
            return;
        }
        // Sends the order id, the parsed amount, and the user's id and nickname.
        HttpUtil.getInstance().createService(IOrderService.class)
                .submitManifest(mOrderId, Double.parseDouble(mProjectAmount),
                        user.getId(), user.getNickname())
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
                        // Shows the server's message, posts a ManifestEventBean for any
                        // subscribers, and removes the three listed activities through
                        // ActivityManager.
                        ToastUtil.showToast(baseBean.getMsg());
                        EventBus.getDefault().post(new ManifestEventBean());
                        ActivityManager.getInstance().remove(ManifestActivity.class,
                                FillInfoActivity.class, SelectPriceActivity.class);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                    }
                });
    }

    /**
     * 获取布局文件资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_foreman_manifest_layout;
    }


    @OnClick({R.id.check_time_button, R.id.add_project_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_time_button: //设置验收时间
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", mOrderId);
                bundle.putLong("clientId", mClientId);
                Intent intent = new Intent(mActivity, SetTimeActivity.class);
                intent.putExtras(bundle);
                // The time screen receives both the order and the client id.
                startActivityForResult(intent, TIME_REQUEST_CODE);
                break;
            case R.id.add_project_button: //添加项目
                Bundle bundle1 = new Bundle();
                bundle1.putLong("orderId", mOrderId);
                bundle1.putInt("editType", 1);
                Intent addItemIntent = new Intent(mActivity, ProjectEditActivity.class);
                addItemIntent.putExtras(bundle1);
                // An add and an edit share PROJECT_REQUEST_CODE, so either one refetches on
                // return.
                startActivityForResult(addItemIntent, PROJECT_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TIME_REQUEST_CODE) {
                // A time result only unlocks submit and does not refetch.
                isSetTime = true;
            } else if (requestCode == PROJECT_REQUEST_CODE) { //编辑项目返回
                // A project change refetches to refresh the rows, the count and the total.
                fetchManifest();
            }
        }
    }
}
