/*
 * Shows the user's profile (name, phone, avatar, work status) and offers links to account screens.
 * Profile text and the photo come from SpUtil storage. The status is requested through
 * IndexPersonalPresenter on every resume, and the result is pushed back through success (full
 * render) or changeStatus (after a toggle). foremanStatus is the state shared between those
 * callbacks and the toggle tap, which uses it to choose the status to request.
 */
package com.cydetec.foreman.fragment;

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
import com.cydetec.foreman.View.LoginFailDialog;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.activity.personal.BalanceActivity;
import com.cydetec.foreman.activity.personal.CustomerServiceActivity;
import com.cydetec.foreman.activity.personal.GuaranteeActivity;
import com.cydetec.foreman.activity.personal.MyAwardActivity;
import com.cydetec.foreman.activity.personal.MyProfitActivity;
import com.cydetec.foreman.activity.personal.SetActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.IndexPersonalPresenter;
import com.cydetec.foreman.update.DownloadService;
import com.cydetec.foreman.update.UpdateUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

//首页的个人信息
public class IndexPersonalFragment extends BaseLazyFragment {

    @BindView(R.id.proFrag_headIconIv)
    ImageView proFrag_headIconIv;
    @BindView(R.id.proFrag_nickName)
    TextView proFrag_nickName;
    @BindView(R.id.proFrag_statusTv)
    TextView proFrag_statusTv;
    @BindView(R.id.proFrag_phoneTv)
    TextView proFrag_phoneTv;
    @BindView(R.id.toggleBtn)
    ToggleButton toggleBtn;
    @BindView(R.id.checkLayout)
    RelativeLayout checkLayout;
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
     * A cast copy of mPresenter, set in initData. onResume calls through it, so initData must have
     * run before onResume reaches that call.
     */
    IndexPersonalPresenter presenter;
    /**
     * The last status code known to this screen, written by success and changeStatus and read by
     * the toggle. It is 0 until the first status arrives.
     */
    int foremanStatus;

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
     * 更新头像信息
     */
    private void updateData() {
        // 更新头像
        LogUtil.d(SpUtil.getTrueName() + "SpUtil.getTrueName()");
        // Name, phone and photo come from stored values, not the network, so this shows whatever
        // was last saved. onActivityResult calls it again after the settings screen closes.
        proFrag_nickName.setText(SpUtil.getTrueName());
        proFrag_phoneTv.setText(SpUtil.getPhone());
        // If the photo fails to load, Glide shows default_icon in its place.
        Glide.with(getContext()).load(SpUtil.getPhoto()).error(R.drawable.default_icon).into(proFrag_headIconIv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the status on every resume, so changes made elsewhere show up when the user
        // returns. The user id is sent as a string.
        presenter.getStatus("" + SpUtil.getUserId());
    }


    @OnClick({R.id.proFrag_toEditInfoLayout, R.id.proFrag_toSetLayout, R.id.toggleLayout, R.id.proFrag_toQualificationLayout,
            R.id.proFrag_set_toCustomerServiceLayout, R.id.proFrag_versionLayout, R.id.proFrag_toBanlanceLayout, R.id.proFrag_toProfitLayout
            , R.id.proFrag_toGuaranteeLayout, R.id.proFrag_toAwardLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toggleLayout://工作状态的切换

                LogUtil.d(foremanStatus + "foremanStatus");
                // Only a known status of 1 flips to rest ("6"). Every other value requests normal
                // ("1"), including the initial 0 before any status arrives. For example, with
                // status 2 on screen a tap sends "1".
                if (foremanStatus == 1) {
                    presenter.setStatus(SpUtil.getUserId() + "", "6");//休息
                } else {
                    presenter.setStatus(SpUtil.getUserId() + "", "1");//正常
                }

                break;

            case R.id.proFrag_toAwardLayout:
                jumpToActivity(MyAwardActivity.class);

                break;

            case R.id.proFrag_toBanlanceLayout:
                jumpToActivity(BalanceActivity.class);

                break;

            case R.id.proFrag_toProfitLayout:
                jumpToActivity(MyProfitActivity.class);

                break;

            case R.id.proFrag_toGuaranteeLayout:
                jumpToActivity(GuaranteeActivity.class);

                break;
            case R.id.proFrag_toEditInfoLayout://个人信息编辑

                break;

            case R.id.proFrag_toQualificationLayout://个人资质

                // Request code 1 is not handled in onActivityResult, so returning from the
                // qualification screen does not refresh this view.
                jumpToActivityForResult(QualificationBaseInfoActivity.class, 1);
                break;


            case R.id.proFrag_set_toCustomerServiceLayout://客服
                jumpToActivity(CustomerServiceActivity.class);
                break;

            case R.id.proFrag_versionLayout://版本更新

                // Allows one update download at a time. While DownloadService reports it is
                // running, a tap only shows a notice.
                if (DownloadService.isRunning) {
                    ToastUtil.show(mActivity, "正在下载更新");
                } else {
                    new UpdateUtil(mActivity).updateDiy(true);
                }

                break;

            case R.id.proFrag_toSetLayout://设置

                // Request code 0 makes onActivityResult re-read the stored profile when the
                // settings screen closes.
                jumpToActivityForResult(SetActivity.class, 0);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the profile is re-read however the settings screen
        // was closed.
        if (requestCode == 0) {

            updateData();
        }
    }

    /**
     * Renders a status code. 1 (normal) and 6 (rest) show the switch area and set the toggle. 2 to
     * 5 hide the switch area, and 3, 4 and 5 also open a warning dialog marked not cancelable. Any
     * other value only updates foremanStatus and leaves the view as it was.
     */
    public void success(int data) {

        // Stored before rendering, so the next toggle tap decides from this value.
        foremanStatus = data;

        switch (data) {
            case 1:
                proFrag_statusTv.setText("状态：正常");
                checkLayout.setVisibility(View.VISIBLE);

                toggleBtn.setChecked(true);

                break;
            case 2:
                proFrag_statusTv.setText("状态：待认证");
                // Status 2 leaves the toggle's checked state as it was.
                checkLayout.setVisibility(View.GONE);

                break;
            case 3:
                checkLayout.setVisibility(View.GONE);
                proFrag_statusTv.setText("状态：停止派单");

                LoginFailDialog dialog = LoginFailDialog.createBuilder(mActivity).setAlertTitle("警告").setMsg("您的账号已被停止派单");
                dialog.setCancelable(false);
                dialog.show();
                break;


            case 4:
                checkLayout.setVisibility(View.GONE);
                proFrag_statusTv.setText("状态：冻结");

                dialog = LoginFailDialog.createBuilder(mActivity).setAlertTitle("警告").setMsg("您的账号因被冻结，您已经被暂停派单以及冻结提现");
                dialog.setCancelable(false);
                dialog.show();
                break;
            case 5:
                checkLayout.setVisibility(View.GONE);
                proFrag_statusTv.setText("状态：黑名单");

                dialog = LoginFailDialog.createBuilder(mActivity).setAlertTitle("警告").setMsg("您的账号已拉入黑名单，我们将不再为您提供任何服务");
                dialog.setCancelable(false);
                dialog.show();

                break;
            case 6:
                proFrag_statusTv.setText("状态：休息");
                toggleBtn.setChecked(false);

                checkLayout.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Updates the view after a status change. 1 is shown as normal with the toggle on; every other
     * value is shown as rest with the toggle off, so passing 3 would also read "状态：休息". Unlike
     * success, it never changes the switch area's visibility or opens a dialog.
     */
    public void changeStatus(int status) {

        LogUtil.d(status + "status");
        foremanStatus = status;
        if (status == 1) {// 正常

            toggleBtn.setChecked(true);
            proFrag_statusTv.setText("状态：正常");

        } else {
            proFrag_statusTv.setText("状态：休息");
            toggleBtn.setChecked(false);
        }
    }
}
