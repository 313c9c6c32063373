/*
 * Shows a form for adding a work-log entry with a date, a remark and up to nine pictures, then
 * submits them through UploadLogPresenter. initData wires the title bar, reads the order id from
 * the intent, and sets up the date picker, the shared ImagePicker singleton and the picture grid.
 * Pictures come back from ImageGridActivity (add) and ImagePreviewDelActivity (preview and delete)
 * in onActivityResult and land in selImageList. The adapter renders that same list. The title
 * bar's submit button checks the date, then the remark, then the picture count, downsizes every
 * picture to a Bitmap and calls presenter.upload.
 */
package com.cydetec.foreman.biz_log.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.UploadLogPresenter;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.PermissionUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives two item-click callbacks from UploadQualificationAdapter: one with a View for grid
 * taps, one with only a position for removing a picture.
 */
public class UploadLogActivity extends BaseActivity implements View.OnClickListener, UploadQualificationAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.upload_timeTv)
    TextView upload_timeTv;//时间
    @BindView(R.id.upload_timeLayout)
    LinearLayout upload_timeLayout;//时间选择区域
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//图片
    @BindView(R.id.uploadLog_remarkEdit)
    EditText uploadLog_remarkEdit;//作业内容
    private UploadQualificationAdapter adapter;
    /**
     * The adapter gets this exact list object, so code mutates it in place and then calls
     * adapter.setImages to refresh.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Caps the pictures per log. The adapter receives it, and so does the picker limit, which is
     * recomputed as the remaining room each time the picker opens.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    private DatePicker dataPicker;
    UploadLogPresenter presenter;
    /**
     * Position the adapter reports for its add tile; onItemClick compares against it to tell the
     * add action from a tap on an existing picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Sent to the upload as a string, so "-1" is submitted when the intent carries no orderId.
     */
    int orderId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_log;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "添加新日志", "提交", this);
        // The cast matches the type createPresenter returns.
        presenter = (UploadLogPresenter) mPresenter;
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", -1);
        }
        initDatePicker();
        initImagePicker();
        initWidget();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UploadLogPresenter();
    }

    /**
     * 初始化相关组件
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        // The third argument lets the adapter respect the same nine-picture cap as the picker.
        adapter = new UploadQualificationAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initImagePicker(){
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initDatePicker(){
        // The picker is built once and reused on every tap of the date area, so the range and
        // styling set here stay in place.
        dataPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setPickerDetails(dataPicker);
        dataPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Overwrites the placeholder text that the submit check looks for, so submitting
                // is only allowed after a date has been picked.
                upload_timeTv.setText(year + "-" + month + "-" + day);
            }
        });
    }

    @OnClick({R.id.upload_timeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_timeLayout:
                // The guard stops a second show call while the dialog is already open, for example
                // after a quick double tap.
                if (!dataPicker.isShowing()) {
                    dataPicker.show();
                }
                break;
            default:
                break;
        }
    }

    private void setPickerDetails(DatePicker datePicker) {
        int[] startTime = DateUtils.getUploadStartTime();
        // The end of the range and the preselected day both come from the current time, so future
        // days cannot be chosen and the wheel opens on today.
        int[] endTime = DateUtils.getCurrentTime();  //结束时间设置为当前时间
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
        datePicker.setTextColor(getResources().getColor(R.color.text1), getResources().getColor(R.color.verify_disable_color));
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);

    }

    @Override
    public void initTitleBar(final int leftIconId, String text, String rightText, final View.OnClickListener l) {
        // When the layout has no titleBarView, no back or submit handling is attached.
        TitleBarView v = (TitleBarView) findViewById(R.id.titleBarView);
        if (v != null) {
            //使用自有点击监听处理返回与提交
            v.initTitleBar(R.mipmap.arrow_left, text, rightText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing here is the back action; the submit branch below runs only for the
                    // right-hand text view.
                    if (v.getId() == R.id.title_finishTv) {
                        finish();
                    }
                    if (v.getId() == R.id.title_rightTv) {
                        String logSubTime = upload_timeTv.getText().toString().trim();
                        String remark = uploadLog_remarkEdit.getText().toString().trim();
                        // An unchanged "请选择" text means no date was picked yet. Checks run date
                        // first, then remark, then pictures, and only the first failure is shown.
                        if (logSubTime.equals("请选择")) {
                            ToastUtil.show(UploadLogActivity.this, "请选择日期");
                        } else if (remark.equals("")) {
                            ToastUtil.show(UploadLogActivity.this, "请填写作业内容");
                        } else
                        {
                            // The adapter's list is used rather than selImageList; both are
                            // updated together by setImages.
                            List<ImageItem> list = adapter.getImages();
                            if(list.size()>0){
                                try {
                                    List<Bitmap> bitList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        // Each path is decoded and resized through BitmapUtil
                                        // before upload. With three pictures the presenter
                                        // receives three Bitmaps in grid order.
                                        Bitmap bitmap = BitmapUtil.revitionImageSize(list.get(i).path);
                                        bitList.add(bitmap);
                                    }
                                    presenter.upload(bitList, "https://api.example/home/for/uploadLog", SettingsUtil.getUserId() + "", orderId + "", logSubTime, remark);
                                } catch (Exception e) {
                                    ToastUtil.show(UploadLogActivity.this, "图片处理失败，请重新选择图片");
                                }
                            }else{
                                ToastUtil.show(UploadLogActivity.this, "请选择至少一张图片");
                            }

                        }
                    }
                }
            });
        }
    }

    //触碰屏幕其它任何地方、软键盘自动隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a focused EditText is handled. The touch is tested in raw screen coordinates
        // against the field's global visible rect, so a tap inside the field keeps the keyboard.
        View v = getCurrentFocus();
        if (null != v && v instanceof EditText) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // Always forwards the event, so the tap that hides the keyboard still reaches the view it
        // lands on.
        return super.dispatchTouchEvent(ev);
    }

    //图片点击事件
    @Override
    public void onItemClick(View view, int position) {
        // Tapping the add tile goes through the permission check before the picker dialog. Any
        // other position opens the preview at that index.
        switch (position) {
            case IMAGE_ITEM_ADD:
                requestPermission();
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // getImages returns an ArrayList, so it goes in as a Serializable extra. The
                // preview gets the whole list, since it can delete items.
                intentPreview.putExtra("extra_image_items", adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Removes by grid index and refreshes the adapter with the same list, so the add tile can
        // come back once the count drops below the cap.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    private void requestPermission() {
        // Both camera and storage permission are requested together. The dialog opens only when
        // they are granted, and a denial does nothing.
        PermissionUtil.requestPermission(this, new PermissionUtil.IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                showSelectDialog();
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
     * Holds the list from the most recent picker or preview result.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes from ImagePicker decide the branch. The request code is then checked, so an
        // add result and a preview result cannot be mixed up.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New picks are appended. With four pictures already chosen, the picker was
                    // limited to five, so the total stays within nine.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the full list left after deletions, so it replaces the
                    // current selection instead of being appended.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    private void showSelectDialog() {
        SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
            @Override
            public void clickCamera() {
                // The singleton's limit is reset to the remaining room before each pick. Example:
                // 9 − 6 selected = 3 more pictures allowed.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(UploadLogActivity.this, ImageGridActivity.class);
                // 是否是直接打开相机
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }

            @Override
            public void clickAlbum() {
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(UploadLogActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reports success to the caller through the "success" extra, then closes the screen.
     */
    public void success() {
        Intent intent = new Intent();
        intent.putExtra("success", true);
        setResult(0, intent);
        finish();
    }
}
