/*
 * Handles the verification-code step of either password recovery (type 0) or password change (type
 * 1), as chosen by the "type" extra. On the change path the phone row is hidden and the code is
 * requested by the stored user id, not by a typed number. One TextWatcher on both edits calls
 * verifyInput, which enables or disables the code and next buttons from the input lengths and the
 * counting flag. When the presenter calls sendSuccess with a code, a countdown locks the code
 * button until onFinish. Next compares the typed code with that stored value, then opens
 * FindPassSureActivity with the phone and finishes.
 */
package com.cydetec.foreman.activity.login;

import android.content.Context;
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
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.FindPassActivityPresenter;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.cydetec.foreman.utils.ToastUtil;

public class FindPassActivity extends BaseActivity {

  @BindView(R.id.findPass_nextTv)
  TextView findPass_nextTv;
  @BindView(R.id.findPass_phoneEdit)
  EditText findPass_phoneEdit;
  @BindView(R.id.findPass_codeEdit)
  EditText findPass_codeEdit;
  @BindView(R.id.findPass_codeTv)
  TextView findPass_codeTv;
  @BindView(R.id.findPass_phoneLayout)
  LinearLayout findPass_phoneLayout;
  FindPassActivityPresenter presenter;
  /**
   * Stays empty until sendSuccess stores the code value, and the next button compares the entered
   * code against it.
   */
  private String sendCode = "";
  /**
   * Set to true in sendSuccess and back to false in onFinish. verifyInput reads it so that typing
   * cannot re-enable the code button during the countdown.
   */
  private boolean counting = false;
  private CountDownTimer mCountDownTimer;
  int type = 0;//0是找回密码，1是修改密码

  @Override
  protected void initData() {
    presenter = (FindPassActivityPresenter) mPresenter;
    if (getIntent() != null) {
      // getExtras() is not checked, so the intent must carry extras. If the "type" key is absent,
      // getInt returns 0 and the recovery path is used.
      type = getIntent().getExtras().getInt("type");
    }
    if (type == 0) {
      initTitleBar(R.drawable.arrow_left, "找回密码");
    } else {
      initTitleBar(R.drawable.arrow_left, "修改密码");
      findPass_phoneLayout.setVisibility(View.GONE);
    }
    // A total of 60500 ms makes the first tick show 60 (60500 / 1000 with integer division) rather
    // than 59. The label then counts down once a second.
    mCountDownTimer = new CountDownTimer(60500, 1000) {

      @Override
      public void onTick(long millisUntilFinished) {
        // Skips label updates once the activity is finishing. onDestroy also cancels the timer.
        if (!isFinishing()) {
          findPass_codeTv.setText(String.format(getString(R.string.verify_count_down_text),
                  millisUntilFinished / 1000));
        }
      }

      @Override
      public void onFinish() {
        // Re-enables the code button directly, without waiting for a text change to run
        // verifyInput again.
        counting = false;
        findPass_codeTv.setText(R.string.login_retry_verify);
        findPass_codeTv.setEnabled(true);
      }
    };
    setEditListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void setEditListener() {
    findPass_phoneEdit.addTextChangedListener(textWatcher);
    findPass_codeEdit.addTextChangedListener(textWatcher);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_find_pass;
  }

  @Override
  protected BasePresenter createPresenter() {
    return new FindPassActivityPresenter();
  }

  @OnClick({R.id.findPass_codeTv, R.id.findPass_nextTv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.findPass_codeTv:
        if (type == 0) {
          String phone = findPass_phoneEdit.getText().toString().trim();
          presenter.getCode(phone);
        } else {
          // The user id is turned into a string by concatenation with "".
          presenter.getverifyCode("" + SpUtil.getUserId());
        }
        break;
      case R.id.findPass_nextTv:
        String code = findPass_codeEdit.getText().toString().trim();
        // On a match the phone field's text is passed on, even on the change path where its row is
        // hidden. This screen is then finished, so Back does not return to it.
        if (sendCode.equals(code)) {
          String phone = findPass_phoneEdit.getText().toString().trim();
          Intent intent = new Intent(this, FindPassSureActivity.class);
          intent.putExtra("phone", phone);
          startActivity(intent);
          finish();
        } else {
          ToastUtil.show(this, "验证码不正确");
        }
        break;
    }

  }

  /**
   * Shared by both edits. Whichever one changes, it re-reads both values and re-evaluates both
   * buttons.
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
      String userName = findPass_phoneEdit.getText().toString().trim();
      String mobilecode = findPass_codeEdit.getText().toString().trim();
      verifyInput(userName, mobilecode);
    }
  };

  /**
   * Stores the code, sets counting before the timer starts and disables the code button. A text
   * change during the countdown therefore keeps the button disabled.
   */
  public void sendSuccess(String msg) {
    sendCode = msg;
    counting = true;
    mCountDownTimer.start();
    findPass_codeTv.setEnabled(false);

  }

  /**
   * Type 0: the code button follows the phone check with 11 (enabled only when not counting) and
   * the next button follows the code check with 6. If the phone fails, both are disabled. Type 1
   * ignores the phone. A passing code enables next and leaves the code button as it is. Otherwise
   * the code button and its colour follow counting.
   */
  private void verifyInput(String phone, String code) {
    if (type == 0) {
      if (StringUtil.checkPassLenth(phone, 11)) {
        findPass_codeTv.setEnabled(!counting);
        findPass_codeTv.setTextColor(getResources().getColor(R.color.blue));
        if (StringUtil.checkPassLenth(code, 6)) {
          findPass_nextTv.setEnabled(true);
          findPass_nextTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
        } else {
          findPass_nextTv.setEnabled(false);
          findPass_nextTv.setBackgroundResource(R.drawable.radius_noselect_shape);
        }
      } else {
        findPass_codeTv.setEnabled(false);
        findPass_nextTv.setEnabled(false);
        findPass_codeTv.setTextColor(getResources().getColor(R.color.light_blue));
        findPass_nextTv.setBackgroundResource(R.drawable.radius_noselect_shape);
      }
    } else {
      if (StringUtil.checkPassLenth(code, 6)) {
        findPass_nextTv.setEnabled(true);
        findPass_nextTv.setBackgroundResource(R.drawable.login_btn_radius_shape);
      } else {
        findPass_codeTv.setEnabled(!counting);
        findPass_nextTv.setEnabled(false);
        findPass_codeTv.setTextColor(getResources().getColor(counting ? R.color.light_blue : R.color.blue));
        findPass_nextTv.setBackgroundResource(R.drawable.radius_noselect_shape);
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    View v = getCurrentFocus();
    if (v != null && v instanceof EditText) {
      Rect r = new Rect();
      v.getGlobalVisibleRect(r);
      // Compares the raw touch point with the focused EditText's global visible rect. A touch
      // outside it clears focus and hides the soft keyboard.
      if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
        v.clearFocus();
        // 隐藏键盘
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
    }
    // The event is always passed on, so the tap still reaches the view that was touched.
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops pending ticks from updating views after destroy. The null check covers a
    // timer that was never created.
    if (null != mCountDownTimer) {
      mCountDownTimer.cancel();
      mCountDownTimer = null;
    }
    super.onDestroy();
  }
}
