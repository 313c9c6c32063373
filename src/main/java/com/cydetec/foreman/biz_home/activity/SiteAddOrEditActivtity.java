/*
 * Builds a form for creating a site or, when an id extra is passed, editing an existing one, and
 * submits it to the backend. In edit mode the stored site is fetched first and copied into the
 * form fields, the date and coordinate fields and the image list. The location comes back from a
 * map screen, the dates from a date picker, and the picture from an image picker or preview
 * screen, each through onActivityResult or a callback. On save the fields are validated, each
 * newly picked image is uploaded as its own request while picNum counts successes and urls
 * collects the returned addresses, and upData submits once the count matches. selImageList holds
 * what the grid shows, images what still needs uploading, and mIsOpenPunch the punch switch state
 * that is sent and stored after a successful save.
 */
package com.cydetec.foreman.biz_home.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.activity.ChoiceMapActivity;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.databinding.ActivityAddOrEditSiteBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SaveInfo;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.general.SpaceItemDecoration;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoginOutDialog;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseInfoEditBean;
import com.cydetec.foreman.model.UploadImgBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新建或者编辑工地
 */
public class SiteAddOrEditActivtity extends BaseActivity implements View.OnClickListener, UploadQualificationAdapter.OnRecyclerViewItemClickListener {
    /**
     * Request code for the map screen; its result is read in the first switch of onActivityResult.
     */
    private static final int MAP_RETURN_CODE = 100;
    /**
     * Data-bound views of the layout inflated in onCreate; every form field is read and written
     * through this object.
     */
    private ActivityAddOrEditSiteBinding bind;
    /**
     * Punch switch state: 0 means off, any other value on. Only confirming the switch dialog
     * changes it. It is sent as isOpenPunch and copied to SaveInfo.isOpenPunch after a successful
     * save. In create mode it keeps its default 0.
     */
    private int mIsOpenPunch;

    /**
     * 最大图片选择数量
     */
    private int maxImgCount = 1;


    /**
     * 添加图片item的标志
     */

    public static final int IMAGE_ITEM_ADD = -1;


    /**
     * 预览图片返回的requestCode
     */

    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * 选择图片返回的requestCode
     */
    public static final int REQUEST_CODE_SELECT = 102;
    /**
     * 被选中的图片数据
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Shows selImageList in a three-column grid and reports clicks on the add slot, on a picture
     * or on a removal back to this activity.
     */
    private UploadQualificationAdapter adapter; //图片适配器
    /**
     * Site id from the launching intent. -1 means create mode; any other value is sent as id and
     * selects the edit title and success message.
     */
    private Integer id;
    /**
     * Site loaded for editing. It is null in create mode and until the load succeeds; syncImages
     * compares picture paths against it.
     */
    private HouseInfoEditBean mData;
    /**
     * Start and end dates, built as year-month-day text by the picker or taken from the loaded
     * site. Both must be non-empty before saving, and the end picker opens only once a start date
     * exists.
     */
    private String startDate;
    private String endDate;
    /**
     * Coordinates from the map screen or the loaded site, sent unchanged with the form.
     */
    private double longitude;
    private double latitude;
    /**
     * Shared Volley queue, fetched again on each upload.
     */
    private RequestQueue requestQueue;

    /**
     * The layout is inflated with data binding in onCreate instead of through a resource id here.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through DataBindingUtil and passing the root to setContentView yields the bind
        // object that all later view access uses, so init must run after this.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_add_or_edit_site, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        // -1 is the default when no id extra is passed, which selects create mode.
        id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            setTitle("编辑工地");
            // In edit mode the start date keeps its loaded value. Its arrow is hidden and
            // rlStartDate gets no click listener, so only the end date can be changed.
            bind.ivStartDataRight.setVisibility(View.INVISIBLE);
            // The width is read in a posted runnable because a view has no measured width before
            // its first layout pass. The invisible start arrow then reserves as much space as the
            // end arrow.
            bind.ivEndDataRight.post(new Runnable() {
                @Override
                public void run() {
                    int width = bind.ivEndDataRight.getWidth();
                    bind.ivStartDataRight.setMinimumWidth(width);
                }
            });
            // Edit mode starts from the switch state last saved in SaveInfo; create mode keeps 0.
            mIsOpenPunch = SaveInfo.isOpenPunch;
            loadData();
        } else {
            setTitle("新建工地");
            bind.rlStartDate.setOnClickListener(this);
        }

        // Later changes to selImageList are pushed to the adapter again through setImages to
        // refresh the grid.
        selImageList = new ArrayList<>();
        // maxImgCount of 1 caps the selection at one picture. A click reported with position
        // IMAGE_ITEM_ADD is treated as the add slot in onItemClick.
        adapter = new UploadQualificationAdapter(SiteAddOrEditActivtity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        bind.imageBrower.addItemDecoration(new SpaceItemDecoration(DpUtil.dp2px(mContext, 10)));
        bind.imageBrower.setLayoutManager(new GridLayoutManager(SiteAddOrEditActivtity.this, 3));
        bind.imageBrower.setHasFixedSize(true);
        bind.imageBrower.setAdapter(adapter);
        // Configures the ImagePicker singleton before any picker screen can be opened.
        initImagePicker();
        bind.llLocation.setOnClickListener(this);
        bind.rlEndDate.setOnClickListener(this);
        bind.tvSave.setOnClickListener(this);
        // The initial switch state is set before the listener is attached, so these setChecked
        // calls open no confirmation dialog.
        if (mIsOpenPunch == 0) {
            bind.switch1.setChecked(false);
            bind.tvOnOff.setText("关闭");
        } else {
            bind.switch1.setChecked(true);
            bind.tvOnOff.setText("打开");
        }
        bind.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A switch turned back on cancel already matches mIsOpenPunch and asks nothing.
                if (isChecked == (mIsOpenPunch != 0)) {
                    return;
                }
                // Turning the switch on asks for confirmation first, while the switch already
                // shows on behind the dialog.
                if (isChecked) {
                    final LoginOutDialog dialog = LoginOutDialog.createBuilder(SiteAddOrEditActivtity.this)
                            .setMsg("打开状态员工可以在该创建工地地址 打卡哦")
                            .setLeftMsg("取消", R.color.text2)
                            .setRightMsg("确定", R.color.new_green);
                    dialog.setOKOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only confirming changes mIsOpenPunch and the label. Cancel turns
                            // the switch back and closes the dialog.
                            mIsOpenPunch = 1;
                            bind.tvOnOff.setText("打开");
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bind.switch1.setChecked(false);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Turning the switch off mirrors the branch above: confirming sets
                    // mIsOpenPunch to 0 and the label, and cancelling switches it back on.
                    final LoginOutDialog dialog = LoginOutDialog.createBuilder(SiteAddOrEditActivtity.this)
                            .setMsg("关闭状态在该工地的员工不能进行 打卡哦")
                            .setLeftMsg("取消", R.color.text2)
                            .setRightMsg("确定", R.color.new_green);
                    dialog.setOKOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mIsOpenPunch = 0;
                            bind.tvOnOff.setText("关闭");
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bind.switch1.setChecked(true);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The loading dialog is hidden in onComplete or onError, whichever ends the stream.
        showLoadingDialog();
        NetWork.getSiteInfoForEdit(id, new Observer<BaseResult<HouseInfoEditBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<HouseInfoEditBean> result) {
                // Code 0 marks success, and only then is the form filled. Otherwise the server
                // message is shown and the form stays empty.
                if (result.getCode() == 0) {
                    mData = result.getData();
                    initView();
                } else {
                    ToastUtil.show(mContext, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // Every value comes from mData.obj, which must be non-null after a successful load.
        bind.etName.setText(mData.obj.ownerName);
        bind.etPhone.setText(mData.obj.ownerPhone);
        bind.etSiteName.setText(mData.obj.siteName);
        bind.tvAddress.setText(mData.obj.siteAddress);
        bind.etArea.setText(String.valueOf(mData.obj.siteArea));
        bind.tvStartDate.setText(mData.obj.startDate);
        bind.tvEndDate.setText(mData.obj.endDate);
        // Copying the dates and coordinates into fields means that a save made without touching
        // the pickers or the map resends the stored values.
        startDate = mData.obj.startDate;
        endDate = mData.obj.endDate;
        longitude = mData.obj.longitude;
        latitude = mData.obj.latitude;
        // The stored picture becomes a grid item whose path is its remote address, and urls is set
        // to the same address. images stays null, so saving without changes skips the upload and
        // sends this address.
        if (!StringUtil.isEmpty(mData.obj.sitePicture)) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = mData.obj.sitePicture;
            selImageList.add(imageItem);
            urls = mData.obj.sitePicture;
            adapter.setImages(selImageList);
        }
    }

    /**
     * 初始化图片选择组件
     */
    private void initImagePicker() {
        // The settings go to the ImagePicker singleton, so showSelectDialog later only has to
        // adjust the selection limit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器  --->  配置
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    /**
     * 定位选址
     */
    private void requestLocation() {
        // The map opens only when all three permissions are held. Otherwise they are requested,
        // and a denial leaves the screen unchanged.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            toSelectLocation();
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    toSelectLocation();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * 跳转地图选择位置
     */
    private void toSelectLocation() {
        Bundle bundle = new Bundle();
        // type 1 is passed to the map screen, and its result comes back with MAP_RETURN_CODE.
        bundle.putInt("type", 1);
        Intent it = new Intent(this, ChoiceMapActivity.class);
        it.putExtras(bundle);
        startActivityForResult(it, MAP_RETURN_CODE);

    }

    /**
     * 显示日期选择器
     * @param id 被点击的日期控件id
     */
    private void showDatePickDialog(final int id) {
        // The picker opens on today, and setMinDate blocks earlier days. The end date is not
        // bounded by the chosen start date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String monthStr;
                // month is zero-based, so 0 to 8 are the months that need a leading zero. For
                // example, month 2 and day 5 become "03" and "05".
                if (month < 9) {
                    monthStr = "0" + (month + 1);
                } else {
                    monthStr = String.valueOf(month + 1);
                }
                String dayStr;
                if (dayOfMonth < 10) {
                    dayStr = "0" + dayOfMonth;
                } else {
                    dayStr = String.valueOf(dayOfMonth);
                }
                // id is the clicked row's view id, which decides which field receives the
                // formatted date.
                switch (id) {
                    case R.id.rlEndDate:
                        endDate = year + "-" + monthStr + "-" + dayStr;
                        bind.tvEndDate.setText(endDate);
                        break;
                    case R.id.rlStartDate:
                        startDate = year + "-" + monthStr + "-" + dayStr;
                        bind.tvStartDate.setText(startDate);
                        break;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The handler of BaseActivity runs first, then the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llLocation:
                requestLocation();
                break;
            // The end date row needs a start date. When one exists, this case falls through to the
            // start case and opens the picker with rlEndDate's id.
            case R.id.rlEndDate:
                if (startDate == null || startDate.equals("")) {
                    ToastUtil.show(mContext, "请先选择开始日期");
                    return;
                }
            case R.id.rlStartDate:
                showDatePickDialog(v.getId());
                break;
            case R.id.tvSave:
                // The checks run in form order and stop at the first missing value with a toast.
                if (StringUtil.isEmpty(bind.etName.getText().toString())) {
                    ToastUtil.show(mContext, "请输入业主姓名");
                    return;
                }
                if (StringUtil.isEmpty(bind.etPhone.getText().toString())) {
                    ToastUtil.show(mContext, "请输入业主电话");
                    return;
                }
                if (StringUtil.isEmpty(bind.etSiteName.getText().toString())) {
                    ToastUtil.show(mContext, "请输入工地名称");
                    return;
                }
                if (StringUtil.isEmpty(bind.tvAddress.getText().toString())) {
                    ToastUtil.show(mContext, "请选择工地地址");
                    return;
                }
                if (StringUtil.isEmpty(bind.etArea.getText().toString())) {
                    ToastUtil.show(mContext, "请输入面积");
                    return;
                }
                // The check passes if new images are picked, or if the loaded site's picture is
                // still shown. So an edit can be saved without choosing a picture again.
                if (ListUtil.getSize(images) == 0&&StringUtil.isEmpty(urls)) {
                    ToastUtil.show(mContext, "请上传图片");
                    return;
                }
                if (StringUtil.isEmpty(startDate)) {
                    ToastUtil.show(mContext, "请选择开始时间");
                    return;
                }
                if (StringUtil.isEmpty(endDate)) {
                    ToastUtil.show(mContext, "请选择结束时间");
                    return;
                }
                // The dialog stays up through the uploads and the submission. reset, the upload
                // error handler or upData's callbacks hide it.
                showLoadingDialog();
                // New images are uploaded first, and upData runs from the last successful
                // response. Otherwise the form goes straight to upData with the urls already held.
                if (!ListUtil.isEmpty(images)) {
                    // urls and picNum are cleared so the response callbacks rebuild the address
                    // list and the count from zero.
                    urls = "";
                    picNum = 0;
                    for (int i = 0; i < images.size(); i++) {
                        try {
                            // Each image is turned into a bitmap from its path by
                            // BitmapUtil.revitionImageSize and queued as its own request.
                            uploadPicture(BitmapUtil.revitionImageSize(images.get(i).path));
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A bitmap that cannot be read clears the upload state and ends the
                            // save.
                            reset();
                            ToastUtil.show(mContext, "图片上传失败，请重新上传");
                            return;
                        }
                    }
                } else {
                    upData();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Map results are matched by request code here, and picker results by result code in the
        // second switch below.
        switch (requestCode) {
            case MAP_RETURN_CODE:
                /**
                 *解析返回的位置信息
                 */
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The map screen returns latitude, longitude and a community name; the name
                    // becomes the shown address.
                    if (bundle != null && !bundle.isEmpty()) {
                        latitude = bundle.getDouble("latitude");
                        longitude = bundle.getDouble("longitude");
                        String community = bundle.getString("communityName");
                        bind.tvAddress.setText(community);
                    }
                }
                break;
        }
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS:   //点击确定按钮返回
                if (requestCode == REQUEST_CODE_SELECT) {
                    try {
                        // images is replaced by this pick and is also appended to the grid. With a
                        // limit of one, it holds the single picture to upload.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images != null && images.size() > 0) {
                            selImageList.addAll(images);
                            adapter.setImages(selImageList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ImagePicker.RESULT_CODE_BACK:
                if (requestCode == REQUEST_CODE_PREVIEW) {//预览界面返回
                    // The preview screen returns the list left after deletions. The grid is
                    // replaced with it, and syncImages recomputes what to upload.
                    ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (items != null) {
                        selImageList.clear();
                        selImageList.addAll(items);
                        adapter.setImages(selImageList);
                        syncImages();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传工地图片到图片服务器
     */
    private void uploadPicture(Bitmap bitmap) {
        // Each upload builds its own multipart request on the shared queue, and its response
        // handler counts successes in picNum.
        requestQueue = SingleRequestQueue.getRequestQueue(mContext); //创建一个请求队列
        MultipartRequest multipartRequest = new MultipartRequest("https://images.example/picturesvr/upload", new Response.Listener<String>() {
            @Override
            public void onResponse(String string) {
                try {
                    Gson gson = new Gson();
                    // Parsing into a JSONObject first means that a reply that is not a JSON object
                    // throws and is handled by reset in the catch.
                    JSONObject json = new JSONObject(string);
                    final UploadImgBean uploadImgBean = gson.fromJson(json.toString(), UploadImgBean.class);
                    // A success flag increments picNum even when no data object came back, so the
                    // count can still reach the number of images.
                    if (uploadImgBean.isResultFlag()) {        //得到成功的返回
                        UploadImgBean.DataBean dataBean = uploadImgBean.getData();
                        if (dataBean != null) {
                            String url = StringUtil.getString(dataBean.getObj());
                            onAddPictureUrl(url);
                        }

                        picNum++;
                        LogUtil.d("debug","图片上传成功，picNum："+picNum+",images:"+ListUtil.getSize(images));
                        // Only the response that brings picNum up to the image count submits the
                        // form. With two images, the first reply leaves picNum at 1, and the
                        // second reaches 2 and calls upData.
                        if (picNum == ListUtil.getSize(images)) {//全部上传完成后再提交
                            upData();
                        }
                    } else {   //得到错误的返回
                        // A failed flag clears the collected urls and the count and shows the
                        // server message; upData is not called.
                        reset();
                        String msg = uploadImgBean.getMsg();
                        ToastUtil.show(mContext, msg);
                    }

                } catch (Exception e) {
                    reset();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport error does the same work as reset, then asks the user to upload
                // again.
                urls = "";
                picNum = 0;
                hideLoadingDialog();
                ToastUtil.show(mContext, "图片上传失败，请重新上传");
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // The image goes in a part named file, with a file name made from the current time in
        // milliseconds plus .jpg.
        multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", System.currentTimeMillis() + ".jpg"); //后台的key接收是file
        requestQueue.add(multipartRequest);
    }

    /**
     * 重置图片上传数据
     */
    private void reset() {
        // Clears the upload count and urls and hides the loading dialog. It runs when a picture
        // cannot be read or an upload reply fails.
        picNum = 0;
        urls = "";
        hideLoadingDialog();
    }


    /**
     * 已上传图片的urls，逗号分隔
     */
    private String urls;

    /**
     * Appends one returned address to the comma-separated urls. On the upload path urls starts as
     * "", so the first address a gives ",a" and the next address b gives ",a,b"; upData trims the
     * leading comma to leave "a,b".
     */
    public void onAddPictureUrl(String url) {

        StringBuilder sb = new StringBuilder();
        if (urls != null && url.length() > 0) {
            sb.append(urls).append(",").append(url);
        } else {
            sb.append(url);
        }
        urls = sb.toString();
    }

    /**
     * Camera permission is checked before the source dialog opens; a denial does nothing.
     */
    private void requestPermission() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            showSelectDialog();
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    showSelectDialog();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * 图片选择
     */
    private void showSelectDialog() {
        try {
            SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
                @Override
                public void clickCamera() {
                    // The limit is the remaining capacity: maxImgCount of 1 minus the pictures
                    // already shown.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(SiteAddOrEditActivtity.this.mContext, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }

                @Override
                public void clickAlbum() {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent1 = new Intent(SiteAddOrEditActivtity.this.mContext, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pictures still to upload, set by the picker or rebuilt by syncImages. It is null until
     * either of them runs.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Reset to 0 before each upload round and compared against the image count to decide when to
     * submit.
     */
    private int picNum = 0; //已上传成功的图片数

    /**
     * Splits the grid list. An item whose path equals the loaded site picture is kept as urls
     * without uploading it again, and any other item goes into images. For example, editing with
     * the stored picture still shown gives urls equal to that address and an empty images.
     * Removing it leaves both empty, so save asks for a picture.
     */
    private void syncImages() {
        images = new ArrayList<>();
        urls = "";
        for (ImageItem item : selImageList) {
            if (mData != null && mData.obj != null && item.path != null && item.path.equals(mData.obj.sitePicture)) {
                urls = item.path;
            } else {
                images.add(item);
            }
        }
    }

    /**
     * 提交工地信息
     */
    private void upData() {
        // Form text is sent as typed, siteArea as a string and the coordinates as doubles.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SettingsUtil.getUserId());
        map.put("ownerName", bind.etName.getText().toString());
        map.put("ownerPhone", bind.etPhone.getText().toString());
        map.put("siteName", bind.etSiteName.getText().toString());
        map.put("siteAddress", bind.tvAddress.getText().toString());
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("siteArea", bind.etArea.getText().toString());
        // urls is non-null here. On the upload path it was set to "" before uploading. Otherwise
        // the image check guarantees urls holds the kept sitePicture.
        if(urls.startsWith(",")){
            urls = urls.substring(1);
        }
        if (urls.endsWith(",")) {
            urls = urls.substring(0, urls.length() - 1);
        }
        map.put("sitePicture",urls);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // id is added only in edit mode; create requests carry none.
        if (id != -1) {
            map.put("id",id);
        }
        map.put("isOpenPunch", mIsOpenPunch);
        NetWork.addOrEditSite(map, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // On code 0 the punch state is stored in SaveInfo, where init reads it for the
                // next edit. RESULT_OK is then returned to the caller before the screen finishes.
                if (baseResult.getCode() == 0) {
                    if (id != -1) {
                        ToastUtil.show(mContext, "编辑成功");
                    } else {
                        ToastUtil.show(mContext, "新增成功");
                    }
                    SaveInfo.isOpenPunch = mIsOpenPunch;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Position IMAGE_ITEM_ADD is the add slot. Any other position opens the preview with the
     * adapter's images, whose result comes back with REQUEST_CODE_PREVIEW and RESULT_CODE_BACK.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                requestPermission();
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Removes from the shown list, then rebuilds images and urls from what remains.
        selImageList.remove(position);
        adapter.setImages(selImageList);
        syncImages();
    }

}
