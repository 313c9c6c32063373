/*
 * Lets the user change the room counts of one order. initData reads the order id and attaches the
 * adapter, then fetches the room info. processData turns five count fields into five RoomBean rows
 * in a fixed order. Confirm fetches again when no rows were loaded, and otherwise submits the five
 * counts if the adapter reports ready. A successful reply sets result code 10 and finishes. Both
 * requests add their subscriptions to one CompositeDisposable, which is cleared on destroy.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.base.enums.HouseTypeEnum;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.adapters.ModifyRoomAdapter;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.BaseModel;
import com.cydetec.foreman.model.RoomBean;
import com.cydetec.foreman.model.RoomInfoBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改房间类型
 */

public class ModifyRoomActivity extends BaseHeadActivity {

    @BindView(R.id.room_listView)
    ListView mRoomListView;
    @BindView(R.id.confirm_button)
    TextView mConfirmButton;

    private long mOrderId;
    private List<RoomBean> mData;
    private ModifyRoomAdapter mAdapter;
    /**
     * Both the fetch and the submit add their subscription here in doOnSubscribe; clear cancels
     * them and leaves the container reusable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void clickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the activity is torn down, so their callbacks no longer
        // reach it.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_room_layout;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mOrderId = bundle.getLong("orderId");
        setTitleText("调整户型");

        mData = new ArrayList<>();
        mAdapter = new ModifyRoomAdapter(this);
        mRoomListView.setAdapter(mAdapter);

        fetchData();
    }

    // 获取户型信息
    private void fetchData() {
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .fetchRoomInfo(mOrderId)
                .compose(new CustomTransformer<>())
                .map(new CustomFunction<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseModel<RoomInfoBean>>() {
                    @Override
                    public void accept(BaseModel<RoomInfoBean> roomInfoBeanBaseModel) throws Exception {
                        hideLoadingDialog();
                        // Only the obj payload of the response is used.
                        processData(roomInfoBeanBaseModel.getObj());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                        ToastUtil.showToast("网络异常");
                    }
                });

    }

    // 处理数据
    private void processData(RoomInfoBean model) {
        // The order is room, hall, kitchen, guard, balcony. Index i pairs with
        // HouseTypeEnum.parseEnum(i + 1), so index 0 maps to enum value 1.
        int[] roomCountArr = {
                model.getReformTypeRoom(),
                model.getReformTypeHall(),
                model.getReformTypeKitchen(),
                model.getReformTypeGuard(),
                model.getReformTypeBalcony(),
        };
        // The bound of 5 matches the five entries of roomCountArr and the five counts sent in
        // doConfirm.
        for (int i = 0; i < 5; i++) {
            RoomBean bean = new RoomBean();
            bean.setRoomName(HouseTypeEnum.parseEnum(i + 1).getName());
            bean.setRoomType(HouseTypeEnum.parseEnum(i + 1).getType());
            bean.setRoomCount(roomCountArr[i]);

            // Rows are appended to mData, which the adapter is then given as its data.
            mData.add(bean);
        }
        mAdapter.setData(mData);
    }

    @OnClick(R.id.confirm_button)
    public void onViewClicked() {
        if (isFastClick()) return;
        // An empty list means no fetch has succeeded yet, so the tap retries the fetch instead of
        // submitting.
        if (mData.isEmpty()) {
            fetchData();
            return;
        }
        // The adapter decides readiness; when it is not ready, the toast asks for at least one
        // room.
        if (mAdapter.isReady()) {
            doConfirm();
        } else {
            ToastUtil.showToast("请至少选择一个房间");
        }
    }

    // 提交确认
    private void doConfirm() {
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .submitModify(mOrderId, mData.get(0).getRoomCount(), mData.get(1).getRoomCount(), mData.get(2)
                        .getRoomCount(), mData.get(3).getRoomCount(), mData.get(4).getRoomCount())
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposables.add(disposable);
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast(baseBean.getMsg());
                        if (baseBean.isResultFlag()) {
                            // Result code 10 is set before finishing; it is not
                            // Activity.RESULT_OK.
                            setResult(10);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                        // Network failures get a generic toast here, as fetch failures do.
                        ToastUtil.showToast("网络异常");
                    }
                });
    }

}
