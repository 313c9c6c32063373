/*
 * Form for adding one worker to a site by hand, with name, phone and work type all required.
 * Pressing save checks the three fields, asks the server whether the phone number already belongs
 * to the site, and only if the answer is "0" sends the add request. The site comes from the
 * "siteId" intent extra in both requests. After a successful add a dialog either clears the form
 * for another entry or closes the screen.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityOtherWorkerAddBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoginOutDialog;
import com.cydetec.foreman.infrastructure.view.WheelViewPopupWindow;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.MemberIfExist;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public class OtherSiteWorkerAddActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOtherWorkerAddBinding bind;
    /**
     * Read from the input fields on each save click and used by both network requests.
     */
    private String name, tele;
    /**
     * Work type code set by the wheel picker: the picked position plus one, as a string. It stays
     * null until a type is picked.
     */
    private String workType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_other_worker_add, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        setTitle("手动添加");
        // Each label ends in an asterisk that is colored red. In "姓名*" the characters are at
        // indices 0 to 2, so the span from 2 to 3 covers only the asterisk; "手机号*" has one more
        // character, so its span runs from 3 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder("姓名*");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E34747"));
        builder.setSpan(redSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bind.tvName.setText(builder);
        SpannableStringBuilder builder1 = new SpannableStringBuilder("手机号*");
        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor("#E34747"));
        builder1.setSpan(redSpan1, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bind.tvPhone.setText(builder1);
        SpannableStringBuilder builder2 = new SpannableStringBuilder("工种*");
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#E34747"));
        builder2.setSpan(redSpan2, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bind.tvPost.setText(builder2);
        bind.rlPost.setOnClickListener(this);
        bind.tvSave.setOnClickListener(this);
    }

    public void querySiteMemberExist() {
        showLoadingDialog();
        // Runs before every save. It sends the site id (-1 when the extra is missing) and the
        // phone number, and savaData is started from inside onNext only when the returned obj
        // equals "0". Any other obj, including null, shows that the user already exists.
        NetWork.querySiteMemberIfExist(getIntent().getIntExtra("siteId", -1), tele, new Observer<BaseResult<MemberIfExist>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<MemberIfExist> baseResult) {
                if (baseResult.getCode() == 0) {
                    String flag = baseResult.getData().obj;
                    if ("0".equals(flag)) {
                        savaData();
                    } else {
                        ToastUtil.show(mContext, "该用户已存在");
                    }
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            // Each request shows the loading dialog when it starts and hides it in onError or
            // onComplete, so the existence check and the save each take care of their own dialog.
            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "网络异常，请重试");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    public void savaData() {
        showLoadingDialog();
        // Sends the site id, name, phone and work type code. A zero code opens the success dialog;
        // any other code shows the server's message.
        NetWork.addOtherSiteMember(getIntent().getIntExtra("siteId", -1), name, tele, workType, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    showDiaslog();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "网络异常，请重试");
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
            case R.id.rlPost:
                showWorkerTypeDialog();
                break;
            case R.id.tvSave:
                // Fields are read fresh on each click. Only an empty string is rejected, so input
                // made of spaces counts as filled in.
                name = bind.etName.getText().toString();
                tele = bind.etTele.getText().toString();
                if (name.isEmpty()) {
                    ToastUtil.show(mContext, "请输入姓名");
                } else if (tele.isEmpty()) {
                    ToastUtil.show(mContext, "请输入电话");
                } else if (StringUtil.isEmpty(workType)) {
                    ToastUtil.show(mContext, "请选择工种");
                } else {
                    // All three fields are present, so the flow moves to the server-side duplicate
                    // check instead of saving directly.
                    querySiteMemberExist();
                }
                break;
        }
    }

    private void showWorkerTypeDialog() {
        // Offers the work_type string array; picking an entry shows its text in black and stores
        // its position plus one, so the first entry gives "1".
        WheelViewPopupWindow popupWindow = new WheelViewPopupWindow(mContext, null,
                Arrays.asList(getResources().getStringArray(R.array.work_type)), 2, 0,
                new WheelViewPopupWindow.CheckCallBack() {
                    @Override
                    public void onCheck(int checkedPosition, String content) {
                        bind.tvChoose.setText(content);
                        bind.tvChoose.setTextColor(getResources().getColor(R.color.black));
                        workType = String.valueOf(checkedPosition + 1);
                    }

                    @Override
                    public void onUnCheck() {

                    }
                });
        popupWindow.showAtLocation(bind.rlPost, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the content view is set from the data binding in onCreate.
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * Left button ("back") closes the screen; right button ("continue adding") clears the form and
     * keeps it open.
     */
    private void showDiaslog() {
        LoginOutDialog dialog = LoginOutDialog.createBuilder(this)
                .setMsg("工地成员添加成功")
                .setLeftMsg("返回", R.color.text2)
                .setRightMsg("继续添加", R.color.new_green);
        dialog.setOKOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the inputs and the chosen type, so the next save goes back through the
                // empty-field checks before another worker can be sent.
                bind.etName.setText("");
                bind.etTele.setText("");
                bind.tvChoose.setText("");
                workType = "";
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
