/*
 * Lists the price packages fetched from the server for an order and lets the user choose either
 * one package or the separate detail-quote option, then submits that choice and opens
 * FillInfoActivity. initData reads the order id, prepares the adapter and starts the fetch. The
 * adapter reports package picks through onSelect, and onClickDetail toggles the detail option.
 * Both write the shared mComboId and mDetailInfo, and both enable or disable the next button.
 * submitSelect reads mComboId, where -1 stands for the detail quote, and derives the quote type it
 * sends. All requests register in one CompositeDisposable, which onDestroy disposes.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.ComboAdapter;
import com.cydetec.foreman.infrastructure.view.widgets.LongListView;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.ComboBean;
import com.cydetec.foreman.model.ComboModel;
import com.cydetec.foreman.model.SelectHouseBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Implements the adapter's select listener, so a package tapped in the list arrives in onSelect.
 */
public class SelectPriceActivity extends BaseHeadActivity implements ComboAdapter.IOnSelectListener {

    @BindView(R.id.combo_list_view)
    LongListView mComboListView;
    @BindView(R.id.detail_select_image)
    ImageView mDetailSelectImage;
    @BindView(R.id.next_step_button)
    TextView mNextStepButton;

    /**
     * Holds 0 or 1; onClickDetail flips it with 1 - value, and 1 means the detail option is
     * selected.
     */
    private int mDetailInfo;
    /**
     * -1 means the detail quote was chosen; any other value is the id from the last onSelect. It
     * stays 0 until either selection happens.
     */
    private long mComboId;
    private long mOrderId;
    private ComboAdapter mComboAdapter;
    private List<ComboBean> mComboList;
    /**
     * Collects the subscriptions of both requests so onDestroy can cancel whichever is still
     * running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_price_layout;
    }

    /**
     * Left empty; submission is driven by next_step_button through onViewClicked.
     */
    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void initData() {
        // The order id is only needed later by submitSelect; a missing intent or missing extras
        // leave it at 0.
        final Intent intent = getIntent();
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mOrderId = bundle.getLong("orderId");
            }
        }

        showTitle(true);
        setTitleText("选择报价");
        // The adapter and its listener are set up before fetchCombo, so the list is ready when the
        // response arrives.
        mComboAdapter = new ComboAdapter(this);
        mComboAdapter.setOnSelectListener(this);
        mComboListView.setAdapter(mComboAdapter);
        fetchCombo();
    }

    private void fetchCombo() {
        // Requests the package list with a null argument, then unwraps the response through
        // CustomTransformer and CustomFunction. The loading dialog is shown on subscribe and
        // hidden on both the success path and the error path.
        HttpUtil.getInstance()
                .createService(IOrderService.class)
                .fetchCombo(null)
                .compose(new CustomTransformer<ComboModel>())
                .map(new CustomFunction<ComboModel>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<ComboModel>() {
                    @Override
                    public void accept(ComboModel comboModel) throws Exception {
                        hideLoadingDialog();
                        mComboList = comboModel.getList();
                        // The adapter gets the same list object that is kept in mComboList.
                        mComboAdapter.setData(mComboList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    @OnClick({R.id.detail_select_image, R.id.next_step_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_select_image:
                onClickDetail();
                break;
            case R.id.next_step_button:
                // Submits only when isFastClick reports false, so a quick double tap does not send
                // the choice twice.
                if (!isFastClick()) {
                    submitSelect();
                }
                break;
        }
    }

    private void submitSelect() {
        final int type;
        // For example, picking package 7 sends type 1 with combo id 7, while the detail option
        // sends type 2 with a null combo id.
        if (mComboId == -1) {
            //详情报价
            type = 2;
        } else {
            //套餐报价
            type = 1;
        }
        HttpUtil.getInstance()
                .createService(IOrderService.class)
                .submitPrice(mOrderId, type, (mComboId == -1 ? null : mComboId))
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        hideLoadingDialog();
                        final Bundle bundle = new Bundle();
                        bundle.putLong("orderId", mOrderId);
                        // The type is forwarded as comboType so the next screen knows which kind
                        // of quote was submitted.
                        bundle.putInt("comboType", type);
                        jumpToActivity(FillInfoActivity.class, bundle);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    private void onClickDetail() {
        // For example, 0 becomes 1, which shows the selected image and enables next; a second tap
        // turns 1 back into 0, which shows the unselected image and disables next.
        mDetailInfo = 1 - mDetailInfo;
        changeDetailImage(mDetailInfo == 1);
        // -1 is passed to the adapter's onChange on every toggle.
        mComboAdapter.onChange(-1);
        mNextStepButton.setEnabled(mDetailInfo == 1);
        // This is set on both toggle directions, so any enabled submit after a detail tap sends
        // type 2.
        mComboId = -1;
    }


    @Override
    public void onSelect(SelectHouseBean bean) {
        // A package pick always shows the detail option as unselected. mDetailInfo is reset to 0
        // so that the next detail tap toggles it to 1.
        changeDetailImage(false);
        // Next is enabled only while the reported bean is checked.
        mNextStepButton.setEnabled(bean.isChecked());
        mComboId = bean.getComboId();
        mDetailInfo = 0;
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops pending request callbacks from touching views or starting
        // activities after the screen is destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

    private void changeDetailImage(boolean isSelect) {
        if (isSelect) {
            mDetailSelectImage.setImageResource(R.mipmap.order_item_select);
        } else {
            mDetailSelectImage.setImageResource(R.mipmap.order_item_un_select);
        }
    }
}
