/*
 * Screen for adding, modifying or deleting one project line of an order. It reads orderId,
 * projectId (-1 when absent) and editType from the intent, then loads rooms and quote-package
 * items that fill two spinners and a quantity field. Picking a room reloads that room's items and
 * quantity, and picking an item recomputes the quantity from the selected room's length, width and
 * height. The confirm handler reads the stored lists, spinner positions and typed quantity, then
 * sends submitUnderModify when editType is 2 and submitModify otherwise. A successful submit or
 * delete sets RESULT_OK and finishes, while a failed first load closes the screen.
 */
package com.cydetec.foreman.biz_order.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.infrastructure.utils.AndroidBug5497Workaround;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.CustomFunction;
import com.cydetec.foreman.infrastructure.utils.network.CustomTransformer;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.IOrderService;
import com.cydetec.foreman.infrastructure.view.spinner.NiceSpinner;
import com.cydetec.foreman.model.AddProjectModel;
import com.cydetec.foreman.model.BaseBean;
import com.cydetec.foreman.model.ChangeProjectModel;
import com.cydetec.foreman.model.ChangeRoomModel;
import com.cydetec.foreman.model.ProjectItemBean;
import com.cydetec.foreman.model.RoomItemBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加或编辑工程界面
 */
public class ProjectEditActivity extends BaseHeadActivity {
    @BindView(R.id.room_spinner)
    NiceSpinner mRoomSpinner;
    @BindView(R.id.project_spinner)
    NiceSpinner mProjectSpinner;
    @BindView(R.id.input_area_editText)
    EditText mInputAreaEditText;
    @BindView(R.id.confirm_button)
    TextView mConfirmButton;
    @BindView(R.id.delete_project_button)
    TextView mDeleteProjectButton;
    @BindView(R.id.input_unit_text)
    TextView mInputUnitText;

    /**
     * Room whose dimensions feed changeProject; set to the first room on load and replaced by each
     * changeRoom response, and null until the first load completes.
     */
    private RoomItemBean mSelectHouseBean;
    /**
     * Rooms in spinner order, so mRoomSelectPsn indexes straight into this list.
     */
    private List<RoomItemBean> mProjectLists;
    /**
     * Items in spinner order; a later response only replaces it when it holds at least one item.
     */
    private List<ProjectItemBean> mProjectItemBeanList;
    private long mOrderId;
    /**
     * -1 means no existing project: it is sent as null on fetch and submit, and only a value above
     * 0 turns on edit mode.
     */
    private long mProjectId = -1;
    /**
     * Both positions default to 0, so confirming without touching a spinner submits the first room
     * and first item.
     */
    private int mRoomSelectPsn = 0;
    private int mProjectSelectPsn = 0;
    /**
     * Only the first load's subscription is kept; it is disposed in onDestroy.
     */
    private Disposable mFetchDisposable;

    /**
     * Compared only against TYPE_ADD_AFTER in onClicked; any other value, including a missing
     * extra read as 0, leads to doSubmit.
     */
    private int mEditType;
    private static final int TYPE_ADD_BEFORE = 1;
    private static final int TYPE_ADD_AFTER = 2;
    private static final int TYPE_EDEIT = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_edit_layout;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong returns 0 when orderId is absent, and editType likewise reads 0 when
        // missing.
        mOrderId = bundle.getLong("orderId");
        mProjectId = bundle.getLong("projectId", -1);
        mEditType = bundle.getInt("editType");
        // Must run after mProjectId is read, because the title and delete button depend on it.
        initHeader();
        addSpinnerListener();
        fetchData();
        AndroidBug5497Workaround.assistActivity(this);
    }

    private void addSpinnerListener() {
        mRoomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mProjectLists because parseRoomInfo built the spinner
                // labels from that list in the same order.
                RoomItemBean roomItemBean = mProjectLists.get(position);
                // The room's type goes as a string, with the order id and the room id.
                changeRoom(String.valueOf(roomItemBean.getType()), mOrderId, roomItemBean.getId());
                // The position is stored as soon as the request starts; the response then
                // refreshes the items and quantity.
                mRoomSelectPsn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mProjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ProjectItemBean projectItemBean = mProjectItemBeanList.get(position);
                // Before the first load there is no room, so neither a request is sent nor the
                // position updated, and mProjectSelectPsn keeps its earlier value.
                if (mSelectHouseBean != null) {
                    changeProject(projectItemBean.getId(), mSelectHouseBean.getLength(), mSelectHouseBean.getWidth(), mSelectHouseBean.getHeight());
                    mProjectSelectPsn = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void fetchData() {
        mFetchDisposable = HttpUtil.getInstance().createService(IOrderService.class)
                .fetchProjectInfo(mOrderId, mProjectId == -1 ? null : mProjectId)
                .compose(new CustomTransformer<BaseBean<AddProjectModel>>())
                .map(new CustomFunction<AddProjectModel>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<AddProjectModel>() {
                    @Override
                    public void accept(AddProjectModel addProjectModel) throws Exception {
                        hideLoadingDialog();
                        onFetchData(addProjectModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        ToastUtil.showToast("网络异常");
                        // Without rooms and items there is nothing to edit or submit, so the
                        // screen closes.
                        finish();
                    }
                });
    }

    private void onFetchData(AddProjectModel data) {
        mProjectLists = data.getProjectForemanList();
        // Expects at least one room, and the first one starts as the selected room, matching the
        // spinner's first entry.
        mSelectHouseBean = mProjectLists.get(0);
        parseRoomInfo(mProjectLists);
        mProjectItemBeanList = data.getQuotePackageItemList();
        parseProjectInfo(mProjectItemBeanList);
        setNum(data.getNum(), data.getUnit());

    }

    private void parseProjectInfo(List<ProjectItemBean> projectItemBeanList) {

        // An empty list leaves the spinner, stored list and position unchanged, so after a room
        // change that room shows the previous room's items.
        if (!projectItemBeanList.isEmpty()) {
            mProjectItemBeanList = projectItemBeanList;
            List<String> dataSet = new ArrayList<>();
            for (ProjectItemBean projectItemBean : projectItemBeanList) {
                dataSet.add(projectItemBean.getProjectName());
            }
            mProjectSpinner.attachDataSource(dataSet);
            // The list is new, so the selection restarts at its first entry.
            mProjectSelectPsn = 0;
        }
    }

    private void parseRoomInfo(List<RoomItemBean> projectLists) {
        if (!projectLists.isEmpty()) {
            List<String> dataSet = new ArrayList<>();
            for (RoomItemBean roomItemBean : projectLists) {
                dataSet.add(roomItemBean.getName());
            }
            mRoomSpinner.attachDataSource(dataSet);
        }
    }

    private void initHeader() {
        // Only a positive id means editing; -1 or 0 shows the add title and hides delete.
        if (mProjectId > 0) {
            setTitleText("修改工程信息");
            mDeleteProjectButton.setVisibility(View.VISIBLE);
        } else {
            setTitleText("增加工程");
            mDeleteProjectButton.setVisibility(View.GONE);
        }
    }

    private void changeRoom(String type, long projectId, long manifestId) {
        // Called with the order id as projectId and the room id as manifestId.
        HttpUtil.getInstance().createService(IOrderService.class)
                .changeRoom(projectId, manifestId, type)
                .compose(new CustomTransformer<BaseBean<ChangeRoomModel>>())
                .map(new CustomFunction<ChangeRoomModel>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribe(new Consumer<ChangeRoomModel>() {
                    @Override
                    public void accept(ChangeRoomModel changeRoomModel) throws Exception {
                        hideLoadingDialog();
                        // Later item choices use this returned room's dimensions instead of the
                        // list entry.
                        mSelectHouseBean = changeRoomModel.getProjectListForeman();
                        parseProjectInfo(changeRoomModel.getQuotePackageItemList());
                        setNum(changeRoomModel.getNum(), changeRoomModel.getUnit());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // Clearing the quantity makes a later confirm fail the parse and show a
                        // toast, since "" throws NumberFormatException, so no stale number is
                        // submitted.
                        mInputAreaEditText.setText("");
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }

    private void setNum(double num, String unit) {
        // String.valueOf shows 12.5 as "12.5" and 3 as "3.0"; both parse back to a double on
        // submit.
        mInputAreaEditText.setText(String.valueOf(num));
        mInputUnitText.setText(unit);
    }

    private void changeProject(long id, double length, double width, double height) {
        // The server derives the quantity from the item id and the room's three dimensions; only
        // quantity and unit are updated.
        HttpUtil.getInstance().createService(IOrderService.class)
                .changeProject(id, length, width, height)
                .compose(new CustomTransformer<BaseBean<ChangeProjectModel>>())
                .map(new CustomFunction<ChangeProjectModel>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribe(new Consumer<ChangeProjectModel>() {
            @Override
            public void accept(ChangeProjectModel changeProjectModel) throws Exception {
                hideLoadingDialog();
                setNum(changeProjectModel.getNum(), changeProjectModel.getUnit());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
                // Cleared for the same reason as a failed room change.
                mInputAreaEditText.setText("");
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
    protected void onDestroy() {
        // Room and item requests are not tracked here, so only the first load is cancelled.
        if (mFetchDisposable != null) {
            mFetchDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.confirm_button, R.id.delete_project_button})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // editType 2 takes submitAfter; 1, 20 or a missing 0 take doSubmit.
                if(mEditType == TYPE_ADD_AFTER){
                    submitAfter();
                }else {
                    doSubmit();
                }
                break;
            case R.id.delete_project_button:
                // Sends the delete of mProjectId straight away; the button is only visible when
                // mProjectId is above 0.
                showTipDialog();
                break;
        }
    }

    private void submitAfter() {
        // The ids come from the stored spinner positions. The input must parse as a double, or
        // a toast is shown and no request is sent.
        long roomId = mProjectLists.get(mRoomSelectPsn).getId();
        long projectId = mProjectItemBeanList.get(mProjectSelectPsn).getId();
        double inputNum;
        try {
            inputNum = Double .parseDouble(mInputAreaEditText.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的数量");
            return;
        }
        // This request carries only room id, quantity and item id, with no order or project id.
        HttpUtil.getInstance().createService(IOrderService.class).submitUnderModify(roomId,inputNum,projectId)
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                hideLoadingDialog();
                if(baseBean.isResultFlag()){
                    // RESULT_OK tells the launching screen that a change was saved.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showToast("提交成功");
                }else{
                    ToastUtil.showToast("提交失败");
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

    private void doSubmit() {
        // Same position-based lookup and parse check as submitAfter.
        long roomId = mProjectLists.get(mRoomSelectPsn).getId();
        long projectId = mProjectItemBeanList.get(mProjectSelectPsn).getId();
        double inputNum;
        try {
            inputNum = Double.parseDouble(mInputAreaEditText.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的数量");
            return;
        }
        HttpUtil.getInstance().createService(IOrderService.class)
                .submitModify(mOrderId, roomId, inputNum, projectId, mProjectId > 0 ? mProjectId : null)
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                hideLoadingDialog();
                if (baseBean.isResultFlag()) {
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showToast("提交成功");
                } else {
                    ToastUtil.showToast("提交失败");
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

    private void showTipDialog() {
        HttpUtil.getInstance().createService(IOrderService.class)
                .deleteProject(mProjectId)
                .compose(new CustomTransformer<BaseBean>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                hideLoadingDialog();
                if (baseBean.isResultFlag()) {
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showToast("删除成功");
                } else {
                    ToastUtil.showToast("删除失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast("网络异常");
                hideLoadingDialog();
            }
        });
    }

    // Hides the soft keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            // Raw coordinates are screen-based, matching the global rect: a field at 100..300 wide
            // and a touch at x 50 lies outside it.
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Focus is cleared first, so the field no longer holds input when the keyboard is
                // dismissed.
                v.clearFocus();
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }
}
