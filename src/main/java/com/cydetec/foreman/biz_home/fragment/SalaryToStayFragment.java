/*
 * Shows a foreman's total pending wages and the per-worker pending list, and runs manual partial
 * settlement. loadData fetches the summary through NetWork.SalaryToStay and fills the header and
 * adapter. It also stores the list in the static SaveInfo.salaryToStayList, where
 * SalaryCloseFragment reads it by position. Tapping one part of a row opens an amount dialog.
 * Valid input leads to a confirmation dialog, and confirming posts the settlement with
 * NetWork.SalarySettled. The amount fields are set in the first dialog and read later by
 * settledMoney, so that order must hold. On success the list reloads and a ComeTureDialog shows
 * for about one second.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.SalaryToStayDetailActivity;
import com.cydetec.foreman.biz_home.adapter.SalaryToStayAdapter;
import com.cydetec.foreman.infrastructure.base.BaseFragment;
import com.cydetec.foreman.infrastructure.utils.EditTextUtil;
import com.cydetec.foreman.infrastructure.utils.ItemClick;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.ComeTureDialog;
import com.cydetec.foreman.infrastructure.view.showDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.SalaryToStayBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 工资页面待结算工资列表
 */

public class SalaryToStayFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_fcc_common_cases)
    RecyclerView rvFccCommonCases;
    private SalaryToStayAdapter commonCasesAdapter;

    /**
     * Total pending amount from the latest response, shown in tvMoney.
     */
    private double allMoney;

    private double itemMoney;//条目待结算金额

    private double settledMoney;//手动结算金额

    private double settledResultMoney;//手动结算后的待结算金额

    private List<SalaryToStayBean.bookKeepingBean> list;//列表返回的数据

    /**
     * A single watcher shared by every amount dialog. It acts on the etMoney field, which points
     * at the EditText of the most recent dialog.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, passing the current field and 13 to
            // EditTextUtil.keepTwoDecimals.
            EditTextUtil.keepTwoDecimals(etMoney, 13);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initData() {
        // The adapter is created only once, so a repeated initData reuses it.
        if (commonCasesAdapter == null) {
            commonCasesAdapter = new SalaryToStayAdapter(getActivity());
        }
        rvFccCommonCases.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFccCommonCases.setAdapter(commonCasesAdapter);
        commonCasesAdapter.setOnItemClickListener(new ItemClick() {
            @Override
            public void ItemOne(int position, String clickType) {
                showAccountDialog(position);
            }

            @Override
            public void ItemAll(int position, String clickType) {
                Intent intent = new Intent(getActivity(), SalaryToStayDetailActivity.class);
                intent.putExtra("foremanId", list.get(position).getForemanId() + "");
                startActivity(intent);
            }
        });
        loadData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salary_to_stay;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        NetWork.SalaryToStay(SettingsUtil.getUserId(), new Observer<BaseResult<SalaryToStayBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SalaryToStayBean> homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    // The header joins the stored true name with a fixed greeting.
                    tvName.setText(SettingsUtil.getTrueName() + "工长您好，您当前还有");
                    allMoney = homeDateBaseResult.getData().getAmountSettled();
                    // Concatenating a double keeps Java's default format, so 1500 is shown as
                    // "1500.0".
                    tvMoney.setText(allMoney + "");
                    list = homeDateBaseResult.getData().getBookKeepingDtoList();
                    commonCasesAdapter.setList(list);
                    // The list is shared through a static field. Other screens read amounts from
                    // it by position, so rows must stay in the same order.
                    SaveInfo.salaryToStayList = list;
                } else {
                    ToastUtil.show(getActivity(), homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path only toasts; the header and list keep their previous values.
                ToastUtil.show(getActivity(), "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reassigned by each showAccountDialog call and read by the shared textWatcher.
     */
    private EditText etMoney;

    /**
     * Null when no success dialog is active; showUnbindDialog and hideUnbindDialog use this to
     * create and clear it.
     */
    private ComeTureDialog ubd;

    /**
     * 显示对话框
     */
    private void showAccountDialog(int position) {
        // 手动记账弹窗样式
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_account_money, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .create();
        // The dialog can't be dismissed by touching outside it, only through its cancel button.
        dialog.setCanceledOnTouchOutside(false);
        etMoney = (EditText) dialogView.findViewById(R.id.et_money);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_hsc_add_cancel);
        TextView tvOK = (TextView) dialogView.findViewById(R.id.tv_hsc_add_ok);

        // 取消
        RxView.clicks(tvCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // Because of throttleFirst, only the first tap in any one-second window
                    // reaches this callback, which limits repeated dismissals or submissions.
                    @Override
                    public void call(Void aVoid) {
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                });

        // 提交
        RxView.clicks(tvOK)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String money = etMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(money)) {
                            Toast.makeText(getActivity(), "请填写手动结算金额", Toast.LENGTH_LONG).show();
                        } else {
                            // The parsed amount and the computed remainder are kept in fields,
                            // because settledMoney(position) sends them after the second dialog is
                            // confirmed.
                            settledMoney = Double.parseDouble(money);
                            itemMoney = list.get(position).getAmountSettled();
                            // BigDecimal.valueOf makes the subtraction follow the decimal text of
                            // each double. For example, 0.3 minus 0.1 gives 0.2 here, while plain
                            // double arithmetic gives 0.19999999999999998. With 500.5 pending and
                            // 200 entered, the result is 300.5.
                            settledResultMoney = BigDecimal.valueOf(itemMoney).subtract(BigDecimal.valueOf(settledMoney)).doubleValue();
                            // Zero or negative amounts are rejected, as are amounts above the
                            // pending value. An amount equal to the pending value passes and
                            // leaves a remainder of 0.
                            if (settledMoney <= 0) {
                                Toast.makeText(getActivity(), "金额必须大于0", Toast.LENGTH_LONG).show();
                            } else if (settledMoney > itemMoney) {
                                Toast.makeText(getActivity(), "金额必须小于待结算金额", Toast.LENGTH_LONG).show();
                            } else {
                                // The confirmation dialog opens only if the amount dialog was
                                // still showing, so a late tap does nothing.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                    show("手动结算" + money + "元后，该工人的待结算工资将变成" + settledResultMoney + "元哦", position);
                                }
                            }
                        }
                    }
                });

        // 显示
        etMoney.addTextChangedListener(textWatcher);
        // The watcher is attached before showing, so the first keystroke is already handled.
        dialog.show();
    }

    /**
     * A second dialog states the formula and the remainder. Only its confirm button goes on to the
     * network call, and back just closes it.
     */
    private void show(String content, int position) {
        final showDialog dialog = showDialog.createBuilder(getActivity())
                .setTitles("最终待结算 = 待结算 - 手动结算", R.color.text1)
                .setContent(content, R.color.text1)
                .setLeftMsg("返回", R.color.text2)
                .setRightMsg("确定", R.color.new_green);
        dialog.setOKOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Sends the settlement using the field values set by the amount dialog for this
                // position.
                settledMoney(position);
            }
        });
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示确定对话框
     */
    public void showUnbindDialog() {
        // Creates and shows the dialog only when none is held; if one already exists, the call
        // does nothing.
        if (ubd == null) {
            ubd = ComeTureDialog.createDialog(getActivity());
            if (!ubd.isShowing()) ubd.show();
        }
    }

    /**
     * 隐藏确定对话框
     */
    public void hideUnbindDialog() {
        // Dismisses the dialog, drops the reference and calls ComeTureDialog.clear(), so the next
        // showUnbindDialog creates a new one.
        if (ubd != null) {
            ubd.dismiss();
            ubd = null;
            ComeTureDialog.clear();
        }
    }

    /**
     * 手动结算
     *
     * @param position
     */
    private void settledMoney(final int position) {
        // Sends the row's id and foreman details, the remainder computed earlier, the current user
        // id, the amount entered and the constant 1.
        NetWork.SalarySettled(list.get(position).getId(), settledResultMoney, SettingsUtil.getUserId(), list.get(position).getForemanId(), list.get(position).getForemanName(), list.get(position).getForemanPhone(), settledMoney, 1, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult homeDateBaseResult) {
                if (homeDateBaseResult.getCode() == 0) {
                    // After a successful settlement the data is reloaded, so the header total and
                    // the shared list reflect the new amounts.
                    loadData();
                    showUnbindDialog();
                    // The success dialog is hidden 1000 ms after it appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideUnbindDialog();
                        }
                    }, 1000);
                } else {
                    ToastUtil.show(getActivity(), homeDateBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), "加载失败，请检查网络设置");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
