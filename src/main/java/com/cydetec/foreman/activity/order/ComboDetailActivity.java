/*
 * Shows the text description of a combo identified by the long extra "comboId". initData reads the
 * id and starts fetchComboInfo only when the intent carries extras. The fetch sends the request
 * through the order service, passes the response through CustomTransformer and then
 * CustomFunction, and writes the resulting SimpleBean's obj into a scrollable TextView. A loading
 * dialog is shown on subscription and hidden on both success and error. The one Disposable is kept
 * so onDestroy can cancel a request that has not finished.
 */
package com.cydetec.foreman.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.SimpleBean;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ComboDetailActivity extends BaseHeadActivity {
    @BindView(R.id.detail_text)
    TextView mDetailText;
    /**
     * Stays 0 when the bundle lacks the key, because Bundle.getLong returns 0 for a missing key.
     */
    private long mComboId;

    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_combo_detail_layout;
    }

    @Override
    protected void initData() {
        setTitleText("套餐详情");

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mComboId = bundle.getLong("comboId");
                // Runs only when extras exist; otherwise no request is sent and the text stays at
                // its layout value.
                fetchComboInfo();
            }
        }
        // Lets long text scroll inside the TextView itself; it is set whether or not a request was
        // started.
        mDetailText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    private void fetchComboInfo() {
        // Stores the subscription so onDestroy can dispose it; a later call would overwrite it and
        // keep only the newest request.
        mDisposable = HttpUtil.getInstance().createService(IOrderService.class).fetchComboDetail(mComboId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscribe time, so the dialog is up before any response arrives.
                        ComboDetailActivity.this.showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<SimpleBean>() {
                               @Override
                               public void accept(SimpleBean simpleBean) throws Exception {
                                   ComboDetailActivity.this.hideLoadingDialog();
                                   // Both callbacks hide the dialog first, so it never stays open
                                   // whatever the outcome.
                                   mDetailText.setText(simpleBean.getObj());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ComboDetailActivity.this.hideLoadingDialog();
                                   ToastUtil.showToast(throwable.getMessage());
                               }
                           });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks from touching views or the dialog after the activity is
        // gone.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
