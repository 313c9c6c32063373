/*
 * Lets the user add a room-and-project entry to an order, or edit or delete an existing one, with
 * a quantity and unit. initData reads the order id, optional project id and edit type from the
 * intent, sets up the header and spinner listeners, then loads rooms and project items from the
 * server. Choosing a room fetches that room's details and project list. Choosing a project fetches
 * a quantity computed from the selected room's length, width and height. Confirm sends the
 * selected room, project and typed quantity through one of two endpoints chosen by edit type. Each
 * request shows a loading dialog when subscribed and hides it on success or error.
 */
package com.cydetec.foreman.activity.order;

import android.app.Activity;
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
import com.cydetec.foreman.View.spinner.NiceSpinner;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.ProjectItemBean;
import com.cydetec.foreman.javaBean.bean.RoomItemBean;
import com.cydetec.foreman.javaBean.model.AddProjectModel;
import com.cydetec.foreman.javaBean.model.BaseBean;
import com.cydetec.foreman.javaBean.model.ChangeProjectModel;
import com.cydetec.foreman.javaBean.model.ChangeRoomModel;
import com.cydetec.foreman.utils.AndroidBug5497Workaround;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.cydetec.foreman.utils.network.CustomFunction;
import com.cydetec.foreman.utils.network.CustomTransformer;
import com.cydetec.foreman.utils.network.HttpUtil;
import com.cydetec.foreman.utils.network.api.IOrderService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProjectEditActivity extends BaseHeadActivity {


    private static final int TYPE_EDEIT = 20;//编辑

    /**
     * Values of the "editType" extra; onClicked sends TYPE_ADD_AFTER to submitAfter and every
     * other value to doSubmit.
     */
    private static final int TYPE_ADD_BEFORE = 1;

    private static final int TYPE_ADD_AFTER= 2;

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
     * Room whose length, width and height feed changeProject. It is the first room after the
     * initial fetch and is replaced by the room returned from changeRoom; while it is null,
     * project selections send no request.
     */
    private RoomItemBean mSelectHouseBean;
    /**
     * Project items in the same order as the project spinner entries, so a spinner position
     * indexes this list directly.
     */
    private List<ProjectItemBean> mProjectItemBeanList;
    /**
     * -1 means no existing project, which is add mode; it is sent as null to fetchProjectInfo and
     * submitModify, and initHeader treats only positive ids as edit mode.
     */
    private long mProjectId =-1;
    /**
     * Rooms in the same order as the room spinner entries; the confirm guard treats null or empty
     * as data not yet loaded.
     */
    private List<RoomItemBean> mProjectLists;
    private long mOrderId;
    /**
     * Spinner positions read by submitAfter and doSubmit to pick the room and project ids;
     * mProjectSelectPsn is reset to 0 whenever a non-empty project list is attached.
     */
    private int mRoomSelectPsn = 0;
    private int mProjectSelectPsn = 0;
    private int mEditType;
    /**
     * Only the initial fetch is kept here for disposal in onDestroy.
     */
    private Disposable mFetchDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_edit_layout;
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
        if (mFetchDisposable != null) {
            mFetchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The extras are read before initHeader and fetchData because both depend on mProjectId
        // and mOrderId.
        Bundle extras = getIntent().getExtras();
        mOrderId  = extras.getLong("orderId");
        // An absent "projectId" gives -1, so the screen opens in add mode.
        mProjectId = extras.getLong("projectId",-1);
        mEditType = extras.getInt("editType");
        initHeader();
        addSpinnerListener();
        fetchData();

        AndroidBug5497Workaround.assistActivity(this);
    }

    private void addSpinnerListener() {
        mRoomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mProjectLists, which parseRoomInfo turned into spinner
                // entries in the same order. The order id is passed as changeRoom's projectId
                // parameter and the room id as its manifestId.
                RoomItemBean typeBean = mProjectLists.get(position);
                changeRoom(String.valueOf(typeBean.getType()),mOrderId,typeBean.getId());
                // The position is stored as soon as the request starts, whatever its result.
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
                // With no room known there are no dimensions to send, so the selection is ignored
                // and its position is not stored.
                if (null != mSelectHouseBean) {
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
        // A -1 project id is sent as null. On success onFetchData fills the screen; on error only
        // the dialog is hidden and the lists stay null, so confirm later shows the network toast.
        mFetchDisposable = HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .fetchProjectInfo(mOrderId,this.mProjectId==-1?null:mProjectId)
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
                    }
                });
    }

    /**
     * An empty room list leaves mSelectHouseBean null and the room spinner untouched.
     * mRoomSelectPsn is not reset here.
     */
    private void onFetchData(AddProjectModel data) {
        mProjectLists = data.getProjectForemanList();
        mSelectHouseBean = mProjectLists.isEmpty() ? null : mProjectLists.get(0);
        parseRoomInfo(mProjectLists);
        mProjectItemBeanList = data.getQuotePackageItemList();
        parseProjectInfo(mProjectItemBeanList);
        setNum(data.getNum(), data.getUnit());
    }

    /**
     * An empty list changes nothing: the field, the spinner and mProjectSelectPsn keep their
     * previous values. For example, a room change that returns no items leaves the old project
     * list selectable.
     */
    private void parseProjectInfo(List<ProjectItemBean> projectItemBeanList) {
        if (!projectItemBeanList.isEmpty()) {
            // Reassigned here because changeRoom passes a fresh list that must replace the one
            // read by submits and the project listener.
            this.mProjectItemBeanList = projectItemBeanList;
            List<String> list = new ArrayList<>();
            for (ProjectItemBean projectItemBean : projectItemBeanList) {
                list.add(projectItemBean.getProjectName());
            }

            mProjectSpinner.attachDataSource(list);
            // A new list has been attached, so the stored position goes back to its first entry to
            // stay in step.
            mProjectSelectPsn = 0;
        }
    }

    /**
     * An empty room list leaves the spinner's previous entries in place.
     */
    private void parseRoomInfo(List<RoomItemBean> projectLists) {
        if (!projectLists.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (RoomItemBean projectList : projectLists) {
                list.add(projectList.getName());
            }
            mRoomSpinner.attachDataSource(list);
        }
    }

    /**
     * 初始化头布局
     */
    private void initHeader() {
        // Only a positive id gives edit mode with a delete button; -1 or 0 give add mode.
        if(mProjectId>0){
            setTitleText("修改工程信息");
            mDeleteProjectButton.setVisibility(View.VISIBLE);
        }else {
            setTitleText("增加工程");
            mDeleteProjectButton.setVisibility(View.GONE);
        }
    }


    /**
     * On success the server's room replaces mSelectHouseBean, so later project choices use that
     * room's dimensions. The project list and quantity are reloaded from the same response. On
     * error the quantity field is cleared and the message is logged.
     */
    private void changeRoom(String type,long projectId,long manifestId) {
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .changeRoom(projectId,manifestId,type)
                .compose(new CustomTransformer<BaseBean<ChangeRoomModel>>())
                .map(new CustomFunction<ChangeRoomModel>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).subscribe(new Consumer<ChangeRoomModel>() {
            @Override
            public void accept(ChangeRoomModel changeRoomModel) throws Exception {
                hideLoadingDialog();
                mSelectHouseBean = changeRoomModel.getProjectListForeman();
                parseProjectInfo(changeRoomModel.getQuotePackageItemList());
                setNum(changeRoomModel.getNum(), changeRoomModel.getUnit());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
                mInputAreaEditText.setText("");
                LogUtil.e(TAG,throwable.getLocalizedMessage());
            }
        });

    }

    /**
     * String.valueOf on a double always shows a decimal part: 12.5 gives "12.5" and 3 gives "3.0".
     * Both give valid input for the later Double.parseDouble.
     */
    private void setNum(double num, String unit) {
        mInputAreaEditText.setText(String.valueOf(num));
        mInputUnitText.setText(unit);
    }

    /**
     * Sends the chosen project item id with the selected room's dimensions. On success only the
     * quantity and unit are updated; on error the quantity field is cleared and a network toast is
     * shown.
     */
    private void changeProject(long id, double length, double width, double height) {
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .changeProject(id,length,width,height)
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
                mInputAreaEditText.setText("");
                ToastUtil.showToast("网络异常");
            }
        });
    }

    @OnClick({R.id.confirm_button,R.id.delete_project_button})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // Stops a submit before rooms or project items have loaded, because submitAfter
                // and doSubmit index both lists.
                if (mProjectLists == null || mProjectLists.isEmpty() || mProjectItemBeanList == null) {
                    ToastUtil.showToast("网络异常");
                    break;
                }
                if(mEditType==TYPE_ADD_AFTER){
                    submitAfter();
                }else {
                    doSubmit();
                }


                break;

            case R.id.delete_project_button:
                showTipDialog();
                break;

        }
    }

    /**
     * Empty or non-numeric text in the quantity field shows a toast and no request is sent.
     */
    private void submitAfter() {
        // Ids come from the stored spinner positions. A quantity of "12.5" parses to 12.5, while
        // "" or "abc" takes the catch branch.
        long roomId = mProjectLists.get(mRoomSelectPsn).getId();
        long projectId = mProjectItemBeanList.get(mProjectSelectPsn).getId();
        double num;
        try {
            num = Double.parseDouble(mInputAreaEditText.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的数量");
            return;
        }
        // Sends only the room id, quantity and project item id, without the order id or the
        // existing project id.
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .submitUnderModify(roomId,num,projectId)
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
                    // The result is set before finish so the starting activity receives RESULT_OK.
                    setResult(Activity.RESULT_OK);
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

    /**
     * Same steps as submitAfter, but the request also carries the order id and the existing
     * project id.
     */
    private void doSubmit() {
        long roomId = mProjectLists.get(mRoomSelectPsn).getId();
        long projectId = mProjectItemBeanList.get(mProjectSelectPsn).getId();
        double num;
        try {
            num = Double.parseDouble(mInputAreaEditText.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的数量");
            return;
        }
        // The existing project id goes only in edit mode (positive id); in add mode null is sent.
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
                .submitModify(mOrderId, roomId,num,projectId,this.mProjectId>0?mProjectId:null)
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
                            setResult(Activity.RESULT_OK);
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

    /**
     * 删除当前工程
     */
    private void showTipDialog() {
        // Sends the delete request at once; no dialog is shown here. It is reached only from the
        // delete button, which initHeader shows only when mProjectId is positive.
        HttpUtil
                .getInstance()
                .createService(IOrderService.class)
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
                    setResult(Activity.RESULT_OK);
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // When an EditText has focus, a touch outside its visible bounds clears the focus and
        // hides the soft keyboard. The event is always passed on to super, so the touched view
        // still receives it.
        View view = getCurrentFocus();

        if (view != null && view instanceof EditText) {

            Rect r = new Rect();

            // The global visible rect and the raw event coordinates are both in screen space, so
            // they can be compared directly.
            view.getGlobalVisibleRect(r);

            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();
            if (!r.contains(rawX, rawY)) {

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                view.clearFocus();
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //关闭软键盘
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
