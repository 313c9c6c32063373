/*
 * Bottom-sheet dialog that lists bank cards above an add-card row and reports taps to an
 * IClickListener. The caller sets datas and the listener before the dialog is shown. initData
 * wraps that same list in a CommonAdapter, so each row shows the bank name plus the last four
 * characters of the account. A row tap hands back the BankInfo at that position. onStart stretches
 * the window to full width at the bottom of the screen.
 */
package com.cydetec.foreman.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.cydetec.foreman.Entity.BankInfo;
import com.cydetec.foreman.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class BankCardSelectDialog extends BaseDialog {

	@BindView(R.id.bankSelect_list)
	ListView bankSelect_list;
	@BindView(R.id.bankSelect_addBankLayout)
	LinearLayout bankSelect_addBankLayout;
	/**
	 * Backing list for both the adapter and item clicks. The adapter receives this reference, so
	 * the list must be set before initData runs.
	 */
	List<BankInfo> datas;

	public List<BankInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<BankInfo> datas) {
		this.datas = datas;
	}

	private CommonAdapter<BankInfo> mAdapter;

	private IClickListener mClickListener;

	public interface IClickListener {
		void clickItem(BankInfo bankInfo);
		void addBank();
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
				String bankName = bankInfo.getBankName();
				String bankAccount = bankInfo.getBankAccount();
				// Keeps the last four characters: an account of "6222021234" gives "1234", so the
				// row reads "BankName(1234)".
				String endStr = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());
				holder.setText(R.id.bankNameTv, bankName + "(" + endStr +")");
			}
		};

		bankSelect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes datas directly, matching the adapter's row order because
				// both use the same list.
				mClickListener.clickItem(datas.get(position));
			}
		});

		bankSelect_list.setAdapter(mAdapter);

		// The add-card row sits outside the list and calls addBank instead of clickItem.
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
		// 设置宽度为屏宽、位置靠近屏幕底部
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wlp.gravity = Gravity.BOTTOM;
		window.setAttributes(wlp);
		// Color.TRANSPARENT is fully transparent, so the layout's own background replaces the
		// default window frame.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}
}
