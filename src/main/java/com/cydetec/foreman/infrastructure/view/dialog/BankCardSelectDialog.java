/*
 * Bottom-anchored, full-width dialog that lists bank cards and reports the user's choice to a
 * listener supplied by the caller. The caller stores the card list with setDatas, registers an
 * IClickListener and calls showDialog. initData then builds a list adapter over that list, labels
 * each row with the bank name and the card's last four digits, and wires row taps to clickItem and
 * the add-card row to addBank. onStart resizes the window and clears its background each time the
 * dialog starts.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.BankInfo;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Description: 银行卡列表
 */
public class BankCardSelectDialog extends BaseDialog {

    @BindView(R.id.bankSelect_list)
    ListView bankSelect_list;
    @BindView(R.id.bankSelect_addBankLayout)
    LinearLayout bankSelect_addBankLayout;

    /**
     * The adapter keeps the list reference it is given in initData, but the item-click handler
     * reads this field. Replacing the list with setDatas after initData would make the rows and
     * the clicked item come from different lists.
     */
    List<BankInfo> datas;

    private IClickListener mClickListener;
    private CommonAdapter<BankInfo> mAdapter;

    public List<BankInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<BankInfo> datas) {
        this.datas = datas;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "BankCardSelectDialog");
    }

    public void setClickListener(IClickListener listener) {
        mClickListener = listener;
    }

    @Override
    protected void initArguments() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_select_layout;
    }

    @Override
    protected void initData() {
        mAdapter = new CommonAdapter<BankInfo>(getContext(), R.layout.dialog_bank_select_item, datas) {
            @Override
            protected void convert(ViewHolder holder, BankInfo bankInfo, int position) {
                String bankName = bankInfo.getBankName();//银行名
                String bankAccount = bankInfo.getBankAccount();//卡号
                // 卡号尾号后四位
                String endStr = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());
                // With no bank name the row shows only the suffix, e.g. (5678). Otherwise the name
                // is written directly before the bracketed suffix, with no space.
                if (StringUtil.isEmpty(bankName)) {
                    holder.setText(R.id.bankNameTv, "(" + endStr + ")");
                } else {
                    holder.setText(R.id.bankNameTv, bankName + "(" + endStr + ")");
                }
            }
        };

        bankSelect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into datas, so the list must
                // not change between binding and tapping.
                mClickListener.clickItem(datas.get(position));
            }
        });
        bankSelect_list.setAdapter(mAdapter);

        bankSelect_addBankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.addBank();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attributes are applied in onStart, once the dialog's window exists. They stretch it
        // across the screen width, fit its height to the content and pin it to the bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // 可以设置背景颜色为透明
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public interface IClickListener {

        void clickItem(BankInfo item);

        void addBank();

    }

}
