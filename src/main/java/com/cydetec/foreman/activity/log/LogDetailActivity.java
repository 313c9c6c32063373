/*
 * Shows one log entry as a list header (author photo, name, time, text, image grid) with a reply
 * thread underneath, and lets the user post replies. initData sets up the header and refresh
 * layout, reads "logId" from the intent extras and asks the presenter for the details. success
 * receives those details, fills the header and the thumbnail list and wraps the reply list in an
 * adapter. onViewClicked sends a reply through the presenter, and sendSuccess then appends it
 * locally to that same reply list. Tapping a thumbnail first records the on-screen bounds of the
 * visible thumbnails and then opens the image preview at that position.
 */
package com.cydetec.foreman.activity.log;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.general.UserViewInfo;
import com.cydetec.foreman.javaBean.LoginBean;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.LogDetailActivityPresenter;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.StringUtil;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LogDetailActivity extends BaseActivity {
    @BindView(R.id.logDetail_listView)
    ListView logDetail_listView;
    /**
     * The header views carry no binding annotation; initHeader assigns them from the inflated
     * header layout, so they stay null until it runs.
     */
    CircleImageView logDetail_headIconIv;
    @BindView(R.id.logDetail_refreshLayout)
    SmartRefreshLayout logDetail_refreshLayout;
    TextView logDetail_headNameTv;
    TextView logDetail_headTimeTv;
    TextView logDetail_headContentTv;
    TextView logDetail_logSubTimeTv;
    GridView logDetail_gridView;
    private CommonAdapter<TalkInfo> mAdapter;
    MyListAdapter adapter;
    /**
     * Shared by the grid adapter, the preview launcher and computeBoundsBackward; success appends
     * to it without clearing it first.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Filled by success and sent with every reply; it stays empty until success has run.
     */
    String orderId="";
    /**
     * Photo URL of the logged-in user, read from stored login info the first time sendSuccess
     * needs it and reused afterwards.
     */
    String ownerPic = "";
    /**
     * After success this is the same list object the reply adapter wraps, so items added here
     * appear once the adapter is notified.
     */
    List<TalkInfo> talkDatas = new ArrayList<>();

    @BindView(R.id.logDetail_edit)
    EditText logDetail_edit;
    @BindView(R.id.logDetail_sendTv)
    TextView logDetail_sendTv;
    /**
     * Holds the trimmed text of the last reply sent; sendSuccess reads it to build the local copy
     * of that reply.
     */
    String msg = "";
    String speakerName = "";
    String logId = "";
    LogDetailActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the reply box stays visible;
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_log_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "日志详情");
        if (mImmersionBar !=  null) {
            mImmersionBar.transparentStatusBar()
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.blue)
                    .init();
        }
        // initHeader has to run before success attaches the list adapter, because the header view
        // is added to the list ahead of it and success writes into the header fields it creates.
        initHeader();
        initRefresh();
        initList();
        speakerName = SpUtil.getName();
        // getExtras() returns null when the intent carries no extras, so the caller must supply
        // "logId".
        logId = getIntent().getExtras().getString("logId");
        presenter = (LogDetailActivityPresenter) mPresenter;
        // Prefixing "" turns the user id into a String for the request.
        presenter.getInfo(""+SpUtil.getUserId(),logId);

        LogUtil.d(logId + "logId");
    }

    private void initList(){
        //列表不获取焦点
        logDetail_listView.setFocusable(false);
    }

    private void initHeader(){
        View head = getLayoutInflater().inflate(R.layout.log_detail_list_header, null);
        logDetail_listView.addHeaderView(head);
        logDetail_headIconIv = (CircleImageView) head.findViewById(R.id.logDetail_headIconIv);
        logDetail_headNameTv =  (TextView) head.findViewById(R.id.logDetail_headNameTv);
        logDetail_headTimeTv =  (TextView) head.findViewById(R.id.logDetail_headTimeTv);
        logDetail_headContentTv =  (TextView) head.findViewById(R.id.logDetail_headContentTv);
        logDetail_logSubTimeTv =  (TextView) head.findViewById(R.id.logDetail_logSubTimeTv);
        logDetail_gridView =  (GridView) head.findViewById(R.id.logDetail_gridView);
        logDetail_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions in the grid match indexes in mThumbViewInfoList because the grid
                // adapter is backed by that list, so the same position selects the image to show
                // first.
                computeBoundsBackward(logDetail_gridView.getFirstVisiblePosition());
                GPreviewBuilder.from(LogDetailActivity.this)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    /**
     * Fills the header and reply list from fetched log data; the header photo comes from stored
     * login info rather than from the log data, and Glide shows head_default if the load fails.
     */
    public void success(String logContent, String construPlans,String logSubTime,String trueName,String ownerOrderId,List<TalkInfo> datas,String createTime) {
        // Keeps the reference so that sendSuccess appends to the list the adapter shows.
        talkDatas = datas;
        Gson gson = new Gson();
        String json = SpUtil.get("loginInfo", "");
        String photo = "";
        if (!json.equals("")) {
            LoginBean.DataBean.ObjBean objBean = gson.fromJson(json, LoginBean.DataBean.ObjBean.class);
            photo = StringUtil.getString(objBean.getPhoto());
        }
        Glide.with(this).load(photo).error(R.drawable.head_default)
                .into(logDetail_headIconIv);
        logDetail_headNameTv.setText(trueName);
        logDetail_headTimeTv.setText(createTime);
        logDetail_headContentTv.setText(logContent);
        // When no upload time is given, the label keeps whatever text the layout gives it.
        if (!logSubTime.equals("")){
            logDetail_logSubTimeTv.setText(logSubTime + "上传");
        }
        orderId = ownerOrderId;

        // construPlans is a comma-separated list of image URLs, e.g. "a.jpg,b.jpg" gives two grid
        // items. Empty entries are skipped.
        String[] url = construPlans.split(",");
        for (int i = 0; i<url.length; i++){
            // String.split drops trailing empty strings but keeps leading and middle ones, e.g.
            // ",a.jpg,,b.jpg" yields "", "a.jpg", "", "b.jpg", and this check skips the empty
            // ones.
            if (url[i].equals("")) {
                continue;
            }
            mThumbViewInfoList.add(new UserViewInfo(url[i]));
        }

        adapter = new MyListAdapter();
        logDetail_gridView.setAdapter(adapter);

        mAdapter = new CommonAdapter<TalkInfo>(LogDetailActivity.this, R.layout.log_detail_list_item, datas) {
            @Override
            protected void convert(ViewHolder holder, TalkInfo talkInfo, int position) {
                // Position counts replies only, not the list header, so only the first reply hides
                // its divider line.
                if (position == 0){
                    holder.setVisible(R.id.logDetail_lineLayout,false);
                }else {
                    holder.setVisible(R.id.logDetail_lineLayout,true);
                }
                holder.setText(R.id.logDetail_ListItemNameTv, talkInfo.getName());
                holder.setText(R.id.logDetail_ListItemTimeTv, talkInfo.getTime());
                holder.setText(R.id.logDetail_ListItemMsgTv, talkInfo.getMsg());
                CircleImageView logDetail_ListItemIv = (CircleImageView) holder.getView(R.id.logDetail_ListItemIv);
                // Each reply shows its own avatar URL and falls back to head_default if the load
                // fails.
                Glide.with(LogDetailActivity.this).load(talkInfo.getUrl()).error(R.drawable.head_default)
                        .into(logDetail_ListItemIv);
            }
        };
        logDetail_listView.setAdapter(mAdapter);
    }


    @OnClick({R.id.logDetail_sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logDetail_sendTv:
                //发送监听
                msg = logDetail_edit.getText().toString().trim();
                // Blank or whitespace-only input only shows a toast: nothing is sent, and the box
                // and keyboard are left as they are.
                if(msg.equals( "")){
                    Toast.makeText(this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                Gson gson = new Gson();
                String json = SpUtil.get("loginInfo","");
                // The reply is only sent when login info is stored; otherwise the input is still
                // cleared below without sending.
                if (!json.equals("")){
                    LoginBean.DataBean.ObjBean objBean = gson.fromJson(json,LoginBean.DataBean.ObjBean.class);
                    objBean.getId();
                    // Sends the log id, the order id from success, the speaker name, the text and
                    // the user id as a string.
                    presenter.sendInfo(logId,orderId,speakerName,msg,""+SpUtil.getUserId());
                }

                //隐藏软件盘
                InputMethodManager imm = (InputMethodManager) logDetail_edit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard using the window token of the view that currently has focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Only the box is cleared; msg still holds the text for sendSuccess.
                logDetail_edit.setText("");
                break;
        }
    }

    /**
     * A header is installed, but both pull-to-refresh and load-more are turned off, so the layout
     * does not react to pulls.
     */
    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.back_color));
        logDetail_refreshLayout.setRefreshHeader(classicsHeader);
        //是否启用加载功能：false
        logDetail_refreshLayout.setEnableLoadMore(false);
        logDetail_refreshLayout.setEnableRefresh(false);

    }

    /**
     * Grid children exist only for items on screen, so index i maps to child i - first; e.g. with
     * first visible 2, item 5 is child 3. Items without a child keep an empty Rect.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = logDetail_gridView.getChildAt(i - firstCompletelyVisiblePos);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.preview_itemIv);
                // Fills bounds with the thumbnail's visible area in screen coordinates.
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    /**
     * Grid adapter that shows one thumbnail per entry of mThumbViewInfoList.
     */
    private class MyListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mThumbViewInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return mThumbViewInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the grid click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.log_detail_grid_item, null);
            ImageView iv = (ImageView) view.findViewById(R.id.preview_itemIv);
            Glide.with(LogDetailActivity.this).load(mThumbViewInfoList.get(position).getUrl())
                    .error(R.drawable.head_default)
                    .into(iv);
            // Tags the image with its UserViewInfo under the preview_itemIv key.
            iv.setTag(R.id.preview_itemIv,mThumbViewInfoList.get(position));

            return view;
        }
    }

    /**
     * Adds the just-sent reply locally, stamped with the current time, and scrolls toward the end
     * of the list.
     */
    public void sendSuccess(){
        // DEFAULT_PATTERN is a static field, so this assignment stays in effect for any other code
        // that reads it.
        DateUtils.DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
        String time = DateUtils.timeStampToString(System.currentTimeMillis());
        if (ownerPic.equals("")){
            Gson gson = new Gson();
            String json = SpUtil.get("loginInfo","");
            if (!json.equals("")){
                LoginBean.DataBean.ObjBean objBean = gson.fromJson(json,LoginBean.DataBean.ObjBean.class);
                ownerPic = StringUtil.getString(objBean.getPhoto());
            }
        }
        TalkInfo talkInfo = new TalkInfo(time,speakerName,ownerPic,msg,true);
        talkDatas.add(talkInfo);
        mAdapter.notifyDataSetChanged();
        logDetail_listView.setSelection(mAdapter.getCount() - 1); //发送消息后将listview定位到最后
    }

    @Override
    protected BasePresenter createPresenter() {
        // initData casts mPresenter to this type, so the presenter created here must be a
        // LogDetailActivityPresenter.
        return new LogDetailActivityPresenter();
    }
}
