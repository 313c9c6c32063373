/*
 * Shows one team member's name, phone and work type and, depending on who is viewing, lets the
 * viewer edit them or delete the member. onCreate inflates the data-binding layout itself; init
 * then reads the member id and list type from the intent and locks fields through sureState before
 * getData loads the member. Saving sends the name and the work type picked in the wheel. Saving or
 * deleting with result code 0 sets RESULT_OK and finishes; editing one's own record also updates
 * the stored name and posts a UserBean event.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityTermChildAccountChangeBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.infrastructure.view.WheelViewPopupWindow;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.UserBean;
import com.cydetec.foreman.model.Worker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看成员信息
 */
public class TermMemberCheckActivity extends BaseActivity implements View.OnClickListener {

    private Button btnRight;
    private int type;
    private int targetId;//被查看成员Id
    private int userId;//登陆Id
    /**
     * Set only by the work-type picker, as the picked index plus one; savaData sends it as it
     * stands.
     */
    private String workType;
    private Worker worker;
    private ActivityTermChildAccountChangeBinding bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set here rather than through getLayoutId, which returns 0 in
        // this class.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_term_child_account_change, null, false);
        setContentView(bind.getRoot());
        init();
        getData();
    }

    private void init() {
        setTitle("成员信息");

        // targetId and type must be read before sureState, which branches on both and on userId.
        targetId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        userId = SettingsUtil.getUserId();
        // The picker listener is attached before sureState so the read-only branches can remove it
        // again.
        bind.layoutCharacter.setOnClickListener(this);
        sureState(targetId);

        bind.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = bind.etName.getText().toString();
                // Passes targetId, so the edit applies to the member being viewed.
                savaData(targetId, name, workType);
            }
        });

    }

    /**
     * 修改成员信息
     *
     * @param userId
     */
    public void savaData(int userId, final String name, String workType) {
        showLoadingDialog();
        NetWork.updateMemberInfo(userId, name, workType, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Code 0 is success; any other code shows the server message and keeps the screen
                // open.
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "修改成功");
                    // The method's userId parameter is the member's id and shadows the field, so
                    // the logged-in user is named here as TermMemberCheckActivity.this.userId; the
                    // stored real name is updated only when viewers edit their own record.
                    if (targetId == TermMemberCheckActivity.this.userId) {
                        SettingsUtil.setTrueName(name);
                    }
                    // An empty UserBean is posted as a change signal to EventBus subscribers.
                    EventBus.getDefault().post(new UserBean());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "修改失败");
            }

            @Override
            public void onComplete() {
                // The dialog is hidden in onComplete and onError, not in onNext, so it stays up
                // until the stream ends.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    //鉴别身份，修改editView状态
    public void sureState(int targetId) {

        // Viewers editing themselves get phone and work type locked but a free name. For another
        // member, list type 2 with account type "1" locks name and phone, shows the arrow and a
        // delete button. List types 1 or 2 with account type "2" make everything read-only and
        // hide save. Any other combination leaves all fields editable.
        if (targetId == userId) {
            //本人登陆查看信息----电话和工种不可修改
            bind.etTele.setCursorVisible(false);
            bind.etTele.setFocusable(false);
            bind.etTele.setFocusableInTouchMode(false);
            bind.etTele.setTextColor(getResources().getColor(R.color.text3));
            bind.layoutCharacter.setOnClickListener(null);
            bind.etCharacter.setTextColor(getResources().getColor(R.color.text3));

        } else {
            if (type == 2 && "1".equals(SettingsUtil.getAccountType())) {
                //姓名和电话不可修改，可删除该成员
                bind.etName.setCursorVisible(false);
                bind.etName.setFocusable(false);
                bind.etName.setFocusableInTouchMode(false);
                bind.etName.setTextColor(getResources().getColor(R.color.text3));
                bind.etTele.setCursorVisible(false);
                bind.etTele.setFocusable(false);
                bind.etTele.setFocusableInTouchMode(false);
                bind.etTele.setTextColor(getResources().getColor(R.color.text3));
                bind.imArrow.setVisibility(View.VISIBLE);
                // btnRight is looked up and wired only in this branch, so the btnRight case in
                // onClick is reachable only from here.
                btnRight = (Button) findViewById(R.id.btnRight);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("删除成员");
                btnRight.setOnClickListener(this);
            }
            if (type == 1 && "2".equals(SettingsUtil.getAccountType())) {
                //只能查看不可修改
                bind.etName.setCursorVisible(false);
                bind.etName.setFocusable(false);
                bind.etName.setFocusableInTouchMode(false);
                bind.etName.setTextColor(getResources().getColor(R.color.text3));
                bind.etTele.setCursorVisible(false);
                bind.etTele.setFocusable(false);
                bind.etTele.setFocusableInTouchMode(false);
                bind.etTele.setTextColor(getResources().getColor(R.color.text3));
                bind.layoutCharacter.setOnClickListener(null);
                bind.etCharacter.setTextColor(getResources().getColor(R.color.text3));
                // INVISIBLE hides the button but keeps its space in the layout.
                bind.btSave.setVisibility(View.INVISIBLE);

            }
            if (type == 2 && "2".equals(SettingsUtil.getAccountType())) {
                //只能查看不可修改
                bind.etName.setCursorVisible(false);
                bind.etName.setFocusable(false);
                bind.etName.setFocusableInTouchMode(false);
                bind.etName.setTextColor(getResources().getColor(R.color.text3));
                bind.etTele.setCursorVisible(false);
                bind.etTele.setFocusable(false);
                bind.etTele.setFocusableInTouchMode(false);
                bind.etTele.setTextColor(getResources().getColor(R.color.text3));
                bind.layoutCharacter.setOnClickListener(null);
                bind.etCharacter.setTextColor(getResources().getColor(R.color.text3));
                bind.btSave.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 请求数据
     */
    public void getData() {

        showLoadingDialog();
        // Loads the viewed member by targetId and fills the fields; on a nonzero code the fields
        // stay empty and the server message is shown.
        NetWork.checkMemberData(targetId, new Observer<BaseResult<Worker>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<Worker> baseResult) {
                if (baseResult.getCode() == 0) {
                    worker = baseResult.getData();
                    // A null or empty name or phone is shown as blank text.
                    bind.etName.setText(StringUtil.isEmpty(worker.obj.name) ? "" : worker.obj.name);
                    bind.etTele.setText(StringUtil.isEmpty(worker.obj.phone) ? "" : worker.obj.phone);
                    // Codes "0" to "4" map to fixed labels, and any other workType leaves the
                    // field unchanged.
                    if ("0".equals(worker.obj.workType))
                        bind.etCharacter.setText("工地建造人");
                    if ("1".equals(worker.obj.workType))
                        bind.etCharacter.setText("水电工");
                    if ("2".equals(worker.obj.workType))
                        bind.etCharacter.setText("泥工");
                    if ("3".equals(worker.obj.workType))
                        bind.etCharacter.setText("木工");
                    if ("4".equals(worker.obj.workType))
                        bind.etCharacter.setText("油漆工");

                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load only hides the dialog; no message is shown.
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    public void deleteMember(int targetId) {

        showLoadingDialog();
        // Runs only after the confirmation dialog in onClick is accepted.
        NetWork.deleteChildAccount(targetId, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "删除成功");
                    // RESULT_OK goes back to the caller for both deletion and editing.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then covers only the work-type row
        // and the delete button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutCharacter:
                showWorkerTypeDialog();
                break;
            case R.id.btnRight:

                TwoButtonMsgDialogUtil.showDialog(mContext, "提示", "确定删除该成员吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation dialog is closed before deleteMember shows its loading
                        // dialog.
                        TwoButtonMsgDialogUtil.dismiss();
                        deleteMember(targetId);
                    }
                });

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑监听
        EventBus.getDefault().unregister(this);
    }

    private void showWorkerTypeDialog() {
        WheelViewPopupWindow popupWindow = new WheelViewPopupWindow(mContext, null,
                Arrays.asList(getResources().getStringArray(R.array.work_type)), 2, 0,
                new WheelViewPopupWindow.CheckCallBack() {
                    @Override
                    public void onCheck(int index, String result) {
                        bind.etCharacter.setText(result);
                        // The wheel index starts at 0 and the stored code is that index plus one:
                        // index 2 becomes "3", which getData shows as 木工.
                        workType = String.valueOf(index + 1);
                    }

                    @Override
                    public void onUnCheck() {
                    }
                });
        popupWindow.showAtLocation(bind.layoutCharacter, Gravity.BOTTOM, 0, 0);
    }
}
