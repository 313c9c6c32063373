/*
 * Shows one construction site, loaded by the int "id" intent extra, as a list of stage logs with a
 * header card (photo, name, area, owner) and a footer start date. onCreate wires the views in init
 * before the first loadData, because loadData's callback writes into the header binding and the
 * ibRight1 button. mData stays null until a fetch succeeds; the edit action and the header label
 * test it, while the header clicks and log-row clicks read it directly. The owner of the site gets
 * a more menu for edit and delete. Returning from the edit or log-upload screen with any result
 * other than cancel triggers a reload.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.SitePhaseAdapter;
import com.cydetec.foreman.biz_personal.activity.ImageBrowseActivity;
import com.cydetec.foreman.databinding.ActivityConstructionSiteDetailBinding;
import com.cydetec.foreman.databinding.FooterSiteDetailBinding;
import com.cydetec.foreman.databinding.HeaderSiteDetailBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.SiteEditPopupWindow;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SiteDetailBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 工地详情和工地日志页
 */

public class ConstructionSiteDetailActivity extends Base2Activity {
    /**
     * Root binding holding the load-state layout, swipe refresh and XRecyclerView; assigned first
     * in onCreate and used by every later step.
     */
    private ActivityConstructionSiteDetailBinding bind;
    /**
     * Last successfully fetched detail; null until the first fetch returns code 0, and replaced on
     * each refresh.
     */
    private SiteDetailBean mData;
    private SitePhaseAdapter mAdapter;
    private SiteEditPopupWindow mPopupWindow;
    /**
     * Header inflated into the recycler; its tvOpera label and icon are switched in loadData
     * according to whether the current user owns the site.
     */
    private HeaderSiteDetailBinding bindHeader;
    private FooterSiteDetailBinding bindFooter;
    /**
     * Icons preloaded once in init so each refresh only swaps the drawable on tvOpera.
     */
    private Drawable sign;
    private Drawable log;
    /**
     * Title-bar action button, shown only to the site owner and hidden on any failed response.
     */
    private ImageButton ibRight1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_construction_site_detail);
        setContentView(bind.getRoot());
        init();

        loadData();

    }

    /**
     * Header and footer are inflated with the recycler as parent but not attached, then registered
     * through addHeaderView and addFooterView, so they scroll with the stage rows.
     */
    private void init() {
        setTitle("工地详情");
        ibRight1 = (ImageButton) findViewById(R.id.ibRight1);
        bind.mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // Pull-to-refresh reruns the same fetch; loadData itself does not show the full-screen
        // loading view again once data exists.
        bind.mSwipeRefreshLayout.setOnRefreshListener(this::loadData);
        mAdapter = new SitePhaseAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.header_site_detail, bind.mRecyclerView, false);
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.addHeaderView(bindHeader.getRoot());

        bindFooter = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.footer_site_detail, bind.mRecyclerView, false);
        bind.mRecyclerView.addFooterView(bindFooter.getRoot());
        bind.mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each row opens the log list for that stage, passing the site id and the stage
                // type of the row at the reported position in construLogList.
                Intent intent = new Intent(mContext, SiteStateLogListActivity.class);
                intent.putExtra("siteId", mData.site.id);
                intent.putExtra("stateType", mData.construLogList.get(position).stageType);
                startActivity(intent);
            }
        });

        sign = ContextCompat.getDrawable(mContext, R.mipmap.icon_site_detail_sign);
        log = ContextCompat.getDrawable(mContext, R.mipmap.icon_upload_log);

        bindHeader.rlWorkerList.setOnClickListener(this);
        bindHeader.rlLogUpload.setOnClickListener(this);
    }


    /**
     * The popup is built once and reused; a second tap on the button while it is showing closes it
     * instead of opening it again.
     */
    private void showDialog(View view) {
        if (mPopupWindow == null) {
            // The first callback opens the edit screen for result 1001 and only reacts after data
            // has loaded, since it needs mData.site.id.
            mPopupWindow = new SiteEditPopupWindow(mContext, v -> {
                if (mData != null) {
                    Intent intent = new Intent(mContext, SiteAddOrEditActivtity.class);
                    intent.putExtra("id", mData.site.id);
                    startActivityForResult(intent, 1001);
                    mPopupWindow.dismiss();
                }
            }, v -> {
                mPopupWindow.dismiss();
                TwoButtonMsgDialogUtil.showDialog(mContext, "提示", "确定删除此工地吗？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delete();
                                mPopupWindow.dismiss();
                            }
                        });
            });
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * 删除工地
     */
    private void delete() {
        // -1 is the default when the caller passed no "id", so the request is not sent.
        if (getIntent().getIntExtra("id", -1) == -1) {
            ToastUtil.show(mContext, "请稍后再试");
            return;
        }

        showLoadingDialog();
        NetWork.deleteSiteById(getIntent().getIntExtra("id", -1), SettingsUtil.getUserId(), new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "删除工地成功");
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }


    /**
     * The full-screen loading view appears only on the first fetch (mData null); on a
     * pull-to-refresh the old content stays visible under the spinner.
     */
    private void loadData() {
        if (mData == null) {
            bind.mLoadLayout.showLoading();
        }

        NetWork.getSiteDetailData(getIntent().getIntExtra("id", -1), new Observer<BaseResult<SiteDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SiteDetailBean> baseResult) {
                if (baseResult.getCode() == 0) {
                    mData = baseResult.getData();

                    // Owner check: the owner gets the more menu and the label for staff
                    // attendance; anyone else has the button hidden and gets the log upload label.
                    if (mData.site.userId == SettingsUtil.getUserId()) {
                        ibRight1.setVisibility(View.VISIBLE);
                        ibRight1.setImageResource(R.mipmap.icon_menu_pop);
                        ibRight1.setOnClickListener(ConstructionSiteDetailActivity.this);

                        bindHeader.tvOpera.setText("员工考勤");
                        bindHeader.tvOpera.setCompoundDrawablesWithIntrinsicBounds(sign,
                                null, null, null);
                    } else {
                        ibRight1.setVisibility(View.GONE);

                        bindHeader.tvOpera.setText("上传日志");
                        bindHeader.tvOpera.setCompoundDrawablesWithIntrinsicBounds(log,
                                null, null, null);
                    }

                    // initView runs only after mData is set, because it reads site fields and the
                    // log list from it.
                    initView();

                    bind.mLoadLayout.showContent();
                } else {
                    ibRight1.setVisibility(View.GONE);
                    bind.mLoadLayout.showFailed();
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                bind.mLoadLayout.showFailed();
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
            }


            @Override
            public void onComplete() {
                // The swipe spinner is cleared here on completion, and in onError on failure.
                if (bind.mSwipeRefreshLayout.isRefreshing()) {
                    bind.mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Fills the header and footer from mData.site and hands construLogList to the adapter; the
     * call and image click listeners are attached here, so they only fire after a successful load.
     */
    private void initView() {
        ImageLoaderUtils.loadImage(mData.site.sitePicture, bindHeader.ivImage, 3);
        bindHeader.tvSiteName.setText(mData.site.siteName);
        bindHeader.tvSiteArea.setText("面积:" + mData.site.siteArea + "㎡");
        bindHeader.tvOwerName.setText("业主姓名：" + mData.site.ownerName);

        bindHeader.tvCall.setOnClickListener(this);

        mAdapter.setList(mData.construLogList);

        bindFooter.tvStartDate.setText(mData.site.startDate);

        bindHeader.ivImage.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens started for result 1001 (edit and log upload) lead here; any result other
        // than cancel reloads the detail.
        if (resultCode != RESULT_CANCELED) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibRight1:  //右边更多按钮
                showDialog(v);
                break;

            case R.id.rlLogUpload: {  // 上传日志
                // The branch here depends on the account type setting, separately from the owner
                // test in loadData that chooses the tvOpera label: account type "1" opens
                // attendance check-in, others open log upload for result.
                if ("1".equals(SettingsUtil.getAccountType())) {
                    // 签到
                    Intent signIntent = new Intent(mContext, WorkCheckActivity.class);
                    signIntent.putExtra("id", getIntent().getIntExtra("id", -1));
                    startActivity(signIntent);
                } else {

                    Intent logIntent = new Intent(mContext, ConstructionLogUploadActivity.class);
                    logIntent.putExtra("id", getIntent().getIntExtra("id", -1));
                    startActivityForResult(logIntent, 1001);
                }

                break;
            }

            case R.id.rlWorkerList: {  // 参与人员
                Intent i1 = new Intent(mContext, SiteMemberActivity.class); //查看成员
                i1.putExtra("siteId", getIntent().getIntExtra("id", -1));
                startActivity(i1);
                break;
            }
            case R.id.tvCall: {  // 拨打业主电话
                // An empty owner phone stops with a toast; otherwise ACTION_DIAL opens the dialer
                // with the number filled in, without placing the call.
                if(StringUtil.isEmpty(mData.site.ownerPhone)){
                    ToastUtil.show(mContext, "业主电话不存在");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mData.site.ownerPhone);
                intent.setData(data);
                startActivity(intent);
                break;
            }


            case R.id.ivImage: { // 查看图片
                Intent intentImage = new Intent(mContext, ImageBrowseActivity.class);
                // The image viewer takes an array, so the single site picture is wrapped in a
                // one-element array.
                intentImage.putExtra("img", new String[]{mData.site.sitePicture});
                startActivity(intentImage);
                break;
            }

        }
    }

}
