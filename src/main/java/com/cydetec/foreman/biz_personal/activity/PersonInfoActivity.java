/*
 * Personal information screen that shows the stored name, current address and avatar, and lets the
 * user change each. An avatar change runs camera or album, then crop, then decode, then
 * presenter.updateInfo. Each step returns through onActivityResult by request code, and mAvatarUri
 * and mOutputUri carry file locations between steps. An address change opens ChoiceMapActivity,
 * and the returned place goes to presenter.updateAddress. success() saves that place to
 * SettingsUtil and shows it, and successPhoto() reloads the avatar.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.SetActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;

import java.io.File;
import java.io.IOException;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.set_addressTv)
    TextView set_addressTv;

    @BindView(R.id.set_ImgLayout)
    LinearLayout set_ImgLayout;

    @BindView(R.id.set_addressLayout)
    LinearLayout set_addressLayout;

    @BindView(R.id.set_changePassLayout)
    LinearLayout set_changePassLayout;

    @BindView(R.id.set_headIv)
    ImageView set_headIv;

    /**
     * Coordinates of the last place picked on the map, set in onActivityResult and saved as
     * strings by success().
     */
    private double mLongitude,mLatitude;

    /**
     * Typed copy of the base mPresenter, assigned in initData; result handling that calls it
     * relies on initData having run.
     */
    SetActivityPresenter presenter;

    private final int REQUEST_CODE_CAMERA = 11; //打开相机回调
    private final int REQUEST_CODE_ALBUM = 12; //打开图库回调
    private final int REQUEST_CODE_CROP = 13; //截取图片回调
    /**
     * onActivityResult tells results apart by value alone, so this 0 must stay distinct from 1 for
     * the name change and from 11–13 for the avatar steps.
     */
    private final static int MAP_RETURN_CODE = 0;// 标志请求码

    /**
     * Parts of the picked address; mCommunity starts as an empty string, not null.
     */
    private String mCity, mCommunity= "", mAddress;
    /**
     * Where the crop step writes its result; set in cropPhoto and read when the crop returns.
     */
    private Uri mOutputUri;
    /**
     * Where the camera writes the photo; set in startCamera and passed to cropPhoto when the
     * camera returns.
     */
    private Uri mAvatarUri;
    /**
     * Cropped avatar decoded from mOutputUri and handed to presenter.updateInfo.
     */
    private Bitmap bitmap;
    @BindView(R.id.set_nameTv)
    TextView set_nameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is set again in initData and onResume, so it shows the stored value each time
        // the screen comes to the front.
        set_nameTv.setText(SettingsUtil.getTrueName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SetActivityPresenter();
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.arrow_left, "个人信息");
        set_nameTv.setText(SettingsUtil.getTrueName());
        set_addressTv.setText(SettingsUtil.getAddressCur());
        // createPresenter returns a SetActivityPresenter, which is the type this cast expects.
        presenter = (SetActivityPresenter) mPresenter;
        // If the avatar fails to load, the default head image is shown.
        Glide.with(this).load(SettingsUtil.getAvatar()).error(R.mipmap.set_default_head).into(set_headIv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        set_nameTv.setText(SettingsUtil.getTrueName());
    }

    /**
     * set_toChangeNameLayout has no bound field; it is handled here by id only.
     */
    @OnClick({R.id.set_ImgLayout, R.id.set_addressLayout, R.id.set_changePassLayout,R.id.set_toChangeNameLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_ImgLayout:
                showSelectDialog();
                break;
            case R.id.set_toChangeNameLayout:
                // Navigation is skipped when isFastClick reports a repeat tap, so one tap opens
                // one screen.
                if (!isFastClick()){
                    // Request code 1 is matched in onActivityResult to reread the name on return.
                    jumpToActivityForResult(ChangeNameActivity.class,1);
                }
                break;
            case R.id.set_addressLayout:
                if (!isFastClick()) {
                    requestLocation();//重新定位
                }
                break;
            case R.id.set_changePassLayout:
                if (!isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    jumpToActivity(FindPassActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 权限申请
     */
    private void requestLocation() {
        // All three permissions must already be held to open the map at once; otherwise they are
        // requested and the same jump runs on grant.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            jumpToActivityForResult(ChoiceMapActivity.class,MAP_RETURN_CODE,bundle);
        } else {
            // A denial does nothing, so the address stays as it was.
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    jumpToActivityForResult(ChoiceMapActivity.class,MAP_RETURN_CODE,bundle);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {


                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }

    }

    /**
     * 弹出拍照或者相册框
     */
    private void showSelectDialog() {
        // The camera choice passes through the CAMERA permission check first; the album choice
        // opens the picker directly.
        SelectPictureDialog.getInstance(getSupportFragmentManager())
                .setClickListener(new SelectPictureDialog.IClickListener() {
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

    /**
     * 权限动态获取
     */
    private void requestPermission() {
        // If the permission is refused, the camera is not opened and no message is shown.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            startCamera();//拍照功能
        } else {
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

    /**
     * 开启相机
     */
    private void startCamera() {
        // The photo file in the external cache is recreated empty for each capture; an IOException
        // is only printed, and the capture still starts.
        File avatar = new File(getExternalCacheDir(), "avatar.jpg");
        try {
            if (avatar.exists()) {
                avatar.delete();
            }
            avatar.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mAvatarUri = FileProvider.getUriForFile(this, getPackageName() + ".camera", avatar);//通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用访问）
        } else {
            mAvatarUri = Uri.fromFile(avatar);
        }
        //跳转相机
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to mAvatarUri, which is why the camera
        // result branch reads mAvatarUri and not the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 跳转相册
     */
    private void goToAlbum() {
        //打开相册
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // Any image MIME type; the chosen item's Uri comes back in data.getData().
        intent.setType("image/*");

        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancel or any other non-OK result skips all three avatar steps.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA: //拍照
                    cropPhoto(mAvatarUri);//请求裁剪
                    break;
                case REQUEST_CODE_ALBUM: //从相册选择
                    if (data != null) {
                        cropPhoto(data.getData());//请求裁剪
                    } else {
                        // A null album result shows a toast and ends the avatar flow.
                        ToastUtil.showToast("网络异常");
                    }
                    break;

                case REQUEST_CODE_CROP: //请求裁剪
                    LogUtil.e((mOutputUri != null ? mOutputUri.getPath() : null)+"mOutputUri.getPath()");
                    if (mOutputUri != null) {
                        try {
                            // Any exception while decoding the cropped file shows the retry toast
                            // instead of crashing.
                            bitmap = BitmapUtil.getBitmapFormUri(this, mOutputUri);
                            if (bitmap != null) {
                                // The user id becomes a string by concatenation with an empty
                                // string.
                                presenter.updateInfo("https://app.example/home/androidForeman/newUpdateForemanInfo", bitmap,""+SettingsUtil.getUserId());
                            } else {
                                ToastUtil.showToast("图片处理失败，请重试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("图片处理失败，请重试");
                        }
                    } else {
                        ToastUtil.showToast("网络异常，请重试");
                    }
                    break;
            }
        }

        // These checks sit outside the RESULT_OK test, so they run for any resultCode; the map
        // branch acts only when data is present.
        if (requestCode == MAP_RETURN_CODE) {
            if (data != null) {
                Bundle b = data.getExtras();
                // The address extra fills mCity and communityName fills mCommunity; streetName
                // goes to mAddress.
                mCity = b.getString("address");
                mCommunity = b.getString("communityName");
                mAddress = b.getString("streetName");
                // getDouble returns 0.0 for a missing key, so absent coordinates are read as 0.0.
                mLatitude = b.getDouble("latitude");
                mLongitude = b.getDouble("longitude");
                LogUtil.d(mLatitude+"mLatitude"+mLongitude);
                // The coordinates are sent as strings built by concatenation, so 120.5 becomes
                // "120.5". The community sent here is also the text success() later shows and
                // saves.
                presenter.updateAddress(""+SettingsUtil.getUserId(),mCommunity,mCity,""+mLongitude,""+mLatitude);
            }

        }else if (requestCode==1){
            // Returning from ChangeNameActivity (request code 1) rereads the stored name.
            set_nameTv.setText(SettingsUtil.getTrueName());
        }
    }

    /**
     * 请求裁剪
     */
    private void cropPhoto(Uri uri) {
        // The crop result goes to a fixed file in the external cache, emptied before each crop.
        File cropFile = new File(getExternalCacheDir(), "image_out_put.jpg");
        LogUtil.d(getExternalCacheDir()+"getExternalCacheDir()");
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The extras ask for a square 1:1 crop scaled to 80×80 pixels, saved as JPEG to mOutputUri
        // instead of being returned in the intent, since return-data is false.
        Intent intent = new Intent("com.android.camera.action.CROP");
        mOutputUri = Uri.fromFile(cropFile);
        intent.setDataAndType(uri, "image/*");
        // Read permission lets the crop app open the source Uri, which may come from the
        // FileProvider or from the album.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUEST_CODE_CROP);


    }

    //地址变更成功
    public void success() {
        // Only the community name is shown and saved as the current address, along with both
        // coordinates as strings.
        set_addressTv.setText(mCommunity);
        SettingsUtil.setLongitude(mLongitude+"");
        SettingsUtil.setLatitude(mLatitude+"");
        SettingsUtil.setAddresscur(mCommunity);

    }

    //头像变更成功
    public void successPhoto() {
        // The avatar is reread from SettingsUtil, so the view shows whatever value is stored there
        // now.
        Glide.with(this).load(SettingsUtil.getAvatar()).error(R.mipmap.set_default_head).into(set_headIv);


    }

}
