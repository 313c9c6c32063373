/*
 * Shows one house's quote record, or collects details for a new one, depending on whether an "id"
 * extra was passed in. In new mode the user enters a site name, area and room layout (from
 * ChooseRoomDialog), and tvNext submits them with putData, then opens HouseDataInputActivity with
 * the returned id. In query mode loadData fetches the record and initView fills the read-only
 * views and the fee section, whose visibility depends on "open_type" and "isComplete". The actual
 * fee can be adjusted through FeeAdjustDialogUtil (changeQuote, then reload), or the quote can be
 * deleted (deleteQuote), which posts an EventBus event that this screen also listens for.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ActivityHouseInfoBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.infrastructure.view.dialog.ChooseRoomDialog;
import com.cydetec.foreman.infrastructure.view.dialog.FeeAdjustDialogUtil;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseBackId;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.cydetec.foreman.model.RoomTypeBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房屋信息
 */
public class HouseInfoActivity extends Base2Activity implements View.OnClickListener {

    private ActivityHouseInfoBinding bind;
    /**
     * 房屋id （如为-1表示新增，否则查询）
     */
    private Integer id;
    /**
     * 是否已经设计并报价完成
     */
    private boolean isComplete;
    /**
     * 查询/首页/新建 - 报价
     */
    private String openType;
    /**
     * 室
     */
    private int mRoomNum;
    /**
     * 厅
     */
    private int mHallNum;
    /**
     * 厨
     */
    private int mKitchenNum;
    /**
     * 卫
     */
    private int mBathroomNum;
    /**
     * 阳台
     */
    private int mBalconyNum;
    private Button btnRight;
    /**
     * Filled only by a successful loadData; the fee-adjust dialog reads its amounts, which is safe
     * because rlFeeChange gets its click listener only inside initView after this is set.
     */
    private HouseInfoBean1.QuotationSystemDetailsBean mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_house_info);
        init();

        // Registered after init so the delete event can close this screen; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void init() {
        setTitle("房屋信息");
        isComplete = getIntent().getBooleanExtra("isComplete", false);
        openType = getIntent().getStringExtra("open_type");
        // A missing extra yields -1, which selects new mode for the rest of the screen.
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            // 查询
            loadData();
            // The delete button exists only for a saved record, so it is shown and wired only in
            // query mode.
            btnRight = (Button) findViewById(R.id.btnRight);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("删除报价");
            btnRight.setOnClickListener(this);
        } else {
            // 新增
            bind.tvNext.setEnabled(true);
        }
        if (id == -1) {
            // 新增状态
            bind.etSiteName.setVisibility(View.VISIBLE);
            bind.llHouseArea.setVisibility(View.VISIBLE);
            bind.llHouseTypeN.setVisibility(View.VISIBLE);
            // Only new mode gets the layout picker; in query mode the layout is shown read-only in
            // tvHouseTypeShow.
            bind.llHouseType.setOnClickListener(this);
        } else {
            // 查询状态
            bind.tvSiteName.setVisibility(View.VISIBLE);
            bind.tvHouseArea.setVisibility(View.VISIBLE);
            bind.tvHouseTypeShow.setVisibility(View.VISIBLE);
        }
        bind.tvNext.setOnClickListener(this);
    }

    private void loadData() {
        NetWork.getHouseInfo(id, new Observer<BaseResult<HouseInfoBean1>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResult<HouseInfoBean1> workerBaseResult) {
                // A code of 0 with null data changes nothing on screen and shows no message.
                if (workerBaseResult.getCode() == 0) {
                    if (workerBaseResult.getData() != null) {
                        mData = workerBaseResult.getData().quotationSystemDetails;
                        initView(mData);
                    }
                } else {
                    ToastUtil.show(mContext, workerBaseResult.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Also called again after a successful fee change, so every view it touches is reset from the
     * fresh data rather than assumed untouched.
     */
    private void initView(HouseInfoBean1.QuotationSystemDetailsBean data) {
        if (data != null) {
            bind.tvNext.setEnabled(true);
            bind.tvSiteName.setText(StringUtil.getString(data.communityName));
            bind.tvHouseArea.setText(String.valueOf(data.houseArea) + "m²");
            bind.tvHouseTypeShow.setText(data.reformUnit);

            // Shown by default; the open_type branches below may hide it or reveal the adjust row.
            bind.llFeeShow.setVisibility(View.VISIBLE);
            if ("3".equals(openType)) {
                //3是首页查看
                bind.llFeeShow.setVisibility(View.VISIBLE);
                bind.rlFeeChange.setVisibility(View.GONE);
            } else if ("2".equals(openType)) {
                //2是查询
                if (isComplete) {
                    bind.llFeeShow.setVisibility(View.VISIBLE);
                    bind.rlFeeChange.setVisibility(View.VISIBLE);
                    bind.rlFeeChange.setOnClickListener(this);
                } else {
                    bind.llFeeShow.setVisibility(View.GONE);
                }
            }
            bind.tvTotalPrice.setText(PriceUtil.formatPrice(data.projectAmount) + "元");
            bind.tvActualPrice.setText(PriceUtil.formatPrice(data.actualAmount) + "元");
        }
    }

    private void putData() {
        showLoadingDialog();
        // A null id tells the server to create a record; the area text is parsed as a double and
        // the five room counts come from the last ChooseRoomDialog confirmation (zero if none).
        NetWork.putHouseInfo(id == -1 ? null : id, SettingsUtil.getUserId(), bind.etSiteName.getText().toString(),
                Double.parseDouble(bind.etHouseArea.getText().toString()),
                mRoomNum, mHallNum, mKitchenNum, mBathroomNum, mBalconyNum, new Observer<BaseResult<HouseBackId>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResult<HouseBackId> commonObjBaseResult) {
                        if (commonObjBaseResult.getCode() == 0) {
                            // The server returns the new record's id, which the next screen needs
                            // to attach its data.
                            id = commonObjBaseResult.getData().obj;
                            Intent intentHousData = new Intent(mContext, HouseDataInputActivity.class);
                            intentHousData.putExtra("id", id);
                            intentHousData.putExtra("isComplete", false);
                            // The next screen is opened as "1" with isComplete false, since a
                            // freshly created record has no finished quote yet.
                            intentHousData.putExtra("open_type", "1");
                            startActivity(intentHousData);
                            // 跳入房屋数据输入页面（新增）
                            finish();
                        } else {
                            ToastUtil.show(mContext, commonObjBaseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The loading dialog is hidden in both onError and onComplete because only
                        // one of them ends the stream; a non-zero code in onNext still reaches
                        // onComplete.
                        hideLoadingDialog();
                        ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    private void changeQuote(double actual, String remark) {
        showLoadingDialog();
        NetWork.putFeeQuote(actual, id, remark, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "修改成功");
                    // Reloading refreshes the total and actual amounts shown by initView.
                    loadData();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 删除报价
     */
    private void deleteQuote() {
        showLoadingDialog();
        NetWork.deleteQuote(id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.showToast("删除成功");
                    // This activity subscribes to this event type itself
                    // (onQualificationCompleted), so every registered instance of this screen
                    // closes, not just this one.
                    EventBus.getDefault().post(new HouseInfoBean1.QuotationSystemDetailsBean());
                    finish();
                } else {
                    ToastUtil.showToast(baseResult.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed delete only hides the dialog, with no toast, unlike the other requests.
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Deletion happens only after the user confirms in the two-button dialog.
            case R.id.btnRight:
                //删除报价
                TwoButtonMsgDialogUtil.showDialog(mContext, "提示", "确定删除报价吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TwoButtonMsgDialogUtil.dismiss();
                        deleteQuote();
                    }
                });
                break;
            case R.id.rlFeeChange:
                FeeAdjustDialogUtil.showDialog(mContext, mData.projectAmount, mData.actualAmount, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields are read straight from the dialog's view by id, so they must
                        // be read before dismiss is called below.
                        String price = ((EditText) FeeAdjustDialogUtil.dialog.findViewById(R.id.etPrice)).getText().toString();
                        String remark = ((EditText) FeeAdjustDialogUtil.dialog.findViewById(R.id.etRemark)).getText().toString();
                        // Only emptiness is checked; the price string is then parsed as a double
                        // for changeQuote.
                        if (StringUtil.isEmpty(price)) {
                            ToastUtil.show(mContext, "请输入实际报价");
                        } else if (StringUtil.isEmpty(remark)) {
                            ToastUtil.show(mContext, "请输入调整说明");
                        } else {
                            FeeAdjustDialogUtil.dismiss();
                            changeQuote(Double.parseDouble(price), remark);
                        }
                    }

                });
                break;
            case R.id.tvNext:
                // In new mode the three inputs are checked in order and only the first empty one
                // is reported; an all-zero layout gives an empty string from concatString, so it
                // is also reported as not chosen.
                if (id == -1) {
                    // 新增：提交房屋信息后跳入房屋数据输入页面
                    if (StringUtil.isEmpty(bind.etSiteName.getText().toString())) {
                        ToastUtil.show(mContext, "请输入工地名称");
                    } else if (StringUtil.isEmpty(bind.etHouseArea.getText().toString())) {
                        ToastUtil.show(mContext, "请输入房屋面积");
                    } else if (StringUtil.isEmpty(bind.tvHouseType.getText().toString())) {
                        ToastUtil.show(mContext, "请选择户型");
                    } else {
                        putData();
                    }
                } else {
                    // 查询：跳入房屋数据输入页面
                    Intent intentHousData = new Intent(mContext, HouseDataInputActivity.class);
                    intentHousData.putExtra("id", id);
                    intentHousData.putExtra("isComplete", isComplete);
                    intentHousData.putExtra("open_type", openType);
                    startActivity(intentHousData);
                }
                break;
            case R.id.llHouseType:
                ChooseRoomDialog.getInstance(getSupportFragmentManager(), null)
                        .setClickListener(new ChooseRoomDialog.ClickListener() {
                            @Override
                            public void clickConfirm(List<RoomTypeBean> data) {
                                // The dialog's list is read by position: room, hall, kitchen,
                                // bathroom, balcony, so it must hold at least five entries in that
                                // order.
                                mRoomNum = data.get(0).getRoomCount();
                                mHallNum = data.get(1).getRoomCount();
                                mKitchenNum = data.get(2).getRoomCount();
                                mBathroomNum = data.get(3).getRoomCount();
                                mBalconyNum = data.get(4).getRoomCount();
                                bind.tvHouseType.setText(concatString(mRoomNum, mHallNum, mKitchenNum, mBathroomNum, mBalconyNum));
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Builds a layout label from the counts, skipping any that are zero; for example 3, 2, 1, 1, 0
     * gives "3室2厅1厨1卫", and all zeros give "".
     */
    private String concatString(int room, int hall, int kitchen, int bath, int balcony) {
        StringBuilder target = new StringBuilder();
        if (room > 0) {
            target.append(room).append("室");
        }
        if (hall > 0) {
            target.append(hall).append("厅");
        }
        if (kitchen > 0) {
            target.append(kitchen).append("厨");
        }
        if (bath > 0) {
            target.append(bath).append("卫");
        }
        if (balcony > 0) {
            target.append(balcony).append("阳台");
        }
        return target.toString();
    }

    /**
     * Triggered by the empty bean posted from deleteQuote, so any open instance of this screen is
     * closed on the main thread when a quote is deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationCompleted(HouseInfoBean1.QuotationSystemDetailsBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
