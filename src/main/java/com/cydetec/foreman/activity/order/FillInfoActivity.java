/*
 * Loads the measured room data for one order, lets it be edited in a list, and submits it.
 * initData builds a list header whose button opens ModifyRoomActivity. It then reads the order id
 * from the intent extras and calls fetchData, which fills InputHouseInfoAdapter from
 * IOrderService.fetchHouseInfo. The adapter reports edits through onChange, which enables the
 * next-step button only while the adapter says its input is ready. That button posts the adapter's
 * input with the order id and, when the result flag is set, opens OrderManifestActivity. mOrderId
 * is shared by the fetch, the submit and the header button.
 */
package com.cydetec.foreman.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.adapters.InputHouseInfoAdapter;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.MeasureHouseBean;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.HouseInfoModel;
import com.cydetec.foreman.javaBean.model.SubmitHouseInfoBean;
import com.cydetec.foreman.utils.AndroidBug5497Workaround;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import java.util.List;

public class FillInfoActivity extends BaseHeadActivity implements InputHouseInfoAdapter.IOnContentChangeListener {
    @BindView(R.id.house_info_listView)
    ListView mHouseInfoListView;
    @BindView(R.id.next_step_button)
    TextView mNextStepButton;
    @BindView(R.id.area_container)
    RelativeLayout mAreaContainer;
    @BindView(R.id.combo_area)
    TextView mComboArea;

    /**
     * Holds both the rows loaded from the server and the values typed into them; submit and the
     * area sums read them back through getInputData.
     */
    private InputHouseInfoAdapter mHouseInfoAdapter;

    /**
     * Taken from the "orderId" extra; it stays 0 when the intent has no extras, and in that case
     * no fetch runs on start.
     */
    private long mOrderId;

    /**
     * Header views found in initData; mName is refreshed with the reform unit on every successful
     * fetch.
     */
    private TextView mType;
    private TextView mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_house_info_layout;
    }

    @Override
    protected void initData() {
        showTitle(true);
        setTitleText("添加量房数据");

        // Registering this activity as listener lets onChange keep the next-step button in step
        // with the adapter's readiness.
        mHouseInfoAdapter = new InputHouseInfoAdapter(this);
        mHouseInfoAdapter.setContentChangeListener(this);

        // Inflating with the ListView as parent but attachToRoot false gives the header proper
        // layout params without attaching it; addHeaderView below adds it.
        View header = getLayoutInflater().inflate(R.layout.item_fill_house_header_layout, mHouseInfoListView, false);
        mType = (TextView) header.findViewById(R.id.type);
        mName = (TextView) header.findViewById(R.id.name);
        View reformButton = header.findViewById(R.id.reform_button);

        reformButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Request code 100 is passed on, but onActivityResult refetches for any code, so
                // returning from the room editor always reloads the list.
                bundle.putLong("orderId", mOrderId);
                Intent intentModify = new Intent(FillInfoActivity.this, ModifyRoomActivity.class);
                intentModify.putExtras(bundle);
                startActivityForResult(intentModify, 100);
            }
        });

        // Older Android versions required addHeaderView before setAdapter, so keep this order.
        mHouseInfoListView.addHeaderView(header);
        mHouseInfoListView.setAdapter(mHouseInfoAdapter);

        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                mOrderId = bundle.getLong("orderId");
                // Fetching only after the id is read keeps the request from going out with the
                // default 0.
                fetchData();
            }
        }

        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Shows the loading dialog on subscribe and hides it on both outcomes. On success it sets the
     * header name and replaces the adapter's rows with the project list; on error it toasts the
     * throwable's message. Each call starts a new request and keeps no Disposable.
     */
    private void fetchData() {
        HttpUtil.getInstance().createService(IOrderService.class)
                .fetchHouseInfo(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<HouseInfoModel>() {
                    @Override
                    public void accept(HouseInfoModel houseInfoModel) throws Exception {
                        hideLoadingDialog();
                        mName.setText(houseInfoModel.getReformUnit());
                        mHouseInfoAdapter.setData(houseInfoModel.getProjectListForeman());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs even when the result is a cancel, so the list always reflects the server after the
        // child screen closes.
        fetchData();
    }

    /**
     * Sends whatever the adapter currently holds. A network error shows a fixed toast, while a
     * server-side refusal shows the server's own message.
     */
    @OnClick(R.id.next_step_button)
    public void onViewClicked() {
        SubmitHouseInfoBean houseInfoBean = new SubmitHouseInfoBean();
        houseInfoBean.setOwnerOrderId(mOrderId);
        houseInfoBean.setList(mHouseInfoAdapter.getInputData());

        HttpUtil.getInstance().createService(IOrderService.class)
                .submitHouseInfo(houseInfoBean)
                .compose(new CustomTransformer<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        hideLoadingDialog();
                        // A reply can arrive normally yet carry a false result flag; only a true
                        // flag counts as a successful submit.
                        if (baseBean.isResultFlag()) {
                            ToastUtil.showToast("提交成功");
                            Bundle bundle = new Bundle();
                            bundle.putLong("orderId", mOrderId);
                            // The next screen gets the same order id under the same "orderId" key.
                            jumpToActivity(OrderManifestActivity.class, bundle);
                        } else {
                            ToastUtil.showToast(baseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                    }
                });
    }

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    public void onChange() {
        // Called after each content change, so the button's enabled state always mirrors the
        // adapter's latest check.
        if (mHouseInfoAdapter.isReadyToSubmit()) {
            mNextStepButton.setEnabled(true);
        } else {
            mNextStepButton.setEnabled(false);
        }
    }

    /**
     * 计算量房面积
     */
    private void calculateArea() {
        // Total is the sum of width*length plus the sum of (length+width)*2*0.24/1.7. For one 4 by
        // 3 room: 12 + 7*2*0.24/1.7 ≈ 12 + 1.976 = 13.976, shown as "13.98 ㎡".
        double roomArea = calculateRoomArea();// 房间总面积
        double wallArea = calculateWallArea();// 墙面面积——(长+宽)*2*0.24/1.7

        double initial = roomArea + wallArea;
        // getNumberInstance follows the device locale, so decimal and grouping separators vary by
        // locale; only the fraction is capped at two digits.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        mComboArea.setText(format.format(initial).concat(" \u33a1"));
        LogUtil.d(TAG, "initial=" + initial);
    }

    private double calculateRoomArea() {
        double result = 0;
        List<MeasureHouseBean> list = mHouseInfoAdapter.getInputData();
        // An empty input list yields 0.
        for (MeasureHouseBean bean : list) {
            result += bean.getWidth() * bean.getLength();
        }
        return result;
    }

    private double calculateWallArea() {
        double sum = 0;
        List<MeasureHouseBean> list = mHouseInfoAdapter.getInputData();
        for (MeasureHouseBean bean : list) {
            sum += bean.getLength() + bean.getWidth();
        }
        // 0.24f and 1.7f are float literals widened to double, so the result differs from exact
        // decimal math in the last digits.
        return sum * 2 * 0.24f / 1.7f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event, not just taps. Whenever an EditText holds focus it loses it
        // and the keyboard is hidden, then the event is still dispatched normally so the touched
        // view can react.
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            v.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
