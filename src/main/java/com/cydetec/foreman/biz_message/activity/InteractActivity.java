/*
 * Shows the chat thread for one order, with a text box for sending new messages. initData reads
 * orderId from the intent extras and asks the presenter for the thread. The public success method
 * fills the header texts and the list, and successSend appends the message just sent. datas is
 * shared between the two: success swaps in the loaded list and gives that same list to a new
 * TalkAdapter, so later sends append to what is on screen.
 */
package com.cydetec.foreman.biz_message.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_message.adapter.TalkAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.InteractActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.model.TalkInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InteractActivity extends BaseActivity {
    @BindView(R.id.contact_edit)
    EditText contact_edit;//发送消息
    @BindView(R.id.contact_sendTv)
    TextView contact_sendTv;//发送消息
    @BindView(R.id.contact_listview)
    ListView contact_listview;
    @BindView(R.id.contact_editLayout)
    LinearLayout contact_editLayout;
    @BindView(R.id.interact_communityTv)
    TextView interact_communityTv;
    @BindView(R.id.interact_communityDetailTv)
    TextView interact_communityDetailTv;
    InteractActivityPresenter presenter;
    /**
     * Most recently submitted text, kept between the sendInfo call and successSend, which appends
     * whatever msg holds at that moment.
     */
    String msg = "";
    String ownerPic = "";
    List<TalkInfo> datas = new ArrayList<>();
    /**
     * Order this thread belongs to; it is -1 when the intent extras lack it, and that value is
     * still passed to the presenter.
     */
    int orderId = -1;
    TalkAdapter adapter;
    String talkName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Runs before the layout is inflated, so the soft-input mode is already in place: the
        // keyboard starts hidden and the window resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_interact;
    }

    @Override
    protected void initData() {
        // The immersion bar may be null; when present it also adjusts for the keyboard and colours
        // the status bar.
        if (mImmersionBar != null) {
            mImmersionBar
                    .transparentStatusBar()
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.blue)
                    .init();
        }
        Bundle bundle = new Bundle();
        // getExtras() is dereferenced directly, so this activity must be started with extras.
        orderId = getIntent().getExtras().getInt("orderId", -1);
        LogUtil.d(orderId + "orderId");
        initTitleBar(R.mipmap.arrow_left, "业主互动");
        initRefresh();
        // The sender name is read once here and reused for every send and every locally appended
        // message.
        talkName = SettingsUtil.getTrueName();
        presenter = (InteractActivityPresenter) mPresenter;
        int userId = SettingsUtil.getUserId();
        LogUtil.d(userId + "userId" + orderId);

        presenter.getInfo(userId + "", orderId + "");

        contact_sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg = contact_edit.getText().toString().trim();
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // is rejected with a toast.
                if (msg.equals("")) {
                    Toast.makeText(InteractActivity.this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    InputMethodManager manager = ((InputMethodManager) contact_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Uses the window token of the focused view, so some view must hold focus when
                    // Send is tapped.
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The field is cleared before the request goes out; msg still holds the text
                    // for successSend.
                    contact_edit.setText("");
                    int userId = SettingsUtil.getUserId();
                    presenter.sendInfo(orderId + "", talkName, msg, userId + "");
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new InteractActivityPresenter();
    }

    public void successSend() {
        // DEFAULT_PATTERN is static, so this assignment changes the pattern for every later reader
        // of that field, not just this call.
        DateUtils.DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
        String time = DateUtils.timeStampToString(System.currentTimeMillis());
        ownerPic = SettingsUtil.getAvatar();//用户头像
        // The local copy is built from the current time, the user's name and avatar and msg, with
        // false as the last argument.
        TalkInfo talkInfo = new TalkInfo(time, talkName, ownerPic, msg, false);
        datas.add(talkInfo);
        // adapter is created by success; if the first load has not succeeded, it is created here.
        if (adapter == null) {
            adapter = new TalkAdapter(this, datas);
            contact_listview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last item so the newly appended message is visible.
        contact_listview.setSelection(adapter.getCount() - 1);
    }

    /**
     * 初始化刷新头
     */
    private void initRefresh() {
        // Both pulling and loading more are disabled, so this refresh layout never triggers
        // anything.
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void success(String community, String communityDetail, List<TalkInfo> mDatas) {
        interact_communityTv.setText(community);
        interact_communityDetailTv.setText(communityDetail);
        // datas is replaced with the loaded list so that later successSend calls append to the
        // list this adapter shows.
        datas = mDatas;
        adapter = new TalkAdapter(this, mDatas);
        contact_listview.setAdapter(adapter);
    }
}
