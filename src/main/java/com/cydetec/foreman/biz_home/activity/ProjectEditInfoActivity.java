/*
 * Shows one quote item and, unless it is opened for viewing only, lets the user edit it. onCreate
 * does all the setup. View-only mode fills read-only text views and hides the inputs and the
 * confirm button; edit mode hides the read-only views and fills the inputs from the item instead.
 * mTotalWatcher keeps the total equal to quantity times unit price as either field changes.
 * onClick requires both values to be non-zero, then builds an updated item and returns it.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityEditProjectInfo2Binding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.model.ProjectItem;

/**
 * 报价清单中单个项目的详情/编辑。
 * open_type 为 "3" 时只查看；否则可改单位、工程量、单价和备注，确定后以 RESULT_OK 返回 "dataItem"，
 * 并原样带回 position、itemPosition、decoType、baseType 供调用方找到被编辑的项目。
 */
public class ProjectEditInfoActivity extends BaseActivity {

    private ActivityEditProjectInfo2Binding bind;
    private ProjectItem mItem;
    private ArrayAdapter<CharSequence> mUnitAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_edit_project_info2);
        // The caller must pass the item under "data"; everything below reads from it.
        mItem = getIntent().getParcelableExtra("data");
        // Only the exact string "3" selects view-only; a missing extra or any other value opens
        // the editor.
        boolean viewOnly = "3".equals(getIntent().getStringExtra("open_type"));
        initTitleBar(R.mipmap.arrow_left, viewOnly ? "项目详情" : "编辑项目");

        bind.tvProjectTypeName.setText(mItem.getProjectName());
        bind.ivArrow.setVisibility(View.GONE);
        bind.etRemark.setText(mItem.getRemarks());
        if (viewOnly) {
            bind.etRemark.setEnabled(false);
            bind.tvProjectNum.setText(String.valueOf(mItem.getNum()));
            bind.tvUnit.setText(mItem.getUnit());
            bind.tvPrice.setText(String.valueOf(mItem.getQuotation()));
            bind.etProjectNum.setVisibility(View.GONE);
            bind.asUnit.setVisibility(View.GONE);
            bind.etPrice.setVisibility(View.GONE);
            bind.tvConfirm.setVisibility(View.GONE);
        } else {
            bind.tvProjectNum.setVisibility(View.GONE);
            bind.tvUnit.setVisibility(View.GONE);
            bind.tvPrice.setVisibility(View.GONE);
            mUnitAdapter = ArrayAdapter.createFromResource(this, R.array.sa_quote_project_unit,
                    android.R.layout.simple_spinner_item);
            mUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bind.asUnit.setAdapter(mUnitAdapter);
            // getPosition returns -1 when the item's unit is not in the array, so the selection is
            // left at the spinner's default.
            int unitPosition = mUnitAdapter.getPosition(mItem.getUnit());
            if (unitPosition >= 0) {
                bind.asUnit.setSelection(unitPosition);
            }
            bind.etProjectNum.setText(String.valueOf(mItem.getNum()));
            bind.etPrice.setText(String.valueOf(mItem.getQuotation()));
            // The watchers are added after the fields are filled, so filling them does not trigger
            // a recalculation.
            bind.etProjectNum.addTextChangedListener(mTotalWatcher);
            bind.etPrice.addTextChangedListener(mTotalWatcher);
            bind.tvConfirm.setOnClickListener(this);
        }
        // Shown in both modes and computed from the stored values before any edit.
        bind.tvTotal.setText(String.valueOf(mItem.getNum() * mItem.getQuotation()));
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    /**
     * 空输入按 0 计
     */
    private float readFloat(String text) {
        // A lone "." also counts as 0, which covers a decimal the user has only begun to type; any
        // other text goes to Float.parseFloat, so "12.5" gives 12.5.
        return TextUtils.isEmpty(text) || ".".equals(text) ? 0f : Float.parseFloat(text);
    }

    private final TextWatcher mTotalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            float num = readFloat(bind.etProjectNum.getText().toString());
            float price = readFloat(bind.etPrice.getText().toString());
            // Example: quantity "12.5" and price "80" show "1000.0", the float printed by
            // String.valueOf.
            bind.tvTotal.setText(String.valueOf(num * price));
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvConfirm) {
            float num = readFloat(bind.etProjectNum.getText().toString());
            float price = readFloat(bind.etPrice.getText().toString());
            // An empty field and zero are treated alike, and the quantity is checked before the
            // price, so with both empty only the quantity prompt appears.
            if (num == 0f) {
                ToastUtil.show(mContext, "请填写工程量");
                return;
            }
            if (price == 0f) {
                ToastUtil.show(mContext, "请填写单价");
                return;
            }
            ProjectItem item = new ProjectItem.Builder(mItem)
                    .setNum(num)
                    .setQuotation(price)
                    .setUnit(bind.asUnit.getSelectedItem().toString())
                    .setRemarks(bind.etRemark.getText().toString().trim())
                    .build();
            Intent data = new Intent();
            data.putExtra("dataItem", item);
            // These four extras are returned unchanged, or as -1 when the caller did not send
            // them.
            data.putExtra("position", getIntent().getIntExtra("position", -1));
            data.putExtra("itemPosition", getIntent().getIntExtra("itemPosition", -1));
            data.putExtra("decoType", getIntent().getIntExtra("decoType", -1));
            data.putExtra("baseType", getIntent().getIntExtra("baseType", -1));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
