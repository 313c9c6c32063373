/*
 * Collects a cardholder name, card number and bank name, and submits them to the order service
 * together with the stored user id. The bind button is enabled only while the three fields pass
 * isReadyToAdd. One shared InputWatcher re-runs that check after every edit in any of the three
 * fields. A response with a true result flag returns the bank name and card number to the caller
 * with RESULT_OK and finishes. A false flag shows the server's message, and a transport error
 * shows a generic toast. Touches outside the focused EditText clear its focus and hide the
 * keyboard.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.ClearEditText;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AddBankCardActivity extends BaseHeadActivity {
    @BindView(R.id.card_name)
    ClearEditText mCardName;
    @BindView(R.id.card_number)
    ClearEditText mCardNumber;
    @BindView(R.id.bank_card_name)
    ClearEditText mBankCardName;
    @BindView(R.id.bind_button)
    TextView mBindButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card_layout;
    }

    @Override
    protected void initData() {
        setTitleText("添加银行卡");
        // Watchers are attached here, so the button keeps its layout state until the first edit.
        addListener();
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {
    }

    /**
     * One watcher instance serves all fields because the check it runs reads all three fields,
     * whichever one changed.
     */
    private void addListener() {
        InputWatcher inputWatcher = new InputWatcher();
        mCardNumber.addTextChangedListener(inputWatcher);
        mCardName.addTextChangedListener(inputWatcher);
        mBankCardName.addTextChangedListener(inputWatcher);
    }

    @OnClick(R.id.bind_button)
    public void onViewClicked(View view) {
        // bindCard runs only when isFastClick reports false, so quick repeat taps do not send
        // duplicate requests.
        if (!isFastClick()) {
            bindCard();
        }
    }

    private void bindCard() {
        // The three texts are read at request time; the success path reads the bank name and
        // number again to build the result.
        HttpUtil.getInstance().createService(IOrderService.class).bindBankCard(SettingsUtil.getUserId(),
                mCardName.getText().toString(),
                mCardNumber.getText().toString(),
                mBankCardName.getText().toString())
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        AddBankCardActivity.this.showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean baseBean) throws Exception {
                                   AddBankCardActivity.this.hideLoadingDialog();
                                   // Success is decided by the response flag, not by the call
                                   // completing; a false flag keeps the screen open.
                                   if (baseBean.isResultFlag()) {
                                       ToastUtil.showToast("添加成功");
                                       // The caller receives the extras "bankName" and "bankCard"
                                       // with the text exactly as entered.
                                       Intent intent = new Intent();
                                       intent.putExtra("bankName", mBankCardName.getText().toString());
                                       intent.putExtra("bankCard", mCardNumber.getText().toString());
                                       setResult(Activity.RESULT_OK, intent);
                                       finish();
                                   } else {
                                       ToastUtil.showToast(baseBean.getMsg());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                AddBankCardActivity.this.hideLoadingDialog();
                                ToastUtil.showToast("网络异常");
                                LogUtil.e(AddBankCardActivity.this.TAG, throwable.getLocalizedMessage());
                            }
                        });
    }

    /**
     * The name must be one or more characters in the range U+4E00–U+9FA5 only, with no spaces or
     * Latin letters. The number must be 15 to 19 digits without a leading zero, and the bank name
     * must not be empty. For example, "6222021234567890" (16 digits) passes. "0123456789012345"
     * fails on the leading zero, and "62220212345678" (14 digits) fails on length.
     */
    private boolean isReadyToAdd() {
        String name = mCardName.getText().toString();
        String number = mCardNumber.getText().toString();
        if (name.matches("^[\\u4e00-\\u9fa5]+$")
                && !TextUtils.isEmpty(number)
                && !number.startsWith("0")
                && number.length() >= 15
                && number.length() <= 19
                && TextUtils.isDigitsOnly(number)
                && !TextUtils.isEmpty(mBankCardName.getText()))
            return true;
        else
            return false;

    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by the interface and
     * left empty.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-evaluates the full rule set after each edit, so the button state always matches
            // the current contents of all three fields.
            mBindButton.setEnabled(isReadyToAdd());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only acts when an EditText currently has focus; any other touch passes straight through.
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            // 如果不是落在EditText区域，则需要关闭输入法
            Rect r = new Rect();
            // The field's on-screen bounds are compared with the touch's raw coordinates to tell
            // whether the tap landed outside it.
            v.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                // Clearing focus first keeps the field from reopening the keyboard while it is
                // being hidden.
                v.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it even after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }
}
