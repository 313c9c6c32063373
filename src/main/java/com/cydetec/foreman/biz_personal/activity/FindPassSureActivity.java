/*
 * Final step of password recovery: it takes the phone from the intent and collects the new
 * password twice. Save is enabled once both fields pass checkPassLenth at 8. A tap requires the
 * two entries to be equal, then StringUtil.checkPassword, and only then calls
 * presenter.changePass(phone, password). success opens the password login screen, logs out and
 * finishes the tracked activities.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.FindPassSureActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;

public class FindPassSureActivity extends BaseActivity {

    @BindView(R.id.findPassSure_passEdit)
    EditText findPassSure_passEdit;
    @BindView(R.id.findPassSure_passAgainEdit)
    EditText findPassSure_passAgainEdit;
    @BindView(R.id.findPassSure_saveTv)
    TextView findPassSure_saveTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "重置密码");

        // Filled from the "phone" extra set by FindPassActivity. This runs after the field
        // initializer, so getStringExtra's null for a missing extra would replace the "" default.
        phone = getIntent().getStringExtra("phone");
        // This cast holds because createPresenter returns a FindPassSureActivityPresenter.
        presenter = (FindPassSureActivityPresenter) mPresenter;
        setEditListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new FindPassSureActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pass_sure;
    }

    /**
     * Sent to changePass together with the new password.
     */
    String phone = "";
    FindPassSureActivityPresenter presenter;

    @OnClick(R.id.findPassSure_saveTv)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.findPassSure_saveTv:
                String pass = findPassSure_passEdit.getText().toString().trim();
                String passAgain = findPassSure_passAgainEdit.getText().toString().trim();
                // Equality is checked before format, so mismatched entries show pass_equals_false
                // even if neither would pass checkPassword.
                if (pass.equals(passAgain)) {

                    if (StringUtil.checkPassword(pass)) {
                        // passAgain equals pass at this point, so either value could be sent.
                        presenter.changePass(phone, passAgain);
                    } else {
                        ToastUtil.show(this, getString(R.string.pass_false));
                    }

                } else {
                    ToastUtil.show(this, getString(R.string.pass_equals_false));
                }

                break;
        }
    }


    /**
     * Order: toast, start the login screen, clear the saved session with SettingsUtil.logout, then
     * finish all activities tracked by ActivityManager.
     */
    public void success() {
        ToastUtil.show(this, "重置密码成功");
        jumpToActivity(PassLoginActivity.class);
        SettingsUtil.logout();
        ActivityManager.getInstance().finishAll();
    }

    private void setEditListener() {
        findPassSure_passEdit.addTextChangedListener(textWatcher);
        findPassSure_passAgainEdit.addTextChangedListener(textWatcher);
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
            // Both fields are re-read on each edit, so typing in either one re-evaluates the save
            // button.
            verifyInput(findPassSure_passEdit.getText().toString().trim(),
                    findPassSure_passAgainEdit.getText().toString().trim());
        }
    };

    /**
     * Only a length gate on both entries. Equality and format are checked on the save tap.
     */
    private void verifyInput(String pass, String passSure) {
        if (StringUtil.checkPassLenth(pass, 8)
                && StringUtil.checkPassLenth(passSure, 8)) {
            findPassSure_saveTv.setEnabled(true);
            findPassSure_saveTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
        } else {
            findPassSure_saveTv.setEnabled(false);
            findPassSure_saveTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }
    }

    /**
     * Same focus handling as FindPassActivity: a touch outside the focused EditText clears its
     * focus and hides the keyboard, then the event continues to super.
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
}
