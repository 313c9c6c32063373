/*
 * Collects a delay reason for one order: the order id comes from the launching intent, the reason
 * is picked from a string-array list, and an optional note is typed in. Submit checks the id and
 * the reason, then passes all three to a DelayReasonPresenter, which reports back through
 * commitDelayReasonSuc or commitDelayReasonFail. delayReasonBean is the shared state: onCreate
 * sets the order id, the picker listener sets the reason and submit sets the note. The back row,
 * the reason row and submit each react to at most one click per second.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.MainActivity;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.DelayReasonContract;
import com.cydetec.foreman.infrastructure.presenter.DelayReasonPresenter;
import com.cydetec.foreman.model.DelayReasonBean;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DelayReasonActivity extends AbsDrownActivity implements DelayReasonContract.View {
    /**
     * Boolean extra put on the intent that returns to MainActivity after a successful submit.
     */
    public static final String EXTRA_DELAY_REASON = "extra_delay_reason";

    private RelativeLayout rlBack;
    private TextView tvDelayReason;
    private RelativeLayout rlDelayReasonChoice;
    private EditText etReasonNote;
    private TextView tvCommit;

    private DelayReasonBean delayReasonBean;
    private DelayReasonContract.Presenter presenter;

    @Override
    protected int activityContentView() {
        return R.layout.activity_delay_reason;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvDelayReason = (TextView) findViewById(R.id.tv_delay_reason);
        etReasonNote = (EditText) findViewById(R.id.et_reason_delay_note);
        rlBack = (RelativeLayout) findViewById(R.id.rl_reason_delay_back);
        rlDelayReasonChoice = (RelativeLayout) findViewById(R.id.rl_reason_delay_choice);
        tvCommit = (TextView) findViewById(R.id.tv_reason_delay_commit);

        delayReasonBean = new DelayReasonBean();

        Intent it = getIntent();
        if (it == null) {
            throw new IllegalArgumentException("Intent is null");
        }
        // If the order id extra is missing, creation fails with an exception and the screen is
        // never shown.
        if (!it.hasExtra("key:order_id")) {
            throw new IllegalArgumentException("请传入订单id");
        }
        // getIntExtra returns -1 when the extra is present but not stored as an int; submit
        // refuses that value.
        delayReasonBean.setOwnerOrderId(it.getIntExtra("key:order_id", -1));

        presenter = new DelayReasonPresenter(this);

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap cannot trigger two actions.
        RxView.clicks(rlBack).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        RxView.clicks(rlDelayReasonChoice).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each tap builds a new picker from the sa_delay_reason_list array, and
                // onOptionPickListener handles the pick.
                OptionPicker delayReasonPicker = new OptionPicker(DelayReasonActivity.this
                        , DelayReasonActivity.this.getResources().getStringArray(R.array.sa_delay_reason_list));
                delayReasonPicker.setLineSpaceMultiplier(3.0F);
                delayReasonPicker.setCanceledOnTouchOutside(false);
                delayReasonPicker.setCancelTextColor(Color.parseColor("#0c0c0c"));
                delayReasonPicker.setCancelTextSize(15);
                delayReasonPicker.setSubmitTextColor(Color.parseColor("#4998f0"));
                delayReasonPicker.setSubmitTextSize(15);
                delayReasonPicker.setDividerColor(Color.parseColor("#fff1f1f1"));
                delayReasonPicker.setTopLineColor(DelayReasonActivity.this.getResources().getColor(android.R.color.transparent));
                delayReasonPicker.setTextColor(Color.parseColor("#0c0c0c"));
                delayReasonPicker.setOnOptionPickListener(onOptionPickListener);
                delayReasonPicker.show();
            }
        });
        RxView.clicks(tvCommit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The note is trimmed and stored even when empty; only the order id and the reason
                // are required.
                String note = DelayReasonActivity.this.etReasonNote.getText().toString().trim();
                delayReasonBean.setDefferredNote(note);

                if (delayReasonBean.getOwnerOrderId().intValue() == -1) {
                    Toast.makeText(DelayReasonActivity.this, "请传入正确的订单信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // isEmpty covers both null, which is the value before any pick, and an empty
                // string.
                if (TextUtils.isEmpty(delayReasonBean.getReasonDelay())) {
                    Toast.makeText(DelayReasonActivity.this, "请选择延期原因", Toast.LENGTH_LONG).show();
                    return;
                }

                presenter.submitReasonExtension(delayReasonBean.getOwnerOrderId(), delayReasonBean.getReasonDelay(), delayReasonBean.getDefferredNote());
            }
        });
    }

    @Override
    public void commitDelayReasonSuc() {
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front,
        // finishes the activities above it and delivers this intent to that instance instead of
        // creating a new one.
        Intent intent = new Intent(DelayReasonActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_DELAY_REASON, true);
        startActivity(intent);
    }

    @Override
    public void commitDelayReasonFail() {
        Toast.makeText(DelayReasonActivity.this, "提交延期原因失败，可能是网络原因，请检查您的网络设置\u301c", Toast.LENGTH_LONG).show();
    }

    private OptionPicker.OnOptionPickListener onOptionPickListener = new OptionPicker.OnOptionPickListener() {
        @Override
        public void onOptionPicked(int index, String item) {
            // Stores a one-based code: picking the first item, at index 0, stores "1", and the
            // picked label is shown in the TextView.
            delayReasonBean.setReasonDelay(String.valueOf(index + 1));
            tvDelayReason.setText(item);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, the presenter is asked to drop its subscriptions.
        presenter.unsubscribeDisposables();
    }
}
