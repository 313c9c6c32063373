/*
 * Shows the logged-in foreman's income as an expandable list whose groups are year-month labels
 * and whose children are individual income entries. initData reads the stored login record, asks
 * the presenter for bill data using the user id, and builds a year-month picker opened from the
 * title bar's right icon. success takes the parallel group and child lists, swaps in an
 * empty-state layout when there are no groups, and installs an adapter with every group expanded.
 * Picking a month scrolls to the group whose label matches, and tapping a child opens
 * ProfitDetailActivity with that entry's details.
 */
package com.cydetec.foreman.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.cydetec.foreman.Entity.MyprofitChildInfo;
import com.cydetec.foreman.Entity.MyprofitGroupInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.TitleBarView;
import com.cydetec.foreman.adapter.MyProfitAdapter;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.MyProfitActivityPresenter;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.ScreenUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

import java.util.ArrayList;

//我的收入列表
public class MyProfitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.myProfit_list)
    ExpandableListView myProfit_list;
    @BindView(R.id.myProfit_noLayout)
    RelativeLayout myProfit_noLayout;

    /**
     * Stays null until success runs, so the picker callback uses it to tell whether data has
     * loaded.
     */
    MyProfitAdapter adapter;
    /**
     * The logged-in user's id as a string, for example id 42 becomes "42".
     */
    String commonId;

    private DatePicker dataPicker;

    /**
     * Parallel to childInfo: childInfo.get(g) holds the entries shown under groupInfo.get(g), and
     * the child click handler indexes both with the same positions.
     */
    ArrayList<MyprofitGroupInfo> groupInfo;
    ArrayList<ArrayList<MyprofitChildInfo>> childInfo;

    MyProfitActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, R.drawable.choice_data, "我的收入", this);
        // This cast works only because createPresenter returns a MyProfitActivityPresenter.
        presenter = (MyProfitActivityPresenter) mPresenter;
        // Expects the login object saved as JSON under "loginInfo"; its id is turned into a string
        // by concatenating it with an empty string.
        String json = SpUtil.get("loginInfo", "");
        Gson gson = new Gson();
        LoginBean.DataBean.ObjBean objBean = gson.fromJson(json, LoginBean.DataBean.ObjBean.class);
        commonId = objBean.getId() + "";
        // The request is sent before the picker and list listeners are set up, and its data is
        // expected to arrive later through success.
        presenter.getForemanBillInfo(commonId);

        // The title bar click handler only touches dataPicker when tapped, so building the picker
        // after initTitleBar is enough.
        initDatePicker();

        myProfit_list.setGroupIndicator(null);

        //禁止expandableListView的group折叠（在listView设置adapter之前调用）
        myProfit_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the group click as handled, so the list never runs its
                // default expand/collapse toggle and the groups expanded in success stay open.
                return true;
            }
        });

        myProfit_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(MyProfitActivity.this, ProfitDetailActivity.class);
                // The amount goes into the Intent as a string, made by concatenating it with an
                // empty string.
                intent.putExtra("amount", childInfo.get(groupPosition).get(childPosition).getProjectAmount() + "");
                intent.putExtra("operationMark", childInfo.get(groupPosition).get(childPosition).getOperationMark());
                // The address is built from three parts, for example building 3, unit 2, room 501
                // gives "3幢2单元501室".
                intent.putExtra("address", childInfo.get(groupPosition).get(childPosition).getBuilding() + "幢" + childInfo.get(groupPosition).get(childPosition).getUnit() + "单元" + childInfo.get(groupPosition).get(childPosition).getRoomNum() + "室");
                intent.putExtra("payTime", childInfo.get(groupPosition).get(childPosition).getPayTime());
                intent.putExtra("contractCode", childInfo.get(groupPosition).get(childPosition).getContractCode());

                startActivity(intent);
                return false;
            }
        });
    }

    //时间选择器（年月模式）
    private void initDatePicker() {
        dataPicker = new DatePicker(this, DatePicker.YEAR_MONTH);
        setPickerDetails(dataPicker);
        dataPicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // For example year "2019" and month "05" give "2019年05月", which must equal a
                // group's getYear text exactly to match.
                String time = year + "年" + month + "月";

                // Before data has loaded, picking a month does nothing, not even the toast.
                if (adapter != null) {
                    // The first group whose label matches is selected and the callback returns at
                    // once; the toast shows only when no group matches.
                    for (int i = 0; i < groupInfo.size(); i++) {
                        if (time.equals(groupInfo.get(i).getYear())) {
                            myProfit_list.setSelectedGroup(i);
                            return;
                        }
                    }
                    ToastUtil.show(MyProfitActivity.this, "此时间无收入记录");
                }

            }
        });
    }

    private void setPickerDetails(DatePicker datePicker) {
        // Each array holds the year at index 0 and the month at index 1, fed into the range bounds
        // and the initially selected item.
        int[] start = DateUtils.getStartMonthTime();
        int[] end = DateUtils.getEndMonthTime();
        int[] selectedData = DateUtils.getCurrentMonthTime();
        datePicker.setRangeStart(start[0], start[1]);//开始日期
        datePicker.setRangeEnd(end[0], end[1]);//截止日期
        datePicker.setSelectedItem(selectedData[0], selectedData[1]);//设置显示默认日期

        datePicker.setDividerVisible(false);


        datePicker.setUseWeight(false);
        datePicker.setTextPadding(20);
        datePicker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.blue));
        datePicker.setTopLineColor(getResources().getColor(R.color.line_gray));
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setTopHeight(50);

        datePicker.setCancelText("取消");
        datePicker.setSubmitText("确定");
        datePicker.setHeight(ScreenUtil.dip2Px(226));
        datePicker.setCancelTextSize(18);
        datePicker.setSubmitTextSize(18);

        datePicker.setTextColor(getResources().getColor(R.color.title_text_color), getResources().getColor(R.color.verify_disable_color));
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);

    }

    /**
     * Whatever is passed as leftIcon or listener, the title bar gets arrow_left and the anonymous
     * handler below, which finishes on the left tap and opens the picker on the right tap.
     */
    public void initTitleBar(int leftIcon, int rightIcon, String title, View.OnClickListener listener) {
        TitleBarView TitleBarView = findViewById(R.id.titleBarView);
        // If the layout has no view with this id, no title bar actions are set up.
        if (TitleBarView != null) {
            TitleBarView.initTitleBar(R.drawable.arrow_left, rightIcon, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.title_finishTv:
                            finish();
                            break;
                        case R.id.title_rightTv:
                            // The isShowing check keeps a second tap from showing a picker that is
                            // already open.
                            if (!dataPicker.isShowing()) {
                                dataPicker.show();
                            }
                            break;
                    }
                }
            });

        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return new MyProfitActivityPresenter();
    }

    /**
     * An empty group list hides the list and shows the placeholder, but the adapter is still
     * created, so the picker callback treats data as loaded and toasts for any month.
     */
    public void success(ArrayList<MyprofitGroupInfo> myprofitGroupInfo, ArrayList<ArrayList<MyprofitChildInfo>> myprofitChildInfo) {
        childInfo = myprofitChildInfo;
        groupInfo = myprofitGroupInfo;
        if (myprofitGroupInfo.size() == 0) {
            myProfit_list.setVisibility(View.GONE);
            myProfit_noLayout.setVisibility(View.VISIBLE);
        } else {
            myProfit_list.setVisibility(View.VISIBLE);
            myProfit_noLayout.setVisibility(View.GONE);
        }
        adapter = new MyProfitAdapter(myprofitGroupInfo, myprofitChildInfo);
        myProfit_list.setAdapter(adapter);
        // Expands every group so all entries show at once; because group clicks are consumed, they
        // cannot be collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            myProfit_list.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
    }

}
