/*
 * Lets the user pick quote items for a package: items passed in through the "data" extra are
 * merged with the selectable items fetched from the server, shown in one checkable list, and the
 * whole list is returned as "finalData" on save. onCreate reads all extras in init, then loadData
 * fetches, and initView runs only when that fetch returns code 0, so the merge sees both lists.
 * When baseType is 1 a title-bar button opens a dialog that appends custom items to the same data
 * list the adapter shows.
 */
package com.cydetec.foreman.biz_home.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.QuoteItemAdapter;
import com.cydetec.foreman.databinding.ActivityEditQuoteItemBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectItemList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * description: 编辑报价
 */
public class EditQuoteItemActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEditQuoteItemBinding bind;
    /**
     * Items the caller already has, read from the serializable "data" extra; may be null, and
     * after initView or a custom add it is the adapter's backing list.
     */
    private ArrayList<ProjectItem> data;
    /**
     * Server items for the current house, decoration and package types; those matching an item in
     * data are removed before merging.
     */
    private List<ProjectItem> mData;
    private QuoteItemAdapter mAdapter;
    private int baseType;
    private int quotePackageId;
    private int houseType;
    private int decoType;
    private String title;
    // 整个新的项目id
    private int quoteId;

    private ImageButton ibRight1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.activity_edit_quote_item, null, false);
        setContentView(bind.getRoot());
        init();
        loadData();
    }

    private void init() {
        title = getIntent().getStringExtra("title");
        setTitle(title);
        quotePackageId = getIntent().getIntExtra("packId", -1); //套餐id
        houseType = getIntent().getIntExtra("houseType", -1); //房屋类型
        decoType = getIntent().getIntExtra("decoType", -1); //装修类型
        quoteId = getIntent().getIntExtra("id", -1);  // 整个新的项目id
        baseType = getIntent().getIntExtra("baseType", -1); // 为1时可添加自定义项目
        data = (ArrayList<ProjectItem>) getIntent().getSerializableExtra("data");
        mAdapter = new QuoteItemAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);

        // The add button is only looked up and shown when custom items are allowed, so ibRight1
        // stays null otherwise.
        if (baseType == 1) {
            ibRight1 = (ImageButton) findViewById(R.id.ibRight1);
            ibRight1.setVisibility(View.VISIBLE);
            ibRight1.setOnClickListener(this);
            ibRight1.setImageResource(R.mipmap.icon_case_add);
        }
        bind.tvSave.setOnClickListener(this);
    }

    private void loadData() {
        showLoadingDialog();
        // 获取所有可用的报价项目（要去除用户已添加的项目）
        NetWork.selectionProject(houseType, decoType, baseType, quotePackageId, quoteId, new Observer<BaseResult<ProjectItemList>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResult<ProjectItemList> listBaseResult) {
                if (listBaseResult.getCode() == 0) {
                    mData = listBaseResult.getData().getProjectItems();
                    initView();
                } else {
                    ToastUtil.show(mContext, listBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Merge by id: for example, data ids [3,5] and server ids [1,3,5,7] give [1,7] left in mData
     * after 3 and 5 copy their display value, and the adapter gets [3,5,1,7]. With no data extra,
     * every server item is unchecked first.
     */
    private void initView() {
        if (data != null) {
            // 将已选状态改变
            for (int i = 0; i < ListUtil.getSize(data); i++) {
                for (int j = 0; j < ListUtil.getSize(mData); j++) {
                    if (data.get(i).getId() == mData.get(j).getId()) {
                        data.get(i).setDisplay(mData.get(j).getDisplay());
                        mData.remove(j);
                    }
                }
            }
        } else {
            for (int j = 0; j < ListUtil.getSize(mData); j++) {
                mData.get(j).setChecked(false);
            }
        }
        // From here data is non-null.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (!ListUtil.isEmpty(mData)) {
            data.addAll(mData);
        }

        mAdapter.setList(data);
    }


    /**
     * Returns the adapter's full list cast to ArrayList, including unchecked items; the checked
     * flags on each item carry the selection.
     */
    private ArrayList<ProjectItem> getCheckedData() {
        return (ArrayList<ProjectItem>) mAdapter.getList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibRight1: {
                showAddProjectDialog();
                break;
            }
            case R.id.tvSave: {
                // The result is put on the incoming intent, so the caller gets its original extras
                // back together with "finalData".
                getIntent().putExtra("finalData", getCheckedData());
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            }
        }
    }

    /**
     * Builds a fresh dialog on each tap; it cannot be closed by touching outside, only through its
     * two buttons.
     */
    private void showAddProjectDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_hsc_quote_add_project, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        alertDialog.setCanceledOnTouchOutside(false);
        final EditText etName = (EditText) view.findViewById(R.id.et_hsc_project_name);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_hsc_add_cancel);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_hsc_add_ok);
        RxView.clicks(tvCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (alertDialog.isShowing()) {
                            hideKeyboard();
                            alertDialog.dismiss();
                        }
                    }
                });
        RxView.clicks(tvOK)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String str = etName.getText().toString().trim();
                        // A blank or whitespace-only name shows a toast and leaves the dialog
                        // open.
                        if (TextUtils.isEmpty(str)) {
                            Toast.makeText(mContext, "请填写项目名称～", Toast.LENGTH_LONG).show();
                        } else {
                            if (alertDialog.isShowing()) {
                                hideKeyboard();
                                alertDialog.dismiss();
                            }
                            // 添加自定义项目
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // The custom item goes to the end of data and the adapter is given the
                            // list again so the new row appears.
                            data.add(new ProjectItem(str, "1", decoType + ""));
                            mAdapter.setList(data);
                        }
                    }
                });
        alertDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
