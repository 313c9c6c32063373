/*
 * Shows cases in a two-column staggered grid, filtered by a style picked from a drop-down popup.
 * initData reads the order id, builds the views, then sends two separate requests. getStyleList
 * fills styleListData and styleStrList, which stay aligned by index and start with a "全部" entry of
 * id 0. loadData fetches cases for the current styleId. Picking a popup row copies that row's id
 * into styleId and calls loadData again; tapping a case opens ProjectDetailActivity with the order
 * id and the case id, and pull-to-refresh runs loadData again after a delay.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.ProjectListAdapter;
import com.cydetec.foreman.biz_home.adapter.ProjectTitleAdapter;
import com.cydetec.foreman.databinding.PopupwindowProjectTypeBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoadLayout;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProduceList;
import com.cydetec.foreman.model.ProjectListBean;
import com.cydetec.foreman.model.StyleList;
import com.cydetec.foreman.model.StyleListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 案例列表
 */
public class ProjectListActivity extends BaseActivity {

    private LoadLayout mLoadLayout;
    private TextView tvProductTitle;
    private RelativeLayout rlType;
    private SwipeRefreshLayout mSwipeRefreshLayout;   //下拉刷新

    private ProjectListAdapter projectListAdapter;
    private XRecyclerView projectListView;

    private ProjectTitleAdapter styleListAdapter;
    /**
     * Stays 0 when the launching intent has no extras, and becomes -1 when extras exist without
     * "orderId"; it is passed unchanged to the detail screen.
     */
    private long orderId;           //我的订单id
    private PopupWindow popupWindow;
    private PopupwindowProjectTypeBinding popupItem;
    /**
     * Given to the adapter when it is built; loadData later points this field at each response's
     * list and passes it through setData, and the item click reads ids from whichever list is
     * current.
     */
    private List<ProjectListBean> projectListData = new ArrayList<>();
    /**
     * Paired by index with styleStrList: the popup shows the strings, and a tapped position is
     * looked up here to get the style id.
     */
    private List<StyleListBean> styleListData = new ArrayList<>();
    private List<String> styleStrList = new ArrayList<>();
    /**
     * Sent as the filter to getProduceList; 0 matches the id given to the prepended "全部" entry, so
     * choosing that entry goes back to the unfiltered list.
     */
    private int styleId = 0;  //代表全部

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_list;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId", -1);
        }
        // initView must run first because loadData calls mLoadLayout.showLoading and its callbacks
        // use the adapter that initView creates.
        initView();
        getStyleList();
        loadData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTitle("产品列表");

        mLoadLayout = findViewById(R.id.mLoadLayout);
        projectListView = findViewById(R.id.project_list_recycler);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        tvProductTitle = findViewById(R.id.tv_product_title);
        rlType = findViewById(R.id.rl_type);

        mLoadLayout.setEmptyIcon(R.mipmap.no_message);
        mLoadLayout.setEmptyText("还没有案例哦！");

        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);
        // The refresh waits 3000 ms, then starts loadData and hides the spinner at once, so the
        // spinner does not follow the request; mLoadLayout shows its own loading state instead.
        mSwipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            loadData();
            mSwipeRefreshLayout.setRefreshing(false);
        }, 3000));

        //初始化产品列表
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        projectListView.setLayoutManager(recyclerViewLayoutManager);
        projectListAdapter = new ProjectListAdapter(this, projectListData);
        projectListView.setAdapter(projectListAdapter);
        projectListAdapter.setItemClickListener(new ProjectListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProjectListActivity.this, ProjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderId);
                // position indexes projectListData, which loadData keeps equal to the list last
                // given to the adapter.
                bundle.putInt("projectId", projectListData.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //选择产品类型
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }

    /**
     * 获取风格列表
     */
    private void getStyleList() {
        NetWork.getStyleList(new Observer<BaseResult<StyleList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<StyleList> styleListBaseResult) {
                if (styleListBaseResult.getCode() == 0) {   //接口调用成功
                    // The server list is used directly and may be null, so a new list replaces it
                    // before the "全部" row goes in at index 0; for server styles A (id 5) and B (id
                    // 7) this gives ids [0, 5, 7] and strings ["全部", "A", "B"].
                    styleListData = styleListBaseResult.getData().list;
                    if (styleListData == null) {
                        styleListData = new ArrayList<>();
                    }

                    //增加全部
                    StyleListBean styleListBean = new StyleListBean();
                    styleListBean.setId(0);
                    styleListBean.setStyle("全部");
                    styleListData.add(0, styleListBean);

                    if (styleListData != null && styleListData.size() > 0) {
                        for (int i = 0; i < styleListData.size(); i++) {
                            // Strings are appended, never cleared, so styleStrList is built only
                            // by this single call from initData.
                            styleStrList.add(styleListData.get(i).getStyle());
                        }
                    }
                } else {
                    ToastUtil.show(mContext, styleListBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures are only logged; both style lists stay empty and styleId
                // keeps its value 0.
                Log.i("StyleList", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取案例列表
     */
    private void loadData() {
        mLoadLayout.showLoading();
        NetWork.getProduceList(styleId, new Observer<BaseResult<ProduceList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<ProduceList> produceListBaseResult) {
                if (produceListBaseResult.getCode() == 0) {   //接口调用成功
                    // Points the field at the new list rather than filling the old one; if
                    // ListUtil reports the list empty, only the empty view is shown and setData is
                    // not called, so the adapter keeps its previous rows.
                    projectListData = produceListBaseResult.getData().list;

                    //表示数据为空
                    if (ListUtil.isEmpty(projectListData)) {
                        mLoadLayout.showEmpty();
                    } else {
                        mLoadLayout.showContent();
                        projectListAdapter.setData(projectListData);
                    }

                } else {
                    // A non-zero code and a transport error (onError) both switch the layout to
                    // its failed state and show a toast.
                    mLoadLayout.showFailed();
                    ToastUtil.show(mContext, produceListBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadLayout.showFailed();
                ToastUtil.show(mContext, getString(R.string.net_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 选择类型弹框
     */
    public void showPopupWindow() {
        //加载弹出框的布局
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        // Each call inflates a new layout and creates a new PopupWindow, and replaces the
        // popupItem and popupWindow fields with them.
        popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.popupwindow_project_type, null, false);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setFocusable(true);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置Item显示布局
        popupWindow.setContentView(popupItem.getRoot());
        // Anchored just below rlType, with the full screen width and a height that wraps its
        // content.
        popupWindow.showAsDropDown(rlType);

        //初始化风格适配器
        styleListAdapter = new ProjectTitleAdapter(this, styleStrList);
        // The adapter is rebuilt from styleStrList on every open, so the rows show whatever
        // getStyleList has loaded by then.
        popupItem.rv.setLayoutManager(new LinearLayoutManager(mContext));
        popupItem.rv.setAdapter(styleListAdapter);
        popupItem.rv.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup closes before the reload; with the example styles above, tapping
                // position 2 sets the title to "B", sets styleId to 7 and requests cases for style
                // 7.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                tvProductTitle.setText(styleStrList.get(position));
                styleId = styleListData.get(position).getId();
                loadData();
            }
        });


    }

}
