/*
 * Collects a foreman team's qualification details: for each of four trades a worker count, lead
 * name and phone, plus a monthly order maximum and up to four certificate images. initData
 * configures the shared ImagePicker, builds the image grid and then asks the presenter for saved
 * info; success(String...) fills the fields and image list from such data. Images are added
 * through a camera-permission check, a picker dialog and onActivityResult, and removed through the
 * preview screen or the adapter's delete callback. selImageList is the one list all these paths
 * edit before handing it to the adapter. On save, fields are checked in turn, a bean is built, and
 * images are decoded on a worker thread before the upload starts on the UI thread.
 */
package com.cydetec.foreman.activity.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.R;
import com.cydetec.foreman.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.base.event.EventQualificationCompleted;
import com.cydetec.foreman.choosePic.GlideImageLoader;
import com.cydetec.foreman.dialog.SelectPictureDialog;
import com.cydetec.foreman.general.SpaceItemDecoration;
import com.cydetec.foreman.javaBean.QualificationTeamJsonBean;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.QualificationThreeActivityPresenter;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the adapter's listener: onItemClick(View, int) handles taps on grid tiles and
 * onItemClick(int) handles deletes.
 */
public class QualificationTeamActivity extends BaseActivity implements UploadQualificationAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value that onItemClick(View, int) treats as the add tile, sending it to the
     * permission check; any other position is treated as an index into the selected images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes are paired with result codes in onActivityResult: 100 is matched with
     * RESULT_CODE_ITEMS and 101 with RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.water_number)
    EditText water_number;
    @BindView(R.id.water_name)
    EditText water_name;
    @BindView(R.id.water_phone)
    EditText water_phone;
    @BindView(R.id.mud_number)
    EditText mud_number;
    @BindView(R.id.mud_name)
    EditText mud_name;
    @BindView(R.id.mud_phone)
    EditText mud_phone;
    @BindView(R.id.wood_number)
    EditText wood_number;
    @BindView(R.id.wood_name)
    EditText wood_name;
    @BindView(R.id.wood_phone)
    EditText wood_phone;
    @BindView(R.id.paint_number)
    EditText paint_number;
    @BindView(R.id.paint_name)
    EditText paint_name;
    @BindView(R.id.paint_phone)
    EditText paint_phone;
    QualificationThreeActivityPresenter presenter;
    @BindView(R.id.max_mount)
    EditText max_mount;
    /**
     * Cap for the whole grid; before each picker launch the picker's limit is recomputed as the
     * slots still free.
     */
    private int maxImgCount = 4; //允许选择图片最大数
    /**
     * Receives the list from the latest picker or preview result and is only read inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    private UploadQualificationAdapter adapter;
    /**
     * The adapter is built on this list, and each add, remove or replace is followed by
     * adapter.setImages so the grid matches it.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Resizes the layout when the keyboard opens and keeps the keyboard hidden when the screen
        // first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_qualification_three;
    }

    @Override
    protected void initData() {
        //设置状态栏
        if (mImmersionBar != null)
            mImmersionBar
                    .transparentStatusBar()   //透明状态栏，不写默认透明色
                    .fitsSystemWindows(true)  //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色
                    .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                    .statusBarColor(R.color.blue)
                    .init();

        initTitleBar(R.drawable.arrow_left, "资质认证");
        // The picker and the grid must be set up before the presenter is asked for info, because
        // success(String...) writes into selImageList and the adapter, which are both created in
        // initWidget.
        initImagePicker();
        initWidget();
        // The cast holds because createPresenter returns a QualificationThreeActivityPresenter.
        presenter = (QualificationThreeActivityPresenter) mPresenter;
        presenter.getInfo(SpUtil.getUserId() + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new QualificationThreeActivityPresenter();
    }

    @OnClick(R.id.qualification_saveTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qualification_saveTv:
                // Text is trimmed, so a field holding only spaces counts as empty.
                String watNm = water_number.getText().toString().trim();
                String wat = water_name.getText().toString().trim();
                String watp = water_phone.getText().toString().trim();
                String mudNm = mud_number.getText().toString().trim();
                String mud = mud_name.getText().toString().trim();
                String mudp = mud_phone.getText().toString().trim();
                String wooNm = wood_number.getText().toString().trim();
                String woo = wood_name.getText().toString().trim();
                String woop = wood_phone.getText().toString().trim();
                String pntNm = paint_number.getText().toString().trim();
                String pnt = paint_name.getText().toString().trim();
                String pntp = paint_phone.getText().toString().trim();
                String mxMon = max_mount.getText().toString().trim();

                // The first empty field shows its toast and stops the save. Only emptiness is
                // checked; counts and phones are sent as typed, without any number or format
                // check.
                if (watNm.isEmpty()) {
                    ToastUtil.show(this, "请输入固定水电工人数");
                    return;
                }
                if (wat.isEmpty()) {
                    ToastUtil.show(this, "请输入主要水电工姓名");
                    return;
                }
                if (watp.isEmpty()) {
                    ToastUtil.show(this, "请输入主要水电工联系电话");
                    return;
                }
                if (wooNm.isEmpty()) {
                    ToastUtil.show(this, "请输入固定泥工人数");
                    return;
                }
                if (mud.isEmpty()) {
                    ToastUtil.show(this, "请输入主要泥工姓名");
                    return;
                }
                if (mudp.isEmpty()) {
                    ToastUtil.show(this, "请输入主要泥工联系电话");
                    return;
                }

                if (mudNm.isEmpty()) {
                    ToastUtil.show(this, "请输入固定木工人数");
                    return;
                }
                if (woo.isEmpty()) {
                    ToastUtil.show(this, "请输入主要木工姓名");
                    return;
                }
                if (woop.isEmpty()) {
                    ToastUtil.show(this, "请输入主要木工联系电话");
                    return;
                }

                if (pntNm.isEmpty()) {
                    ToastUtil.show(this, "请输入固定油漆工人数");
                    return;
                }
                if (pnt.isEmpty()) {
                    ToastUtil.show(this, "请输入主要油漆工姓名");
                    return;
                }
                if (pntp.isEmpty()) {
                    ToastUtil.show(this, "请输入主要油漆工联系电话");
                    return;
                }

                if (mxMon.isEmpty()) {
                    ToastUtil.show(this, "请输入您的每月承接单量最大值");
                    return;
                }
                // Counts, phones and the order maximum are all stored as strings, exactly as
                // entered.
                QualificationTeamJsonBean bean = new QualificationTeamJsonBean();
                bean.setUid(SpUtil.getUserId());
                bean.setOrderUpperOver(mxMon);


                // The four entries carry work types "0" to "3" and are added to the list in that
                // order, built from the water, mud, wood and paint fields respectively.
                QualificationTeamJsonBean.TeamInformationListBean listBean1 = new QualificationTeamJsonBean.TeamInformationListBean();
                listBean1.setWorkType("0");
                listBean1.setWorkTypeNum(watNm);
                listBean1.setWorkTypePhone(watp);
                listBean1.setWorkTypePrincipal(wat);

                QualificationTeamJsonBean.TeamInformationListBean listBean2 = new QualificationTeamJsonBean.TeamInformationListBean();
                listBean2.setWorkType("1");
                listBean2.setWorkTypeNum(mudNm);
                listBean2.setWorkTypePhone(mudp);
                listBean2.setWorkTypePrincipal(mud);

                QualificationTeamJsonBean.TeamInformationListBean listBean3 = new QualificationTeamJsonBean.TeamInformationListBean();
                listBean3.setWorkType("2");
                listBean3.setWorkTypeNum(wooNm);
                listBean3.setWorkTypePhone(woop);
                listBean3.setWorkTypePrincipal(woo);

                QualificationTeamJsonBean.TeamInformationListBean listBean4 = new QualificationTeamJsonBean.TeamInformationListBean();
                listBean4.setWorkType("3");
                listBean4.setWorkTypeNum(pntNm);
                listBean4.setWorkTypePhone(pntp);
                listBean4.setWorkTypePrincipal(pnt);
                ArrayList<QualificationTeamJsonBean.TeamInformationListBean> listBeans = new ArrayList<>();
                listBeans.add(listBean1);
                listBeans.add(listBean2);
                listBeans.add(listBean3);
                listBeans.add(listBean4);
                bean.setTeamInformationList(listBeans);
                final List<ImageItem> list = adapter.getImages();


                // With zero images the user gets a toast and nothing is uploaded.
                if (list.size() > 0) {
                    try {
                        // Only the worker thread adds to bitList. The UI-thread runnable reads it
                        // only after the loop has finished, because that runnable is posted after
                        // the loop ends.
                        final List<Bitmap> bitList = new ArrayList<>();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < list.size(); i++) {
                                        Bitmap bitmap;
                                        // Paths without "http" are treated as local files and
                                        // compressed. Other paths, such as those loaded in
                                        // success(String...), are fetched by getBitMBitmap. This
                                        // runs off the UI thread, so it must not touch views.
                                        if (!list.get(i).path.contains("http")) {
                                            bitmap = BitmapUtil.revitionImageSize(list.get(i).path);//图片压缩处理
                                        } else {
                                            bitmap = BitmapUtil.getBitMBitmap(list.get(i).path);
                                        }

                                        bitList.add(bitmap);
                                    }
                                    // 所有图片处理完成后再统一上传
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The last upload argument is true only when the
                                            // stored identification is 1, which is the value
                                            // success() writes.
                                            if (SpUtil.getIdentification() == 1) {
                                                presenter.upload(bitList, "https://www.service-host.example/cHome/foremanSecondEdition/multipartCertificate", bean, true);
                                            } else {
                                                presenter.upload(bitList, "https://www.service-host.example/cHome/foremanSecondEdition/multipartCertificate", bean, false);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(QualificationTeamActivity.this, "图片处理失败，请重试");
                                        }
                                    });
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(this, "请选择至少一张证书");
                }


                break;
            default:
                break;
        }
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new UploadQualificationAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int screenW = display.getWidth();

        // Item spacing scales with screen width: on a 1080 px wide screen, 1080 * 12 / 750 = 12960
        // / 750, which integer division turns into 17 px.
        int itemPaddingInPx = screenW * 12 / 750;
        recyclerView.addItemDecoration(new SpaceItemDecoration(itemPaddingInPx));
        // The grid shows three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initImagePicker() {
        // ImagePicker is a single shared instance, so these settings stay in force for later
        // picker screens. The selection limit is overwritten again in showSelectDialog.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

    }

    /**
     * 点击添加按钮时申请权限并选择图片，点击已选图片时打开预览
     */
    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens the permission check and then the dialog; any other position opens
        // the preview at that index.
        switch (position) {
            case IMAGE_ITEM_ADD:
                requestPermission();
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                // The preview screen returns RESULT_CODE_BACK with the remaining images, and
                // onActivityResult replaces selImageList with that list.
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;


        }
    }

    /**
     * 动态权限申请
     */
    private void requestPermission() {
        // Only the camera permission is checked, and it gates the album choice as well. If it is
        // denied, permissionDenied does nothing, and the user can tap the add tile again.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            //有权限，直接弹出选择框
            showSelectDialog();
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    //用户授予了权限
                    showSelectDialog();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * 弹出选择框
     */
    private void showSelectDialog() {
        try {
            // Both dialog buttons open ImageGridActivity with REQUEST_CODE_SELECT, so their
            // results take the same path in onActivityResult.
            SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
                @Override
                public void clickCamera() {
                    // The limit is set to the free slots only, so the total stays within
                    // maxImgCount. For example, with 4 allowed and 1 already selected, the picker
                    // allows 3 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(QualificationTeamActivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }

                @Override
                public void clickAlbum() {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(QualificationTeamActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定位置的图片
     */
    @Override
    public void onItemClick(int position) {
        // position must be a valid index into selImageList. ArrayList.remove shifts later images
        // down by one before the adapter is refreshed.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the current selection, while preview results replace it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appending stays within the cap because the picker's limit was set to the
                    // free slots before launch.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The list is cleared first because the preview returns the full remaining
                    // list, not just the changes, so appending would duplicate images.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    public void success() {
        // The identification flag is stored before the event is posted, so any subscriber that
        // reads it sees 1.
        SpUtil.setIdentification(1);//认证成功
        EventBus.getDefault().post(new EventQualificationCompleted());
        // Asks ActivityManager to remove both activity classes, then closes this screen.
        ActivityManager.getInstance().remove(QualificationBaseInfoActivity.class);
        ActivityManager.getInstance().remove(QualificationIdentityActivity.class);

        finish();
    }

    /**
     * Arguments are matched to fields by position. Each text field is overwritten, and images are
     * added to the grid.
     */
    public void success(String waterNumber, String waterName, String waterphone, String mudNumber, String mudName, String mudPhone, String woodNumber,
                        String woodName, String woodPhone, String paintNumber, String paintName, String paintPhone, String orderUpperOver, String imgs) {
        water_number.setText(waterNumber);
        water_name.setText(waterName);
        water_phone.setText(waterphone);
        mud_number.setText(mudNumber);
        mud_name.setText(mudName);
        mud_phone.setText(mudPhone);
        wood_number.setText(woodNumber);
        wood_name.setText(woodName);
        wood_phone.setText(woodPhone);
        paint_number.setText(paintNumber);
        paint_name.setText(paintName);
        paint_phone.setText(paintPhone);
        max_mount.setText(orderUpperOver);

        // imgs must not be null because length() is called on it; an empty string adds nothing.
        // For example, "a.jpg,b.jpg" adds two items. Items are appended to whatever is already
        // selected rather than replacing it.
        if (imgs.length() > 0) {
            String[] img = imgs.split(",");

            for (int i = 0; i < img.length; i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = img[i];
                selImageList.add(imageItem);
            }
            adapter.setImages(selImageList);
        }
    }
}
