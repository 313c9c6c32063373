/*
 * Loads the measurement projects of one order, lets the user fill them in, submits them and routes
 * on by decoration and quote type. The order id and the quote, package, decoration-type and price
 * values come from intent extras in init. The load fills the adapter, the header's house-type text
 * and displaySoftDress. The header's reform button opens ModifyRoomActivity, and any activity
 * result afterwards triggers a reload. Next sends the adapter's input with the order id; on
 * success, toWhereIfCompletedFilling opens QuoteManifestActivity or UploadManifestActivity, or,
 * for a product quote, makes a presenter request whose onSelectQuotePackagePost opens
 * ProductDetailActivity. Request disposables are pooled and disposed together with the presenter's
 * in onDestroy, and a posted QuotationSystemDetailsBean event finishes the screen.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.HouseDataTwoAdapter;
import com.cydetec.foreman.biz_order.activity.UploadManifestActivity;
import com.cydetec.foreman.biz_personal.activity.ModifyRoomActivity;
import com.cydetec.foreman.biz_personal.activity.ProductDetailActivity;
import com.cydetec.foreman.databinding.ActivityHouseDataInputBinding;
import com.cydetec.foreman.databinding.HeaderHouseDataBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.FillInfoContract;
import com.cydetec.foreman.infrastructure.presenter.FillInfoPresenter;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseDataInputTwoBean;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.cydetec.foreman.model.ProductDetail;
import com.cydetec.foreman.model.SubmitHouseInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDataInputTwoActivity extends BaseActivity implements View.OnClickListener, FillInfoContract.View {

    public static final String OPEN_TYPE = "open_type";

    private ActivityHouseDataInputBinding bind;
    private HeaderHouseDataBinding bindHeader;

    private HouseDataTwoAdapter mAdapter;
    private HouseDataInputTwoBean mData;
    private String openType;
    /**
     * Order id from the "orderId" extra, -1 when absent; it keys the load, the submission and
     * every onward screen.
     */
    private long mOrderId;
    private boolean isComplete;
    private CompositeDisposable compositeDisposable;

    private TextView tvQuoteType;
    private TextView tvHouseType;

    private FillInfoContract.Presenter presenter;
    /**
     * Read from extras in init, -1 when absent. The quote type picks the header text and, for
     * decoration type 1, the next screen; the package id goes to the presenter or the manifest;
     * the decoration type picks the route after submission.
     */
    private int quoteType;
    private int quotePackageId;
    private int newDecorationType;
    /**
     * Set from each successful load and forwarded only to the on-site quote manifest; it stays 0
     * until a load succeeds.
     */
    private int displaySoftDress;
    /**
     * Total fee from the intent, -1 when absent, forwarded to ProductDetailActivity.
     */
    private float projectPrice;

    @Override
    protected int getLayoutId() {
        // The layout is not taken from here; onCreate inflates and sets it through data binding.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before the base onCreate runs; it reports back through the FillInfoContract.View
        // callbacks at the end of this class.
        presenter = new FillInfoPresenter(this);
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_house_data_input, null, false);
        setContentView(bind.getRoot());
        // Holds the load and submit subscriptions; disposed in onDestroy.
        compositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void initData() {

    }

    private void init() {
        setTitle("添加量房数据");
        openType = getIntent().getStringExtra(HouseDataInputTwoActivity.OPEN_TYPE);
        mOrderId = getIntent().getLongExtra("orderId", -1);
        isComplete = getIntent().getBooleanExtra("isComplete", false);

        quoteType = getIntent().getIntExtra("key:quote_type", -1);
        quotePackageId = getIntent().getIntExtra("key:quote_package_id", -1);
        newDecorationType = getIntent().getIntExtra("key:new_decoration_type", -1);
        projectPrice = getIntent().getFloatExtra("key:project_order_total_fee", -1);

        // A missing order id is accepted only for open types "2" and "3"; in any other case the
        // error toast replaces the load.
        if (mOrderId == -1 && (!"2".equals(openType) && !"3".equals(openType))) {
            ToastUtil.show(mContext, "数据出错");
        } else {
            loadData();
        }

        mAdapter = new HouseDataTwoAdapter(mContext, openType);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.tvNext.setOnClickListener(this);

        // The header is inflated with the list as parent but not attached, then added as a header
        // view; its two text views are kept so the quote type and loaded unit can be shown.
        View header = getLayoutInflater().inflate(R.layout.item_fill_house_header_layout, bind.mRecyclerView, false);
        tvHouseType = header.findViewById(R.id.tv_house_type);
        tvQuoteType = header.findViewById(R.id.tv_quote_type);
        header.findViewById(R.id.reform_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", mOrderId);
                Intent intent = new Intent(HouseDataInputTwoActivity.this, ModifyRoomActivity.class);
                intent.putExtras(bundle);
                // Request code 100; the list is refreshed on return in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
        bind.mRecyclerView.addHeaderView(header);

        // Only quote types 1 and 3 are accepted; anything else, including -1 from a missing extra,
        // throws out of onCreate.
        switch (quoteType) {
            case 1:
                tvQuoteType.setText("产品报价");
                break;
            case 3:
                tvQuoteType.setText("现场报价");
                break;
            default:
                throw new IllegalStateException("no such quote type");
        }
    }

    private void loadData() {
        showLoadingDialog();
        loadDataView();
    }

    private void loadDataView() {
        NetWork.getOrderHouseInputData(mOrderId, new Observer<BaseResult<HouseDataInputTwoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseResult<HouseDataInputTwoBean> data) {
                if (data.getCode() == 0) {
                    mData = data.getData();
                    LogUtil.d(data.getData());
                    tvHouseType.setText(mData.reformUnit);
                    // Kept for toFaceQuoteManifest, which forwards it under the display-soft-dress
                    // key.
                    displaySoftDress = data.getData().getDisplay();
                    // An empty project list leaves the adapter's current rows untouched; in either
                    // branch the dialog from loadData is hidden here.
                    if (ListUtil.isEmpty(data.getData().projectListForeman)) {
                        hideLoadingDialog();
                        return;
                    } else {
                        mAdapter.setList(data.getData().projectListForeman);
                        hideLoadingDialog();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtil.show(mContext, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));

            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadDataAdd() {
    }

    private void putHouseData() {
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvNext:
                // The request carries the order id and whatever the adapter returns as its input
                // data.
                SubmitHouseInfoBean houseInfoBean = new SubmitHouseInfoBean();
                houseInfoBean.setOwnerOrderId(mOrderId);
                houseInfoBean.setList(mAdapter.getInputData());
                compositeDisposable.add(HttpUtil.getInstance().createService(IOrderService.class)
                        .addDecorationData(houseInfoBean)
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
                                // Success is judged by the result flag rather than a numeric code,
                                // and only then does routing to the next screen happen.
                                if (baseBean.isResultFlag()) {
                                    ToastUtil.showToast("提交成功");
                                    toWhereIfCompletedFilling();
                                } else {
                                    ToastUtil.showToast(baseBean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoadingDialog();
                                ToastUtil.showToast("网络异常");
                            }
                        }));

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(HouseInfoBean1.QuotationSystemDetailsBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
        // Also asks the presenter to drop its own subscriptions.
        presenter.unsubscribeDisposables();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returning activity, whatever its request and result codes.
        loadData();
    }


    /**
     * 根据装修类型跳转去对应界面
     */
    private void toWhereIfCompletedFilling() {
        // Decoration type 1 routes by quote type: 1 asks the presenter for the package, 3 opens
        // the on-site quote manifest, and anything else throws. Types 2 and 3 go to the manifest
        // upload screen; any other value, such as -1 from a missing extra, only shows a toast.
        switch (newDecorationType) {
            case 1:
                switch (quoteType) {
                    case 1:
                        toProductQuoteManifest();
                        break;
                    case 3:
                        toFaceQuoteManifest();
                        break;
                    default:
                        throw new IllegalStateException("no quote type here");
                }
                break;
            case 2:
            case 3:
                toUploadManifest();
                break;
            default:
                ToastUtil.show(mContext, "不存在的装修类型，请检查订单");
                break;
        }
    }

    private void toFaceQuoteManifest() {
        Intent it = new Intent(this, QuoteManifestActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The order id is sent twice: as a long under key_order_id, and cast to int under "id",
        // which keeps only its low 32 bits.
        it.putExtra("key_order_id", mOrderId);
        it.putExtra("key:quote_type", quoteType);
        it.putExtra("key:quote_package_id", quotePackageId);
        it.putExtra("key:display_soft_dress", displaySoftDress);
        it.putExtra("key:new_decoration_type", newDecorationType);

        it.putExtra(HouseDataInputActivity.OPEN_TYPE, openType);
        // moduleType 2 here; the open type is keyed through HouseDataInputActivity's constant,
        // which holds the same string as this class's.
        it.putExtra("moduleType", 2);
        it.putExtra("id", (int)mOrderId);
        startActivity(it);
    }

    private void toProductQuoteManifest() {
        // Navigation continues in onSelectQuotePackagePost, or in onSelectQuotePackageError, when
        // the presenter reports back.
        presenter.selectQuotePackage(quotePackageId);
    }

    private void toUploadManifest() {
        Intent it = new Intent(this, UploadManifestActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Long.valueOf(...).intValue() narrows the order id to int, keeping the same low 32 bits
        // as a plain cast.
        it.putExtra("orderId", Long.valueOf(mOrderId).intValue());
        it.putExtra("key:new_decoration_type", newDecorationType);
        startActivity(it);
    }

    @Override
    public void onSelectQuotePackageError(int error) {
        // Shows only the numeric error code, as a long toast.
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectQuotePackagePost(ProductDetail detail) {
        Intent it = new Intent(this, ProductDetailActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passes the package's web content with show_next set to true, plus the order id as a long
        // and the fee read in init.
        it.putExtra("key:data", detail.getWebContent());
        it.putExtra("key:show_next", true);

        it.putExtra("orderId", mOrderId);
        it.putExtra("key:project_order_total_fee", projectPrice);

        it.putExtra("key:quote_type", quoteType);
        it.putExtra("key:new_decoration_type", newDecorationType);
        startActivity(it);
    }
}
