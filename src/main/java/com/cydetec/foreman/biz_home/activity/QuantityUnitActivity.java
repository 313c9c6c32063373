/*
 * Collects a positive quantity and a unit chosen from the quantity_unit string array, and returns
 * both to the calling activity. initData fills the spinner and saves each selection in unit; the
 * right title button checks the input and finishes with result code 1 and the extras "quantity"
 * and "unit".
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

public class QuantityUnitActivity extends BaseActivity {

    @BindView(R.id.et_number)
    DecimalEditText etNumber;
    @BindView(R.id.asUnit)
    AppCompatSpinner asUnit;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    private ArrayAdapter<CharSequence> unitArrayAdapter;
    private Button btnRight;
    /**
     * Holds the text of the last spinner selection; it is null until the spinner reports one, and
     * in that case the confirm click is refused.
     */
    private String unit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quantity_unit;
    }


    @Override
    protected void initData() {
        setTitle("数量单位");
        btnRight = findViewById(R.id.btnRight);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("确定");
        unitArrayAdapter = ArrayAdapter.createFromResource(this,
                R.array.quantity_unit, android.R.layout.simple_spinner_item);

        asUnit.setAdapter(unitArrayAdapter);
        asUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                unit = unitArrayAdapter.getItem(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @OnClick({R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // Rejects blank text and any value that parses to zero or less, such as "0" or
                // "0.0"; "2.5" passes.
                if (StringUtil.isEmpty(etNumber.getText().toString().trim()) || Float.parseFloat(etNumber.getText().toString()) <= 0) {
                    ToastUtil.show(mContext, "请输入正确的数量");
                    return;
                }
                if (StringUtil.isEmpty(unit)) {
                    ToastUtil.show(mContext, "请选择单位");
                    return;
                }
                Intent intent = new Intent();
                // The trimmed text is returned, not the parsed float, so the caller gets the
                // digits as typed.
                intent.putExtra("quantity", etNumber.getText().toString().trim());
                intent.putExtra("unit", unit);
                // The result code is 1, not RESULT_OK (-1), so callers must check for 1.
                setResult(1, intent);
                finish();
                break;
        }

    }
}
