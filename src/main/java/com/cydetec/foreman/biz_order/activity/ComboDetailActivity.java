/*
 * Shows the description of one package. initData reads a comboId from the intent extras, asks the
 * order service for that package's detail and puts the returned text into a scrollable TextView.
 * The request's Disposable is kept so that onDestroy can cancel it if it is still running.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.model.SimpleBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 套餐详情
 */
public class ComboDetailActivity extends BaseHeadActivity {
    @BindView(R.id.detail_text)
    TextView mDetailText;

    /**
     * Read from the extras under "comboId"; a bundle without that key gives 0, and the request is
     * still sent with that id.
     */
    private long mComboId;

    /**
     * The single request subscription; it stays null when the intent had no extras, which is why
     * onDestroy checks for null.
     */
    private Disposable mDisposable;

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combo_detail_layout;
    }

    @Override
    protected void initData() {
        setTitleText("套餐详情");
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                mComboId = bundle.getLong("comboId");
                // When the intent or its extras are missing, no request is made and the text view
                // stays empty.
                fetchComboInfo();
            }
        }
        // Lets the TextView scroll its own content when the detail is longer than the view.
        mDetailText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void fetchComboInfo() {
        mDisposable = HttpUtil.getInstance().createService(IOrderService.class)
            .fetchComboDetail(mComboId)
            .compose(new CustomTransformer<>())
            .map(new CustomFunction<>())
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showLoadingDialog();
                }
            })
            .subscribe(new Consumer<SimpleBean>() {
                @Override
                public void accept(SimpleBean simpleBean) throws Exception {
                    hideLoadingDialog();

                    String comboDetail = simpleBean.getObj();
                    mDetailText.setText(comboDetail);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    hideLoadingDialog();
                    ToastUtil.showToast(throwable.getMessage());
                }
            });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from writing to the views of a
        // finished activity.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
