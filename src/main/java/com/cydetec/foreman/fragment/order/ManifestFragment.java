/*
 * Shows one order's manifest list, loaded through fetchUnderManifest, with a footer reduced to the
 * item count. The "type" argument decides whether the add-project container is shown. Adding a
 * project opens the edit screen for a result, and an OK return refetches the list. The latest
 * fetch subscription is kept in one field and disposed in onDestroyView.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.ManifestAdapter;
import com.cydetec.foreman.activity.order.ProjectEditActivity;
import com.cydetec.foreman.base.BaseFragment;
import com.cydetec.foreman.javaBean.bean.UserBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.ManifestModel;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ManifestFragment extends BaseFragment {

    @BindView(R.id.manifest_listView)
    ListView mManifestListView;
    @BindView(R.id.add_project_container)
    RelativeLayout mAddContainer;
    @BindView(R.id.divider_line)
    View mLine;

    private long mOrderId;
    private ManifestAdapter mManifestAdapter;
    /**
     * Holds only the most recent fetch subscription, because each fetchManifest call overwrites
     * it; onDestroyView disposes whichever one is stored.
     */
    private Disposable mManifestDisposable;

    private TextView mAmountText;
    private TextView mTotalMoneyText;
    /**
     * Stored by setFooter even though the money text is hidden; doSubmit parses it as a double.
     */
    private String mProjectAmount;
    /**
     * Read from the arguments; it is 0 both when the key is absent and when there are no
     * arguments, so the add container is shown by default.
     */
    private int mType;

    private static final int PROJECT_REQUEST_CODE = 17;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        LogUtil.d("初始化");
        if (bundle != null) {
            mOrderId = bundle.getLong("orderId");
            mType = bundle.getInt("type");
        }
    }

    @Override
    protected void initData() {
        initListView();

        fetchManifest();
        // Type 0 shows the add container and type 1 hides it; any other value leaves the layout's
        // own visibility.
        if (mType == 0) {
            mAddContainer.setVisibility(View.VISIBLE);
        } else if (mType == 1) {
            mAddContainer.setVisibility(View.GONE);
        }

        LogUtil.d(TAG, "fragment 启动");
    }

    private void fetchManifest() {
        // The same pipeline as the foreman screen, but the request takes only the order id.
        mManifestDisposable = HttpUtil.getInstance().createService(IOrderService.class)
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
                        setFooter(manifestModel);
                        mManifestAdapter.setData(manifestModel.getProjectList());
                        LogUtil.d(TAG, "请求成功, data=" + manifestModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // Unlike the foreman screen, a fetch error also shows a toast.
                        ToastUtil.showToast("网络异常");
                        LogUtil.d(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 添加列表footer
     */
    private void setFooter(ManifestModel model) {
        mProjectAmount = model.getProjectAmount();
        mTotalMoneyText.setText("¥ " + mProjectAmount);
        // For example, a count of 5 gives "共5项工程", and the span from index 1 to index 2 colours
        // only "5".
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
        View footerView = getLayoutInflater().inflate(R.layout.item_manifest_footer, mManifestListView, false);
        mAmountText = (TextView) footerView.findViewById(R.id.project_amount_text);
        mTotalMoneyText = (TextView) footerView.findViewById(R.id.total_money_text);
        RelativeLayout totalMoneyContainer = (RelativeLayout) footerView.findViewById(R.id.total_money_container);
        TextView submitBtn = (TextView) footerView.findViewById(R.id.submit_button);
        // The money text, its container and the submit button are hidden, so the footer shows only
        // the count.
        mTotalMoneyText.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        totalMoneyContainer.setVisibility(View.GONE);

        mManifestListView.addFooterView(footerView);

        // No click listener is set on this adapter, unlike on the foreman screen.
        mManifestAdapter = new ManifestAdapter(mActivity, true);
        mManifestListView.setAdapter(mManifestAdapter);

    }


    /**
     * 确认提交单据
     */
    private void doSubmit() {
        // Same fast-click and stored-user guards as the foreman submit, but the amount is parsed
        // without a null check.
        if (isFastClick()) {
            return;
        }
        UserBean user = SpUtil.getUser();
        if (user == null) {
            return;
        }
        HttpUtil.getInstance().createService(IOrderService.class)
                .submitUnderManifest(mOrderId, Double.parseDouble(mProjectAmount),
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
                        // The toast depends on the response's result flag rather than the server's
                        // message.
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

    @Override
    public void onDestroyView() {
        // Disposing only when not already disposed stops a pending response from touching the
        // footer after the view is gone.
        if (mManifestDisposable != null && !mManifestDisposable.isDisposed()) {
            mManifestDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 获取布局文件资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manifest_layout;
    }


    @OnClick(R.id.add_project_button)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", mOrderId);
        // Opens the edit screen with edit type 2 and the order id; an OK return triggers a
        // refetch.
        bundle.putInt("editType", 2);
        Intent intent = new Intent(mActivity, ProjectEditActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, PROJECT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only project-edit results are expected here; the refetch refreshes the list and the
            // count.
            if (requestCode == PROJECT_REQUEST_CODE) { //编辑项目返回
                fetchManifest();
            }
        }
    }
}
