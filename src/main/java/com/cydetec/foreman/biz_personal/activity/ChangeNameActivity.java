/*
 * Lets the user edit their real name and submit it to the server. initData sets up the title bar,
 * attaches the text watcher and then fills the field with the stored name, so the watcher's
 * styling also runs for the initial text. The watcher tints the submit view once two characters
 * are typed and enables the title bar's right-hand item only for non-blank text. Tapping the
 * submit view checks the name is 2 to 8 Chinese characters before updateName sends it; on a
 * success code the name is saved locally and the screen closes.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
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
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 更改姓名
 */
public class ChangeNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_change_name)
    EditText changeName;
    @BindView(R.id.tv_change_name)
    TextView tvChangeName;
    /**
     * rightTv and title_rightTv are looked up in initTitleBar rather than bound, so they stay null
     * until initTitleBar runs; initData and verifyInput rely on that order.
     */
    TextView rightTv;
    TextView title_rightTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "修改姓名", "", this);
        // The listener is attached before setText so that loading the saved name triggers the
        // watcher and sets the colors and enabled state.
        changeName.addTextChangedListener(textWatcher);
        changeName.setText(SettingsUtil.getTrueName());
        // Makes sure a blank saved name leaves the title item disabled and greyed, whether or not
        // setText triggered the watcher.
        if (changeName.getText().toString().trim().isEmpty()) {
            rightTv.setTextColor(getResources().getColor(R.color.disable_down));
            title_rightTv.setEnabled(false);
        }
        // Puts the cursor after the last character so editing continues at the end of the loaded
        // name.
        Selection.setSelection(changeName.getText(), changeName.getText().length());
    }

    @Override
    public void initTitleBar(final int leftIconId, String text, String rightText, final View.OnClickListener l) {
        TitleBarView v = (TitleBarView) findViewById(R.id.titleBarView);
        rightTv = (TextView) v.findViewById(R.id.rightTv);
        title_rightTv = (TextView) v.findViewById(R.id.title_rightTv);
        if (v != null) {
            // Only the close view title_finishTv is handled; clicks on other title bar views do
            // nothing here.
            v.initTitleBar(leftIconId, text, rightText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.title_finishTv:
                            ChangeNameActivity.this.finish();
                            break;
                    }
                }
            });
        }
    }


    @OnClick({R.id.tv_change_name})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_name:
                //先匹配输入的各种情况是否符合规则
                //2-8位，中文规则。
                String reg = "^[\u4e00-\u9fa5]{2,8}$";
                Pattern pattern = Pattern.compile(reg);
                Matcher matcher = pattern.matcher(changeName.getText().toString());
                boolean isMatch = matcher.matches();
                if (isMatch) {
                    //符合规则 提交修改
                    updateName(SettingsUtil.getUserId() + "", changeName.getText().toString().trim());
                } else {
                    ToastUtil.show(mActivity, "请输入2-8位的中文");
                }
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Uses the raw length, spaces included: two or more characters turn the submit view
            // green, fewer restore the rounded drawable background. This only changes the look;
            // validation happens on click.
            if (charSequence.length() >= 2) {
                tvChangeName.setBackgroundColor(getResources().getColor(R.color.green));
            } else {
                tvChangeName.setBackgroundResource(R.drawable.login_btn_radius_shape);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The enabled state follows the trimmed text, so a field holding only spaces keeps the
            // title item disabled.
            verifyInput(changeName.getText().toString().trim());
        }

    };

    private void verifyInput(String content) {
        if (content.isEmpty()) {
            rightTv.setTextColor(getResources().getColor(R.color.disable_down));
            title_rightTv.setEnabled(false);
        } else {
            rightTv.setTextColor(getResources().getColor(R.color.white));
            title_rightTv.setEnabled(true);
        }
    }


    //   点击输入框以外的区域时隐藏软键盘
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a focused EditText is considered; the touch is compared in screen coordinates
        // against that field's visible rectangle.
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        }
        // The event is always passed on, so a tap outside the field both hides the keyboard and
        // reaches the view that was tapped.
        return super.dispatchTouchEvent(ev);
    }

    /*
     * 更新用户信息
     */
    public void updateName(String userId, String name) {
        showLoadingDialog();
        NetWork.updateForemanInfo(userId, name, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // The loading dialog is hidden here and in onError; onComplete does nothing.
                hideLoadingDialog();
                try {
                    if (baseResult.getCode() == 0) {
                        // The saved name is read again from the field when the response arrives
                        // and trimmed, instead of using the name parameter.
                        SettingsUtil.setTrueName(changeName.getText().toString().trim());
                        finish();
                    } else {
                        ToastUtil.show(ChangeNameActivity.this, baseResult.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is printed and otherwise ignored,
                    // leaving the screen open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(ChangeNameActivity.this, "修改失败，请检查网络");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
