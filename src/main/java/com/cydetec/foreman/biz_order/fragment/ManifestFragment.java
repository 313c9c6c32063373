/*
 * Shows the project manifest of one order as a list with a footer that counts the projects, loaded
 * from the order service by the order id passed in the fragment arguments. onCreate reads the
 * order id and type, and initData builds the list and footer before it starts the request, because
 * the success callback writes into the footer views and the adapter. Type 0 shows an add-project
 * container that opens ProjectEditActivity for a result, and an OK result from it loads the
 * manifest again. Load subscriptions go into a CompositeDisposable that is cleared when the view
 * is destroyed.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.ProjectEditActivity;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.ManifestAdapter;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.ManifestModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ManifestFragment extends BaseFragment {

    @BindView(R.id.manifest_listView)
    ListView mManifestListView;
    @BindView(R.id.add_project_container)
    RelativeLayout mAddContainer;
    @BindView(R.id.divider_line)
    View mLine;
    private ManifestAdapter mManifestAdapter;
    /**
     * Order id read from the "orderId" argument; it stays 0 when there are no arguments, and it is
     * sent both to the manifest request and to the edit screen.
     */
    private long mOrderId;
    /**
     * A value of 0 shows the add-project container and 1 hides it; any other value leaves the
     * visibility the layout gives it.
     */
    private int mType;

    /**
     * Matched in onActivityResult so that only results from the project edit screen trigger a
     * reload.
     */
    private static final int PROJECT_REQUEST_CODE = 17;

    /**
     * clear() in onDestroyView disposes pending loads so their callbacks do not touch views that
     * are gone, and it leaves the container usable if the view is created again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        LogUtil.d("初始化");
        if (bundle != null) {
            // Bundle.getLong and getInt return 0 when a key is absent, so a missing type behaves
            // like type 0.
            this.mOrderId = bundle.getLong("orderId");
            this.mType = bundle.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manifest_layout;
    }

    @Override
    protected void initData() {
        // Must run before fetchManifest, because setFooter and the adapter call in the success
        // callback need the footer views and the adapter created here.
        initListView();
        fetchManifest();
        if (mType == 0) {
            mAddContainer.setVisibility(View.VISIBLE);
        } else if (mType == 1) {
            mAddContainer.setVisibility(View.GONE);
        }
        LogUtil.d(TAG, "fragment 启动");
    }

    private void fetchManifest() {
        mDisposables.add(HttpUtil.getInstance()
                .createService(IOrderService.class)
                .fetchUnderManifest(mOrderId)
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
                        // The footer is filled from the same model before the adapter gets the
                        // project list.
                        setFooter(manifestModel);
                        mManifestAdapter.setData(manifestModel.getProjectList());
                        LogUtil.d(TAG, "请求成功, data=" + manifestModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        LogUtil.d(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    private void setFooter(ManifestModel manifestModel) {
        // Kept as a string because doSubmit later turns it into a number with Double.parseDouble.
        mProjectAmount = manifestModel.getProjectAmount();
        // This text is set even though initListView hides the view that shows it.
        mTotalMoneyText.setText("¥ " + mProjectAmount);
        String str = "共" + manifestModel.getCount() + "项工程";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        SpannableString spannableString = new SpannableString(str);
        // With a count of 5 the text is "共5项工程" and 项 sits at index 2, so the span covers [1, 2)
        // and only "5" is blue. With a count of 12, index 3 gives [1, 3) over "12".
        int index = str.indexOf("项");
        spannableString.setSpan(colorSpan, 1, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAmountText.setText(spannableString);
    }

    /**
     * Footer views looked up in initListView; they stay null until it runs.
     */
    private TextView mTotalMoneyText;
    private TextView mAmountText;
    private String mProjectAmount;

    private void initListView() {
        // Inflating against the list with attach false gives the footer list-appropriate layout
        // params without adding it; addFooterView adds it below.
        View footer = getLayoutInflater().inflate(R.layout.item_manifest_footer, mManifestListView, false);
        mAmountText = (TextView) footer.findViewById(R.id.project_amount_text);
        mTotalMoneyText = (TextView) footer.findViewById(R.id.total_money_text);
        RelativeLayout totalMoneyContainer = (RelativeLayout) footer.findViewById(R.id.total_money_container);
        TextView submitBtn = (TextView) footer.findViewById(R.id.submit_button);

        // The money text, the submit button and the money container are hidden, so only the
        // project count shows in the footer.
        mTotalMoneyText.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        totalMoneyContainer.setVisibility(View.GONE);

        // The footer is added before setAdapter, the order ListView requires on platform versions
        // before API 19.
        mManifestListView.addFooterView(footer);
        mManifestAdapter = new ManifestAdapter(mActivity, true);
        mManifestListView.setAdapter(mManifestAdapter);
    }

    /**
     * Sends the order id, the footer amount parsed as a double, and the user id and nickname from
     * settings. It runs only when isFastClick returns false. A string in mProjectAmount that is
     * not a number makes parseDouble throw before any request is built.
     */
    private void doSubmit() {
        if (!isFastClick()) {
            HttpUtil.getInstance()
                    .createService(IOrderService.class)
                    .submitUnderManifest(mOrderId,
                            Double.parseDouble(mProjectAmount),
                            SettingsUtil.getUserId(),
                            SettingsUtil.getNickName())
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
                            // The response's result flag chooses between the success and failure
                            // toast; a transport error goes to the error consumer instead.
                            if (baseBean.isResultFlag()) {
                                ToastUtil.showToast("提交成功");
                            } else {
                                ToastUtil.showToast("提交失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoadingDialog();
                            ToastUtil.showToast("网络异常");
                        }
                    });
        }
    }

    /**
     * Passes the order id and an edit type of 2 to ProjectEditActivity, and waits for its result
     * under PROJECT_REQUEST_CODE.
     */
    @OnClick(R.id.add_project_button)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", this.mOrderId);
        bundle.putInt("editType", 2);
        Intent intent = new Intent(mActivity, ProjectEditActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, PROJECT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled edit, or a result for any other request, does not
        // reload the list.
        if (resultCode == Activity.RESULT_OK && requestCode == PROJECT_REQUEST_CODE) {
            fetchManifest();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that pending load callbacks are dropped while the bound views
        // still exist.
        mDisposables.clear();
        super.onDestroyView();
    }
}
