/*
 * Collects feedback text and submits it to the server with the user id and a fixed source value.
 * initData keeps the submit button disabled until the field holds any text. A click trims the
 * text, rejects an empty result with a toast, and otherwise sends it. A loading dialog covers the
 * request; a reply with code 0 closes the screen, and any other code shows the server's message.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SuggestionActivity extends BaseActivity {
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.tv_suggestion_commit)
    TextView tvSuggestionCommit;
    /**
     * Sent unchanged with every submission as the feedback source.
     */
    private int source = 2;//反馈来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }


    @Override
    protected void initData() {
        setTitle("意见反馈");
        // Starts disabled because the field begins empty, and the watcher below is the only place
        // that enables it again.
        tvSuggestionCommit.setEnabled(false);
        tvSuggestionCommit.setClickable(false);
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so any character, even a
                // single space, enables the button and swaps in the green background.
                if (etSuggestion.getText().toString().length() > 0) {
                    tvSuggestionCommit.setBackgroundResource(R.drawable.radius_noselect_green_shape);
                    tvSuggestionCommit.setEnabled(true);
                    tvSuggestionCommit.setClickable(true);
                } else {
                    tvSuggestionCommit.setBackgroundResource(R.drawable.radius_noselect_shape);
                    tvSuggestionCommit.setEnabled(false);
                    tvSuggestionCommit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void submit(String content) {
        showLoadingDialog();
        SettingsUtil.getUserId();
        NetWork.commentsAndFeedback(SettingsUtil.getUserId(), content, source, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Code 0 is the only success case; hideLoadingDialog is called from onComplete or
                // onError, not in this method.
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "提交成功");
                    finish();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, "提交失败");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.tv_suggestion_commit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_suggestion_commit:
                String content = etSuggestion.getText().toString().trim();
                // The check runs on trimmed text, so input made only of spaces shows the prompt
                // instead of being sent.
                if (content == null || content.equals("")) {
                    ToastUtil.show(mContext, "请填写内容");
                    return;
                } else {
                    submit(content);
                }
                break;
        }
    }

}
