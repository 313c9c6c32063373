/*
 * Shows the cost-adjustment screen: it supplies its layout id and, when initData runs, sets a
 * title bar with a left-arrow icon and a fixed title.
 */
package com.cydetec.foreman.biz_order.activity;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;

public class AdjustmentCostsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjustment_costs;
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        initTitleBar(R.mipmap.arrow_left, "费用调整");
    }
}
