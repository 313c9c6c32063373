/*
 * Lists the current user's team members in an expandable list that uses data binding. The first
 * entry of the returned list is shown as a separate header row for its first person. onCreate
 * inflates the binding and calls init, which sets the title, shows an add-sub-account button for
 * account type "1", attaches an empty adapter and calls getData. getData fetches member data and
 * passes it to the adapter. Request subscriptions are collected in a CompositeDisposable cleared
 * in onDestroy, and returning with RESULT_OK under request codes 1, 2 or 3 reloads the data.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.OtherWorkerAddActivity;
import com.cydetec.foreman.biz_personal.adapter.ExpandMyTermMemberAdapter;
import com.cydetec.foreman.databinding.ActivityMyTermMemberBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.WorkerDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MyTermMemberActivity extends BaseActivity implements View.OnClickListener {


    private ActivityMyTermMemberBinding bind;
    private ExpandMyTermMemberAdapter mAdapter;
    private WorkerDetail workerDetail;
    private Button btnRight;
    private WorkerDetail.ListBeanX header;
    /**
     * Holds every request subscription so onDestroy can dispose them all together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from this binding inflate, while getLayoutId returns 0.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_my_term_member, null, false);
        setContentView(bind.getRoot());
        init();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    private void init() {
        setTitle("团队成员");
        btnRight = (Button) findViewById(R.id.btnRight);
        // Only account type "1" gets the add button and its click listener; for other types the
        // button keeps its layout visibility.
        if("1".equals(SettingsUtil.getAccountType())){
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("添加子账号");
            btnRight.setOnClickListener(this);
        }

        // workerDetail is still null here; the adapter gets real data later through setData.
        mAdapter = new ExpandMyTermMemberAdapter(workerDetail, this);
        bind.mListView.setAdapter(mAdapter);
        getData();
    }

    public void getData() {
        showLoadingDialog();
        NetWork.getMembersData(SettingsUtil.getUserId(), new Observer<BaseResult<WorkerDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets onDestroy cancel a request that is still
                // running.
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<WorkerDetail> baseInfo) {

                // A code of 0 means success; any other code shows the server message and leaves
                // the list unchanged.
                if (baseInfo.getCode() == 0) {
                    workerDetail = baseInfo.getData();


                    // the first member is shown as a list header
                    if(!ListUtil.isEmpty(workerDetail.list)){
                        // remove(0) takes the first entry out of workerDetail.list, so the adapter
                        // does not also show it as a normal row.
                        header=workerDetail.list.remove(0);
                        // The header view is built and wired only once. Its click listeners read
                        // the header field when clicked, so after a reload they use the newest
                        // first entry.
                        if(headerView==null){
                            headerView=LayoutInflater.from(MyTermMemberActivity.this).inflate(R.layout.item_term_member_child,null);
                            bind.mListView.addHeaderView(headerView);
                            headerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(MyTermMemberActivity.this,TermMemberCheckActivity.class);
                                    intent.putExtra("id",header.list.get(0).id);
                                    intent.putExtra("type",1);
                                    startActivityForResult(intent,3);
                                }
                            });
                            TextView tvName=headerView.findViewById(R.id.tvName);
                            tvName.setText(header.list.get(0).name);
                            ImageView imageView=headerView.findViewById(R.id.callTele);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent tele = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + header.list.get(0).phone);
                                    tele.setData(data);
                                    startActivity(tele);
                                }
                            });

                            // When the header person is the current user, the call icon is hidden.
                            if(header.list.get(0).id==SettingsUtil.getUserId()){
                                headerView.findViewById(R.id.callTele).setVisibility(View.INVISIBLE);
                            }
                        }else{
                            // On reload the same view is removed and added again after its name
                            // text is updated.
                            bind.mListView.removeHeaderView(headerView);
                            TextView tvName=headerView.findViewById(R.id.tvName);
                            tvName.setText(header.list.get(0).name);
                            bind.mListView.addHeaderView(headerView);
                        }
                    }

                    mAdapter.setData(workerDetail);
                } else {
                    ToastUtil.show(mContext, baseInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the loading dialog is hidden and no message is shown.
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    /**
     * Stays null until the first successful load with a non-empty list, and getData uses that to
     * decide whether to build the header.
     */
    private View headerView=null;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnRight:
                // Request code 1 returns through onActivityResult, which reloads the member list
                // on RESULT_OK.
                startActivityForResult(new Intent(mContext, OtherWorkerAddActivity.class),1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes pending requests, so their callbacks do not update views after
        // destruction.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 3 come from the add button and the header row in this class. For each
        // handled code, only RESULT_OK triggers a reload.
        switch (requestCode){
            case 1:
                if(resultCode==RESULT_OK){
                    getData();
                }
                break;
            case 2:
                if(resultCode==RESULT_OK){
                    getData();
                }
                break;
            case 3:
                if(resultCode==RESULT_OK){
                    getData();
                }
                break;
            default:
                break;
        }
    }
}
