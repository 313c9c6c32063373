/*
 * Collects the pieces of a new log entry: a date chosen within a bounded range, a remark field,
 * and five fixed rooms that each expand into a three-column grid holding up to nine photos. Taps
 * in a room's grid come back through onItemClick; the add tile goes through a permission request
 * and a camera-or-album dialog before the picker is launched with the room's remaining quota,
 * while an image tap opens the preview-and-delete screen. Both screens return to onActivityResult,
 * which uses clickPosition, the room row saved at tap time, to append to or replace that room's
 * image list. After every change the list adapter is set again, so every row is rebound. The
 * ImagePicker singleton is shared, so the selection limit set before each launch stays in force
 * afterwards.
 */
package com.cydetec.foreman.activity.log;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.Entity.UploadImgInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.TitleBarView;
import com.cydetec.foreman.adapter.UploadImgAdapter;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.choosePic.GlideImageLoader;
import com.cydetec.foreman.dialog.SelectPictureDialog;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.UploadLogPresenter;
import com.cydetec.foreman.utils.DateUtils;
import com.cydetec.foreman.utils.PermissionUtil;
import com.cydetec.foreman.utils.ScreenUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own title-bar listener and as the grid adapters' click listener, so every grid's
 * taps arrive here along with the room row they came from.
 */
public class UploadLogImgActivity extends BaseActivity implements View.OnClickListener, UploadImgAdapter.OnRecyclerViewItemClickListener {
    /**
     * Position value that onItemClick treats as a tap on the add tile rather than on an existing
     * image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult accepts preview results only when both this request code and
     * RESULT_CODE_BACK match.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * onActivityResult accepts picker results only when both this request code and
     * RESULT_CODE_ITEMS match.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.upload_timeTv)
    TextView upload_timeTv;
    @BindView(R.id.upload_timeLayout)
    LinearLayout upload_timeLayout;
    @BindView(R.id.uploadLog_remarkEdit)
    EditText uploadLog_remarkEdit;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Each row's UploadImgInfo holds its expanded flag and its image list, and these lists are the
     * only place picked images are kept.
     */
    private CommonAdapter<UploadImgInfo> mAdapter;
    private DatePicker dataPicker;
    /**
     * 限制最多选几张图片
     */
    private int maxImgCount = 9;
    UploadLogPresenter presenter;
    int orderId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_log_img;
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "添加新日志", "提交", this);
        presenter = (UploadLogPresenter)mPresenter;
        initDatePicker();
        initImagePicker();
        initWidget();
        // Five fixed rooms, each starting collapsed with an empty image list.
        List<UploadImgInfo> mDatas = new ArrayList<>();
        mDatas.add(new UploadImgInfo("室一", false, new ArrayList<ImageItem>()));
        mDatas.add(new UploadImgInfo("室二", false, new ArrayList<ImageItem>()));
        mDatas.add(new UploadImgInfo("室三", false, new ArrayList<ImageItem>()));
        mDatas.add(new UploadImgInfo("室四", false, new ArrayList<ImageItem>()));
        mDatas.add(new UploadImgInfo("室五", false, new ArrayList<ImageItem>()));
        mAdapter = new CommonAdapter<UploadImgInfo>(this, R.layout.upload_img_item, mDatas) {

            @Override
            protected void convert(ViewHolder holder, UploadImgInfo uploadImgInfo, final int position) {
                holder.setText(R.id.item_nameTv, uploadImgInfo.getName());
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // The expanded flag decides whether the room's image grid is shown; collapsed rows
                // keep their images but hide them.
                if (mAdapter.getItem(position).isSelect()) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                // The row position is handed to the grid adapter so its callbacks can report which
                // room they belong to; onItemClick and onActivityResult use it as the row index.
                UploadImgAdapter adapter = new UploadImgAdapter(UploadLogImgActivity.this, uploadImgInfo.getSelImageList(), maxImgCount, position);
                adapter.setOnItemClickListener(UploadLogImgActivity.this);
                recyclerView.setLayoutManager(new GridLayoutManager(UploadLogImgActivity.this, 3));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                holder.setOnClickListener(R.id.item_nameTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the expanded flag, then sets the adapter again, which rebinds
                        // every row and rebuilds each grid with the new visibility.
                        mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
                        listview.setAdapter(mAdapter);
                    }
                });
            }
        };
        listview.setAdapter(mAdapter);
        listview.setFocusable(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UploadLogPresenter();
    }

    private void initWidget() {
    }

    /**
     * Sets up the shared picker; the limit of maxImgCount set here is replaced by the room's
     * remaining quota each time showSelectDialog launches the picker.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度
        imagePicker.setFocusHeight(800);                      //裁剪框的高度
        imagePicker.setOutPutX(1000);                         //保存文件的宽度
        imagePicker.setOutPutY(1000);                         //保存文件的高度
    }

    private void initDatePicker() {
        dataPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setPickerDetails(dataPicker);
        dataPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker returns year, month and day as strings, and they are joined into
                // year-month-day in the time field.
                upload_timeTv.setText(year + "-" + month + "-" + day);
            }
        });
    }

    @OnClick({R.id.upload_timeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_timeLayout:
                // Guards against opening a second copy of the dialog when it is already shown.
                if (!dataPicker.isShowing()) {
                    dataPicker.show();
                }
                break;
        }
    }

    private void setPickerDetails(DatePicker datePicker) {
        // Each array is read as year, month, day; the range runs from the start date given by
        // DateUtils up to today, with today preselected.
        int[] startTime = DateUtils.getUploadStartTime();
        int[] endTime = DateUtils.getCurrentTime();
        int[] currentTime = DateUtils.getCurrentTime();
        datePicker.setRangeStart(startTime[0], startTime[1], startTime[2]);
        datePicker.setRangeEnd(endTime[0], endTime[1], endTime[2]);
        datePicker.setSelectedItem(currentTime[0], currentTime[1], currentTime[2]);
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
     * 初始化公用头部
     *
     * @param leftIconId 左侧图标
     * @param text       标题
     * @param rightText  右侧文字
     * @param l          监听
     */
    @Override
    public void initTitleBar(int leftIconId, String text, String rightText, View.OnClickListener l) {
        // The title bar always gets arrow_left and its own listener, in which only a tap on
        // title_finishTv does anything, closing the screen.
        TitleBarView v = (TitleBarView) findViewById(R.id.titleBarView);
        if (v != null) {
            v.initTitleBar(R.drawable.arrow_left, text, rightText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.title_finishTv:
                            finish();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        View view = getCurrentFocus();
        // Applies only while a text field holds focus; other touches pass straight through.
        if (view != null && (view instanceof EditText)) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // The visible rect is in screen coordinates, so it is compared with the raw touch
            // point; a touch outside the field clears its focus and hides the keyboard.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {//当焦点在输入框，但点击的不是输入框时
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The event is still dispatched, so the tap that closes the keyboard also reaches the view
        // it landed on.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
    }

    ArrayList<ImageItem> images = null;

    @Override
    public void onItemClick(View view, int position, int pos) {
        // position is the tapped tile's index in the grid or IMAGE_ITEM_ADD; pos is the room row.
        switch (position) {
            case IMAGE_ITEM_ADD:
                // Saved before any screen is launched, because the result comes back later to
                // onActivityResult, which has no other way to know which room it is for.
                clickPosition = pos;
                requestPermission(pos);
                break;
            default:
                //打开预览
                clickPosition = pos;
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mAdapter.getItem(pos).getSelImageList());
                // position is the image's index within the room's list, so preview opens on the
                // tapped image.
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onItemClick(int position, int pos) {
        // Removes the image at index position from room row pos, then rebinds so the grid shrinks.
        mAdapter.getItem(pos).getSelImageList().remove(position);
        listview.setAdapter(mAdapter);
    }

    private void requestPermission(final int position) {
        // 权限申请
        PermissionUtil.requestPermission(this, new PermissionUtil.IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                // The dialog opens only once both camera and storage permissions are granted; the
                // denied and come-back callbacks do nothing.
                showSelectDialog(position);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }

            @Override
            public void onComeBack() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Row index of the last grid tap, written in onItemClick and read in onActivityResult.
     */
    int clickPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // A picker result is appended to the room's list; for example, 3 existing images
                // plus 2 picked gives 5.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    mAdapter.getItem(clickPosition).getSelImageList().addAll(images);
                    listview.setAdapter(mAdapter);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // A preview result replaces the whole list, because the preview screen may
                    // have deleted images and returns the list that remains.
                    mAdapter.getItem(clickPosition).getSelImageList().clear();
                    mAdapter.getItem(clickPosition).getSelImageList().addAll(images);
                    listview.setAdapter(mAdapter);
                }
            }
        }
    }

    private void showSelectDialog(final int position) {
        SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
            @Override
            public void clickCamera() {
                // The picker's limit is the room's remaining quota; with 4 images already in the
                // room, 9 - 4 = 5 more may be chosen.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - mAdapter.getItem(position).getSelImageList().size());
                Intent intent = new Intent(UploadLogImgActivity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }

            @Override
            public void clickAlbum() {
                // Same quota as the camera path, worked out again so the singleton reflects the
                // room's count at the moment of launch.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - mAdapter.getItem(position).getSelImageList().size());
                Intent intent = new Intent(UploadLogImgActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
    }

    /**
     * Hands back result code 0 with a boolean extra "success" set to true, then closes the screen.
     */
    public void success() {
        Intent intent = new Intent();
        intent.putExtra("success",true);
        setResult(0,intent);
        finish();
    }
}
