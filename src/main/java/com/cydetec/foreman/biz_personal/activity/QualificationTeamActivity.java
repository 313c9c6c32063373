/*
 * Collects a user's team qualification details (head counts, principals and phones for four work
 * types, an order upper limit, an optional inviter phone and up to four photos) and submits them
 * through QualificationThreeActivityPresenter. initData configures the image picker and a
 * three-column photo grid, then asks the presenter for stored info, which comes back through the
 * fifteen-argument success overload to prefill the fields and photo list. Saving builds a
 * QualificationTeamJsonBean: with photos, bitmaps are prepared on a background thread and passed
 * to presenter.upload on the UI thread; without photos, save1 or save2 is called directly.
 * selImageList is the list shared by the adapter, the picker and preview results, the delete
 * callback and the prefill.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.event.EventQualificationCompleted;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.QualificationThreeActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.ActivityManager;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.utils.general.SpaceItemDecoration;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.cydetec.foreman.model.QualificationTeamJsonBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QualificationTeamActivity extends BaseActivity implements UploadQualificationAdapter.OnRecyclerViewItemClickListener {
    /**
     * Typed reference to mPresenter, assigned in initData; it stays null until then.
     */
    QualificationThreeActivityPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * onItemClick treats this position as the add cell, sending it to the permission and picker
     * path instead of the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Request codes for the picker and the preview; onActivityResult checks each together with the
     * matching ImagePicker result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    public static final int REQUEST_CODE_PREVIEW = 101;

    private UploadQualificationAdapter adapter;

    /**
     * Photo cap, given to the adapter and the picker; before each pick the picker limit is lowered
     * by the number already selected.
     */
    private int maxImgCount = 4;

    /**
     * Backing list shown by the adapter; every change to it is followed by adapter.setImages so
     * the grid matches.
     */
    private ArrayList<ImageItem> selImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // Resizes the window so the soft keyboard does not cover the form, and keeps the keyboard
        // hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_qualification_three;
    }

    @Override
    protected void initData() {
        // mImmersionBar is checked for null before the status bar styling is applied.
        if (mImmersionBar != null) {
            mImmersionBar.transparentStatusBar().fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.blue).init();
        }
        initTitleBar(R.mipmap.back_icon_transprent, "资质认证");
        // initWidget must run before getInfo, because the prefill callback writes into
        // selImageList and adapter, which initWidget creates.
        initImagePicker();
        initWidget();
        // createPresenter returns this presenter type, which is what the cast expects.
        presenter = (QualificationThreeActivityPresenter) mPresenter;
        // The user id is turned into a string by concatenating it with an empty string.
        presenter.getInfo(SettingsUtil.getUserId() + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new QualificationThreeActivityPresenter();
    }

    @OnClick({R.id.qualification_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qualification_saveTv:
                // The local strings shadow the EditText fields of the same names, which is why the
                // fields are reached through QualificationTeamActivity.this; all values are
                // trimmed.
                String water_number = QualificationTeamActivity.this.water_number.getText().toString().trim();
                String water_name = QualificationTeamActivity.this.water_name.getText().toString().trim();
                String water_phone = QualificationTeamActivity.this.water_phone.getText().toString().trim();
                String mud_number = QualificationTeamActivity.this.mud_number.getText().toString().trim();
                String mud_name = QualificationTeamActivity.this.mud_name.getText().toString().trim();
                String mud_phone = QualificationTeamActivity.this.mud_phone.getText().toString().trim();
                String wood_number = QualificationTeamActivity.this.wood_number.getText().toString().trim();
                String wood_name = QualificationTeamActivity.this.wood_name.getText().toString().trim();
                String wood_phone = QualificationTeamActivity.this.wood_phone.getText().toString().trim();
                String paint_number = QualificationTeamActivity.this.paint_number.getText().toString().trim();
                String paint_name = QualificationTeamActivity.this.paint_name.getText().toString().trim();
                String paint_phone = QualificationTeamActivity.this.paint_phone.getText().toString().trim();
                String max_mount = QualificationTeamActivity.this.max_mount.getText().toString().trim();
                String invitationPhone = etInvitationPhone.getText().toString().trim();
                // The inviter phone is optional: it is only validated when non-empty, and a bad
                // number stops the save with a toast before any bean is built.
                if (!invitationPhone.isEmpty()) {
                    if (!StringUtil.checkPhoneNumber(invitationPhone)) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                QualificationTeamJsonBean bean =new QualificationTeamJsonBean();
                bean.setUid(SettingsUtil.getUserId());
                // A blank limit becomes 0; otherwise the text is parsed as an int, so "15" gives
                // 15.
                if(TextUtils.isEmpty(max_mount)){
                    bean.setOrderUpperOver(0);
                }else {
                    if (!StringUtil.isEmpty(max_mount)){
                        bean.setOrderUpperOver(Integer.parseInt(max_mount));
                    }
                };

                // The inviter phone is only set when one was entered; otherwise the bean keeps its
                // own default.
                if (!invitationPhone.isEmpty()) {
                    bean.setInviterPhone(invitationPhone);
                }
                // Four team entries follow with work type codes "0" to "3" in the fixed order
                // water, mud, wood, paint. Only the water count is replaced by "0" when blank; the
                // other counts are passed as typed.
                QualificationTeamJsonBean.TeamInformationListBean teamInformationListBean1 = new QualificationTeamJsonBean.TeamInformationListBean();
                teamInformationListBean1.setWorkType("0");
                if (TextUtils.isEmpty(water_number)){
                    water_number ="0";
                }
                teamInformationListBean1.setWorkTypeNum(water_number);
                teamInformationListBean1.setWorkTypePhone(water_phone);
                teamInformationListBean1.setWorkTypePrincipal(water_name);

                QualificationTeamJsonBean.TeamInformationListBean teamInformationListBean2 = new QualificationTeamJsonBean.TeamInformationListBean();
                teamInformationListBean2.setWorkType("1");
                teamInformationListBean2.setWorkTypeNum(mud_number);
                teamInformationListBean2.setWorkTypePhone(mud_phone);
                teamInformationListBean2.setWorkTypePrincipal(mud_name);

                QualificationTeamJsonBean.TeamInformationListBean teamInformationListBean3 = new QualificationTeamJsonBean.TeamInformationListBean();
                teamInformationListBean3.setWorkType("2");
                teamInformationListBean3.setWorkTypeNum(wood_number);
                teamInformationListBean3.setWorkTypePhone(wood_phone);
                teamInformationListBean3.setWorkTypePrincipal(wood_name);

                QualificationTeamJsonBean.TeamInformationListBean teamInformationListBean4 = new QualificationTeamJsonBean.TeamInformationListBean();
                teamInformationListBean4.setWorkType("3");
                teamInformationListBean4.setWorkTypeNum(paint_number);
                teamInformationListBean4.setWorkTypePhone(paint_phone);
                teamInformationListBean4.setWorkTypePrincipal(paint_name);
                ArrayList<QualificationTeamJsonBean.TeamInformationListBean> listBean = new ArrayList<QualificationTeamJsonBean.TeamInformationListBean>();
                listBean.add(teamInformationListBean1);
                listBean.add(teamInformationListBean2);
                listBean.add(teamInformationListBean3);
                listBean.add(teamInformationListBean4);
                bean.setTeamInformationList(listBean);


                // Having at least one photo selects the asynchronous upload path; an empty list
                // saves directly.
                final List<ImageItem> list = adapter.getImages();
                if (list.size() > 0) {
                    try {
                        final List<Bitmap> bitList = new ArrayList<>();
                        // Bitmap decoding runs off the UI thread, and bitList is only read after
                        // the loop has finished, inside runOnUiThread. Paths without "http" are
                        // local picks and are compressed from disk; paths containing "http" come
                        // from the prefill and are fetched with getBitMBitmap. bitList keeps the
                        // same order as list.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < list.size(); i++) {
                                        Bitmap bitmap;
                                        if (!list.get(i).path.contains("http")) {
                                            bitmap = BitmapUtil.revitionImageSize(list.get(i).path); //压缩图片
                                        } else {
                                            bitmap = BitmapUtil.getBitMBitmap(list.get(i).path);
                                        }
                                        bitList.add(bitmap);
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An identification of 1 passes true as the last
                                            // upload argument; any other value passes false.
                                            if (SettingsUtil.getIdentification() == 1) {
                                                presenter.upload(bitList, "https://upload.example/picturesvr/upload", bean, true);

                                            } else {
                                                presenter.upload(bitList, "https://upload.example/picturesvr/upload", bean, false);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // Any exception while preparing an image abandons the whole
                                    // upload, so no partial set is sent, and the user sees a retry
                                    // toast.
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(QualificationTeamActivity.this, "图片处理失败，请重试", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String json = new Gson().toJson(bean);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Without photos, identification 1 selects save1 and any other value selects
                    // save2.
                    if (SettingsUtil.getIdentification() == 1) {
                        presenter.save1(bean);
                    }else {
                        presenter.save2(bean);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Form fields filled in by the generated view binding; onViewClicked reads them and the
     * prefill overload of success writes them.
     */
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

    @BindView(R.id.max_mount)
    EditText max_mount;
    @BindView(R.id.cet_invitation_phone)
    EditText etInvitationPhone;

    /**
     * Creates the adapter over selImageList, capped at maxImgCount, and lays the photos out in
     * three columns. Item spacing scales with screen width against a 750 base: a 1080 px wide
     * display gives 1080 * 12 / 750 = 17 after integer division.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();//图片容器
        adapter = new UploadQualificationAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        WindowManager windowManager = getWindowManager();
        Display disp = windowManager.getDefaultDisplay();
        int width = disp.getWidth();
        int ItemSpace = (width * 12) / 750;
        recyclerView.addItemDecoration(new SpaceItemDecoration(ItemSpace));//添加间距
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * ImagePicker is a shared singleton, so these settings apply to every later ImageGridActivity
     * launch. The camera tile and cropping are turned off, and the select limit starts at
     * maxImgCount until showSelectDialog lowers it.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    //添加或预览图片
    @Override
    public void onItemClick(View view, int position) {
        // The add cell goes through the permission check; any other position opens the preview at
        // that image with the current list. The preview reports back as RESULT_CODE_BACK with the
        // edited list.
        switch (position) {
            case IMAGE_ITEM_ADD:
                requestPermission();
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // getImages returns an ArrayList, so the list goes in as a Serializable extra.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, adapter.getImages());
                // The preview starts at the tapped image; EXTRA_FROM_ITEMS marks the list as the
                // activity's own selection.
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * Camera permission is required before the picker dialog opens, even when the user then
     * chooses the album. If permission is denied nothing happens, so the dialog is not shown.
     */
    private void requestPermission() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            showSelectDialog();
        } else {
            // The request is made with the application context, and the listener opens the dialog
            // once access is granted.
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

    private void showSelectDialog() {
        try {
            SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
                @Override
                public void clickCamera() {
                    // Limits this pick to the free slots: with one photo already selected, 4 - 1 =
                    // 3 more may be chosen.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(QualificationTeamActivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }

                @Override
                public void clickAlbum() {
                    // The album path uses the same remaining-slot limit as the camera path.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent1 = new Intent(QualificationTeamActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除图片
    @Override
    public void onItemClick(int position) {
        // Delete callback from the adapter: removes the entry at that index from the shared list
        // and refreshes the grid; position must be a valid index into selImageList.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    /**
     * Holds the list from the most recent picker or preview result; it is only read within
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Picker results are appended to the current photos, while preview
        // results replace the whole list, because the preview returns the full list after any
        // deletions.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Called after a successful submit: stores identification "1", posts
     * EventQualificationCompleted for other listeners, removes the two earlier qualification
     * screens from ActivityManager, and closes this one.
     */
    public void success() {
        //状态修改为认证中
        SettingsUtil.setIdentification("1");
        EventBus.getDefault().post(new EventQualificationCompleted());
        ActivityManager.getInstance().remove(QualificationBaseInfoActivity.class);
        ActivityManager.getInstance().remove(QualificationIdentityActivity.class);
        finish();
    }

    /**
     * Prefill callback for the getInfo request; every text field is overwritten with the stored
     * values.
     */
    public void success(String water_number, String water_name, String water_phone,
                        String mud_number, String mud_name, String mud_phone,
                        String wood_number, String wood_name, String wood_phone,
                        String paint_number, String paint_name, String paint_phone,
                        String orderUpperOver, String imgs, String inviterPhone) {
        this.water_number.setText(water_number);
        this.water_name.setText(water_name);
        this.water_phone.setText(water_phone);

        this.mud_number.setText(mud_number);
        this.mud_name.setText(mud_name);
        this.mud_phone.setText(mud_phone);

        this.wood_number.setText(wood_number);
        this.wood_name.setText(wood_name);
        this.wood_phone.setText(wood_phone);

        this.paint_number.setText(paint_number);
        this.paint_name.setText(paint_name);
        this.paint_phone.setText(paint_phone);

        this.max_mount.setText(orderUpperOver);
        // An inviter phone that is already stored is locked against editing; an empty one stays
        // editable.
        if (!TextUtils.isEmpty(inviterPhone)) {
            etInvitationPhone.setEnabled(false);
        } else {
            etInvitationPhone.setEnabled(true);
        }
        etInvitationPhone.setText(inviterPhone);

        // imgs is a comma-separated list of paths, so "a.jpg,b.jpg" adds two ImageItems with only
        // path set; they are appended to selImageList. imgs must be non-null because length() is
        // called on it.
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
