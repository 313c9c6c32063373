/*
 * Chat screen between the user and an owner for one order. initData reads orderId from the intent,
 * asks the presenter for the conversation and wires the send button. The presenter reports back
 * through success, with the community labels and the message list, and through successSend after
 * each send. datas is the list the adapter shows, and successSend appends the text held in msg to
 * it.
 */
package com.cydetec.foreman.activity.interact;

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

import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.adapter.TalkAdapter;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.InteractActivityPresenter;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InteractActivity extends BaseActivity {
    @BindView(R.id.interact_communityTv)
    TextView interact_communityTv;
    @BindView(R.id.interact_communityDetailTv)
    TextView interact_communityDetailTv;
    @BindView(R.id.contact_edit)
    EditText contact_edit;
    @BindView(R.id.contact_sendTv)
    TextView contact_sendTv;
    @BindView(R.id.contact_listview)
    ListView contact_listview;
    @BindView(R.id.contact_editLayout)
    LinearLayout contact_editLayout;


    TalkAdapter adapter;
    InteractActivityPresenter presenter;
    /**
     * Text of the last send attempt, kept so successSend can add it to the list once the presenter
     * reports success.
     */
    String msg = "";
    String ownerPic = "";
    List<TalkInfo> datas = new ArrayList<>();
    /**
     * -1 until it is read from the intent, which also yields -1 when the extra is missing.
     */
    int orderId = -1;
    String talkName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        // The window resizes for the keyboard so the input row stays visible, and the keyboard
        // starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_interact;
    }

    @Override
    protected void initData() {
        if (mImmersionBar != null) {
            mImmersionBar
                    .transparentStatusBar()
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.blue)
                    .init();
        }
        Bundle bundle = new Bundle();
        // getExtras() is dereferenced directly, so the screen must be started with an extras
        // bundle.
        orderId = getIntent().getExtras().getInt("orderId", -1);
        LogUtil.d(orderId + "orderId");
        initTitleBar(R.drawable.arrow_left, "业主互动");
        initRefresh();
        talkName = SpUtil.getTrueName();

        // The cast matches the type that createPresenter returns.
        presenter = (InteractActivityPresenter) mPresenter;
        int userId = SpUtil.getUserId();
        LogUtil.d(userId + "userId" + orderId);
        presenter.getInfo(userId + "", orderId + "");

        contact_sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg = contact_edit.getText().toString().trim();
                // Input that holds only whitespace counts as empty, because the text is trimmed
                // first.
                if (msg.equals("")) {
                    Toast.makeText(InteractActivity.this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    //   收起键盘
                    InputMethodManager imm = (InputMethodManager) contact_edit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the focused view's window token before the input
                    // is cleared and sent.
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    contact_edit.setText("");
                    int userId = SpUtil.getUserId();
                    // The typed text is not shown until successSend runs after the presenter
                    // reports success.
                    presenter.sendInfo(orderId + "", talkName, msg, userId + "");
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new InteractActivityPresenter();
    }

    /**
     * Called after a send succeeds. It appends the message locally instead of reloading the
     * conversation. If success has not run yet, the adapter is created here over datas. The
     * pattern is written to the shared static in DateUtils, which also affects
     * other callers.
     */
    public void successSend() {
        DateUtils.DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
        String time = DateUtils.timeStampToString(System.currentTimeMillis());
        ownerPic = SpUtil.getPhoto();
        TalkInfo talkInfo = new TalkInfo(time, talkName, ownerPic, msg, false);
        datas.add(talkInfo);
        if (adapter == null) {
            adapter = new TalkAdapter(this, datas);
            contact_listview.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, which is the last item.
        contact_listview.setSelection(adapter.getCount() - 1);
    }

    private void initRefresh() {
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        // Both pull gestures are disabled, so the layout only hosts the list.
        refreshLayout.setEnableRefresh(false);
    }

    public void success(String community, String communityDetail, List<TalkInfo> mDatas) {
        interact_communityTv.setText(community);
        interact_communityDetailTv.setText(communityDetail);
        // datas now points at the same list the new adapter holds, so successSend appends to what
        // is on screen.
        datas = mDatas;
        adapter = new TalkAdapter(this, mDatas);
        contact_listview.setAdapter(adapter);
    }
}
