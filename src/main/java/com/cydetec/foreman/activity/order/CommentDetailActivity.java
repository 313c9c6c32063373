/*
 * Displays the owner's evaluation of one order. initData reads the long extra "orderId", and
 * fetchData requests the comment from the order service. The response passes through
 * CustomTransformer and CustomFunction to a CommentDetailModel, whose nested CommentDetailBean
 * fills six TextViews. A loading dialog spans the request. A failure shows a fixed network-error
 * toast and logs the cause. onDestroy disposes the pending subscription so no callback runs after
 * the screen closes.
 */
package com.cydetec.foreman.activity.order;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.CommentDetailBean;
import com.cydetec.foreman.javaBean.model.CommentDetailModel;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CommentDetailActivity extends BaseHeadActivity {
    @BindView(R.id.foreman_name)
    TextView mForemanName;
    @BindView(R.id.real_finish_time)
    TextView mRealFinishTime;
    @BindView(R.id.attitude_score)
    TextView mAttitudeScore;
    @BindView(R.id.quality_score)
    TextView mQualityScore;
    @BindView(R.id.progress_score)
    TextView mProgressScore;
    @BindView(R.id.comment_text)
    TextView mCommentText;
    /**
     * Read once in initData; it is 0 if the extras lack the key.
     */
    private long mOrderId;

    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail_layout;
    }

    @Override
    protected void initData() {
        // Replaces the default back icon with a round cancel icon; tapping it still goes back.
        setBackImage(R.mipmap.icon_cancel_round);
        setTitleText("业主评价");
        // Makes the possibly long comment scroll inside its own TextView.
        mCommentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Assumes the launching intent carries extras; there is no null check on getExtras() here.
        mOrderId = getIntent().getExtras().getLong("orderId");
        // Called after the views are configured, so the response always lands in ready views.
        fetchData();
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    private void fetchData() {
        // Kept so onDestroy can cancel the request if the screen closes while it is loading.
        mDisposable = HttpUtil.getInstance().createService(IOrderService.class).fetchComment(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when subscribe is called, before the response, so the user sees
                        // progress immediately.
                        CommentDetailActivity.this.showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<CommentDetailModel>() {
                               @Override
                               public void accept(CommentDetailModel commentDetailModel) throws Exception {
                                   CommentDetailActivity.this.hideLoadingDialog();
                                   // Every displayed value comes from this one nested bean, read
                                   // field by field into the matching view.
                                   CommentDetailBean bean = commentDetailModel.getOrderEvalForemanName();
                                   mForemanName.setText(bean.getCommunity());
                                   mRealFinishTime.setText(bean.getAcceptanceTime());
                                   mAttitudeScore.setText(bean.getServiceAttitude());
                                   mQualityScore.setText(bean.getConstructionQuality());
                                   mProgressScore.setText(bean.getTimeManagement());
                                   // The comment text goes into the scrollable view set up in
                                   // initData.
                                   mCommentText.setText(bean.getEvaluationContent());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   CommentDetailActivity.this.hideLoadingDialog();
                                   // The user sees a fixed message while the real cause goes only
                                   // to the log under the activity's TAG.
                                   ToastUtil.showToast("网络异常");
                                   LogUtil.e(CommentDetailActivity.this.TAG, throwable.getLocalizedMessage());
                               }
                           });
    }

    @Override
    protected void onDestroy() {
        // Disposing only an undisposed subscription avoids acting on a request that already ended
        // or was never started.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
