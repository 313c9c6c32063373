/*
 * Runs the personal page: it fills the header with the stored name, phone and avatar, asks the
 * presenter for the account status each time it resumes, and sends taps on the menu rows to other
 * screens. Status results come back through success or changeStatus. These store the code in
 * foremanStatus and set the status text and the work toggle, and for blocked states they also show
 * a non-cancellable warning dialog. The toggle row reads foremanStatus to decide which status to
 * request next, and coming back from the profile screen under request code 0 refreshes the header.
 */
package com.cydetec.foreman.biz_personal.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.BalanceActivity;
import com.cydetec.foreman.biz_personal.activity.CustomerServiceActivity;
import com.cydetec.foreman.biz_personal.activity.GuaranteeActivity;
import com.cydetec.foreman.biz_personal.activity.MyAwardActivity;
import com.cydetec.foreman.biz_personal.activity.MyProfitActivity;
import com.cydetec.foreman.biz_personal.activity.PersonInfoActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.infrastructure.base.BaseLazyFragment;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.IndexPersonalPresenter;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.update.DownloadService;
import com.cydetec.foreman.infrastructure.utils.update.UpdateUtil;
import com.cydetec.foreman.infrastructure.view.LoginFailDialog;

public class IndexPersonalFragment extends BaseLazyFragment {

    /**
     * ButterKnife binds these views from the layout returned by setLayoutId.
     */
    @BindView(R.id.proFrag_headIconIv)
    ImageView proFrag_headIconIv;
    @BindView(R.id.proFrag_nickName)
    TextView proFrag_nickName;
    @BindView(R.id.proFrag_phoneTv)
    TextView proFrag_phoneTv;
    @BindView(R.id.proFrag_statusTv)
    TextView proFrag_statusTv;
    @BindView(R.id.checkLayout)
    RelativeLayout checkLayout;
    @BindView(R.id.toggleBtn)
    ToggleButton toggleBtn;
    @BindView(R.id.proFrag_set_toCustomerServiceLayout)
    LinearLayout proFrag_set_toCustomerServiceLayout;
    @BindView(R.id.proFrag_toBanlanceLayout)
    LinearLayout proFrag_toBanlanceLayout;
    @BindView(R.id.proFrag_toEditInfoLayout)
    RelativeLayout proFrag_toEditInfoLayout;
    @BindView(R.id.proFrag_toProfitLayout)
    LinearLayout proFrag_toProfitLayout;
    @BindView(R.id.proFrag_toQualificationLayout)
    LinearLayout proFrag_toQualificationLayout;
    @BindView(R.id.proFrag_toSetLayout)
    LinearLayout proFrag_toSetLayout;
    @BindView(R.id.proFrag_versionLayout)
    LinearLayout proFrag_versionLayout;

    /**
     * Typed view of mPresenter. It is assigned in initData and used by onResume and by the toggle
     * click, so it must be set before either of them runs.
     */
    IndexPersonalPresenter presenter;


    @Override
    protected BasePresenter createPresenter() {
        return new IndexPersonalPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.index_personal_frag_layout;
    }

    @Override
    protected void initData() {
        updateData();
        presenter = (IndexPersonalPresenter) mPresenter;
    }
    /**
     * Reads the cached profile from SettingsUtil; Glide shows default_icon if the avatar fails to
     * load.
     */
    private void updateData() {
        LogUtil.d(SettingsUtil.getTrueName() + "SettingsUtil.getTrueName()");
        proFrag_nickName.setText(SettingsUtil.getTrueName());
        proFrag_phoneTv.setText(SettingsUtil.getPhone());
        Glide.with(getContext()).load(SettingsUtil.getAvatar())
                .error(R.mipmap.default_icon).into(proFrag_headIconIv);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The status is fetched on every resume, so a change made on another screen appears when
        // the user comes back.
        presenter.getStatus(SettingsUtil.getUserId() + "");
    }
    @OnClick({R.id.toggleLayout, R.id.proFrag_toQualificationLayout,
            R.id.proFrag_toProfitLayout, R.id.proFrag_toBanlanceLayout, R.id.proFrag_set_toCustomerServiceLayout,
            R.id.proFrag_versionLayout, R.id.proFrag_toGuaranteeLayout, R.id.proFrag_toAwardLayout,
            R.id.proFrag_toSetLayout, R.id.proFrag_toEditInfoLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.proFrag_toSetLayout:
                // Request code 0 marks the profile screen, whose return refreshes the header in
                // onActivityResult; code 1 is not handled there.
                jumpToActivityForResult(PersonInfoActivity.class, 0);
                break;
            case R.id.proFrag_toQualificationLayout:
                jumpToActivityForResult(QualificationBaseInfoActivity.class, 1);
                break;
            case R.id.proFrag_toProfitLayout:
                //跳转到我的业绩activity
                jumpToActivity(MyProfitActivity.class);
                break;
            case R.id.proFrag_toBanlanceLayout:
                jumpToActivity(BalanceActivity.class);
                break;
            case R.id.proFrag_set_toCustomerServiceLayout:
                jumpToActivity(CustomerServiceActivity.class);
                break;
            case R.id.proFrag_toAwardLayout:
                jumpToActivity(MyAwardActivity.class);
                break;
            case R.id.proFrag_toGuaranteeLayout:
                jumpToActivity(GuaranteeActivity.class);
                break;
            case R.id.toggleLayout:
                // foremanStatus is 0 until the first status arrives, so a tap before then takes
                // the else branch and requests status 1; the codes are sent as strings.
                LogUtil.d(foremanStatus + "foremanStatus");
                // 正常时切换为休息，否则切换为正常
                if (foremanStatus == 1) {
                    presenter.setStatus("" + SettingsUtil.getUserId(), "6");
                } else {
                    presenter.setStatus("" + SettingsUtil.getUserId(), "1");
                }
                break;
            case R.id.proFrag_versionLayout:
                // While a download runs, only a toast is shown; otherwise an update check is
                // started with updateDiy(true).
                if (DownloadService.isRunning) {
                    ToastUtil.show(mActivity, "正在下载更新");
                } else
                new UpdateUtil(mActivity).updateDiy(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, and the result code and data are ignored, so the
        // header is refreshed even when the profile screen is left without saving.
        if (requestCode == 0) {
            updateData();
        }
    }


    /**
     * Last status code seen, read by the toggle click; it is 0 until success or changeStatus runs.
     */
    int foremanStatus;
    public void success(int status) {
        foremanStatus = status;
        // Codes 2 to 5 hide the work toggle area, and codes 3 to 5 also show a warning dialog made
        // non-cancellable. Codes 1 and 6 show the area with the toggle on or off. Any other code
        // leaves the views unchanged but is still stored in foremanStatus.
        switch (status) {
            case 2: //状态：待认证
                proFrag_statusTv.setText("状态：待认证");
                checkLayout.setVisibility(View.GONE);
                break;
            case 3://状态：停止派单
                checkLayout.setVisibility(View.GONE);
                proFrag_statusTv.setText("状态：停止派单");
                LoginFailDialog dialog3 = LoginFailDialog.createBuilder(mActivity)
                        .setAlertTitle("警告").setMsg("您的账号已被停止派单");
                dialog3.setCancelable(false);
                dialog3.show();
                break;
            case 4://状态：冻结
                checkLayout.setVisibility(View.GONE);
                proFrag_statusTv.setText("状态：冻结");
                LoginFailDialog dialog4 = LoginFailDialog.createBuilder(mActivity)
                        .setAlertTitle("警告").setMsg("您的账号因被冻结，您已经被暂停派单以及冻结提现");
                dialog4.setCancelable(false);
                dialog4.show();
                break;
            case 5://状态：黑名单
                checkLayout.setVisibility(View.GONE);
                proFrag_statusTv.setText("状态：黑名单");
                LoginFailDialog dialog5 = LoginFailDialog.createBuilder(mActivity)
                        .setAlertTitle("警告").setMsg("您的账号已拉入黑名单，我们将不再为您提供任何服务");
                dialog5.setCancelable(false);
                dialog5.show();
                break;
            case 1://状态：正常
                proFrag_statusTv.setText("状态：正常");
                checkLayout.setVisibility(View.VISIBLE);
                toggleBtn.setChecked(true);
                break;
            case 6://状态：休息
                proFrag_statusTv.setText("状态：休息");
                toggleBtn.setChecked(false);
                checkLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles the result of a toggle request. Only 1 counts as normal, and every other code,
     * including ones that success treats as blocked, is shown as rest with the toggle off;
     * checkLayout visibility is left unchanged.
     */
    public void changeStatus(int status) {
        LogUtil.d(status + "status");
        foremanStatus = status;
        if (status == 1) {
            toggleBtn.setChecked(true);
            proFrag_statusTv.setText("状态：正常");
        } else {
            proFrag_statusTv.setText("状态：休息");
            toggleBtn.setChecked(false);
        }
    }
}
