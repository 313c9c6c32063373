/*
 * Loads one quotation by the "id" intent extra and shows a header (site name, area, layout, total
 * and actual price) above a list of room quotations. onCreate binds the layout, sets up the list
 * and header in init, then calls loadData; on success loadData stores mData and fills the views
 * through initView. mData also gates the share button, which sends a WeChat web link built from
 * the same id. Row taps open QuoteManifestActivity with a tab index taken from the room name, and
 * the request's Disposable is kept so onDestroy can cancel it.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.QuoteDetailAdapter;
import com.cydetec.foreman.databinding.ActivityQuoteDetailBinding;
import com.cydetec.foreman.databinding.HeaderQuoteDetailBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 查看报价
 */
public class QuoteDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityQuoteDetailBinding bind;
    private HeaderQuoteDetailBinding bindHeader;
    private QuoteDetailAdapter mAdapter;
    private ImageButton ibRight1;

    /**
     * -1 when the launching intent has no "id"; it is used both for the request and for the share
     * link.
     */
    private Integer id;
    /**
     * null until a successful response with data arrives; onClick depends on this to refuse
     * sharing before loading ends.
     */
    private HouseInfoBean1 mData;
    private Disposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound here through bindView and not through getLayoutId or initData.
        bind = bindView(R.layout.activity_quote_detail);
        init();

        loadData();
    }

    private void init() {
        setTitle("查看报价");
        ibRight1 = findViewById(R.id.ibRight1);
        ibRight1.setVisibility(View.VISIBLE);
        ibRight1.setImageResource(R.mipmap.icon_checkoffer_share);
        ibRight1.setOnClickListener(this);

        // Read here so it is set before loadData in onCreate uses it for the request.
        id = getIntent().getIntExtra("id", -1);
        mAdapter = new QuoteDetailAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);

        //添加头部
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.header_quote_detail, bind.mRecyclerView, false);
        // The header is inflated with the RecyclerView as parent for its layout params but is not
        // attached; addHeaderView puts it above the rows.
        bind.mRecyclerView.addHeaderView(bindHeader.getRoot());

        bind.mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // id, open_type and isComplete are passed on from this screen's own intent, so the
                // manifest screen gets the same context.
                Intent intent = new Intent(mContext, QuoteManifestActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("open_type", getIntent().getStringExtra("open_type"));
                intent.putExtra("isComplete", getIntent().getBooleanExtra("isComplete", false));
                // Checks run in order and the first match wins, so "主卧室" gives 0, "客厅" gives 1 and
                // "卫生间" gives 3; a name that matches none sends no "position" extra.
                if (mAdapter.getList().get(position).name.contains("室")) {
                    intent.putExtra("position", 0);
                } else if (mAdapter.getList().get(position).name.contains("厅")) {
                    intent.putExtra("position", 1);
                } else if (mAdapter.getList().get(position).name.contains("厨")) {
                    intent.putExtra("position", 2);
                } else if (mAdapter.getList().get(position).name.contains("卫")) {
                    intent.putExtra("position", 3);
                } else if (mAdapter.getList().get(position).name.contains("阳")) {
                    intent.putExtra("position", 4);
                } else if (mAdapter.getList().get(position).name.contains("玄关")) {
                    intent.putExtra("position", 5);
                } else if (mAdapter.getList().get(position).name.contains("综合")) {
                    intent.putExtra("position", 6);
                }else if (mAdapter.getList().get(position).name.contains("软装")) {
                    intent.putExtra("position", 7);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 获取数据
     */
    private void loadData() {
        bind.mLoadLayout.showLoading();
        NetWork.getHouseInfo(id, new Observer<BaseResult<HouseInfoBean1>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can dispose the subscription if the activity closes during the
                // request.
                mDisposable = d;
            }

            @Override
            public void onNext(BaseResult<HouseInfoBean1> workerBaseResult) {
                if (workerBaseResult.getCode() == 0) {
                    // A success code with null data counts as a failure, so initView never runs
                    // with a null mData.
                    if (workerBaseResult.getData() != null) {
                        mData = workerBaseResult.getData();
                        initView();
                        bind.mLoadLayout.showContent();
                    } else {
                        bind.mLoadLayout.showFailed();
                    }
                } else {
                    bind.mLoadLayout.showFailed();
                    ToastUtil.show(mContext, workerBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                bind.mLoadLayout.showFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void initView() {
        //整体报价
        mAdapter.setList(mData.quotationInfoList);
        if (mData.quotationSystemDetails != null) {
            bindHeader.tvSiteName.setText(StringUtil.getString(mData.quotationSystemDetails.communityName));
            bindHeader.tvHouseArea.setText(mData.quotationSystemDetails.houseArea + "m²");
            bindHeader.tvHouseTypeShow.setText(mData.quotationSystemDetails.reformUnit);

            // Both amounts pass through PriceUtil.formatPrice and get the "元" suffix; the area
            // gets the "m²" suffix.
            bindHeader.tvTotalPrice.setText(PriceUtil.formatPrice(mData.quotationSystemDetails.projectAmount) + "元");
            bindHeader.tvActualPrice.setText(PriceUtil.formatPrice(mData.quotationSystemDetails.actualAmount) + "元");
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the share button is checked here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibRight1:
                // 报价数据未加载完成时不分享
                if (mData == null || mData.quotationSystemDetails == null) {
                    break;
                }
                //分享基本信息
                UMWeb web = new UMWeb
                        ("https://www.share-site.example//cHome/decorationQuotation/decorationQuotation.html?quoteId="
                                + id);
                // The title joins the brand prefix, the community name and "装修报价"; the link
                // carries the quotation id as quoteId.
                web.setTitle("【工长之家】" + StringUtil.getString(mData.quotationSystemDetails.communityName) + "装修报价");//标题
                web.setThumb(new UMImage(mContext, R.mipmap.icon_quote_share));  //缩略图
                web.setDescription("装修报价，一目了然~");//描述
                // Only WeChat is offered in the share panel; a successful share shows a toast, and
                // the start, error and cancel callbacks do nothing.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                ToastUtil.showToast("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {

                            }
                        }).open();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng share SDK, which needs it to deliver its share callbacks
        // once the sharing app returns.
        UMShareAPI.get(QuoteDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from updating bind after the
        // screen is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // The layout is set up through bindView in onCreate, so 0 is returned here.
        return 0;
    }

    @Override
    protected void initData() {

    }
}
