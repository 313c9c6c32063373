/*
 * Loads the client manifest for one order and shows it as a list with a totals footer. When the
 * response status is not 1, it shows an empty-state layout instead. onCreate takes the order id
 * from the fragment arguments. initData then builds the list and footer before starting the
 * request, because the response handler writes into the adapter and footer views. The request's
 * Disposable is kept so onDestroyView can cancel it.
 */
package com.cydetec.foreman.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.ManifestAdapter;
import com.cydetec.foreman.base.BaseFragment;
import com.cydetec.foreman.javaBean.model.ManifestModel;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ClientManifestFragment extends BaseFragment {

    @BindView(R.id.manifest_listView)
    ListView mManifestListView;
    @BindView(R.id.no_manifest_layout)
    LinearLayout mNoManifest;

    private ManifestAdapter mManifestAdapter;
    private TextView mAmountText, mTotalMoneyText;
    /**
     * Stays 0 when no arguments were supplied or the key is absent, and that 0 is then sent as the
     * order id.
     */
    private long mOrderId;

    private Disposable mDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mOrderId = bundle.getLong("orderId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_manifest_layout;
    }

    @Override
    protected void initData() {
        initListView();
        fetchManifest();
    }

    private void initListView() {
        // Inflated against the list so it gets the right layout params, but not attached, because
        // addFooterView does the attaching.
        View footerView = getLayoutInflater().inflate(R.layout.item_manifest_footer,
                mManifestListView, false);
        mAmountText = (TextView) footerView.findViewById(R.id.project_amount_text);
        mTotalMoneyText = (TextView) footerView.findViewById(R.id.total_money_text);
        TextView submitButton = (TextView) footerView.findViewById(R.id.submit_button);
        // INVISIBLE rather than GONE keeps the button's space in the footer while hiding it.
        submitButton.setVisibility(View.INVISIBLE);
        // The footer is added before setAdapter, which keeps this working on platform versions
        // where ListView rejects footers added after an adapter.
        mManifestListView.addFooterView(footerView);
        mManifestAdapter = new ManifestAdapter(mActivity, false);
        mManifestListView.setAdapter(mManifestAdapter);
    }

    private void fetchManifest() {
        mDisposable = HttpUtil.getInstance().createService(IOrderService.class)
                .fetchClientManifest(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, so the dialog is already showing
                        // before any response. Both result callbacks below hide it again.
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<ManifestModel>() {
                    @Override
                    public void accept(ManifestModel manifestModel) throws Exception {
                        hideLoadingDialog();
                        // Only the exact string "1" counts as having a manifest. Any other status,
                        // including null, shows the empty-state layout.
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
                        // On failure only the dialog is hidden. The list and the empty-state views
                        // keep whatever visibility they already had.
                        hideLoadingDialog();
                    }
                });
    }

    private void setFooter(ManifestModel manifestModel) {
        mTotalMoneyText.setText("¥ " + manifestModel.getProjectAmount());
        String text = "共" + manifestModel.getCount() + "项工程";
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
        SpannableString spannableString = new SpannableString(text);
        // The count sits between the first character and 项. For a count of 12 the text is 共12项工程,
        // so end is 3 and the span colours indices 1 to 2, which are the digits 12. The money text
        // is simply the amount prefixed with "¥ ".
        int end = text.indexOf("项");
        spannableString.setSpan(blueSpan, 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mAmountText.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the callbacks from touching views after those views are destroyed. The
        // null check covers a view torn down before initData ran.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
