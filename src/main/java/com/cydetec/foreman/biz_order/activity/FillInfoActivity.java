/*
 * Runs the screen for entering measured house data for one order. initData reads the order id,
 * quote type, decoration type and package id from the launching intent, builds a list with a
 * header row, and calls fetchData to load the order's room list into InputHouseInfoAdapter. The
 * adapter reports edits through onChange, which enables the next-step button only when it is ready
 * to submit. toWhereIfCompletedFilling then picks the next screen; for product quotes it goes
 * through the presenter, and the screen opens from onSelectQuotePackagePost. Network subscriptions
 * live in compositeDisposable and are disposed, with the presenter's, in onDestroy.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.ModifyRoomActivity;
import com.cydetec.foreman.biz_personal.activity.ProductDetailActivity;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.FillInfoContract;
import com.cydetec.foreman.infrastructure.presenter.FillInfoPresenter;
import com.cydetec.foreman.infrastructure.utils.AndroidBug5497Workaround;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.InputHouseInfoAdapter;
import com.cydetec.foreman.model.HouseInfoModel;
import com.cydetec.foreman.model.ProductDetail;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FillInfoActivity extends BaseHeadActivity implements InputHouseInfoAdapter
        .IOnContentChangeListener, FillInfoContract.View {
    /**
     * Request code used when starting ModifyRoomActivity from the header's reform button.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.house_info_listView)
    ListView mHouseInfoListView;
    @BindView(R.id.next_step_button)
    TextView mNextStepButton;
    @BindView(R.id.area_container)
    RelativeLayout mAreaContainer;
    @BindView(R.id.combo_area)
    TextView mComboArea;
    private InputHouseInfoAdapter mHouseInfoAdapter;
    private long mOrderId;
    private CompositeDisposable compositeDisposable;
    private FillInfoContract.Presenter presenter;

    private TextView tvHouseType;
    private TextView tvQuoteType;
    /**
     * The int fields below default to -1 when the launching bundle lacks the key; quoteType must
     * end up as 1 or 3, or initData throws.
     */
    private int quoteType;
    private int quotePackageId;
    private int newDecorationType;
    private int displaySoftDress;

    /**
     * Read from the intent extra with -1 as default and only passed on to ProductDetailActivity.
     */
    private float projectPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both are assigned before super.onCreate. fetchData adds to compositeDisposable and the
        // product route calls the presenter, so both must exist before either runs.
        compositeDisposable = new CompositeDisposable();
        presenter = new FillInfoPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void clickBack(View v) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_house_info_layout;
    }

    @Override
    protected void initData() {
        showTitle(true);
        setTitleText("添加量房数据");
        mHouseInfoAdapter = new InputHouseInfoAdapter(this);
        mHouseInfoAdapter.setContentChangeListener(this);
        // The header is inflated with the list as parent but not attached (false), so it gets the
        // list's layout params; addHeaderView then attaches it.
        View headerView = getLayoutInflater().inflate(R.layout
                .item_fill_house_header_layout, mHouseInfoListView, false);
        tvHouseType = (TextView) headerView.findViewById(R.id.tv_house_type);
        tvQuoteType = (TextView) headerView.findViewById(R.id.tv_quote_type);
        headerView.findViewById(R.id.reform_button).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result, so onActivityResult reloads the data after the room layout
                // is edited.
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", mOrderId);
                Intent intent = new Intent(FillInfoActivity.this, ModifyRoomActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // The header must be added before setAdapter, so it is in place when the list first binds
        // its rows.
        mHouseInfoListView.addHeaderView(headerView);
        mHouseInfoListView.setAdapter(mHouseInfoAdapter);
        Intent intent = getIntent();
        projectPrice = intent.getFloatExtra("key:project_order_total_fee",-1);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mOrderId = bundle.getLong("orderId");
                quoteType = bundle.getInt("key:quote_type", -1);
                newDecorationType = bundle.getInt("key:new_decoration_type", -1);
                quotePackageId = bundle.getInt("key:quote_package_id", -1);
                // Quote type 1 shows the product label and 3 the on-site label. Any other value,
                // including the -1 default, throws and stops the screen during setup.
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
                // Data is loaded only when the intent carries extras. Without them mOrderId stays
                // 0 and nothing is fetched.
                fetchData();
            }
        }
        AndroidBug5497Workaround.assistActivity(this);

    }

    private void fetchData() {
        // Requests the order's house data by mOrderId. The loading dialog shows on subscribe and
        // is hidden on both success and error. The error path shows the throwable's message as a
        // toast.
        Disposable disposable = HttpUtil.getInstance().createService(IOrderService.class).toAddData(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<HouseInfoModel>() {
                    @Override
                    public void accept(HouseInfoModel houseInfoModel) throws Exception {
                        hideLoadingDialog();
                        // Kept so toFaceQuoteManifest can forward it as the soft-dress display
                        // flag.
                        displaySoftDress = houseInfoModel.getDisplay();

                        tvHouseType.setText(houseInfoModel.getReformUnit());
                        mHouseInfoAdapter.setData(houseInfoModel.getProjectListForeman());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
        // Tracked so onDestroy can dispose the request if the screen closes before it answers.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every returning result, whatever the request or result code, so the header's
        // house type and the room list reflect changes made elsewhere.
        fetchData();
    }

    @OnClick(R.id.next_step_button)
    public void onViewClicked() {
    }

    /**
     * Routes by decoration type, then quote type. With decoration type 1, quote 1 asks the
     * presenter for the package and quote 3 opens the on-site quote list; any other quote type
     * throws. Decoration types 2 and 3 open the upload screen. Any other value only shows a toast.
     */
    private void toWhereIfCompletedFilling() {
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
            {
                toUploadManifest();
                break;
            }
            default: {
                ToastUtil.show(mContext, "不存在的装修类型，请检查订单");
                break;
            }
        }
    }

    private void toProductQuoteManifest() {
        // Results arrive through onSelectQuotePackagePost or onSelectQuotePackageError.
        presenter.selectQuotePackage(quotePackageId);
    }

    private void toFaceQuoteManifest() {
        Intent intent = new Intent(FillInfoActivity.this, ProjectQuoteManifestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_order_id", mOrderId);
        intent.putExtra("key:quote_type", quoteType);
        intent.putExtra("key:quote_package_id", quotePackageId);
        intent.putExtra("key:display_soft_dress", displaySoftDress);
        intent.putExtra("key:new_decoration_type", newDecorationType);
        startActivity(intent);
    }

    private void toUploadManifest() {
        Intent intent = new Intent(FillInfoActivity.this, UploadManifestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The long id is narrowed to int under the "orderId" key. An id above Integer.MAX_VALUE
        // wraps; for example, 2147483648 becomes -2147483648.
        intent.putExtra("orderId", Long.valueOf(mOrderId).intValue());
        intent.putExtra("key:new_decoration_type", newDecorationType);
        startActivity(intent);
    }

    @Override
    public void onChange() {
        // Asked on every content change, so the button tracks the adapter's state both ways; it
        // disables again when a field is cleared.
        if (mHouseInfoAdapter.isReadyToSubmit()) {
            mNextStepButton.setEnabled(true);
        } else {
            mNextStepButton.setEnabled(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while an EditText has focus clears that focus and hides the keyboard. The
        // event is still passed on unchanged, so taps on other views work as usual.
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            v.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending fetchData call so its callbacks don't touch views after destruction.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        presenter.unsubscribeDisposables();
    }

    @Override
    public void onSelectQuotePackageError(int code) {
        Toast.makeText(this, String.valueOf(code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectQuotePackagePost(ProductDetail data) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key:data", data.getWebContent());
        intent.putExtra("key:show_next", true);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("key:project_order_total_fee",projectPrice);
        intent.putExtra("key:quote_type", quoteType);
        intent.putExtra("key:new_decoration_type", newDecorationType);
        startActivity(intent);
    }
}
