/*
 * Offers two ways to add workers to a site: picking from the user's own workers, or adding workers
 * from elsewhere. Each choice opens another screen and passes on the siteId this screen was
 * launched with.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityWorkerSiteAddMainBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;

public class WorkerSiteAddMainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWorkerSiteAddMainBinding bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.activity_worker_site_add_main, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        setTitle("添加员工");
        // Both rows share this activity as their listener, and onClick tells them apart by view
        // id.
        bind.rlAddMyWorker.setOnClickListener(this);
        bind.rlAddOther.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs before the dispatch below, for every click on either row.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rlAddMyWorker:
                Intent intent = new Intent(mContext, MywokerSelectActivity.class);
                // siteId is forwarded unchanged; if the launching intent had none, -1 is passed on
                // and the next screen must deal with it.
                intent.putExtra("siteId", getIntent().getIntExtra("siteId", -1));
                startActivity(intent);
                break;
            case R.id.rlAddOther:
                Intent otherIntent = new Intent(mContext, OtherSiteWorkerAddActivity.class);
                otherIntent.putExtra("siteId", getIntent().getIntExtra("siteId", -1));
                startActivity(otherIntent);
                break;
            default:
                break;
        }
    }
}
