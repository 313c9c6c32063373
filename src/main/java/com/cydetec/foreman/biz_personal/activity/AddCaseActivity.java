/*
 * Runs the screen where a user adds a new case or edits an existing one. The user picks the case
 * type, style, house type and accept way from wheel popups, picks a location in a map activity,
 * and types the area, price, description and up to six pictures. When the intent carries
 * KEY_CASE_TO_EDIT, the presenter fetches the case and onInitView fills the form and the existing
 * remote URLs into urls. On save, each newly picked local image is uploaded through the presenter,
 * and onAddPictureUrl and onPictureUploadError count the replies in imageNumUp. The save request
 * goes out only once every reply is in. The picture grid lists the remote URLs first and then the
 * local images, and deletion in onItemClick(int) relies on that order.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.SinglePicker;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.MyCasesDetailActivity;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.AddCaseContract;
import com.cydetec.foreman.infrastructure.presenter.AddCasePresenter;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.utils.general.SpaceItemDecoration;
import com.cydetec.foreman.infrastructure.view.CaseEditWindow;
import com.cydetec.foreman.infrastructure.view.TwoButtonMsgDialogUtil;
import com.cydetec.foreman.infrastructure.view.WheelViewPopupWindow;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.cydetec.foreman.model.CommonCaseItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * des:添加案例的activity
 */
public class AddCaseActivity extends BaseActivity implements AddCaseContract.View,
        UploadQualificationAdapter.OnRecyclerViewItemClickListener {

    /**
     * Extra key used two ways: it carries the case into this screen for editing, and
     * onEditSaveSuccess uses it to pass item2Edit on to MyCasesDetailActivity.
     */
    public static final String KEY_CASE_TO_EDIT = "key:case_to_edit";
    /**
     * onItemClick(View, int) treats this position as a request to add pictures and sends it
     * through the camera permission check.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for every ImageGridActivity launch; onActivityResult takes picked images only
     * when this code comes back with ImagePicker.RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_CODE_SELECT = 0X66;
    /**
     * onActivityResult pairs this code with ImagePicker.RESULT_CODE_BACK to replace the shown
     * picture list with the returned items.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_OPERATE_CASE = 10;
    /**
     * Built in onCreate before any click handler is wired; its results come back through the
     * AddCaseContract.View callbacks below, and onDestroy unsubscribes it.
     */
    private AddCaseContract.Presenter presenter;
    private RelativeLayout rlCaseType, rlLocation, rlStyle, rlHouseType, rlAcceptWay;
    /**
     * Non-null means edit mode. It decides the title, whether the menu button shows, whether
     * saving calls saveWithEdit or saveWithAdd, and which id the delete uses.
     */
    private CommonCaseItem item2Edit;
    private TextView tvCaseType;
    private TextView tvLocation;
    private TextView tvStyle;
    private TextView tvHouseType;
    private TextView tvAcceptWay;
    private EditText houseAreaEt;
    private EditText priceEt;
    private EditText etDes;
    private TextView saveTv;
    private ImageButton ibRight1;
    /**
     * These four codes are 1-based. A wheel or picker index of 0 becomes 1, and onInitView parses
     * them from the leading number of the server strings.
     */
    private int caseTypeNum;
    private int styleNum;
    private int houseTypeNum;
    private int acceptWayNum;
    /**
     * Built lazily on the first menu click and then reused, so later clicks only toggle it.
     */
    private CaseEditWindow mPopupWindow;
    /**
     * Set only by onInitView, so the menu button does nothing until the fetched case has arrived.
     */
    private CommonCaseItem caseBean;
    private RecyclerView pictureRecyclerView;
    private UploadQualificationAdapter adapter;
    private int maxImgCount = 6;    //允许选择图片最大数
    /**
     * Backs the adapter and holds the remote images first, then the local ones; its size sets how
     * many more pictures the picker allows.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Holds only the local picks still to be uploaded. It stays null until the first non-cancelled
     * activity result, and its size is how many upload replies a save waits for.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Remote URLs joined by commas with no trailing comma; it is rebuilt whenever a remote image
     * is deleted.
     */
    private String urls = ""; //已有图片地址
    /**
     * These three are reset at the start of each save that uploads, so a retry after a failure
     * starts counting from zero.
     */
    private int imageNumUp = 0; //已上传图片数
    private String uploadedUrls = ""; //本次保存已上传图片地址
    private boolean uploadFailed = false; //本次保存是否有图片上传失败
    private static final int MAP_RETURN_CODE = 100;

    /**
     * Layout whose views onCreate looks up after super.onCreate returns.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_case;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In edit mode an empty case type falls back to "1", because Integer.parseInt throws on an
        // empty string.
        if (getIntent().hasExtra(KEY_CASE_TO_EDIT)) {
            item2Edit = getIntent().getParcelableExtra(KEY_CASE_TO_EDIT);
            if (TextUtils.isEmpty(item2Edit.getCaseType())) {
                item2Edit.setCaseType(String.valueOf(1));
            }
            // Starting value only; onInitView replaces it when the fetched case arrives.
            caseTypeNum = Integer.parseInt(item2Edit.getCaseType());
        }
        presenter = new AddCasePresenter(this, this);
        rlCaseType = findViewById(R.id.rl_case_type);
        tvCaseType = findViewById(R.id.tv_add_case_type_value);
        rlLocation = findViewById(R.id.rl_add_case_location);
        tvLocation = findViewById(R.id.tv_add_case_location);
        rlStyle = findViewById(R.id.rl_add_case_style);
        tvStyle = findViewById(R.id.tv_add_case_style);
        rlHouseType = findViewById(R.id.rl_add_case_house_type);
        tvHouseType = findViewById(R.id.tv_add_case_house_type);
        rlAcceptWay = findViewById(R.id.rl_add_case_accept_way);
        tvAcceptWay = findViewById(R.id.tv_add_case_accept_way);
        houseAreaEt = findViewById(R.id.add_case_house_area_et);
        priceEt = findViewById(R.id.add_case_decoration_money_et);
        saveTv = findViewById(R.id.tv_aac_add_case_action_save);
        ibRight1 = findViewById(R.id.ibRight1);
        pictureRecyclerView = findViewById(R.id.add_case_upload_picture_recycler);
        etDes = findViewById(R.id.et_des);

        // Moving focus to the case type row at start means none of the EditTexts holds the focus
        // when the screen opens.
        rlCaseType.setFocusable(true);
        rlCaseType.setFocusableInTouchMode(true);
        rlCaseType.requestFocus();

        selImageList = new ArrayList<>();
        // The adapter holds selImageList itself, and every later change goes through setImages
        // with that same list.
        adapter = new UploadQualificationAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // A 3-column grid with 10dp spacing; it is not focusable, so it does not take focus away
        // from the form.
        int hSpace = ScreenUtil.dip2Px(10);
        pictureRecyclerView.setFocusable(false);
        pictureRecyclerView.addItemDecoration(new SpaceItemDecoration(hSpace));
        pictureRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        pictureRecyclerView.setHasFixedSize(true);
        pictureRecyclerView.setAdapter(adapter);

        // 初始化界面
        if (item2Edit != null) {
            setTitle("编辑案例");
            // Only asks for the case here; onInitView fills the form when the presenter replies.
            presenter.fetchData(item2Edit.getId());
            ibRight1.setVisibility(View.VISIBLE);
            ibRight1.setImageResource(R.mipmap.icon_menu_pop);
        } else {
            setTitle("添加案例");
            ibRight1.setVisibility(View.GONE);
        }
        initImagePicker();
        // 案例类型选择
        RxView.clicks(rlCaseType).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog(Arrays.asList(getResources().getStringArray(R.array.sa_ac_case_type)),
                        1);
            }
        });
        // 地址选择
        RxView.clicks(rlLocation).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                requestLocation();
            }
        });
        // 装修风格选择
        RxView.clicks(rlStyle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog(
                        Arrays.asList(getResources().getStringArray(R.array.sa_ac_decoration_style)),
                        2);
            }
        });
        // 房屋类型选择
        RxView.clicks(rlHouseType).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog(Arrays.asList(
                        getResources().getStringArray(R.array.sa_ac_decoration_house_type)), 3);
            }
        });
        // 承接方式选择
        RxView.clicks(rlAcceptWay).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog(Arrays.asList(
                        getResources().getStringArray(R.array.sa_ac_decoration_accept_way)), 4);
            }
        });
        // The edit/delete menu opens only after onInitView has stored the fetched case.
        RxView.clicks(ibRight1).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (caseBean != null) {
                    showDialog(ibRight1);
                }
            }
        });
        // 保存按钮点击
        RxView.clicks(saveTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Checks run in form order and stop at the first empty field with a toast, so the
                // user sees only one missing item at a time.
                String caseType = tvCaseType.getText().toString();
                if (TextUtils.isEmpty(caseType)) {
                    ToastUtil.show(AddCaseActivity.this, "请选择案例类型");
                } else {
                    String location = tvLocation.getText().toString();
                    if (TextUtils.isEmpty(location)) {
                        ToastUtil.show(AddCaseActivity.this, "请选择小区位置");
                    } else {
                        String style = tvStyle.getText().toString();
                        if (TextUtils.isEmpty(style)) {
                            ToastUtil.show(AddCaseActivity.this, "请选择装修风格");
                        } else {
                            String house_type = tvHouseType.getText().toString();
                            if (TextUtils.isEmpty(house_type)) {
                                ToastUtil.show(AddCaseActivity.this, "请选择装修户型");
                            } else {
                                String house_area = houseAreaEt.getText().toString();
                                if (TextUtils.isEmpty(house_area)) {
                                    ToastUtil.show(AddCaseActivity.this, "请填写房屋面积");
                                } else {
                                    String accept_way = tvAcceptWay.getText().toString();
                                    if (TextUtils.isEmpty(accept_way)) {
                                        ToastUtil.show(AddCaseActivity.this, "请选择承接方式");
                                    } else {
                                        String money = priceEt.getText().toString();
                                        if (TextUtils.isEmpty(money)) {
                                            ToastUtil.show(AddCaseActivity.this, "请填写装修造价");
                                        } else {
                                            // adapter.getImages covers both remote and local
                                            // pictures, so an edited case that keeps only its old
                                            // pictures still passes this check.
                                            if (ListUtil.isEmpty(adapter.getImages())) {
                                                ToastUtil.show(AddCaseActivity.this, "请上传案例图片");
                                            } else {
                                                // The loading dialog is hidden by the success
                                                // callbacks, or by the error path once every upload
                                                // has reported back.
                                                showLoadingDialog();
                                                // All uploads are started at once without waiting,
                                                // and the save request goes out from
                                                // onAddPictureUrl. Example: 3 local images give 3
                                                // uploadPicture calls, and the save runs when
                                                // imageNumUp reaches 3.
                                                if (!ListUtil.isEmpty(images)) {
                                                    imageNumUp = 0;
                                                    uploadedUrls = "";
                                                    uploadFailed = false;
                                                    for (int i = 0; i < images.size(); i++) {
                                                        try {
                                                            // Each image is resized by BitmapUtil before upload;
                                                            // an IOException for one image is logged and counted
                                                            // as a failed upload, and the loop continues with the next.
                                                            presenter.uploadPicture(BitmapUtil.revitionImageSize(
                                                                            images.get(i).path));
                                                        }
                                                        catch (IOException e) {
                                                            e.printStackTrace();
                                                            onPictureUploadError();
                                                        }
                                                    }
                                                } else {
                                                    // If images is null or was emptied by deletions,
                                                    // nothing is uploaded and the save runs right away
                                                    // with the remote URLs in urls.
                                                    if (item2Edit != null) {
                                                        presenter.saveWithEdit(
                                                                item2Edit.getId(),
                                                                SettingsUtil.getUserId(),
                                                                caseTypeNum,
                                                                location,
                                                                styleNum, houseTypeNum,
                                                                house_area, acceptWayNum,
                                                                money, urls, etDes.getText().toString().trim());
                                                    } else {
                                                        presenter.saveWithAdd(SettingsUtil.getUserId(),
                                                                caseTypeNum,
                                                                location,
                                                                styleNum, houseTypeNum,
                                                                house_area, acceptWayNum,
                                                                money, urls, etDes.getText().toString().trim());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the edit/delete menu below the given view. The delete listener closes the menu and
     * asks for confirmation before calling presenter.deleteCase.
     */
    private void showDialog(View view) {
        if (mPopupWindow == null) {
            mPopupWindow = new CaseEditWindow(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    TwoButtonMsgDialogUtil.showDialog(mContext,
                            "提示",
                            "确认删除该案例吗？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The id comes from item2Edit, so a delete needs the screen to
                                    // have been opened in edit mode.
                                    TwoButtonMsgDialogUtil.dismiss();
                                    if (item2Edit != null) {
                                        presenter.deleteCase(item2Edit.getId());
                                    }
                                }
                            });
                }
            });
        }
        // A second click while the menu is showing closes it instead of opening it again.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Sets up the shared ImagePicker instance. showSelectDialog later lowers the select limit to
     * the slots left, so this limit of 6 holds only until the first add.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Shows a wheel popup over the given labels and writes the choice into the row chosen by type
     * (1 case type, 2 style, 3 house type, 4 accept way). An empty list shows nothing.
     */
    private void showDialog(List<String> list, final int type) {
        if (!ListUtil.isEmpty(list)) {
            WheelViewPopupWindow popupWindow = new WheelViewPopupWindow(this, null, list, 2, 0,
                    new WheelViewPopupWindow.CheckCallBack() {
                        @Override
                        public void onCheck(int which, String value) {
                            switch (type) {
                            case 1:
                                tvCaseType.setText(value);
                                // The wheel index is 0-based and the codes are 1-based; choosing
                                // the third entry gives 3.
                                caseTypeNum = which + 1;
                                break;
                            case 2:
                                tvStyle.setText(value);
                                styleNum = which + 1;
                                break;
                            case 3:
                                tvHouseType.setText(value);
                                houseTypeNum = which + 1;
                                break;
                            case 4:
                                tvAcceptWay.setText(value);
                                acceptWayNum = which + 1;
                                break;
                            }
                        }

                        @Override
                        public void onUnCheck() {
                        }
                    });
            // The popup is anchored to the bottom of the window; rlAcceptWay only supplies a view
            // from that window.
            popupWindow.showAtLocation(rlAcceptWay, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter's pending work so its callbacks do not reach a destroyed
        // activity.
        presenter.unsubscribeDisposables();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
            // Only communityName is shown in tvLocation, and that text is what the save later
            // sends as location.
            case MAP_RETURN_CODE:
                if (bundle != null && !bundle.isEmpty()) {
                    String address = bundle.getString("address");
                    String streetName = bundle.getString("streetName");
                    String communityName = bundle.getString("communityName");
                    tvLocation.setText(communityName);
                }
                break;
            default:
                break;
            }
        }
        if (resultCode != RESULT_CANCELED) {
            // Created on the first non-cancelled result, so images stays null until the user has
            // come back from some activity.
            if (images == null) {
                images = new ArrayList<>();
            }
            switch (resultCode) {
            // New picks go into both lists: selImageList for display and images for upload on the
            // next save.
            case ImagePicker.RESULT_CODE_ITEMS:
                if (requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> imageItems =
                            (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (imageItems != null && imageItems.size() > 0) {
                        selImageList.addAll(imageItems);
                        images.addAll(imageItems);
                        adapter.setImages(selImageList);
                    }
                }
                break;
            case ImagePicker.RESULT_CODE_BACK:
                // The returned items replace the whole shown list, and they are also appended to
                // the upload list.
                if (requestCode == REQUEST_CODE_PREVIEW) {
                    ArrayList<ImageItem> imageItems =
                            (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (images != null) {
                        selImageList.clear();
                        selImageList.addAll(imageItems);
                        images.addAll(imageItems);
                        adapter.setImages(selImageList);
                    }
                }
                break;
            default:
                break;
            }
        }
        // Every result, whatever its codes, is also passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //请求定位权限
    private void requestLocation() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)) {
            toSelectLocation();
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    toSelectLocation();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Starts the map picker with type 1 in its extras; the chosen place comes back to
     * onActivityResult under MAP_RETURN_CODE.
     */
    private void toSelectLocation() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Intent it = new Intent(this, ChoiceMapActivity.class);
        it.putExtras(bundle);
        startActivityForResult(it, MAP_RETURN_CODE);
    }

    //请求相机权限
    private void requestPermission() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            showSelectDialog();
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    showSelectDialog();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Both choices cap the picker at the slots left. Example: 2 remote and 1 local picture make 3
     * in selImageList, so at most 3 more can be picked. Any exception from the dialog is only
     * logged.
     */
    private void showSelectDialog() {
        try {
            SelectPictureDialog.getInstance(getSupportFragmentManager())
                    .setClickListener(new SelectPictureDialog.IClickListener() {
                        @Override
                        public void clickCamera() {
                            //打开拍照
                            ImagePicker.getInstance()
                                    .setSelectLimit(maxImgCount - selImageList.size()); //改变选中图片的数量
                            Intent intent = new Intent(AddCaseActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }

                        @Override
                        public void clickAlbum() {
                            //打开相册
                            ImagePicker.getInstance()
                                    .setSelectLimit(maxImgCount - selImageList.size()); //改变选中图片的数量
                            Intent intent1 = new Intent(AddCaseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        }
                    });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the numeric result code from the presenter as the toast text.
     */
    @Override
    public void onDeleteCaseError(int results) {
        hideLoadingDialog();
        Toast.makeText(this, String.valueOf(results), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteCasePost() {
        Toast.makeText(this, "案例删除成功", Toast.LENGTH_LONG).show();
        // CLEAR_TOP brings back an existing MyCasesActivity and closes any activities above it,
        // this one included.
        Intent intent = new Intent(this, MyCasesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Appends one upload result to the comma-joined uploadedUrls. When editing, urls already holds
     * the existing remote URLs, so new ones are sent after them. For example, "a,b" plus "c" gives
     * "a,b,c".
     */
    @Override
    public void onAddPictureUrl(String url) {
        StringBuilder sb = new StringBuilder();
        if (uploadedUrls.length() > 0) {
            sb.append(uploadedUrls).append(",").append(url);
        } else {
            sb.append(url);
        }
        uploadedUrls = sb.toString();
        imageNumUp++;
        // 图片上传完之后发送http请求
        if (imageNumUp == ListUtil.getSize(images)) {
            String allUrls = TextUtils.isEmpty(urls) ? uploadedUrls : urls + "," + uploadedUrls;
            // If any upload failed during this save, nothing is sent and only the dialog is
            // hidden; the next save uploads every image in images again.
            if (uploadFailed) {
                hideLoadingDialog();
            } else if (item2Edit != null) {
                presenter.saveWithEdit(item2Edit.getId(),
                        SettingsUtil.getUserId(),
                        caseTypeNum,
                        tvLocation.getText().toString(),
                        styleNum, houseTypeNum,
                        houseAreaEt.getText().toString(), acceptWayNum,
                        priceEt.getText().toString(), allUrls, etDes.getText().toString().trim());
            } else {
                presenter.saveWithAdd(SettingsUtil.getUserId(),
                        caseTypeNum,
                        tvLocation.getText().toString(),
                        styleNum, houseTypeNum,
                        houseAreaEt.getText().toString(), acceptWayNum,
                        priceEt.getText().toString(), allUrls, etDes.getText().toString().trim());
            }
        }
    }

    @Override
    public void onPictureUploadError() {
        // Count the failed upload so the attempt ends once every image has reported back.
        uploadFailed = true;
        imageNumUp++;
        if (imageNumUp == ListUtil.getSize(images)) {
            hideLoadingDialog();
        }
        // Shows a toast for each failed image, not once per save.
        ToastUtil.showToast("图片上传失败，请重新上传");
    }

    @Override
    public void onInitView(CommonCaseItem caseBean) {
        this.caseBean = caseBean;
        String[] caseType = caseBean.getCaseType().split("\\.");
        String[] style = caseBean.getStyle().split("\\.");
        String[] houseType = caseBean.getDecorationType().split("\\.");
        String[] acceptType = caseBean.getUndertake().split("\\.");
        caseTypeNum = Integer.valueOf(caseType[0]);
        styleNum = Integer.valueOf(style[0]);
        houseTypeNum = Integer.valueOf(houseType[0]);
        acceptWayNum = Integer.valueOf(acceptType[0]);
        tvLocation.setText(caseBean.getPlace());
        tvCaseType.setText(caseType[1]);
        tvStyle.setText(style[1]);
        tvHouseType.setText(houseType[1]);
        tvAcceptWay.setText(acceptType[1]);
        houseAreaEt.setText(String.valueOf(caseBean.getHouseArea()));
        priceEt.setText(String.valueOf(caseBean.getFloatCost()));
        // Each remote URL becomes an ImageItem whose path is the URL, so the adapter lists the
        // remote pictures before any local ones added later.
        List<String> urlList = caseBean.getImgs();
        if (urlList != null && urlList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < urlList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = urlList.get(i);
                selImageList.add(imageItem);
                sb.append(urlList.get(i)).append(",");
            }
            // Drops the trailing comma left by the loop; the guard above means the builder is
            // never empty here.
            urls = sb.substring(0, sb.length() - 1);
            adapter.setImages(selImageList);
        }
        if (caseBean.getCaseDescription() != null && !caseBean.getCaseDescription().equals("")) {
            etDes.setText(caseBean.getCaseDescription());
        }
    }

    @Override
    public void onAddSaveSuccess() {
        Toast.makeText(this, "添加案例成功", Toast.LENGTH_LONG).show();
        hideLoadingDialog();
        // Returns the launching intent as the result, with the operation type and the chosen case
        // type code added for the caller.
        Intent intent = getIntent();
        intent.putExtra("key:operating_type", CommonCaseItem.OPERATING_TYPE_ADD);
        intent.putExtra("key:case_type", caseTypeNum);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onEditSaveSuccess() {
        Toast.makeText(this, "编辑案例成功", Toast.LENGTH_LONG).show();
        hideLoadingDialog();
        // Opens the detail screen with item2Edit as it was received, not with the values from the
        // form.
        Intent it = new Intent(this, MyCasesDetailActivity.class);
        it.putExtra(KEY_CASE_TO_EDIT, item2Edit);
        startActivity(it);
        finish();
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (position) {
        case IMAGE_ITEM_ADD:
            requestPermission();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // 删除选中位置的图片
        List<String> tempUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            Collections.addAll(tempUrlList, urls.split(","));
        }
        int size = ListUtil.getSize(tempUrlList);
        if (size > position) {
            tempUrlList.remove(position);
        } else {
            images.remove(position - size);
            LogUtil.d("debug", "删除的角标位置是：" + (position - size));
        }
        if (tempUrlList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String url : tempUrlList) {
                sb.append(url).append(",");
            }
            // Rebuilds urls without a trailing comma, or as empty when no remote picture is left,
            // which then sends the save straight to the no-upload path if images is empty too.
            urls = sb.substring(0, sb.length() - 1);
        } else {
            urls = "";
        }
        // Rebuilds the shown list in the same order, remote then local, so positions still line up
        // on the next delete.
        selImageList.clear();
        for (int i = 0; i < ListUtil.getSize(tempUrlList); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = tempUrlList.get(i);
            selImageList.add(imageItem);
        }
        if (!ListUtil.isEmpty(images)) {
            selImageList.addAll(images);
        }
        adapter.setImages(selImageList);
    }

    //选择案例类型
    private SinglePicker.OnItemPickListener<String> onCaseTypeItemPickListener =
            new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    tvCaseType.setText(item);
                    // Uses the same 1-based mapping as the wheel popup: picker index 0 stores case
                    // type 1.
                    caseTypeNum = index + 1;
                }
            };
    //装修风格选择
    private SinglePicker.OnItemPickListener<String> onDecorationStyleItemPickListener =
            new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    tvStyle.setText(item);
                    // Index 0 stores style code 1, matching the wheel popup mapping.
                    styleNum = index + 1;
                }
            };

    //装修户型选择
    private SinglePicker.OnItemPickListener<String> onHouseTypeItemPickListener =
            new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    tvHouseType.setText(item);
                    // Index 0 stores house type code 1, matching the wheel popup mapping.
                    houseTypeNum = index + 1;
                }
            };
    //承接方式选择
    private SinglePicker.OnItemPickListener<String> onAcceptWayItemPickListener =
            new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    tvAcceptWay.setText(item);
                    // Index 0 stores accept way code 1, matching the wheel popup mapping.
                    acceptWayNum = index + 1;
                }
            };
}
