/*
 * Handles the last step of password recovery: a new password is entered twice and sent for the
 * phone number passed in by FindPassActivity. Both edits share one TextWatcher that enables the
 * save button only when both entries pass StringUtil.checkPassLenth with 8. On save the entries
 * must be equal and pass StringUtil.checkPassword before presenter.changePass is called; otherwise
 * a toast names the failed check. success() shows a toast, opens PassLoginActivity, writes an
 * empty "loginInfo" value and calls ActivityManager's finishAll.
 */
package com.cydetec.foreman.activity.login;

import android.content.Context;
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
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.FindPassSureActivityPresenter;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;

public class FindPassSureActivity extends BaseActivity {

  @BindView(R.id.findPassSure_passAgainEdit)
  EditText findPassSure_passAgainEdit;
  @BindView(R.id.findPassSure_passEdit)
  EditText findPassSure_passEdit;
  @BindView(R.id.findPassSure_saveTv)
  TextView findPassSure_saveTv;
  FindPassSureActivityPresenter presenter;
  String phone = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_find_pass_sure;
  }

  @Override
  protected BasePresenter createPresenter() {
    return new FindPassSureActivityPresenter();
  }

  @Override
  protected void initData() {
    initTitleBar(R.drawable.arrow_left, "重置密码");
    // getStringExtra returns null when the "phone" extra is absent, and the value is passed to
    // changePass as it is.
    phone = getIntent().getStringExtra("phone");
    presenter = (FindPassSureActivityPresenter) mPresenter;
    setEditListener();
  }

  @OnClick(R.id.findPassSure_saveTv)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.findPassSure_saveTv:
        String passWord = findPassSure_passEdit.getText().toString().trim();
        String passWordAgain = findPassSure_passAgainEdit.getText().toString().trim();
        // Equality is checked before format, so two different entries get the mismatch toast even
        // when neither would pass checkPassword.
        if (passWord.equals(passWordAgain)) {
          if (StringUtil.checkPassword(passWord)) {
            // The two entries are equal at this point, so sending passWordAgain is the same as
            // sending passWord.
            presenter.changePass(phone,passWordAgain);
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
   * The login screen is started before finishAll runs, so a screen is still in place after the
   * activities are finished.
   */
  public void success(){
    ToastUtil.show(this,"重置密码成功");
    jumpToActivity(PassLoginActivity.class);
    // The stored "loginInfo" value is overwritten with an empty string.
    SpUtil.commit("loginInfo","");
    ActivityManager.getInstance().finishAll();
  }

  private void setEditListener() {
    findPassSure_passEdit.addTextChangedListener(textWatcher);
    findPassSure_passAgainEdit.addTextChangedListener(textWatcher);
  }

  /**
   * Shared by both password edits. Each change re-reads both values, so the save button reflects
   * the pair, not just the field that changed.
   */
  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      String pass = findPassSure_passEdit.getText().toString().trim();
      String passSure = findPassSure_passAgainEdit.getText().toString().trim();
      verifyInput(pass, passSure);
    }
  };

  private void verifyInput(String pass, String passSure) {
    // Both entries must pass the length-8 check. If either fails, save is disabled and uses the
    // unselected background.
    if (StringUtil.checkPassLenth(pass, 8)&&StringUtil.checkPassLenth(passSure,8)) {
      findPassSure_saveTv.setEnabled(true);
      findPassSure_saveTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
    } else {
      findPassSure_saveTv.setEnabled(false);
      findPassSure_saveTv.setBackgroundResource(R.drawable.radius_noselect_shape);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    View v = getCurrentFocus();
    if (v != null && v instanceof EditText) {
      Rect r = new Rect();
      v.getGlobalVisibleRect(r);
      // A touch outside the focused EditText's global visible rect clears its focus and hides the
      // soft keyboard. The event is then passed on as usual.
      if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
        v.clearFocus();
        // 隐藏键盘
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
    }
    return super.dispatchTouchEvent(ev);
  }
}
