/*
 * Form for adding one worker by hand, with name, phone and work type all required. Unlike the site
 * form, it checks only that the fields are filled, then sends them with the logged-in user's id
 * and no site id and no duplicate check. On success it sets RESULT_OK and finishes, so the
 * starting screen can use the result to react to the new worker.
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
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.WheelViewPopupWindow;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public class OtherWorkerAddActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOtherWorkerAddBinding bind;
    /**
     * Read from the input fields on each save click and sent as they are.
     */
    private String name, tele;
    /**
     * Work type code set by the wheel picker as the picked position plus one; it stays null until
     * a type is picked, which makes save stop with a prompt.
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
        // The span from 2 to 3 covers only the asterisk in the three-character label "姓名*", and 3
        // to 4 the asterisk in "手机号*", so only the mark that a field is required turns red.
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


    public void savaData() {
        showLoadingDialog();
        // The request is keyed by the user id from SettingsUtil rather than by a site.
        NetWork.addOtherMemberData(SettingsUtil.getUserId(), name, tele, workType, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "添加成功");
                    // RESULT_OK is set only on a zero code. Any other code shows the server's
                    // message and leaves the form open, so the user can correct it and press save
                    // again.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog shown at the start is hidden in both onError and onComplete.
                hideLoadingDialog();
                ToastUtil.show(mContext, "添加失败");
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
                name = bind.etName.getText().toString();
                tele = bind.etTele.getText().toString();
                // Only an empty string is rejected, so input made of spaces counts as filled in;
                // the checks run in order, and only the first missing field is reported.
                if (name.isEmpty()) {
                    ToastUtil.show(mContext, "请输入姓名");
                } else if (tele.isEmpty()) {
                    ToastUtil.show(mContext, "请输入电话");
                } else if (StringUtil.isEmpty(workType)) {
                    ToastUtil.show(mContext, "请选择工种");
                } else {
                    savaData();
                }
                break;
        }
    }

    private void showWorkerTypeDialog() {
        WheelViewPopupWindow popupWindow = new WheelViewPopupWindow(mContext, null,
                Arrays.asList(getResources().getStringArray(R.array.work_type)), 2, 0,
                new WheelViewPopupWindow.CheckCallBack() {
                    @Override
                    public void onCheck(int checkedPosition, String content) {
                        bind.tvChoose.setText(content);
                        bind.tvChoose.setTextColor(getResources().getColor(R.color.black));
                        // The popup's position is zero-based, so the first work type in the array
                        // is sent as "1".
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


}
