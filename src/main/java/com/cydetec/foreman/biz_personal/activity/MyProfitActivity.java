/*
 * Shows the foreman's income records in an expandable list, together with a year-month picker that
 * scrolls to the matching group. initData asks the presenter for bill info for the current user,
 * builds the picker and installs the list click handlers. success receives parallel group and
 * child lists, stores them in fields that the click and pick handlers read, rebuilds the adapter
 * and expands every group. Group clicks are consumed so groups stay open. Child clicks open
 * ProfitDetailActivity with the tapped record's fields as extras.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.MyProfitAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.MyProfitActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.model.MyprofitChildInfo;
import com.cydetec.foreman.model.MyprofitGroupInfo;

import java.util.ArrayList;

public class MyProfitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.myProfit_list)
    ExpandableListView myProfit_list;
    @BindView(R.id.myProfit_noLayout)
    RelativeLayout myProfit_noLayout;
    /**
     * Built in initDatePicker and shown from the title bar's right button.
     */
    private DatePicker dataPicker;

    String  commonId;
    /**
     * Indexed in parallel: childInfo.get(g) holds the records under groupInfo.get(g). Both stay
     * null until success runs.
     */
    ArrayList<MyprofitGroupInfo> groupInfo;
    ArrayList<ArrayList<MyprofitChildInfo>> childInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    /**
     * Stays null until success runs; the date-pick handler uses that to tell whether data has
     * loaded.
     */
    MyProfitAdapter adapter;

    @Override
    protected void initData() {

        initTitleBar(R.mipmap.arrow_left,R.mipmap.choice_data,
                "我的收入", MyProfitActivity.this);
        // initData casts mPresenter to this type, so createPresenter must return a
        // MyProfitActivityPresenter.
        presenter = (MyProfitActivityPresenter) mPresenter;
        // The empty string prefix turns the numeric user id into the String the presenter call
        // takes.
        presenter.getForemanBillInfo(""+ SettingsUtil.getUserId());

        // The title bar listener installed just above reads dataPicker only when clicked, so
        // creating the picker here is early enough.
        initDatePicker();
        // Removes the default expand/collapse arrow.
        myProfit_list.setGroupIndicator(null);

        myProfit_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes the click, so groups cannot be collapsed; together with
                // expandGroup in success they always stay open.
                return true;
            }
        });

        myProfit_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // All extras come from the same child record at [groupPosition][childPosition].
                // The address extra joins building, unit and room, each followed by its suffix.
                Intent it = new Intent(MyProfitActivity.this,
                        ProfitDetailActivity.class);
                it.putExtra("amount",
                        ""+childInfo.get(groupPosition).get(childPosition).getProjectAmount());
                it.putExtra("operationMark",
                        childInfo.get(groupPosition).get(childPosition).getOperationMark());
                it.putExtra("address",
                        childInfo.get(groupPosition).get(childPosition).getBuilding() +"幢"
                +childInfo.get(groupPosition).get(childPosition).getUnit()+"单元"
                +childInfo.get(groupPosition).get(childPosition).getRoomNum() + "室" );
                it.putExtra("payTime",
                        childInfo.get(groupPosition).get(childPosition).getPayTime());
                it.putExtra("contractCode",
                        childInfo.get(groupPosition).get(childPosition).getContractCode());
                startActivity(it);
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });


    }

    private void initDatePicker() {
        dataPicker = new DatePicker(this, DatePicker.YEAR_MONTH);

        setPickerDetails(dataPicker);

        dataPicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The label must match a group's getYear() text exactly, including how the picker
                // formats the month, or the toast below is shown.
                String time = year + "年" + month +"月";

                if (adapter!= null) {
                    // Selects the first group whose label matches. When no group matches, a toast
                    // is shown. Before any data arrives, adapter is null and nothing happens.
                    for (int i = 0; i < groupInfo.size(); i++) {
                        if ((time).equals(groupInfo.get(i).getYear())) {
                            myProfit_list.setSelectedGroup(i);
                            return;
                        }
                    }
                    ToastUtil.show(MyProfitActivity.this, "此时间无收入记录");
                }
            }
        });
    }

    private void setPickerDetails(DatePicker picker) {

        // Each DateUtils array is read as [year, month] and sets the picker's earliest month,
        // latest month and initial selection.
        int[] startTime = DateUtils.getStartMonthTime() ;
        int[] endTime = DateUtils.getEndMonthTime() ;
        int[] currentTime = DateUtils.getCurrentMonthTime() ;

        picker.setRangeStart(startTime[0], startTime[1]);// 格式：yyyy/mm
        picker.setRangeEnd(endTime[0], endTime[1]);// 格式：yyyy/mm
        picker.setSelectedItem(currentTime[0], currentTime[1]);

        picker.setDividerVisible(false);
        picker.setUseWeight(false);
        picker.setTextPadding(20);
        picker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.blue));
        picker.setTopLineColor(getResources().getColor(R.color.line_gray));
        picker.setCanceledOnTouchOutside(true);
        picker.setTopHeight(50);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");


        picker.setHeight(ScreenUtil.dip2Px(226));


        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setTextColor(getResources().getColor(R.color.text1),getResources().getColor(R.color.verify_disable_color));
        picker.setCycleDisable(true);//设置不滚动循环
        picker.setOffset(2);// 偏移量;
    }

    /**
     * Overload used by initData to add a right icon. Clicks on the finish view close the activity
     * and clicks on the right view open the month picker. Without a titleBarView in the layout,
     * nothing is wired.
     */
    public void initTitleBar(int leftIconId,int rightIconId, String text,
                             View.OnClickListener l) {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(R.mipmap.arrow_left,rightIconId,text,new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.title_finishTv) {
                        finish();
                    }
                    if (v.getId() == R.id.title_rightTv) {
                        // Checking isShowing prevents a second show call while the picker is
                        // already open.
                        if (!dataPicker.isShowing()){
                            dataPicker.show();
                        }
                    }
                }
            });
        }
    }

    MyProfitActivityPresenter presenter ;
    @Override
    protected BasePresenter createPresenter() {
        return new MyProfitActivityPresenter();
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Stores both lists before building the adapter, because the child-click and pick handlers
     * read the fields. An empty group list switches to the empty-state layout, yet the adapter is
     * still created, so a later pick shows the toast.
     */
    public void success(ArrayList<MyprofitGroupInfo> groupItemInfo,
                        ArrayList<ArrayList<MyprofitChildInfo>> childItemInfo) {
        this.childInfo = childItemInfo;
        this.groupInfo = groupItemInfo;
        if (groupItemInfo.size() == 0) {//数据为空！！
            myProfit_list.setVisibility(View.GONE);
            myProfit_noLayout.setVisibility(View.VISIBLE);
        } else {
            myProfit_list.setVisibility(View.VISIBLE);
            myProfit_noLayout.setVisibility(View.GONE);
        }
        adapter = new MyProfitAdapter(groupItemInfo, childItemInfo);
        myProfit_list.setAdapter(adapter);//需要展开的列表

        // Expands every group at once, because group clicks are blocked and there is no other way
        // to open them.
        for(int i = 0; i < adapter.getGroupCount(); i++){  //默认展开
            myProfit_list.expandGroup(i);
        }
    }
}
