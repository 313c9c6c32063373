/*
 * Shows the quote total, lets the user record fee adjustments, and forwards the quote with those
 * adjustments to ProjectAmountActivity. The manifest arrives as JSON and the base total and item
 * count as extras. A DataSetObserver on FeeAdjustAdapter recomputes the adjusted total whenever
 * the adapter reports a change, and keeps two values: one for display and one to pass on. A radio
 * group toggles whether the adjustment list is shown and decides on confirm whether the
 * adjustments are sent or dropped, and confirm only proceeds when the total being passed is above
 * zero.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.adapter.FeeAdjustAdapter;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.infrastructure.utils.GsonUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.model.FeeAdjust;
import com.cydetec.foreman.model.FeeAdjustItem;
import com.cydetec.foreman.model.ProjectQuoteManifestList;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description: 显示费用调整项的页面
 */

public class FeeAdjustActivity
        extends AbsDrownActivity {

    /**
     * Carries the manifest as a JSON string, which GsonUtil parses in onCreate.
     */
    public static final String KEY_PROJECT_MANIFEST = "key:project_manifest";
    private RelativeLayout rlBack;
    private ExpandableListView elvFeeAdjust;
    private TextView tvNext;
    private TextView tvTotalProjectCount, tvTotalFee;
    private FeeAdjustAdapter feeAdjustAdapter;
    private ProjectQuoteManifestList projectQuoteManifestList;
    private int newDecorationType;
    private FeeAdjust feeAdjust;
    private RadioGroup rgAdjustNeed;
    /**
     * Base total from the caller's "totalPrice" extra, -1 when absent; adjustments never change
     * it.
     */
    private float totalProjectPrice4Display = 0f;
    /**
     * Base total plus the current adjustments. It starts at 0 and takes the base total in onCreate
     * only when the manifest parsed.
     */
    private float totalProjectPrice4Pass = 0f;//带入下一个页面
    private long orderId;
    private int totalNum;

    @Override
    protected int activityContentView() {
        return R.layout.activity_fee_adjust;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newDecorationType = getIntent().getIntExtra("key:new_decoration_type", -1);
        totalProjectPrice4Display = getIntent().getFloatExtra("totalPrice", -1);
        totalNum = getIntent().getIntExtra("totalNum", -1);
        //1)获取传递过来的数据
        feeAdjust = new FeeAdjust();
        String s = getIntent().getStringExtra(KEY_PROJECT_MANIFEST);
        projectQuoteManifestList = GsonUtil.fromJson(s);
        orderId = getIntent().getLongExtra("orderId", -1L);
        // FeeAdjust takes an int order id, so the long from the intent is narrowed; it is -1 when
        // the extra is absent.
        feeAdjust.setOrderId(Long.valueOf(orderId).intValue());
        // The same observer is registered as a dataset observer and also passed to setFeeObserver;
        // either way its onChanged recomputes both totals.
        if (feeAdjustAdapter == null) {
            feeAdjustAdapter = new FeeAdjustAdapter(this);
            feeAdjustAdapter.registerDataSetObserver(feeAdjustAdapterObserver);
            feeAdjustAdapter.setFeeObserver(feeAdjustAdapterObserver);
        }
        rgAdjustNeed = (RadioGroup) findViewById(R.id.rg_adjust_need);

        rlBack = (RelativeLayout) findViewById(R.id.rl_afa_back);
        tvNext = (TextView) findViewById(R.id.tv_fee_adjust_action_next);
        tvTotalProjectCount = (TextView) findViewById(R.id.tv_adjust_total_project_count);
        tvTotalProjectCount.setText(String.valueOf(totalNum));
        tvTotalFee = (TextView) findViewById(R.id.tv_adjust_total_fee);
        // Without a parsed manifest the total text stays as laid out and the pass-on total stays
        // 0.
        if (projectQuoteManifestList != null) {
            totalProjectPrice4Pass = totalProjectPrice4Display;
            tvTotalFee.setText(String.format(Locale.CHINA, "%.2f", totalProjectPrice4Display));
        }
        elvFeeAdjust = (ExpandableListView) findViewById(R.id.elv_adjust);
        elvFeeAdjust.setAdapter(feeAdjustAdapter);
        //设置分组图标小箭头位置
        Point p = ScreenUtil.getExpandableListViewGroupIndicatorLocation(getWindowManager()
                .getDefaultDisplay(), 45, 20);
        elvFeeAdjust.setIndicatorBoundsRelative(p.x, p.y);

        RxView.clicks(rlBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        //监听是否有费用调整
        RxRadioGroup.checkedChanges(rgAdjustNeed).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer checkedId) {
                // Only the list's visibility changes here. Adjustments already entered stay in the
                // adapter and are dropped on confirm only when "not needed" is checked.
                switch (checkedId) {
                    case R.id.rb_adjust_need:
                        //展开列表
                        elvFeeAdjust.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_adjust_not_need:
                        elvFeeAdjust.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        RxView.clicks(tvNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //是否有调整的标志位
                boolean needAdjust = rgAdjustNeed.getCheckedRadioButtonId() == R.id.rb_adjust_need;
                // With neither button checked, needAdjust and dropAdjust are both false, so the
                // adjusted total and the adapter items are still sent but the flag goes out as
                // "0".
                boolean dropAdjust = rgAdjustNeed.getCheckedRadioButtonId() == R.id.rb_adjust_not_need;
                // When the adjustments are dropped, the base total is used, or 0 if the manifest
                // did not parse, and 0 fails the check below.
                float passTotal = !dropAdjust ? totalProjectPrice4Pass
                        : (projectQuoteManifestList != null ? totalProjectPrice4Display : 0f);
                // This check uses the total being passed, so deductions that bring it to 0 or below
                // block navigation.
                if (passTotal > 0) {
                    //收集数据
                    List<FeeAdjustItem> items = !dropAdjust
                            ? feeAdjustAdapter.getAllChildren()
                            : new ArrayList<FeeAdjustItem>();
                    // Dropping sends an empty list rather than clearing the adapter, so returning
                    // to this screen still shows the entries.
                    feeAdjust.setFeeAdjustItems(items);
                    feeAdjust.setNeedFeeAdjust(needAdjust ? "1" : "0");

                    ProjectQuoteManifestUpload obj = new ProjectQuoteManifestUpload();

                    obj.setFeeAdjustment(feeAdjust);
                    obj.setProjectQuoteManifests(projectQuoteManifestList.getList());

                    Intent it = new Intent(FeeAdjustActivity.this, ProjectAmountActivity.class);
                    // This screen is not finished after starting the next one.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle(1);
                    bundle.putLong("orderId", orderId);
                    it.putExtras(bundle);
                    it.putExtra("key:new_decoration_type", newDecorationType);
                    // The manifests and the fee adjustment travel together as one JSON extra,
                    // while the order id goes in a bundle and the total as a float.
                    it.putExtra("key:fee_adjustment", GsonUtil.toJSONObject(obj));
                    it.putExtra("key:project_order_total_fee", passTotal);

                    startActivity(it);
                } else {
                    ToastUtil.show(FeeAdjustActivity.this, "总价需要大于0元");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (feeAdjustAdapter != null) {
            feeAdjustAdapter.unregisterDataSetObserver(feeAdjustAdapterObserver);
        }
    }

    /**
     * Recomputes on every adapter change: plus-type items add calcMoneyNeeded, minus-type items
     * subtract it, and other types are ignored. Example: a base of 1000 with one plus item of 200
     * and one minus item of 50 gives 1150.00, which is both shown and kept as the pass-on total.
     */
    private DataSetObserver feeAdjustAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            List<FeeAdjustItem> items = feeAdjustAdapter.getAllChildren();
            float adjustTotalFee = 0f;
            for (FeeAdjustItem item : items) {
                //加费
                if (TextUtils.equals(item.getFeeAdjustType(), String.valueOf(FeeAdjustItem.TYPE_FEE_ADJUST_PLUS))) {
                    adjustTotalFee += item.calcMoneyNeeded();
                }
                //减费
                if (TextUtils.equals(item.getFeeAdjustType(), String.valueOf(FeeAdjustItem.TYPE_FEE_ADJUST_MINUS))) {
                    adjustTotalFee -= item.calcMoneyNeeded();
                }
            }
            tvTotalFee.setText(String.format(Locale.CHINA, "%.2f", totalProjectPrice4Display + adjustTotalFee));
            totalProjectPrice4Pass = totalProjectPrice4Display + adjustTotalFee;
        }
    };
}
