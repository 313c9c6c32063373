/*
 * Shows the user's profile and account links, and lets the user switch between working and
 * resting. Unlike IndexPersonalFragment, it talks to the server directly through IForemanService
 * with RxJava. The status is fetched on every resume. The number returned is cast to int and
 * handed to processStatus, which labels it through AccountTypeEnum and sets mCurrentStatus. A tap
 * on the status image reads mCurrentStatus to pick the opposite status and sends it through
 * changeStatus, which renders the new value with processStatus once the server accepts it.
 */
package com.cydetec.foreman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.LoginFailDialog;
import com.cydetec.foreman.activity.login.QualificationBaseInfoActivity;
import com.cydetec.foreman.activity.personal.BalanceActivity;
import com.cydetec.foreman.activity.personal.CustomerServiceActivity;
import com.cydetec.foreman.activity.personal.GuaranteeActivity;
import com.cydetec.foreman.activity.personal.MyAwardActivity;
import com.cydetec.foreman.activity.personal.MyProfitActivity;
import com.cydetec.foreman.activity.personal.SetActivity;
import com.cydetec.foreman.base.BaseFragment;
import com.cydetec.foreman.base.enums.AccountTypeEnum;
import com.cydetec.foreman.dialog.OneTextDialog;
import com.cydetec.foreman.javaBean.bean.UserBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.BaseModel;
import com.cydetec.foreman.update.DownloadService;
import com.cydetec.foreman.update.UpdateUtil;
import com.cydetec.foreman.utils.ImageLoader;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IForemanService;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_cellphone)
    TextView mUserCellphone;
    @BindView(R.id.user_status_text)
    TextView mUserStatusText;
    @BindView(R.id.user_status_image)
    ImageView mUserStatusImage;
    /**
     * The last status shown, set only by processStatus. It starts at 0, so taps on the status
     * image do nothing until a status of 1 or 6 has been recorded.
     */
    private int mCurrentStatus;

    @Override
    protected void initData() {
        setData();
    }

    /**
     * Fills phone, name and avatar from the user saved by SpUtil. With no saved user, the views
     * keep their layout defaults.
     */
    private void setData() {
        UserBean user = SpUtil.getUser();
        if (user != null) {
            mUserCellphone.setText(user.getPhone());
            mUserName.setText(user.getTruename());
            ImageLoader.getInstance().displayAvatar(mActivity, mUserAvatar, user.getPhoto());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the status on every resume, so changes made on other screens show when the
        // user comes back.
        fetchStatus();
    }

    @OnClick({R.id.text_setting, R.id.container_order, R.id.container_balance, R.id.container_income, R.id.container_guarantee,
            R.id.container_qualify, R.id.container_contact, R.id.container_check_update, R.id.user_status_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_setting://设置
                jumpToActivityForResult(SetActivity.class, 0);
                break;
            case R.id.container_order:
                jumpToActivity(MyAwardActivity.class);
                break;
            case R.id.container_balance://账户余额
                jumpToActivity(BalanceActivity.class);
                break;
            case R.id.container_income://我的收益
                jumpToActivity(MyProfitActivity.class);
                break;
            case R.id.container_guarantee://我的保函
                jumpToActivity(GuaranteeActivity.class);
                break;
            case R.id.container_qualify://个人资质
                jumpToActivityForResult(QualificationBaseInfoActivity.class, 1);
                break;
            case R.id.container_contact://联系客服
                jumpToActivity(CustomerServiceActivity.class);
                break;
            case R.id.container_check_update://检查更新
                if (DownloadService.isRunning) {
                    ToastUtil.showToast("正在下载更新");
                } else {
                    new UpdateUtil(mBaseActivity).updateDiy(true);
                }
                break;
            case R.id.user_status_image:
                // Taps that isFastClick flags as too quick are dropped, which keeps a double tap
                // from sending two changes.
                if (!isFastClick()) {
                    // From normal (1), a confirmation dialog warns that dispatch pauses during
                    // rest, and only confirming sends status 6; cancelling does nothing. From rest
                    // (6), the change to 1 is sent at once. Any other status ignores the tap.
                    if (mCurrentStatus == 1) {
                        OneTextDialog.getInstance().setContent("休息状态时系统将暂停给您派单")
                                .setClickListener(new OneTextDialog.IClickListener() {
                                    @Override
                                    public void clickCancel() {

                                    }

                                    @Override
                                    public void clickConfirm() {
                                        changeStatus(6);
                                    }
                                }).show(getChildFragmentManager(), OneTextDialog.class.getCanonicalName());
                    } else if (mCurrentStatus == 6) {
                        changeStatus(1);
                    }
                }
                break;
            default:
                break;
        }
    }


    private void fetchStatus() {
        UserBean user = SpUtil.getUser();
        // With no saved user there is no id to ask with, so the fetch is skipped and the status
        // view stays as it was.
        if (user == null) {
            return;
        }
        HttpUtil.getInstance().createService(IForemanService.class)
                .fetchStatus(user.getId())
                .compose(new CustomTransformer<BaseModel<Double>>())
                .map(new CustomFunction<Double>())
                .subscribe(new Consumer<BaseModel<Double>>() {
                    @Override
                    public void accept(BaseModel<Double> baseModel) throws Exception {
                        // The status arrives as a Double, and the cast drops the fraction, so 6.0
                        // becomes 6.
                        double obj = baseModel.getObj();
                        int status = (int) obj;
                        processStatus(status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a log entry is written; mCurrentStatus and the view keep
                        // their previous values.
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Records the status, then labels it through AccountTypeEnum. Normal and rest show the switch
     * image: the on icon for normal, the off icon for rest. Every other type hides the image and
     * builds a non-cancelable warning with the type's own message, shown for every status except
     * 2. For example, status 4 hides the switch and shows the warning.
     */
    private void processStatus(int status) {
        mCurrentStatus = status;
        AccountTypeEnum typeEnum = AccountTypeEnum.parseEnum(status);
        mUserStatusText.setText(typeEnum.getName());
        if (typeEnum == AccountTypeEnum.NORMAL || typeEnum == AccountTypeEnum.REST) {
            mUserStatusImage.setVisibility(View.VISIBLE);
            if (typeEnum == AccountTypeEnum.NORMAL) {
                mUserStatusImage.setImageResource(R.mipmap.icon_self_status_on);
            } else {
                mUserStatusImage.setImageResource(R.mipmap.icon_self_status_off);
            }
        } else {
            mUserStatusImage.setVisibility(View.GONE);
            LoginFailDialog dialog = LoginFailDialog.createBuilder(mActivity).setAlertTitle("警告").setMsg(typeEnum.getMessage());
            dialog.setCancelable(false);
            // 待认证状态不弹出警告
            if (typeEnum.getStatus() != 2) {
                dialog.show();
            }
        }
    }

    private void changeStatus(final int status) {
        // This is reached only after mCurrentStatus was 1 or 6, and fetchStatus records a status
        // only when a user is saved, so getUser is expected to return a user here.
        HttpUtil.getInstance().createService(IForemanService.class)
                .changeStatus(SpUtil.getUser().getId(), status)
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
                        // On success the requested status is applied locally without refetching;
                        // the reply body is not read.
                        processStatus(status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the status stays as it was, and the user sees a network error
                        // toast.
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }
}
