/*
 * Lets the user pick project items for one place type and decoration location, then hands the
 * checked items back to the caller. Intent extras supply the query parameters and the caller's
 * already-chosen items. The presenter loads the available items and calls back
 * onSelectProjectPost, which merges the caller's items into the loaded list before passing it to
 * the adapter. Commit writes the checked items and the echoed place type, decoration location,
 * insert position and basic type into the launching intent with RESULT_OK. Back returns
 * RESULT_CANCELED. When the add-capability extra is true, a dialog lets the user append a named
 * item.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_order.adapter.SelectBaseItemAdapter;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.SelectBaseItemContract;
import com.cydetec.foreman.infrastructure.presenter.SelectBaseItemPresenter;
import com.cydetec.foreman.model.ProjectItem;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SelectBaseItemActivity
        extends AbsDrownActivity
        implements SelectBaseItemContract.View {

    /**
     * onCreate and the commit handler read and write these keys as matching string literals rather
     * than through the constants, so changing a value here also needs the literal there changed.
     */
    public static final String KEY_POSITION_TO_RETURN =
            "key:position_2_return";
    public static final String KEY_BASE_OR_NOT_TO_RETURN =
            "key:base_or_not_2_return";
    public static final String KEY_RETURN_DATA = "key:return_data";
    public static final String KEY_RETURN_PLACE_TYPE = "key:return_place_type";
    public static final String KEY_RETURN_DECORATION_LOCATION_TYPE =
            "key:return_decoration_location_type";
    public static final String KEY_RETURN_POSITION_TO_INSERT =
            "key:return_position_2_insert";
    public static final String KEY_RETURN_BASE_OR_NOT = "key:return_base_or_not";
    public static final String KEY_PROJECT_TYPE = "key:project_type";
    public static final String KEY_ORDER_QUOTE_PACKAGE_ID = "key:base_quote_package_id";
    public static final String KEY_ORDER_ID = "key:order_id";
    public static final String KEY_DECORATION_LOCATION_TYPE =
            "key:decoration_location_type";
    public static final String KEY_PROJECT_CATEGORY = "key:project_category";
    public static final String KEY_TITLE = "key:title";
    public static final String KEY_DATA = "key:data";
    public static final String KEY_ADD_CAPABILITY = "key:add_capability";

    private SelectBaseItemContract.Presenter presenter;
    private TextView tvCommit;
    private RelativeLayout rlBack;
    private RecyclerView rvBase;
    private int orderId;
    private SelectBaseItemAdapter adapter;
    private TextView tvTitle;
    private int position;
    private int basicType;
    private int quotePackageId;
    private int projectType;
    private int decorationLocationType;
    private int projectCategory;
    private ArrayList<ProjectItem> projectItems;
    /**
     * Bit 0 holds the add-capability flag taken from the intent.
     */
    private BitSet flags;
    private RelativeLayout rlAdd;

    public SelectBaseItemActivity() {
        flags = new BitSet(1);
    }

    @Override
    protected int activityContentView() {
        return R.layout.activity_select_base_item;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra defaults to -1. Position and basic type are not used here and are
        // only echoed back on commit so the caller knows where to insert.
        orderId = getIntent().getIntExtra("key:order_id", -1);
        basicType = getIntent().getIntExtra("key:base_or_not_2_return", -1);
        position = getIntent().getIntExtra("key:position_2_return", -1);
        quotePackageId = getIntent().getIntExtra("key:base_quote_package_id", -1);
        presenter = new SelectBaseItemPresenter(this);
        projectType = getIntent().getIntExtra("key:project_type", -1);
        decorationLocationType = getIntent().getIntExtra("key:decoration_location_type", -1);
        projectCategory = getIntent().getIntExtra("key:project_category", -1);
        String title = getIntent().getStringExtra("key:title");
        // These are the caller's already-chosen items, which onSelectProjectPost marks as checked
        // and merges into the loaded list.
        projectItems = getIntent().getParcelableArrayListExtra(KEY_DATA);
        flags.set(0, getIntent().getBooleanExtra("key:add_capability", false));
        rlAdd = (RelativeLayout) findViewById(R.id.rl_amituofo_add);
        // The add row is shown only when bit 0 is set, which happens only when key:add_capability
        // is true.
        rlAdd.setVisibility(flags.get(0) ? View.VISIBLE : View.GONE);
        rlBack = (RelativeLayout) findViewById(R.id.rl_asbi_back);
        tvCommit = (TextView) findViewById(R.id.tv_hsc_commit);
        rvBase = (RecyclerView) findViewById(R.id.rv_hsc_na_mo_a_mi_tuo_fo_base_items);
        tvTitle = (TextView) findViewById(R.id.tv_hsc_title);
        tvTitle.setText(title);
        if (adapter == null)
            adapter = new SelectBaseItemAdapter();
        rvBase.setHasFixedSize(true);
        rvBase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBase.setAdapter(adapter);
        // Loading starts before any click handlers are bound. The result comes back through
        // onSelectProjectPost, or through onSelectProjectError with a code.
        presenter.selectionProject(projectType,
                decorationLocationType,
                projectCategory,
                quotePackageId,
                orderId);
        RxView.clicks(rlBack)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With RESULT_CANCELED, ProjectQuoteManifestActivity's onActivityResult
                        // skips all handling.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
        RxView.clicks(tvCommit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        List<ProjectItem> checkedContent = adapter.getCheckedContent();
                        // The checked items are copied into an ArrayList because
                        // putParcelableArrayListExtra only takes that type.
                        ArrayList<ProjectItem> projectItems =
                                new ArrayList<>(checkedContent);
                        // The launching intent is reused, so the result carries every original
                        // extra as well as the return keys added below.
                        Intent intent = getIntent();
                        intent.putParcelableArrayListExtra("key:return_data", projectItems);
                        intent.putExtra("key:return_place_type", projectType);
                        intent.putExtra("key:return_decoration_location_type", decorationLocationType);
                        intent.putExtra("key:return_position_2_insert", position);
                        intent.putExtra("key:return_base_or_not", basicType);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

        RxView.clicks(rlAdd)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showAddProjectDialog();
                    }
                });
    }

    private void showAddProjectDialog() {
        // Outside touches cannot close the dialog, so only the two buttons dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hsc_quote_add_project, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        final EditText etName = (EditText) view.findViewById(R.id.et_hsc_project_name);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_hsc_add_cancel);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_hsc_add_ok);
        RxView.clicks(tvCancel)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                });
        RxView.clicks(tvOK)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String name = etName.getText().toString().trim();
                        // A name that is empty after trimming shows a toast and leaves the dialog
                        // open. Otherwise the dialog closes and a new item carrying only that name
                        // is appended to the adapter.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(SelectBaseItemActivity.this,
                                    "\u8bf7\u586b\u5199\u9879\u76ee\u540d\u79f0\u301c", Toast.LENGTH_LONG).show();
                        } else {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            adapter.appendSingle(new ProjectItem(name));
                        }
                    }
                });
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so a late load result is not delivered to this
        // destroyed activity.
        presenter.unsubscribeDisposables();
    }

    @Override
    public void onSelectProjectError(int code) {
        // The raw error code is shown as the toast text.
        Toast.makeText(this, String.valueOf(code), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelectProjectPost(List<ProjectItem> projectItemList) {
        // Marks each caller item as checked. Items whose id is 0 get the negated index as their id
        // so they stay distinct as map keys. For example, id-0 items at indices 2 and 3 become -2
        // and -3.
        for (int i = 0; i < projectItems.size(); i++) {
            ProjectItem projectItem = projectItems.get(i);
            projectItem.setChecked(true);
            if (projectItem.getId() == 0) {
                projectItem.setId(-i);
            }
        }
        // Loaded items with a non-empty display value start unchecked.
        for (ProjectItem projectItem : projectItemList) {
            String display = projectItem.getDisplay();
            if (!TextUtils.isEmpty(display)) {
                projectItem.setChecked(false);
            }
        }
        // Caller items are keyed by id. If two share an id, the later one replaces the earlier.
        SparseArray<ProjectItem> projectItemSparseArray = new SparseArray<>();
        for (ProjectItem projectItem : projectItems) {
            projectItemSparseArray.append(projectItem.getId(), projectItem);
        }
        List<ProjectItem> newProjectItems = new ArrayList<>(projectItemList);
        // A loaded item whose id matches a caller item becomes checked. It takes the caller's
        // default value when its own is exactly 0, and the caller's unit when its own is empty.
        // The match is then removed from the map. For example, loaded id 7 with default 0 and
        // caller id 7 with default 2.5 gives a checked item with default 2.5.
        for (ProjectItem newProjectItem : newProjectItems) {
            ProjectItem localItem = projectItemSparseArray.get(newProjectItem.getId());
            if (localItem != null) {
                newProjectItem.setChecked(true);
                if (Float.compare(newProjectItem.getDefaultValue(), 0F) == 0) {
                    newProjectItem.setDefaultValue(localItem.getDefaultValue());
                }
                if (TextUtils.isEmpty(newProjectItem.getUnit())) {
                    newProjectItem.setUnit(localItem.getUnit());
                }
                projectItemSparseArray.remove(newProjectItem.getId());
            }
        }
        // Caller items that are not in the loaded list, such as manually added ones with negative
        // ids, are appended at the end. They follow the map's ascending key order, so -3 comes
        // before -2.
        int size = projectItemSparseArray.size();
        for (int i = 0; i < size; i++) {
            ProjectItem item = projectItemSparseArray.valueAt(i);
            newProjectItems.add(item);
        }
        adapter.appendMore(newProjectItems);
    }
}
