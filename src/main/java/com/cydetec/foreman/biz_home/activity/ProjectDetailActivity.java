/*
 * Shows one service package. initData finds the views and calls loadData with the id from the
 * intent. loadData switches the LoadLayout to loading, and then to content or failed depending on
 * the reply. On success, show fills the views from the reply's obj.
 */
package com.cydetec.foreman.biz_home.activity;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProduceDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 套餐详情：图片、名称、价格、选用次数、各承包方式单价和介绍。套餐 id 由 "projectId" 传入。
 */
public class ProjectDetailActivity extends BaseActivity {

    private LoadLayout mLoadLayout;
    private ImageView ivPic;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvTimes;
    /**
     * Bound to the view with id tvContent; it holds one line per contract method.
     */
    private TextView tvSpec;
    /**
     * Bound to the view with id tv_des; it holds the HTML description.
     */
    private TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "套餐详情");
        mLoadLayout = (LoadLayout) findViewById(R.id.mLoadLayout);
        ivPic = (ImageView) findViewById(R.id.ivPic);
        tvName = (TextView) findViewById(R.id.tvName);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvTimes = (TextView) findViewById(R.id.tvTimes);
        tvSpec = (TextView) findViewById(R.id.tvContent);
        tvContent = (TextView) findViewById(R.id.tv_des);
        // If the extra is missing, -1 is sent as the id.
        loadData(getIntent().getIntExtra("projectId", -1));
    }

    private void loadData(int projectId) {
        // Shown before the request, so the loading state covers the whole wait.
        mLoadLayout.showLoading();
        NetWork.getProduceDetail(projectId, new Observer<BaseResult<ProduceDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<ProduceDetail> result) {
                // Content is shown only when code is 0 and both data and data.obj are present; any
                // other reply shows the failed state and the server's message.
                if (result.getCode() == 0 && result.getData() != null && result.getData().obj != null) {
                    mLoadLayout.showContent();
                    show(result.getData().obj);
                } else {
                    mLoadLayout.showFailed();
                    ToastUtil.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadLayout.showFailed();
                ToastUtil.show(mContext, getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void show(ProduceDetail.ObjBean obj) {
        ImageLoaderUtils.loadImage(obj.detailsPicture, ivPic);
        tvName.setText(StringUtil.getString(obj.packageName));
        // formatPrice's result is followed by the unit 元.
        tvPrice.setText(PriceUtil.formatPrice(obj.packagePrice) + "元");
        // selectionTimes is inserted as is, so 35 reads "已有35人选择".
        tvTimes.setText("已有" + obj.selectionTimes + "人选择");
        // 每种承包方式一行，如 "半包：80元/㎡"
        StringBuilder spec = new StringBuilder();
        // A null list leaves the spec text empty.
        if (obj.productSpecificationsList != null) {
            for (ProduceDetail.ObjBean.AcceptWayListBean way : obj.productSpecificationsList) {
                // A newline goes only between entries, so the text never ends with an empty line.
                if (spec.length() > 0) {
                    spec.append('\n');
                }
                spec.append(way.getUndertake()).append("：").append(PriceUtil.formatPrice(way.getPrice())).append("元/㎡");
            }
        }
        tvSpec.setText(spec.toString());
        // Html.fromHtml renders the server's markup as styled text; a null context shows an empty
        // view.
        tvContent.setText(obj.context == null ? "" : Html.fromHtml(obj.context));
    }
}
