/*
 * Lets the user choose how an order is priced: one quote package from the list, or the separate
 * detail option. The adapter's onSelect callback and the detail toggle share mComboId and
 * mDetailInfo, and each clears the other's choice. Next step submits the choice and then opens
 * FillInfoActivity with the order id and combo type. Every request subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.cydetec.foreman.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.ComboAdapter;
import com.cydetec.foreman.View.widgets.LongListView;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.ComboBean;
import com.cydetec.foreman.javaBean.bean.SelectHouseBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.ComboModel;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 选择报价
 */

public class SelectPriceActivity extends BaseHeadActivity implements ComboAdapter.IOnSelectListener {


    @BindView(R.id.combo_list_view)
    LongListView mComboListView;

    @BindView(R.id.next_step_button)
    TextView mNextStepButton;

    @BindView(R.id.detail_select_image)
    ImageView mDetailSelectImage;
    private ComboAdapter mComboAdapter;
    private long mOrderId;
    /**
     * Id of the chosen package; -1 marks the detail option, which submitSelect turns into type 2
     * with no id.
     */
    private long mComboId;
    private List<ComboBean> mComboList;
    /**
     * 1 while the detail option is selected and 0 otherwise; flipped by onClickDetail and reset by
     * onSelect.
     */
    private int mDetailInfo;
    /**
     * Collects each request's disposable in doOnSubscribe so onDestroy cancels any that are still
     * running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_price_layout;
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(null != intent){
            Bundle extras = intent.getExtras();
            // Without extras mOrderId stays 0.
            if (extras != null) {
                mOrderId = extras.getLong("orderId");
            }
        }

        showTitle(true);
        setTitleText("选择报价");

        mComboAdapter = new ComboAdapter(this);
        mComboAdapter.setOnSelectListener(this);
        mComboListView.setAdapter(mComboAdapter);
        fetchCombo();
    }

    private void fetchCombo() {
        // On success the adapter shows the returned packages; on error the throwable's message is
        // shown as a toast.
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .fetchCombo(null)
                .compose(new CustomTransformer<BaseBean<ComboModel>>())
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


    @OnClick({R.id.next_step_button, R.id.detail_select_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step_button:
                // When the base class reports a fast repeat press, the click is ignored so the
                // choice is not submitted twice.
                if(isFastClick()){
                    return;
                }else{
                    submitSelect();
                }
                break;


            case R.id.detail_select_image:
                onClickDetail();
                break;
        }
    }


    private void submitSelect() {
        int type;
        // Detail option (-1) gives type 2 and sends no combo id. A package, for example id 15,
        // gives type 1 and sends 15.
        if(mComboId ==-1){
            type = 2;
        }else {
            type = 1;
        }
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .submitPrice(this.mOrderId,type,mComboId==-1?null:mComboId)
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                        showLoadingDialog();
                    }
                }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                // Any response that reaches this consumer opens FillInfoActivity, carrying the
                // order id and the type computed above.
                hideLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", SelectPriceActivity.this.mOrderId);
                bundle.putInt("comboType", type);
                jumpToActivity(FillInfoActivity.class,bundle);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
                ToastUtil.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * 选择明细
     */
    private void onClickDetail() {
        // XOR flips the flag between 0 and 1, so each tap toggles the detail option.
        mDetailInfo ^= 1;
        changeDetailImage(mDetailInfo == 1);
        mComboAdapter.onChange(-1);
        // Next is enabled only while detail is selected. mComboId becomes -1 in both directions,
        // so a deselected detail option is never submitted as a package.
        mNextStepButton.setEnabled(mDetailInfo==1);
        mComboId = -1;
    }


    /**
     * Called by the adapter when a package is chosen. It clears the detail option and enables Next
     * only if the package is checked.
     */
    @Override
    public void onSelect(SelectHouseBean selectHouseBean) {
        changeDetailImage(false);
        mNextStepButton.setEnabled(selectHouseBean.isChecked());
        mComboId = selectHouseBean.getComboId();
        this.mDetailInfo = 0;
    }


    private void changeDetailImage(boolean isSelect) {
        if (isSelect) {
            mDetailSelectImage.setImageResource(R.mipmap.order_item_select);
        } else {
            mDetailSelectImage.setImageResource(R.mipmap.order_item_un_select);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the combo fetch or submit still in progress so their consumers do not run on a
        // destroyed screen.
        mDisposables.dispose();
        super.onDestroy();
    }
}
