/*
 * Sets up a screen with a back row and a vertical RecyclerView. onCreate finds both views in
 * activity_edit_base_item, marks the list as fixed-size, gives it a vertical LinearLayoutManager,
 * and finishes the activity when the back row is tapped.
 */
package com.cydetec.foreman.biz_order.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EditBaseItemActivity extends AbsDrownActivity {
    private RelativeLayout rlBack;
    private RecyclerView rvEditBaseItems;

    @Override
    protected int activityContentView() {
        return R.layout.activity_edit_base_item;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rlBack = (RelativeLayout) findViewById(R.id.rl_aebi_amituofo_back);
        rvEditBaseItems = (RecyclerView) findViewById(R.id.rv_hsc_na_mo_a_mi_tuo_fo_edit_base_item);

        // Tells the RecyclerView that changes to the adapter's content will not change its own
        // size, so it can skip full layout passes.
        rvEditBaseItems.setHasFixedSize(true);
        rvEditBaseItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Taps are throttled to one per second, so a double tap calls finish only once.
        RxView.clicks(rlBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }
}
