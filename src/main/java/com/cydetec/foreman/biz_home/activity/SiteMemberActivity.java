/*
 * Shows the members of the site given by the "siteId" intent extra in an expandable list, and lets
 * accounts of type "1" add members. The data-binding layout is inflated in onCreate, so
 * getLayoutId returns 0 and initData stays empty. onCreate then runs init and loadData. onResume
 * calls loadData too, so the list is fetched again after coming back from the add screens opened
 * by the bottom popup.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.ExpandSiteMemberAdapter;
import com.cydetec.foreman.databinding.ActivitySiteMemberBinding;
import com.cydetec.foreman.databinding.PopupwindowMembersSiteBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SiteMemberList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SiteMemberActivity extends BaseActivity implements View.OnClickListener {

    private ExpandSiteMemberAdapter mAdapter;
    /**
     * Members from the latest successful response, null until then, and handed to the adapter on
     * each load.
     */
    private List<SiteMemberList.SitememberlistMapBean> mData;
    private ImageButton ibRight1;
    private ActivitySiteMemberBinding bind;
    private PopupWindow popupWindow;
    private PopupwindowMembersSiteBinding popupItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, which makes bind.mListView available to
        // init.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_site_member, null, false);
        setContentView(bind.getRoot());
        init();
        loadData();
    }

    private void init() {
        setTitle("工地成员");
        ibRight1 = (ImageButton) findViewById(R.id.ibRight1);
        // Only account type "1" gets the add icon and its click handler; for other accounts
        // ibRight1 keeps its layout visibility.
        if ("1".equals(SettingsUtil.getAccountType())) {
            ibRight1.setVisibility(View.VISIBLE);
            ibRight1.setImageResource(R.mipmap.add);
            ibRight1.setOnClickListener(this);
        }
        // The adapter starts with mData, still null here, and receives the real list through
        // setData in loadData.
        mAdapter = new ExpandSiteMemberAdapter(mData, mContext);
        bind.mListView.setAdapter(mAdapter);
    }

    public void loadData() {
        // The dialog is hidden in onError or onComplete, whichever ends the request.
        showLoadingDialog();
        // siteId falls back to -1 when the extra is absent; the same value is passed on to both
        // add screens.
        NetWork.querySiteMemberList(getIntent().getIntExtra("siteId", -1), new Observer<BaseResult<SiteMemberList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SiteMemberList> baseResult) {
                // On any non-zero code the server message is toasted and the adapter keeps its
                // previous list.
                if (baseResult.getCode() == 0) {
                    // An empty list shows a toast and clears the adapter.
                    mData = baseResult.getData().list;
                    mAdapter.setData(mData);
                    if (ListUtil.isEmpty(mData)) {
                        ToastUtil.show(mContext, "数据为空");
                    }
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "加载失败");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only account type "1" has this listener attached, so only those users reach the
            // popup.
            case R.id.ibRight1:
                showPopupWindow();
                break;
        }
    }

    /**
     * 返回页面时刷新成员列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        // 0 because the layout is set through data binding in onCreate, not through this method.
        return 0;
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds a new popup on each call, full width and anchored to the bottom of the content view's
     * first child. Being focusable lets it take key input such as back, and the transparent
     * drawable gives it a background with no visible fill.
     */
    public void showPopupWindow() {
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popupwindow_members_site, null, false);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(popupItem.getRoot());
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupItem.tvMyTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the own-team picker with this site's id, then closes the popup; onResume
                // reloads the members on return.
                Intent intent = new Intent(mContext, MywokerSelectActivity.class);
                intent.putExtra("siteId", getIntent().getIntExtra("siteId", -1));
                startActivity(intent);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupItem.tvOtherTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow for adding workers from other teams.
                Intent i1 = new Intent(mContext, OtherSiteWorkerAddActivity.class);
                i1.putExtra("siteId", getIntent().getIntExtra("siteId", -1));
                startActivity(i1);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupItem.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
