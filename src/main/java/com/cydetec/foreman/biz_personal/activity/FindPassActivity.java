/*
 * Verification step for recovering a password (type 0) or changing it (any other type, with the
 * phone row hidden). The code button asks the presenter to send a code, either to the typed phone
 * or to the logged-in user id. sendSuccess stores the returned code, starts a 60-second countdown
 * and disables the button. A shared TextWatcher re-runs verifyInput after every edit to enable or
 * disable the two buttons. Next compares the typed code with the stored one and, on a match, opens
 * FindPassSureActivity with the phone.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.FindPassActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.SecurityUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.GetCodeBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FindPassActivity extends BaseActivity {


    @BindView(R.id.findPass_nextTv)
    TextView findPass_nextTv;
    @BindView(R.id.findPass_phoneEdit)
    EditText findPass_phoneEdit;
    @BindView(R.id.findPass_codeEdit)
    EditText findPass_codeEdit;
    @BindView(R.id.findPass_codeTv)
    TextView findPass_codeTv;



    /**
     * Created in initData and cancelled and cleared in onDestroy, so it never outlives the
     * activity.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set only by sendSuccess. Next compares the typed code against it.
     */
    private String sendCode = "";
    /**
     * True from sendSuccess until the timer's onFinish. verifyInput reads it so the code button
     * stays disabled during the countdown even after the inputs become valid.
     */
    private boolean isCounting = false;
    FindPassActivityPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @BindView(R.id.findPass_phoneLayout)
    LinearLayout findPass_phoneLayout;

    /**
     * Read from the "type" extra: 0 means recovery by phone, and any other value means changing
     * the password of the logged-in user.
     */
    int type = 0;

    @Override
    protected void initData() {
        // This cast holds because createPresenter returns a FindPassActivityPresenter.
        presenter = (FindPassActivityPresenter) mPresenter;

        if (getIntent()!=null){
            // Bundle.getInt returns 0 when "type" is absent, so a missing extra selects recovery
            // mode.
            type = getIntent().getExtras().getInt("type");
        }

        if (type == 0){
            initTitleBar(R.mipmap.arrow_left, "找回密码");
        }else {
            initTitleBar(R.mipmap.arrow_left, "修改密码");
            findPass_phoneLayout.setVisibility(View.GONE);

        }


        // The 60500 ms total with 1000 ms ticks makes the first tick, fired at start, show
        // 60500/1000 = 60 rather than 59. Later ticks show 59, 58 and so on down to 1 at about
        // 1500 ms, and then onFinish restores the button.
        mCountDownTimer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the label update once the activity is finishing.
                if (!isFinishing()) {
                    findPass_codeTv.setText(String.format(getString(R.string.verify_count_down_text), millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets verifyInput enable the button again on the next edit. The
                // button is also re-enabled directly here.
                isCounting = false;
                findPass_codeTv.setText(R.string.login_retry_verify);
                findPass_codeTv.setEnabled(true);
            }
        };

        setEditListener();
    }
    private void setEditListener() {
        findPass_phoneEdit.addTextChangedListener(textWatcher);
        findPass_codeEdit.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read on every change, so an edit to either one re-evaluates the
            // whole form.
            verifyInput(findPass_phoneEdit.getText().toString().trim(), findPass_codeEdit.getText().toString().trim());
        }
    };

    @OnClick({R.id.findPass_nextTv, R.id.findPass_codeTv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Recovery mode sends the code to the typed phone. Change mode asks for a code for the
            // current user id as a string. The countdown starts only when sendSuccess is called,
            // not here.
            case R.id.findPass_codeTv:
                if (type == 0){
                    String phone = findPass_phoneEdit.getText().toString().trim();
                    presenter.getCode(phone);
                }else {
                    presenter.getverifyCode(SettingsUtil.getUserId()+"");

                }


                break;
            case R.id.findPass_nextTv:
                String code = findPass_codeEdit.getText().toString().trim();
                // On a match, the phone field's text is passed as the "phone" extra. finish()
                // removes this step, so Back from the next screen does not return here.
                if (sendCode.equals(code)){
                    String phone = findPass_phoneEdit.getText().toString().trim();
                    Intent intent = new Intent(this, FindPassSureActivity.class);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.show(this,"验证码不正确");
                }



                break;
        }
    }

    /**
     * Sends the phone with its SecurityUtil signature, shows a toast for the server result code,
     * and hides the loading dialog on either error or completion. It does not call sendSuccess.
     */
    private void getPhoneCode(String phone){
        showLoadingDialog();

        NetWork.getPhoneCode(phone, SecurityUtil.signature(phone), new Observer<BaseResult<GetCodeBean.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<GetCodeBean.DataBean> data) {
                if (data.getCode()==0){
                    ToastUtil.showToast("验证码发送成功");
                }else {
                    ToastUtil.showToast(data.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.showToast(getResources().getString(R.string.net_error));

            }

            @Override
            public void onComplete() {
                hideLoadingDialog();

            }
        });

    }



    /**
     * Records the code and locks the code button until the countdown ends.
     */
    public void sendSuccess(String str){
        sendCode = str;
        isCounting = true;
        mCountDownTimer.start();
        findPass_codeTv.setEnabled(false);
    }


    /**
     * Recovery mode enables the code button (unless counting) once checkPassLenth accepts the
     * phone at 11, and enables Next once it also accepts the code at 6. For example, a valid phone
     * with a too-short code leaves the code button enabled but Next disabled. An invalid phone
     * disables both buttons.
     */
    private void verifyInput(String phone, String code) {
        if (type == 0){
            if (StringUtil.checkPassLenth(phone, 11)) {
                findPass_codeTv.setEnabled(!isCounting);
                findPass_codeTv.setTextColor(getResources().getColor(R.color.wait_accept_yellow));
                if (StringUtil.checkPassLenth(code, 6)) {
                    findPass_nextTv.setEnabled(true);
                    findPass_nextTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
                }else {
                    findPass_nextTv.setEnabled(false);
                    findPass_nextTv.setBackgroundResource(R.drawable.radius_noselect_shape);
                }

            }else {
                findPass_codeTv.setEnabled(false);
                findPass_nextTv.setEnabled(false);
                findPass_codeTv.setTextColor(getResources().getColor(R.color.wait_accept_yellow));
                findPass_nextTv.setBackgroundResource(R.drawable.radius_noselect_shape);
            }
        }else {
            // Change mode ignores the phone. Here Next depends only on the code check, and the
            // code button's state is left as it was when the code passes.
            if (StringUtil.checkPassLenth(code, 6)) {
                findPass_nextTv.setEnabled(true);
                findPass_nextTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
            }else {
                findPass_codeTv.setEnabled(!isCounting);
                findPass_nextTv.setEnabled(false);
                findPass_codeTv.setTextColor(getResources().getColor(R.color.wait_accept_yellow));
                findPass_nextTv.setBackgroundResource(R.drawable.radius_noselect_shape);
            }
        }


    }


    /**
     * A touch outside the focused EditText clears its focus and hides the soft keyboard. The event
     * is still passed to super, so the tap also reaches the view it landed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null && view instanceof EditText) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            // 调用view.getGlobalVisibleRect()获取view的实际显示范围，包括padding
            // 区域，到r里面
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();// 获取点击的坐标
            if (!r.contains(rawX, rawY)) {// 判断触点是否落在view里面
                view.clearFocus();// 点击其他区域的时候，让EditText失去焦点
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
                // 关闭输入法
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }



    /**
     * This presenter type is what initData casts mPresenter to.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new FindPassActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pass;

    }

    /**
     * Cancelling stops onTick and onFinish from touching views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
