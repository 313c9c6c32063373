/*
 * Lets the user pick a date, add a remark and attach up to maxImgCount images to each of five
 * fixed named entries shown in a ListView, each entry holding its own grid of images. A grid tap
 * comes back through onItemClick, which records the entry's row in clickPosition. It then asks for
 * permissions, opens the choice dialog and starts the ImagePicker activity. onActivityResult
 * writes the returned images into the row that clickPosition points at, then reattaches the
 * adapter so every row rebinds. The image lists inside the adapter's items are the only store of
 * chosen images, and all edits go through them.
 */
package com.cydetec.foreman.biz_log.activity;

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

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_log.adapter.UploadImgAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.UploadLogPresenter;
import com.cydetec.foreman.infrastructure.utils.DateUtils;
import com.cydetec.foreman.infrastructure.utils.PermissionUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.cydetec.foreman.model.UploadImgInfo;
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
 * 上传日志
 */

public class UploadLogImgActivity extends BaseActivity implements View.OnClickListener, UploadImgAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.upload_timeTv)
    TextView upload_timeTv;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.upload_timeLayout)
    LinearLayout upload_timeLayout;

    /**
     * Holds the five rows; each UploadImgInfo carries a select flag that decides whether its grid
     * is shown, plus the mutable image list that adds, deletes and preview results all change.
     */
    private CommonAdapter<UploadImgInfo> mAdapter;

    /**
     * Both request codes are checked in onActivityResult together with ImagePicker's result codes,
     * so picker and preview results are not mixed up.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Per-row cap: the full value is the picker's starting limit, and showSelectDialog narrows the
     * picker to what a row still has room for.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Grid position that UploadImgAdapter reports for its add cell; onItemClick switches on it to
     * tell add from preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private DatePicker dataPicker;
    UploadLogPresenter presenter;

    int orderId = -1;
    /**
     * Reused for every result, so it only holds the most recent list returned by the picker or
     * preview.
     */
    ArrayList<ImageItem> images = null;//在startActivityForResult中接收的图片
    @BindView(R.id.uploadLog_remarkEdit)
    EditText uploadLog_remarkEdit;

    /**
     * Row index of the last add or preview tap; the result arrives later in onActivityResult,
     * which reads it to know which row's list to change.
     */
    int clickPosition;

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
        initTitleBar(R.mipmap.arrow_left,"添加新日志","提交",this);
        // The cast holds because createPresenter below returns an UploadLogPresenter.
        presenter = (UploadLogPresenter) mPresenter;
        initDatePicker();
        initImagePicker();
        initWidget();
        // Each row starts with its own empty ArrayList, so the addAll, clear and remove calls
        // elsewhere have a mutable list to work on.
        List<UploadImgInfo> mDatas = new ArrayList<>();
        mDatas.add(new UploadImgInfo("室一",false,new ArrayList<>()));
        mDatas.add(new UploadImgInfo("室二",false,new ArrayList<>()));
        mDatas.add(new UploadImgInfo("室三",false,new ArrayList<>()));
        mDatas.add(new UploadImgInfo("室四",false,new ArrayList<>()));
        mDatas.add(new UploadImgInfo("室五",false,new ArrayList<>()));
        mAdapter = new CommonAdapter<UploadImgInfo>(this,R.layout.upload_img_item,mDatas) {
            @Override
            protected void convert(ViewHolder holder, UploadImgInfo uploadImgInfo,final int position) {
                holder.setText(R.id.item_nameTv, uploadImgInfo.getName());
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);

                // Collapsed rows only hide the grid; their images stay in the list.
                if(mAdapter.getItem(position).isSelect()){
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
                UploadImgAdapter adapter = new UploadImgAdapter(UploadLogImgActivity.this,uploadImgInfo.getSelImageList(),maxImgCount,position);
                adapter.setOnItemClickListener(UploadLogImgActivity.this);
                // Images are laid out three per line.
                recyclerView.setLayoutManager(new GridLayoutManager(UploadLogImgActivity.this,3));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);

                holder.setOnClickListener(R.id.item_nameTv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips this row's expanded state, then resets the ListView adapter so
                        // every row rebinds and applies the new visibility.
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


    @OnClick({R.id.upload_timeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_timeLayout://时间选择
                // Skips show() when the picker is already open, so repeated taps do not show it
                // again.
                if (!dataPicker.isShowing()) {
                    dataPicker.show();
                }
                break;
        }
    }

    /**
     * 日期选择
     */
    private void initDatePicker() {
        dataPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        setPickerDetails(dataPicker);
        dataPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picked parts with hyphens in year, month, day order, as the picker
                // hands them over.
                upload_timeTv.setText(year + "-" + month + "-" + day);
            }
        });

    }

    /**
     * 设置日期控件样式
     *
     * @param datePicker
     */
    private void setPickerDetails(DatePicker datePicker) {
        // Each array is read as year, month, day at indexes 0, 1 and 2. The range runs from
        // DateUtils' upload start to today, and today is also the default, so no future date can
        // be picked.
        int[] startTime = DateUtils.getUploadStartTime();
        int[] endTime = DateUtils.getCurrentTime();
        int[] currentTime = DateUtils.getCurrentTime();
        datePicker.setRangeStart(startTime[0], startTime[1], startTime[2]);//开始时间
        datePicker.setRangeEnd(endTime[0], endTime[1], endTime[2]);//终止时间(当前)
        datePicker.setSelectedItem(currentTime[0], currentTime[1], currentTime[2]); //默认当前
        datePicker.setDividerVisible(false);//不显示中间的分割线
        datePicker.setUseWeight(false);
        datePicker.setTextPadding(20);
        datePicker.setCancelTextColor(getResources().getColor(R.color.verify_disable_color));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.blue));
        datePicker.setTopLineColor(getResources().getColor(R.color.line_gray));
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setTopHeight(50);
        datePicker.setCancelText("取消");
        datePicker.setSubmitText("确定");
        // The height is given in dp and converted to pixels so it scales with screen density.
        datePicker.setHeight(ScreenUtil.dip2Px(226));
        datePicker.setCancelTextSize(18);
        datePicker.setSubmitTextSize(18);
        datePicker.setTextColor(getResources().getColor(R.color.text1), getResources().getColor(R.color.verify_disable_color));
        // Stops the wheels from wrapping past the ends of the range.
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);
    }

    private void initWidget() {

    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings, and the select limit that
        // showSelectDialog later overwrites, persist for every picker launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);//不显示拍照按钮
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @Override
    public void initTitleBar(int leftIconId, String text, String rightText, View.OnClickListener l) {
        TitleBarView v = (TitleBarView) findViewById(R.id.titleBarView);
        if (v != null) {
            v.initTitleBar(R.mipmap.arrow_left, text, rightText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.title_finishTv) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null && (view instanceof EditText)) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                view.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onItemClick(View view, int position,int pos) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                clickPosition = pos;
                // The choice dialog opens only after permission is granted.
                requestPermission(pos);
                break;
            default:
                //打开预览
                clickPosition = pos;
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mAdapter.getItem(pos).getSelImageList());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onItemClick(int position, int pos) {//删除
        mAdapter.getItem(pos).getSelImageList().remove(position);
        listview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    private void requestPermission(final int position) {
        // Camera and storage permissions are requested together, and only onGranted acts.
        PermissionUtil.requestPermission(this, new PermissionUtil.IPermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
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
                    mAdapter.getItem(clickPosition).getSelImageList().clear();
                    mAdapter.getItem(clickPosition).getSelImageList().addAll(images);
                    listview.setAdapter(mAdapter);
                }
            }
        }
    }

    /**
     * 上传图片或者拍照
     */
    private void showSelectDialog(final int position) {
        SelectPictureDialog.getInstance(getSupportFragmentManager()).
                setClickListener(new SelectPictureDialog.IClickListener() {
                    @Override
                    public void clickCamera() {
                        // Limits the picker to the space this row has left; for example, a row
                        // that already holds 4 images allows 9 - 4 = 5 more.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - mAdapter.getItem(position).getSelImageList().size());
                        Intent intent = new Intent(UploadLogImgActivity.this, ImageGridActivity.class);
                        // The extra makes the grid activity open the camera directly instead of
                        // the album.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                    @Override
                    public void clickAlbum() {
                        // Same remaining-space limit as the camera path, but the grid opens on the
                        // album.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - mAdapter.getItem(position).getSelImageList().size());
                        Intent albumIntent = new Intent(UploadLogImgActivity.this, ImageGridActivity.class);
                        startActivityForResult(albumIntent, REQUEST_CODE_SELECT);
                    }
                });
    }

    public void success(){
        // Sends result code 0 with a "success" extra set to true back to the caller, then closes.
        Intent intent=new Intent();
        intent.putExtra("success",true);
        setResult(0,intent);
        finish();
    }
}
