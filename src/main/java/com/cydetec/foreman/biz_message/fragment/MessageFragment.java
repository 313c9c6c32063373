/*
 * Shows four message categories, each with a time, a description and an unread-count badge. Every
 * row opens its own detail activity when tapped. There is no presenter: loadData calls
 * NetWork.MessageList directly with an Observer, and onNext writes into the bound views. loadData
 * runs on every onResume, not just once, so counts and previews are fetched again whenever the
 * fragment comes back into view, for example after a detail screen closes. The response list is
 * matched to rows by a numeric type from 1 to 4, in the order system, community, deal and order.
 */
package com.cydetec.foreman.biz_message.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_message.activity.CommunityMessageActivity;
import com.cydetec.foreman.biz_message.activity.MessageDealActivity;
import com.cydetec.foreman.biz_message.activity.MessageOrderActivity;
import com.cydetec.foreman.biz_message.activity.MessageSystemActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.MessageListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述： 消息碎片
 */
public class MessageFragment extends BaseLazyFragment {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_time_system)
    TextView tvTimeSystem;
    @BindView(R.id.tv_des_system)
    TextView tvDesSystem;
    @BindView(R.id.tv_number_system)
    TextView tvNumberSystem;
    @BindView(R.id.rl_message_system)
    RelativeLayout rlMessageSystem;
    @BindView(R.id.tv_time_community)
    TextView tvTimeCommunity;
    @BindView(R.id.tv_des_community)
    TextView tvDesCommunity;
    @BindView(R.id.tv_number_community)
    TextView tvNumberCommunity;
    @BindView(R.id.rl_message_community)
    RelativeLayout rlMessageCommunity;
    @BindView(R.id.tv_time_deal)
    TextView tvTimeDeal;
    @BindView(R.id.tv_des_deal)
    TextView tvDesDeal;
    @BindView(R.id.tv_number_deal)
    TextView tvNumberDeal;
    @BindView(R.id.rl_message_deal)
    RelativeLayout rlMessageDeal;
    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;
    @BindView(R.id.tv_des_order)
    TextView tvDesOrder;
    @BindView(R.id.tv_number_order)
    TextView tvNumberOrder;
    @BindView(R.id.rl_message_order)
    RelativeLayout rlMessageOrder;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; loading is done here through NetWork.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the badges current after a detail screen is closed, since
        // those screens are started without asking for a result.
        loadData();
    }

    @Override
    protected void initData() {
        // The shared title bar's back button is hidden, and the title is set to 消息.
        ibBack.setVisibility(View.GONE);
        tvTitle.setText("消息");
    }

    /**
     * Each of the four rows opens its own activity with no extras and no result request.
     */
    @OnClick({R.id.rl_message_community, R.id.rl_message_deal, R.id.rl_message_order, R.id.rl_message_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message_community:
                Intent intent = new Intent(getActivity(),CommunityMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message_deal:
                Intent intent1 = new Intent(getActivity(),MessageDealActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_message_order:
                Intent intent2 = new Intent(getActivity(),MessageOrderActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_message_system:
                Intent intent3 = new Intent(getActivity(),MessageSystemActivity.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Requests the message summary for the current user and fills the four rows from it. A failure
     * of either kind shows a toast and leaves the rows as they were.
     */
    private void loadData() {
        NetWork.MessageList(SettingsUtil.getUserId(), new Observer<BaseResult<MessageListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<MessageListBean> result) {
                // Code 0 means success; any other code shows the server's msg as a toast and
                // changes no row.
                if (result.getCode() == 0) {
                    // A null or empty list leaves every row showing its previous values.
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        // Each entry updates only the row for its type, and types outside 1 to 4
                        // are skipped. If two entries share a type, the later one's values are the
                        // ones left showing.
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            if (result.getData().getList().get(i).getType() == 1) {
                                // The time is written for every matching entry, even when count is
                                // 0 or content is empty.
                                tvTimeSystem.setText(result.getData().getList().get(i).getCreateTime());
                                // A count above 0 is shown as text, so 5 shows "5"; 0 or a
                                // negative value hides the badge.
                                if (result.getData().getList().get(i).getCount() > 0) {
                                    tvNumberSystem.setText(result.getData().getList().get(i).getCount() + "");
                                    tvNumberSystem.setVisibility(View.VISIBLE);
                                } else {
                                    tvNumberSystem.setVisibility(View.GONE);
                                }
                                // Empty content keeps whatever description the row already had
                                // instead of clearing it.
                                if (!TextUtils.isEmpty(result.getData().getList().get(i).getContent())) {
                                    tvDesSystem.setText(result.getData().getList().get(i).getContent());
                                }
                            } else if (result.getData().getList().get(i).getType() == 2) {
                                tvTimeCommunity.setText(result.getData().getList().get(i).getCreateTime());
                                if (result.getData().getList().get(i).getCount() > 0) {
                                    tvNumberCommunity.setText(result.getData().getList().get(i).getCount() + "");
                                    tvNumberCommunity.setVisibility(View.VISIBLE);
                                } else {
                                    tvNumberCommunity.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(result.getData().getList().get(i).getContent())) {
                                    tvDesCommunity.setText(result.getData().getList().get(i).getContent());
                                }
                            } else if (result.getData().getList().get(i).getType() == 3) {
                                tvTimeDeal.setText(result.getData().getList().get(i).getCreateTime());
                                if (result.getData().getList().get(i).getCount() > 0) {
                                    tvNumberDeal.setText(result.getData().getList().get(i).getCount() + "");
                                    tvNumberDeal.setVisibility(View.VISIBLE);
                                } else {
                                    tvNumberDeal.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(result.getData().getList().get(i).getContent())) {
                                    tvDesDeal.setText(result.getData().getList().get(i).getContent());
                                }
                            } else if (result.getData().getList().get(i).getType() == 4) {
                                tvTimeOrder.setText(result.getData().getList().get(i).getCreateTime());
                                if (result.getData().getList().get(i).getCount() > 0) {
                                    tvNumberOrder.setText(result.getData().getList().get(i).getCount() + "");
                                    tvNumberOrder.setVisibility(View.VISIBLE);
                                } else {
                                    tvNumberOrder.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(result.getData().getList().get(i).getContent())) {
                                    tvDesOrder.setText(result.getData().getList().get(i).getContent());
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error, network or otherwise, gets the same fixed toast, and the rows keep
                // their previous values.
                ToastUtil.show(getActivity(), "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
