/*
 * Shows the signed-in user's profile page: name, masked phone, avatar and verification label come
 * from SettingsUtil, while the working status is fetched from the server and can be toggled by
 * tapping its icon. onResume calls fetchStatus, changeIdentity and setData in that order; the
 * fetch only starts a request, so processStatus updates the status text, icon and any warning
 * dialog after the other two have finished. mCurrentStatus is set only in processStatus, and the
 * click handler reads it to decide which way to toggle. An EventBus subscription refreshes name
 * and avatar whenever a UserBean event is posted, and the other rows open their screens through
 * jumpToActivity.
 */
package com.cydetec.foreman.biz_personal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.activity.OrderListActivity;
import com.cydetec.foreman.biz_personal.activity.AboutAppActivity;
import com.cydetec.foreman.biz_personal.activity.BalanceActivity;
import com.cydetec.foreman.biz_personal.activity.ChangeMemberActivity;
import com.cydetec.foreman.biz_personal.activity.CustomerAndHelpActivity;
import com.cydetec.foreman.biz_personal.activity.MyTermMemberActivity;
import com.cydetec.foreman.biz_personal.activity.PersonInfoActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationBaseInfoActivity;
import com.cydetec.foreman.biz_personal.activity.SettingsActivity;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.base.enums.AccountTypeEnum;
import com.cydetec.foreman.infrastructure.utils.ImageLoader;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IForemanService;
import com.cydetec.foreman.infrastructure.view.LoginFailDialog;
import com.cydetec.foreman.infrastructure.view.dialog.OneTextDialog;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.user_status_image)
    ImageView mUserStatusImage;
    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.user_status_text)
    TextView mUserStatusText;

    @BindView(R.id.user_cellphone)
    TextView mUserCellphone;
    @BindView(R.id.container_order)
    RelativeLayout containerOrder;
    @BindView(R.id.container_customer_and_help)
    RelativeLayout rlCustomerAndHelp;
    @BindView(R.id.container_qualifications)
    RelativeLayout rlQualification;
    private RelativeLayout rlMyCases;
    private RelativeLayout rlOpGuide;
    @BindView(R.id.rlMyGroup)
    RelativeLayout rlMyGroup;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.v_container_order)
    View vContainerOrder;
    @BindView(R.id.v_container_qualifications)
    View vContainerQualifications;
    @BindView(R.id.tv_container_qualifications)
    TextView tvContainerQualifications;

    /**
     * Last status applied by processStatus, from the server fetch or from a successful change. It
     * starts at 0, so a tap on the status icon before any response matches neither 1 nor 6 and
     * does nothing.
     */
    private int mCurrentStatus;
    /**
     * Account type string read from SettingsUtil in changeIdentity and compared only there.
     */
    private String identityType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering on the default bus is what lets onDataSynEvent receive UserBean events
        // posted from other screens.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so the view updates are allowed even when the event is posted from
     * a background thread. The event's contents are ignored and name and avatar are reread from
     * SettingsUtil. Glide falls back to the default head image if loading fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserBean cellRefreshBean) {
        mUserName.setText(SettingsUtil.getTrueName());
        Glide.with(this).load(SettingsUtil.getAvatar()).error(R.mipmap.set_default_head).into(mUserAvatar);
    }

    @Override
    protected void initData() {
        // Fills the header once from stored settings; onResume calls setData again so edits made
        // on other screens show up on return.
        setData();
    }

    private void setData() {
        // Only an 11-character value is masked and shown; an empty or differently sized value
        // leaves the text view unchanged. Example: "12345678901" gives substring(0, 3) = "123"
        // plus "****" plus substring(7) = "8901", producing "123****8901".
        if (!StringUtil.isEmpty(SettingsUtil.getPhone()) && SettingsUtil.getPhone().length() == 11) {
            mUserCellphone.setText(new StringBuilder().append(SettingsUtil.getPhone().substring(0, 3)).append("****").append(SettingsUtil.getPhone().substring(7)).toString());
        }
        mUserName.setText(SettingsUtil.getTrueName());
        ImageLoader.getInstance().displayAvatar(mActivity, mUserAvatar, SettingsUtil.getAvatar());
        // Identification 1 shows the verified label; any other value, including an unset one,
        // shows the unverified label.
        if (SettingsUtil.getIdentification() == 1) {
            tvContainerQualifications.setText("已认证");
        } else {
            tvContainerQualifications.setText("未认证");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_layout;
    }


    @Override
    public void onResume() {
        super.onResume();
        // fetchStatus returns at once and its result arrives later, so the synchronous
        // changeIdentity and setData always run before processStatus.
        fetchStatus();
        changeIdentity();
        setData();
    }

    private void changeIdentity() {
        identityType = SettingsUtil.getAccountType();
        // Account type "2" hides the status row, the order and qualifications entries and the
        // divider views below them; any other value shows them again. Calling equals on the
        // literal means a null account type takes the visible branch instead of throwing.
        if ("2".equals(identityType)) {
            llStatus.setVisibility(View.GONE);
            containerOrder.setVisibility(View.GONE);
            rlQualification.setVisibility(View.GONE);
            vContainerQualifications.setVisibility(View.GONE);
            vContainerOrder.setVisibility(View.GONE);
        } else {
            llStatus.setVisibility(View.VISIBLE);
            rlQualification.setVisibility(View.VISIBLE);
            containerOrder.setVisibility(View.VISIBLE);
            vContainerQualifications.setVisibility(View.VISIBLE);
            vContainerOrder.setVisibility(View.VISIBLE);
        }
    }

    private void fetchStatus() {
        // Success handling expects the response's obj to be a Double, which is truncated to an
        // int, so 6.0 becomes status 6. A failure is only logged, and the previously shown status
        // stays on screen.
        HttpUtil.getInstance()
                .createService(IForemanService.class)
                .fetchStatus(SettingsUtil.getUserId())
                .compose(new CustomTransformer<BaseModel>())
                .map(new CustomFunction<BaseModel>())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        double status = (Double) baseModel.getObj();
                        processStatus((int) status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * The status is stored before it is mapped, so mCurrentStatus also holds the special values
     * that leave the icon hidden. NORMAL and REST show the icon with the on or off image. Every
     * other state hides the icon and builds a non-cancelable warning dialog carrying the enum's
     * message.
     */
    private void processStatus(int status) {
        this.mCurrentStatus = status;
        AccountTypeEnum anEnum = AccountTypeEnum.parseEnum(status);
        mUserStatusText.setText(anEnum.getName());
        if (anEnum == AccountTypeEnum.NORMAL || anEnum == AccountTypeEnum.REST) {
            mUserStatusImage.setVisibility(View.VISIBLE);
            if (anEnum == AccountTypeEnum.NORMAL) {
                mUserStatusImage.setImageResource(R.mipmap.icon_self_status_on);
            } else {
                mUserStatusImage.setImageResource(R.mipmap.icon_self_status_off);
            }
        } else {
            // 特殊状态不允许改变
            mUserStatusImage.setVisibility(View.GONE);
            LoginFailDialog dialog = LoginFailDialog.createBuilder(mActivity)
                    .setAlertTitle("警告")
                    .setMsg(anEnum.getMessage());
            dialog.setCancelable(false);
            // The dialog is built for every special state but shown only when the enum's status is
            // not 2.
            if (anEnum.getStatus() != 2) {
                dialog.show();
            }
        }
    }

    @OnClick({R.id.user_status_image,
            R.id.text_setting,
            R.id.rlSelfMsg, R.id.container_order, R.id.container_customer_and_help,
            R.id.container_qualifications, R.id.container_about_e_fore, R.id.container_change, R.id.container_balance, R.id
            .rlMyGroup})
    public void onViewClicked(View view) {
        // Every listed view id goes through this one switch. Ids that are not handled fall through
        // to default and are ignored.
        switch (view.getId()) {
            case R.id.user_status_image:
                // 状态 1 为接单中，6 为休息中
                if (!isFastClick()) {
                    // Switching from 1 to 6 needs confirmation in a OneTextDialog, and cancelling
                    // leaves everything as it was. Switching from 6 back to 1 sends the request
                    // immediately.
                    if (mCurrentStatus == 1) {
                        OneTextDialog.getInstance()
                                .setContent("休息状态时系统将暂停给您派单")
                                .setClickListener(new OneTextDialog.IClickListener() {
                                    @Override
                                    public void clickCancel() {

                                    }

                                    @Override
                                    public void clickConfirm() {
                                        changeStatus(6);
                                    }
                                })
                                .show(getChildFragmentManager(), OneTextDialog.class.getCanonicalName());
                    } else if (mCurrentStatus == 6) {
                        changeStatus(1);
                    }
                }
                break;
            case R.id.text_setting:
                jumpToActivity(SettingsActivity.class);
                break;
            case R.id.rlSelfMsg:
                jumpToActivity(PersonInfoActivity.class);
                break;
            case R.id.container_order:
                jumpToActivity(OrderListActivity.class);
                break;
            case R.id.container_customer_and_help:
                jumpToActivity(CustomerAndHelpActivity.class);
                break;
            case R.id.container_qualifications:
                jumpToActivity(QualificationBaseInfoActivity.class);
                break;
            case R.id.container_about_e_fore:
                jumpToActivity(AboutAppActivity.class);
                break;
            case R.id.container_change:
                jumpToActivity(ChangeMemberActivity.class);
                break;
            case R.id.container_balance:
                jumpToActivity(BalanceActivity.class);
                break;
            case R.id.rlMyGroup:
                jumpToActivity(MyTermMemberActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog opens when the request is subscribed and closes in both the success and
     * the error handler. On success the requested status is applied locally through processStatus
     * without a refetch, so the next tap toggles the other way. On error a toast is shown and the
     * displayed status stays unchanged. The status is final so the anonymous consumer can capture
     * it.
     */
    private void changeStatus(final int status) {
        HttpUtil.getInstance()
                .createService(IForemanService.class)
                .changeStatus(SettingsUtil.getUserId(), status)
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        hideLoadingDialog();
                        processStatus(status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }
}
