/*
 * Displays an owner's review of one order. initData reads orderId from the intent extras, fetches
 * the review from the order service and fills six TextViews from the CommentDetailBean inside the
 * response. A loading dialog covers the request; on failure a fixed toast is shown and the
 * throwable's message is logged under TAG. The subscription is kept in mDisposable and disposed in
 * onDestroy.
 */
package com.cydetec.foreman.biz_order.activity;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.model.CommentDetailBean;
import com.cydetec.foreman.model.CommentDetailModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 业主评价
 */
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

    private long mOrderId;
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
        return R.layout.activity_comment_detail_layout;
    }

    @Override
    protected void initData() {
        // The back control gets a round cancel icon, and clickBack still only calls onBackPressed.
        setBackImage(R.mipmap.icon_cancel_round);
        setTitleText("业主评价");

        // Makes the comment text scrollable when the review is longer than the view.
        mCommentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Extras are read without a null check, so this screen has to be started with extras; if
        // the orderId key is missing, the id is 0.
        mOrderId = getIntent().getExtras().getLong("orderId");
        fetchData();
    }

    private void fetchData() {
        mDisposable = HttpUtil.getInstance().createService(IOrderService.class)
                .fetchComment(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<CommentDetailModel>() {
                    @Override
                    public void accept(CommentDetailModel commentDetailModel) throws Exception {
                        hideLoadingDialog();
                        // All six TextViews are filled from this one nested bean, so the success
                        // path relies on the response carrying it.
                        CommentDetailBean detailBean = commentDetailModel.getOrderEvalForemanName();
                        mForemanName.setText(detailBean.getCommunity());
                        mRealFinishTime.setText(detailBean.getAcceptanceTime());
                        mAttitudeScore.setText(detailBean.getServiceAttitude());
                        mQualityScore.setText(detailBean.getConstructionQuality());
                        mProgressScore.setText(detailBean.getTimeManagement());
                        mCommentText.setText(detailBean.getEvaluationContent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The user sees the same fixed toast whatever the cause; the actual
                        // message goes only to the log.
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished request so its callbacks cannot touch views after destruction.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
