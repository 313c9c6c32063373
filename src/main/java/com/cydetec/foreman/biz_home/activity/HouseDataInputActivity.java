/*
 * Shows the measurement rows for one quote and moves the user on to the quote manifest. The "id"
 * extra selects the quote. Loading first asks for saved rows; if that list comes back empty, it
 * asks a second endpoint for rows to fill in. Either response fills the adapter, the header's unit
 * text and mData. On Next, once the adapter reports every row ready, open type "3" or a completed
 * quote goes straight to QuoteManifestActivity; any other case first sends the adapter's rows and
 * opens the manifest only after the server answers with code 0. Every request's Disposable is
 * collected so onDestroy can cancel it, and a posted QuotationSystemDetailsBean event closes the
 * screen.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.HouseDataAdapter;
import com.cydetec.foreman.databinding.ActivityHouseDataInputBinding;
import com.cydetec.foreman.databinding.HeaderHouseDataBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseDataInput;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.cydetec.foreman.model.SubmitHouseInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDataInputActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the open type, also forwarded unchanged to QuoteManifestActivity.
     */
    public static final String OPEN_TYPE = "open_type";

    private ActivityHouseDataInputBinding bind;
    private HeaderHouseDataBinding bindHeader;

    private HouseDataAdapter mAdapter;
    /**
     * Last successful load response; its quotePackageId is forwarded to the manifest. It stays
     * null if no load succeeded, and then that extra is left out.
     */
    private HouseDataInput mData;
    private String openType;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Quote id from the "id" extra, -1 when absent; it keys both loads and the submission.
     */
    private int quoId;
    private boolean isComplete;
    @Override
    protected int getLayoutId() {
        // The layout is not taken from here; onCreate inflates and sets it itself through data
        // binding.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext) ,R.layout.activity_house_data_input,null,false);
        setContentView(bind.getRoot());
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void initData() {

    }

    private void init() {
        setTitle("添加量房数据");
        openType = getIntent().getStringExtra(HouseDataInputActivity.OPEN_TYPE);
        quoId = getIntent().getIntExtra("id",-1);
        isComplete = getIntent().getBooleanExtra("isComplete",false);
        // A missing id is tolerated only for open types "2" and "3". For example, no id with type
        // "1" shows the error toast and loads nothing, while no id with type "2" still loads with
        // quoId -1.
        if (quoId == -1 && (!"2".equals(openType) && !"3".equals(openType))){
            ToastUtil.show(mContext,"数据出错");
        }else{
            loadData();
        }

        mAdapter = new HouseDataAdapter(mContext,openType);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bind.mRecyclerView.setAdapter(mAdapter);
        // Inflated with the list as parent but not attached, so its layout params suit the list,
        // then added as the list's header; its tvHouseType shows the unit text.
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.header_house_data,bind.mRecyclerView,false);
        bind.mRecyclerView.addHeaderView(bindHeader.getRoot());
        bind.tvNext.setOnClickListener(this);
    }

    private void loadData() {
        // The dialog shown here is hidden by loadDataView, or, when that falls back to
        // loadDataAdd, by loadDataAdd's onComplete or onError.
        showLoadingDialog();
        loadDataView();
    }

    private void loadDataView() {
        NetWork.getHouseInputDataReal(quoId, new Observer<BaseResult<HouseDataInput>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseResult<HouseDataInput> data) {
                if (data.getCode() == 0){
                    mData = data.getData();
                    // An empty saved list hands over to loadDataAdd without hiding the dialog, so
                    // one dialog spans both requests; mData already holds this first response and
                    // is replaced if the second one succeeds.
                    if (ListUtil.isEmpty(data.getData().list)){
                        loadDataAdd();
                    }else{
                        mAdapter.setList(data.getData().list);
                        bindHeader.tvHouseType.setText(data.getData().reformUnit);
                        hideLoadingDialog();
                    }
                }else {
                    ToastUtil.show(mContext,data.getMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext,getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadDataAdd() {
        NetWork.getHouseInputData(quoId, new Observer<BaseResult<HouseDataInput>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseResult<HouseDataInput> data) {
                if (data.getCode() == 0){
                    mData = data.getData();
                    // The list is used here even when empty, and hiding the dialog is left to
                    // onComplete or onError.
                    mAdapter.setList(data.getData().list);
                    bindHeader.tvHouseType.setText(data.getData().reformUnit);
                }else {
                    ToastUtil.show(mContext,data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext,getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    private void putHouseData() {
        showLoadingDialog();
        SubmitHouseInfo submitHouseInfo = new SubmitHouseInfo();
        submitHouseInfo.quoteId = quoId;
        // Sends the adapter's current rows under the quote id.
        submitHouseInfo.list = mAdapter.getList();
        NetWork.putHouseInfo(submitHouseInfo, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0){
                    Intent intent = new Intent(mContext,QuoteManifestActivity.class);
                    intent.putExtra("id",quoId);
                    intent.putExtra(HouseDataInputActivity.OPEN_TYPE,openType);
                    intent.putExtra("moduleType",1);
                    intent.putExtra("isComplete",isComplete);
                    // The quotationId extra comes from the first row and is added only when the
                    // adapter reports at least one item.
                    if (mAdapter.getItemCount() > 0){
                        intent.putExtra("quotationId",mAdapter.getList().get(0).quotationId);
                    }
                    if (mData != null)
                        intent.putExtra("quotePackageId",mData.quotePackageId);
                    startActivity(intent);
                }else {
                    ToastUtil.show(mContext,baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext,getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tvNext:
                // Nothing is sent or opened until the adapter reports every row ready. After that,
                // open type "3" or a completed quote skips submission and opens the manifest with
                // the same extras as after a submit, minus quotationId.
                if (!mAdapter.isReadyToSubmit()){
                    ToastUtil.show(mContext,"请填写所有量房数据");
                }else {
                    if ("3".equals(getIntent().getStringExtra(HouseDataInputActivity.OPEN_TYPE)) || isComplete ){
                        Intent intent = new Intent(mContext,QuoteManifestActivity.class);
                        intent.putExtra("id",quoId);
                        intent.putExtra(HouseDataInputActivity.OPEN_TYPE,openType);
                        intent.putExtra("moduleType",1);
                        intent.putExtra("isComplete",isComplete);
                        if (mData != null)
                            intent.putExtra("quotePackageId",mData.quotePackageId);
                        startActivity(intent);
                    }else {
                        putHouseData();
                    }
                }

                break;
            default:
                break;
        }
    }
    /**
     * Runs on the main thread whenever a QuotationSystemDetailsBean is posted, and closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(HouseInfoBean1.QuotationSystemDetailsBean event) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing cancels every collected request, so no callback reaches the views of the
        // destroyed screen.
        compositeDisposable.dispose();
    }
}
