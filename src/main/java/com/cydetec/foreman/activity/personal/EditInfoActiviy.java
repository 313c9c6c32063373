/*
 * Runs a profile-editing screen where the user fills in a real name, team name, team address, a
 * resident region picked as province, city and county, at least one service district from a fixed
 * 4-column grid, and an avatar. At start the presenter is asked for the saved profile, and
 * updateData fills the form and marks districts in the adapter's isClicks list, whose indexes
 * match regionchoice. The avatar comes from the camera or the gallery and is cropped through a
 * crop intent; onActivityResult decodes the crop into the bitmap field. Saving checks the fields
 * in a fixed order, joins the selected district names with commas and hands everything, including
 * bitmap and the three picker fields, to presenter.updateInfo.
 */
package com.cydetec.foreman.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.Entity.EditInfoRegion;
import com.cydetec.foreman.R;
import com.cydetec.foreman.adapter.EditInfoAdapter;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.dialog.SelectPictureDialog;
import com.cydetec.foreman.general.SpaceItemDecoration;
import com.cydetec.foreman.picker.AddressPickTask;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.EditInfoActivityPresenter;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditInfoActiviy extends BaseActivity {

    @BindView(R.id.editInfo_recyclerview)
    RecyclerView editInfo_recyclerview;
    @BindView(R.id.editInfo_nameEdit)
    EditText editInfo_nameEdit;
    @BindView(R.id.editInfo_teamEdit)
    EditText editInfo_teamEdit;
    @BindView(R.id.editInfo_addressEdit)
    EditText editInfo_addressEdit;
    @BindView(R.id.editInfo_headIv)
    ImageView editInfo_headIv;
    @BindView(R.id.editInfo_saveTv)
    TextView editInfo_saveTv;
    @BindView(R.id.editInfo_addressChoiceLayout)
    LinearLayout editInfo_addressChoiceLayout;
    @BindView(R.id.editInfo_addressChoiceTv)
    TextView editInfo_addressChoiceTv;
    private String commonId = "";
    //弹窗中选择完成后的城市名
    protected String mCurrentProviceName = "";
    protected String mCurrentCityName = "";
    protected String mCurrentDistrictName = "";
    /**
     * One entry per regionchoice name, all unselected at first, built in initRecy and given to the
     * adapter.
     */
    ArrayList<EditInfoRegion> regionList;
    /**
     * Order matters: index i here is the same district as regionList item i and adapter.isClicks
     * flag i, and both updateData and save convert between names and flags through this index.
     */
    String[] regionchoice = {"上城区", "下城区", "江干区", "拱墅区", "西湖区", "滨江区", "萧山区", "余杭区", "富阳区", "临安区", "建德市", "桐庐县", "淳安县"};
    private EditInfoAdapter adapter;
    EditInfoActivityPresenter presenter;

    /**
     * Set by cropPhoto to the file the crop writes into and read when the crop result arrives.
     */
    private Uri mOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info_activiy;
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "完善信息");
        // This cast only holds because createPresenter returns an EditInfoActivityPresenter.
        presenter = (EditInfoActivityPresenter) mPresenter;
        // The numeric user id is turned into a String by appending an empty string.
        presenter.getForemanInfo(SpUtil.getUserId() + "");
        // The adapter that updateData writes selection flags into is created here.
        initRecy();
        editFocus();
        // Moves the caret to the end of the prefilled name when the field gains focus; editFocus
        // does the same for the other two text fields.
        editInfo_nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editInfo_nameEdit.setSelection(editInfo_nameEdit.getText().length());
                }
            }
        });
    }

    /*****
     * 更新数据
     *
     * @param photo
     * @param businessArea
     * @param teamAddress
     * @param teamName
     * @param truename
     * @param city
     */
    public void updateData(String photo, String businessArea, String teamAddress, String teamName, String truename, String city, String cmbProvince, String cmbCity, String cmbArea) {

        // Kept so that saving without reopening the picker still sends the loaded province, city
        // and district.
        mCurrentProviceName = cmbProvince;
        mCurrentCityName = cmbCity;
        mCurrentDistrictName = cmbArea;


        // Both disk and memory caching are off, so the current photo at this address is fetched
        // every time; a failed load shows the default avatar drawable.
        Glide.with(this).load(photo).error(R.drawable.edit_info_default).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(editInfo_headIv);
        // businessArea holds comma-separated district names; each name equal to a regionchoice
        // entry sets the flag at that entry's index and other names are ignored, e.g. "西湖区,滨江区"
        // sets flags 4 and 5.
        if (!businessArea.equals("")) {
            String[] area = businessArea.split(",");
            for (int i = 0; i < regionchoice.length; i++) {
                for (int j = 0; j < area.length; j++) {
                    if (area[j].equals(regionchoice[i])) {
                        adapter.isClicks.set(i, true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        editInfo_nameEdit.setText(truename);
        editInfo_teamEdit.setText(teamName);
        editInfo_addressEdit.setText(teamAddress);
        editInfo_addressChoiceTv.setText(city);
        // A loaded city is shown in light gray; an empty one is replaced by the prompt text, which
        // save treats as "not chosen".
        if (!city.equals("")) {
            editInfo_addressChoiceTv.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        } else {
            editInfo_addressChoiceTv.setText("请选择常驻地区");
        }
    }

    private void initRecy() {
        regionList = new ArrayList<>();
        for (int i = 0; i < regionchoice.length; i++) {
            regionList.add(new EditInfoRegion(regionchoice[i], false));
        }
        // Four districts per row; the thirteen names fill three full rows and one cell of a
        // fourth.
        editInfo_recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        editInfo_recyclerview.setHasFixedSize(true);
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        // Spacing scales with screen width at 30/750; a 1080 px wide screen gives 1080*30/750 = 43
        // px after integer division.
        int hSpace = screenWidth * 30 / 750;
        editInfo_recyclerview.addItemDecoration(new SpaceItemDecoration(hSpace));
        adapter = new EditInfoAdapter(this, regionList);
        editInfo_recyclerview.setAdapter(adapter);
        // The listener only redraws the grid; the flags read on save are the ones held in
        // adapter.isClicks.
        adapter.setOnItemClickListener(new EditInfoAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v, int position) {
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 设置光标位置
     */
    private void editFocus() {
        // Same caret-to-end behaviour as the name field, for the team and address fields.
        editInfo_teamEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editInfo_teamEdit.setSelection(editInfo_teamEdit.getText().length());
                }
            }
        });

        editInfo_addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editInfo_addressEdit.setSelection(editInfo_addressEdit.getText().length());
                }
            }
        });
    }

    /**
     * One handler serves the avatar, region picker and save views, chosen by view id.
     */
    @OnClick({R.id.editInfo_saveTv, R.id.editInfo_headIv, R.id.editInfo_addressChoiceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editInfo_headIv:
                showSelectDialog();
                break;
            case R.id.editInfo_addressChoiceLayout:
                // A picked address is stored in the three name fields and shown as one joined
                // string; if the picker data fails to load, only a toast appears and the old
                // values stay.
                AddressPickTask task = new AddressPickTask(this);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        ToastUtil.showToast("数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        mCurrentProviceName = province.getAreaName();
                        mCurrentCityName = city.getAreaName();
                        mCurrentDistrictName = county.getAreaName();
                        // This joined text is what save later checks against the placeholder
                        // prompts.
                        editInfo_addressChoiceTv.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                        editInfo_addressChoiceTv.setTextColor(ContextCompat.getColor(EditInfoActiviy.this, R.color.light_gray));
                    }
                });
                task.execute();
                break;
            case R.id.editInfo_saveTv:
                String name = editInfo_nameEdit.getText().toString().trim();
                String teamName = editInfo_teamEdit.getText().toString().trim();
                String address = editInfo_addressEdit.getText().toString().trim();
                String cityAddress = editInfo_addressChoiceTv.getText().toString().trim();
                // Scans the flags only to learn whether at least one district is selected.
                int i;
                boolean select = false;
                for (i = 0; i < adapter.isClicks.size(); i++) {
                    if (adapter.isClicks.get(i)) {
                        select = true;
                        break;
                    }
                }
                // Checks run in the order name, team, region, address, districts; the first
                // failure is marked red and the method returns, so one problem is flagged per tap.
                if (name.equals("")) {
                    editInfo_nameEdit.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                    return;
                } else if (teamName.equals("")) {
                    editInfo_teamEdit.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                    return;
                } else if (cityAddress.equals("请选择常驻地区") || cityAddress.equals("请选择服务区域") || cityAddress.equals("")) {
                    editInfo_addressChoiceTv.setTextColor(ContextCompat.getColor(this, R.color.red));
                    editInfo_addressChoiceTv.setText("请选择服务区域");
                    return;
                } else if (address.equals("")) {
                    editInfo_addressEdit.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                    return;
                } else if (!select) {
                    ToastUtil.show(this, "请选择至少一个服务区域");
                    return;
                } else {
                    // Joins selected names with commas and drops the last comma, e.g. flags 0 and
                    // 4 give "上城区,西湖区".
                    String regionStr = "";
                    for (i = 0; i < adapter.isClicks.size(); i++) {
                        if (adapter.isClicks.get(i)) {
                            regionStr += regionchoice[i] + ",";
                        }
                    }
                    if (regionStr.length() > 0) {
                        regionStr = regionStr.substring(0, regionStr.length() - 1);
                    }
                    // bitmap is whatever the last successful crop produced during this screen's
                    // life.
                    presenter.updateInfo("https://api.foreman-app.example/home/androidForeman/updateForemanInfo", bitmap, SpUtil.getUserId() + "", mCurrentProviceName, mCurrentCityName, mCurrentDistrictName, name, teamName, address, regionStr);

                }
                break;
        }
    }

    /**************************
     * 弹出选择器
     **********************/
    private void showSelectDialog() {
        // Camera goes through the permission check first; the gallery is opened directly.
        SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
            @Override
            public void clickCamera() {
                requestPermission();
            }

            @Override
            public void clickAlbum() {
                goToAlbum();
            }
        });
    }

    private void requestPermission() {
        // With the camera permission held the camera starts at once, otherwise only after it is
        // granted; a denial does nothing.
        if (PermissionsUtil.hasPermission(EditInfoActiviy.this,  Manifest.permission.CAMERA)) {
            startCamera();
        }
        else{
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    startCamera();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                }
            }, Manifest.permission.CAMERA);
        }
    }

    private Uri mAvatarUri;
    /**
     * These codes tell the three returning activities apart in onActivityResult.
     */
    private final  int  REQUEST_CODE_CAMERA = 11;
    private final  int  REQUEST_CODE_ALBUM = 12;
    private final  int  REQUEST_CODE_CROP = 13;

    /**
     * Recreates an empty avatar.jpg in the external cache for the camera to write into; from
     * Android N the file is shared through a FileProvider with authority package name + ".camera",
     * earlier through a plain file Uri. mAvatarUri is kept because the camera result carries no
     * data. An IOException is only printed and the camera still launches.
     */
    private void startCamera() {
        //创建File对象，用于存储拍照后的图片
        File outputImage = new File(getExternalCacheDir(), "avatar.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mAvatarUri = FileProvider.getUriForFile(EditInfoActiviy.this,
                    getPackageName() + ".camera", outputImage);
        } else {
            mAvatarUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent();
        intent .setAction(MediaStore .ACTION_IMAGE_CAPTURE );
        intent .putExtra(MediaStore .EXTRA_OUTPUT , mAvatarUri);
        startActivityForResult(intent , REQUEST_CODE_CAMERA);
    }

    /**
     * The chosen image comes back as the Uri in the result intent's data.
     */
    private void goToAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent .setType("image/*");
        startActivityForResult(intent  , REQUEST_CODE_ALBUM);
    }

    Bitmap  bitmap;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of all three requests are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // With EXTRA_OUTPUT set the photo is in the file behind mAvatarUri, so that Uri is
                // what gets cropped.
                case REQUEST_CODE_CAMERA:
                    cropPhoto(mAvatarUri);
                    break;
                case REQUEST_CODE_ALBUM:
                    if (data != null){
                        cropPhoto(data.getData());
                    }else{
                        ToastUtil.showToast("网络异常");
                    }
                    break;
                case REQUEST_CODE_CROP:
                    // A null decode is turned into an exception so that bitmap keeps its previous
                    // value and the user sees the failure toast.
                    if (mOutputUri != null) {
                        LogUtil.e(mOutputUri.getPath()+"mOutputUri.getPath()");
                        try {
                            Bitmap cropped = BitmapUtil.getBitmapFormUri(EditInfoActiviy.this,mOutputUri);
                            if (cropped == null) {
                                throw new IOException("cropped image is empty");
                            }
                            bitmap = cropped;
                            LogUtil.d(BitmapUtil.getValue(bitmap).length+"BitmapUtil.getValue(bitmap).length");

                            // Caching is skipped because every crop reuses the same file path, and
                            // a cached copy would show the previous avatar.
                            Glide.with(this)
                                    .load(mOutputUri.getPath())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .into(editInfo_headIv);

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("头像处理失败，请重试");
                        }
                    } else {
                        ToastUtil.showToast("网络异常，请重试");
                    }
                    break;
            }
        }
    }

    /**
     * Writes into a fresh image_out_put.jpg, separate from the source, and asks for a square 1:1
     * crop scaled to 80x80 JPEG, saved to mOutputUri instead of returned in the intent; the read
     * grant lets the crop app open the source Uri.
     */
    private void cropPhoto(Uri photoUri) {
        //创建File对象，用于存储裁剪后的图片，避免更改原图
        File file = new File(getExternalCacheDir(), "image_out_put.jpg");
        LogUtil.d(getExternalCacheDir()+"getExternalCacheDir()");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        mOutputUri  = Uri.fromFile(file);
        intent.setDataAndType(photoUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri );
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }


    /****
     * 点击空白区域隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a text field has focus and the touch lands outside its on-screen rectangle, the
        // field loses focus and the keyboard is hidden; the event is then dispatched normally
        // either way.
        View v = getCurrentFocus();
        if (v != null && v instanceof EditText) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);     //隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Must stay an EditInfoActivityPresenter because initData casts mPresenter to that type.
        return new EditInfoActivityPresenter();
    }

}
