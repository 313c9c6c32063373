/*
 * Shows a log entry with its comment thread and lets the user post new comments. initData adds a
 * header to the list, holding the author, times, text and an image grid, and turns off refresh and
 * load-more. It then asks LogDetailActivityPresenter for the log by user id and logId. success
 * fills the header, builds the image grid from a comma-separated URL string and binds the comment
 * list. The send button passes the typed text to presenter.sendInfo, and sendSuccess appends that
 * text locally as a TalkInfo and scrolls down. Tapping a thumbnail records the screen bounds of
 * the visible thumbnails and opens a numbered preview at that image.
 */
package com.cydetec.foreman.biz_log.activity;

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
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.LogDetailActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.TalkInfo;
import com.cydetec.foreman.model.UserViewInfo;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LogDetailActivity extends BaseActivity{

    @BindView(R.id.logDetail_listView)
    ListView logDetail_listView;
    @BindView(R.id.logDetail_refreshLayout)
    SmartRefreshLayout logDetail_refreshLayout;
    /**
     * Empty until the first sendSuccess, which fills it with the stored avatar and reuses it for
     * later comments.
     */
    String ownerPic = "";
    String speakerName = "";
    String logId = "";
    /**
     * Holds the last text sent. sendSuccess builds the new comment from it, so it is kept after
     * the input box is cleared.
     */
    String msg = "";
    /**
     * Set by success from ownerOrderId and sent with each comment; "" until success runs.
     */
    String orderId = "";
    //添加头listview
    TextView logDetail_headNameTv, logDetail_headTimeTv, logDetail_headContentTv, logDetail_logSubTimeTv;
    CircleImageView logDetail_headIconIv;
    GridView logDetail_gridView;
    /**
     * Grid adapter over mThumbViewInfoList, replaced with a new instance on each success call.
     */
    MyListAdapter adapter;
    private CommonAdapter<TalkInfo> mAdapter;
    @BindView(R.id.logDetail_edit)
    EditText logDetail_edit;
    @BindView(R.id.logDetail_sendTv)
    TextView logDetail_sendTv;
    /**
     * Shared by the grid adapter, the preview launcher and computeBoundsBackward. Grid positions
     * index it directly.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<UserViewInfo>();

    /**
     * success sets this to the same list it gives mAdapter, so sendSuccess can add a comment here
     * and then notify mAdapter.
     */
    List<TalkInfo> talkDatas = new ArrayList<>();

    LogDetailActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Hidden on start keeps the keyboard closed until the input box is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘弹出时顶起整个布局
        return R.layout.activity_log_detail;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left,"日志详情");
        // Only styled when the base class has created the immersion bar.
        if (mImmersionBar != null) {
            mImmersionBar.transparentStatusBar()
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.blue)
                    .init();
        }
        // The header must exist before success calls setAdapter, because older Android versions
        // reject addHeaderView after an adapter is set.
        initHeader();
        initRefresh();
        initList();

        speakerName = SettingsUtil.getName();
        // logId is read as a String extra and reused when comments are sent.
        logId = getIntent().getExtras().getString("logId");

        // mPresenter comes from createPresenter below, which always returns a
        // LogDetailActivityPresenter, so this cast holds.
        presenter = (LogDetailActivityPresenter) mPresenter;
        presenter.getInfo("" + SettingsUtil.getUserId(), logId);
        LogUtil.d(logId + "logId");
    }

    private void initList() {
        logDetail_listView.setFocusable(false);
    }

    private void initHeader() {
        // Inflated with no parent, then added as the list's header so it scrolls with the
        // comments.
        View head = getLayoutInflater().inflate(R.layout.log_detail_list_header, null);
        logDetail_listView.addHeaderView(head);

        logDetail_headIconIv = (CircleImageView) head.findViewById(R.id.logDetail_headIconIv);
        logDetail_headNameTv = (TextView) head.findViewById(R.id.logDetail_headNameTv);
        logDetail_headTimeTv = (TextView) head.findViewById(R.id.logDetail_headTimeTv);
        logDetail_headContentTv = (TextView) head.findViewById(R.id.logDetail_headContentTv);
        logDetail_logSubTimeTv = (TextView) head.findViewById(R.id.logDetail_logSubTimeTv);
        logDetail_gridView = (GridView) head.findViewById(R.id.logDetail_gridView);

        logDetail_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds are computed just before launching so the preview gets current on-screen
                // rectangles for the thumbnails.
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
     * 显示日志内容
     *
     * @param logContent   内容
     * @param construPlans 图片
     * @param logSubTime   提交时间
     * @param trueName     名字
     * @param ownerOrderId 订单Id
     * @param datas        日志详情数据List
     * @param createTime   创建时间
     */
    public void success(String logContent, String construPlans, String logSubTime, String trueName, String ownerOrderId, List<TalkInfo> datas, String createTime) {
        // Kept so sendSuccess can append to the list mAdapter shows.
        talkDatas = datas;
        Glide.with(this).load(SettingsUtil.getAvatar()).error(R.mipmap.head_default).into(logDetail_headIconIv);
        logDetail_headNameTv.setText(trueName);
        logDetail_headTimeTv.setText(createTime);
        logDetail_headContentTv.setText(logContent);
        // An empty logSubTime leaves the view unchanged; otherwise the time is shown with "上传"
        // appended.
        if (!logSubTime.equals("")) {
            logDetail_logSubTimeTv.setText(logSubTime + "上传");
        }

        orderId = ownerOrderId;

        // construPlans is a comma-separated list of image URLs. Empty entries are skipped, so an
        // empty string yields no grid cell. Entries are appended, so a repeat call keeps
        // the earlier ones.
        String[] url = construPlans.split(",");
        for (int i = 0; i < url.length; i++) { //设置图片集
            if (url[i].equals("")) {
                continue;
            }
            mThumbViewInfoList.add(new UserViewInfo(url[i]));
        }
        // A new adapter is set each time so the grid redraws from the current list.
        adapter = new MyListAdapter();
        logDetail_gridView.setAdapter(adapter);


        //对listView的实现进行设置
        mAdapter = new CommonAdapter<TalkInfo>(this, R.layout.log_detail_list_item, datas) {
            @Override
            protected void convert(ViewHolder holder, final TalkInfo talkInfo, int position) {
                // Only the first comment row hides its separator line.
                if (position == 0) {
                    holder.setVisible(R.id.logDetail_lineLayout, false);
                } else {
                    holder.setVisible(R.id.logDetail_lineLayout, true);
                }
                holder.setText(R.id.logDetail_ListItemNameTv, talkInfo.getName());
                holder.setText(R.id.logDetail_ListItemTimeTv, talkInfo.getTime());
                holder.setText(R.id.logDetail_ListItemMsgTv, talkInfo.getMsg());
                CircleImageView logDetail_ListItemIv = holder.getView(R.id.logDetail_ListItemIv);
                Glide.with(LogDetailActivity.this).load(talkInfo.getUrl()).error(R.mipmap.head_default).into(logDetail_ListItemIv);


            }
        };
        logDetail_listView.setAdapter(mAdapter);

    }

    @OnClick({R.id.logDetail_sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logDetail_sendTv:
                msg = logDetail_edit.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast and nothing is sent.
                if (msg.equals("")) {
                    Toast.makeText(LogDetailActivity.this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Sends logId, orderId, the speaker name, the text and the current user id. The
                // comment is added to the screen only when sendSuccess runs.
                presenter.sendInfo(logId, orderId, speakerName, msg, "" + SettingsUtil.getUserId());
                //隐藏软键盘
                ((InputMethodManager) logDetail_edit.getContext().getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // Clears only the input box; msg keeps the text for sendSuccess.
                logDetail_edit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The header is styled, but refresh and load-more are both turned off, so neither gesture
     * fires.
     */
    private void initRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.back_color));
        logDetail_refreshLayout.setRefreshHeader(classicsHeader);
        logDetail_refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        logDetail_refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
    }


    /**
     * Walks from the first visible grid position to the end of the list, mapping index i to child
     * i minus the first visible position. For example, if the first visible position is 2, item 2
     * reads child 0. Items with no child on screen get an empty Rect.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            View itemView = logDetail_gridView.getChildAt(i - firstCompletelyVisiblePos);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.preview_itemIv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    public void sendSuccess() {
        // Sets the shared static pattern before formatting, so the comment time reads like
        // "yyyy-MM-dd HH:mm". The assignment stays in effect for later DateUtils calls.
        DateUtils.DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
        String time = DateUtils.timeStampToString(System.currentTimeMillis());
        if (ownerPic.equals("")) {
            ownerPic = SettingsUtil.getAvatar();
        }
        TalkInfo talkInfo = new TalkInfo(time, speakerName, ownerPic, msg, true);
        talkDatas.add(talkInfo);


        // Refreshes the rows after talkDatas grows by one.
        mAdapter.notifyDataSetChanged();

        // Scrolls toward the end of the list so the new comment comes into view.
        logDetail_listView.setSelection(mAdapter.getCount() - 1);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LogDetailActivityPresenter();
    }

    /**
     * Grid adapter over mThumbViewInfoList. getView inflates a new cell for every call, loads the
     * URL with Glide and tags the ImageView with its UserViewInfo.
     */
    private class MyListAdapter extends BaseAdapter {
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
            // All items report id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.log_detail_grid_item, null);
            ImageView iv = (ImageView) view.findViewById(R.id.preview_itemIv);
            Glide.with(LogDetailActivity.this).load(mThumbViewInfoList.get(position).getUrl()).error(R.mipmap.head_default).into(iv);
            iv.setTag(R.id.preview_itemIv, mThumbViewInfoList.get(position));
            return view;
        }
    }
}
