/*
 * Shows the line items of one client order. onCreate reads the order id from the arguments.
 * initData then builds a ListView with a totals footer and requests the manifest from the order
 * service. The response either fills the list and footer or shows the empty layout instead. The Rx
 * subscription is kept so onDestroyView can dispose it and stop callbacks after the views are
 * gone.
 */
package com.cydetec.foreman.biz_order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.ManifestAdapter;
import com.cydetec.foreman.model.ManifestModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ClientManifestFragment extends BaseFragment {
    @BindView(R.id.manifest_listView)
    ListView mManifestListView;
    @BindView(R.id.no_manifest_layout)
    LinearLayout mNoManifest;

    private ManifestAdapter mManifestAdapter; //清单Adapter
    private TextView mAmountText; //项目总数
    private TextView mTotalMoneyText; //总金额

    /**
     * Stays 0 when no arguments were passed, and that 0 is then sent to the service as the order
     * id.
     */
    private long mOrderId;
    private Disposable mManifestDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderId = bundle.getLong("orderId");
        }
    }

    @Override
    protected void initData() {
        initListView();
        fetchManifest();
    }

    //初始化listView
    private void initListView() {
        // The footer holds the item count and the total amount. The submit button is hidden with
        // INVISIBLE, so it still takes up its space. The footer is added before setAdapter, which
        // also suits ListView versions that reject footers added afterwards.
        View view = getLayoutInflater().inflate(R.layout.item_manifest_footer, mManifestListView, false);
        mAmountText = (TextView) view.findViewById(R.id.project_amount_text);
        mTotalMoneyText = (TextView) view.findViewById(R.id.total_money_text);
        TextView mSubmitButton = (TextView) view.findViewById(R.id.submit_button);
        mSubmitButton.setVisibility(View.INVISIBLE);
        mManifestListView.addFooterView(view);

        mManifestAdapter = new ManifestAdapter(mActivity, false);
        mManifestListView.setAdapter(mManifestAdapter);
    }

    //获取清单列表
    private void fetchManifest() {
        // The response passes through CustomTransformer and CustomFunction to become a
        // ManifestModel. doOnSubscribe shows the loading dialog when the request starts, and both
        // the success and error consumers hide it again.
        mManifestDisposable = HttpUtil.getInstance().createService(IOrderService.class)
                .fetchClientManifest(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<ManifestModel>())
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
                        // Only a status of "1" counts as having a manifest. Any other status, null
                        // included, hides the list and shows the empty layout.
                        if ("1".equals(manifestModel.getStatus())) {
                            mNoManifest.setVisibility(View.GONE);
                            mManifestListView.setVisibility(View.VISIBLE);
                            setFooter(manifestModel);
                            mManifestAdapter.setData(manifestModel.getProjectList());
                        } else {
                            mNoManifest.setVisibility(View.VISIBLE);
                            mManifestListView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                    }
                });
    }

    //设置ListView的Footer
    private void setFooter(ManifestModel model) {
        mTotalMoneyText.setText("¥ " + model.getProjectAmount());
        String text = "共" + model.getCount() + "项工程";
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        SpannableString spannableString = new SpannableString(text);
        // Only the number is coloured. For a count of 12 the text is 共12项工程: start 1 skips 共, and
        // end is the index of 项, which is 3. Characters 1 and 2 turn blue.
        int start = 1;
        int end = text.indexOf("项");
        spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAmountText.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        // Only a live subscription is disposed. This happens before super.onDestroyView, so no
        // result can reach mNoManifest or the list once the views are released.
        if (mManifestDisposable != null && !mManifestDisposable.isDisposed()) {
            mManifestDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_manifest_layout;
    }
}
