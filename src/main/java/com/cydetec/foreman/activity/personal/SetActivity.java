/*
 * A settings screen that shows the stored name, address and avatar, and lets the user change the
 * avatar, the home address, the password, or log out. An avatar change runs as a chain of activity
 * results. A camera capture (after the CAMERA permission) or an album pick is cropped, then read
 * back as a bitmap and uploaded through SetActivityPresenter. An address change opens
 * ChoiceMapActivity and sends its result to the presenter's updateAddress. Fields such as
 * mAvatarUri, mOutputUri and the m-prefixed location values carry data across these round trips.
 * success and successPhoto are public entry points that refresh the view and the stored values
 * once an update has finished.
 */
package com.cydetec.foreman.activity.personal;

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
import com.cydetec.foreman.View.LoginOutDialog;
import com.cydetec.foreman.activity.login.ChoiceMapActivity;
import com.cydetec.foreman.activity.login.FindPassActivity;
import com.cydetec.foreman.activity.login.PassLoginActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.dialog.SelectPictureDialog;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.SetActivityPresenter;
import com.cydetec.foreman.utils.ActivityManager;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity {
    /**
     * The map result is handled outside the RESULT_OK check in onActivityResult, so it is
     * processed whenever data comes back, whatever the result code.
     */
    private static final int MAP_RETURN_CODE = 0;
    @BindView(R.id.set_headIv)
    ImageView set_headIv;
    @BindView(R.id.set_nameTv)
    TextView set_nameTv;
    @BindView(R.id.set_addressTv)
    TextView set_addressTv;
    @BindView(R.id.set_ImgLayout)
    LinearLayout set_ImgLayout;
    @BindView(R.id.set_addressLayout)
    LinearLayout set_addressLayout;
    @BindView(R.id.set_changePassLayout)
    LinearLayout set_changePassLayout;
    @BindView(R.id.set_loginOutTv)
    TextView set_loginOutTv;
    SetActivityPresenter presenter;
    private double mLatitude;
    private double mLongitude;
    /**
     * The three request codes differ from MAP_RETURN_CODE (0) and from 1, which onActivityResult
     * also checks, so each result reaches exactly one branch.
     */
    private final int REQUEST_CODE_CAMERA = 11;
    private final int REQUEST_CODE_ALBUM = 12;
    private final int REQUEST_CODE_CROP = 13;
    /**
     * Starts empty rather than null, so success shows an empty address if it runs before any map
     * result.
     */
    private String mCommunity = "";
    private String mCity;
    private String mAddress;
    /**
     * The camera returns no data Intent when EXTRA_OUTPUT is given, so the target URI must be
     * remembered here to crop the photo afterwards.
     */
    private Uri mAvatarUri;
    private Uri mOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SetActivityPresenter();
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "设置");
        set_nameTv.setText(SpUtil.getTrueName());
        set_addressTv.setText(SpUtil.getAddress());
        // The cast holds because createPresenter always returns a SetActivityPresenter.
        presenter = (SetActivityPresenter) mPresenter;
        // Falls back to the default head drawable when the stored photo is missing or fails to
        // load.
        Glide.with(this).load(SpUtil.getPhoto()).error(R.drawable.set_default_head).into(set_headIv);
    }

    @OnClick({R.id.set_ImgLayout, R.id.set_addressLayout, R.id.set_changePassLayout, R.id.set_loginOutTv,R.id.photoRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_ImgLayout:   //点击修改头像
                showSelectDialog();
                break;
            case R.id.set_addressLayout:  //点击修改经常驻地
                if(!isFastClick()){
                    requestLocation();
                }
                break;
            case R.id.set_changePassLayout: //点击修改密码
                if(!isFastClick()){
                    Bundle bundles = new Bundle();
                    bundles.putInt("type", 1);
                    jumpToActivity(FindPassActivity.class, bundles);
                }

                break;
            case R.id.set_loginOutTv: //退出登录
                // Confirming clears the stored login info, starts the password login screen and
                // then finishes every activity tracked by ActivityManager. Cancelling only closes
                // the dialog.
                final LoginOutDialog dialog = LoginOutDialog.createBuilder(this).setMsg("安全退出后需要重新登录，是否确认退出？").setLeftMsg("暂不退出", R.color.l_gray).setRightMsg("马上退出", R.color.blue);
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SpUtil.commit("loginInfo", "");
                        jumpToActivity(PassLoginActivity.class);
                        ActivityManager.getInstance().finishAll();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * All three permissions must already be held to go straight to the map. If any is missing,
     * they are requested through the application context, and a denial does nothing. Type 1 is
     * passed to ChoiceMapActivity in both paths.
     */
    private void requestLocation() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            jumpToActivityForResult(ChoiceMapActivity.class, MAP_RETURN_CODE, bundle);
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    jumpToActivityForResult(ChoiceMapActivity.class, MAP_RETURN_CODE, bundle);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * The camera choice goes through the CAMERA permission check first, while the album choice
     * starts the picker directly.
     */
    private void showSelectDialog() {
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

    private void requestPermission() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            startCamera();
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

    private void startCamera() {
        // The same cache file is reused for each capture. It is deleted and recreated so the
        // camera writes into a fresh empty file; an IOException is only printed, and the capture
        // still starts.
        File file = new File(getExternalCacheDir(), "avatar.jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mAvatarUri = FileProvider.getUriForFile(
                    this, getPackageName() + ".camera", file);
        } else {
            mAvatarUri = Uri.fromFile(file);
        }
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    private void goToAlbum() {
        Intent albumIntent = new Intent();
        albumIntent.setAction(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA :   // 拍照
                    // Crops the photo the camera wrote to the remembered URI, since the returned
                    // Intent carries no image.
                    cropPhoto(mAvatarUri);
                    break;
                case REQUEST_CODE_ALBUM:    // 选择照片
                    if (data != null) {
                        cropPhoto(data.getData());
                    } else {
                        // An album result without data shows a toast and stops the avatar flow.
                        ToastUtil.showToast("网络异常");
                    }
                    break;
                case REQUEST_CODE_CROP:
                    if (mOutputUri != null) {
                        LogUtil.e(mOutputUri.getPath() + "mOutputUri.getPath()");
                        try {
                            // The cropped file is read back from mOutputUri. A null bitmap is
                            // turned into an exception so it gets the same failure toast as a read
                            // error.
                            bitmap = BitmapUtil.getBitmapFormUri(this, mOutputUri);
                            if (bitmap == null) {
                                throw new IOException("cropped image is empty");
                            }
                            presenter.updateInfo("https://www.foreman.example/home/androidForeman/newUpdateForemanInfo", bitmap, "" + SpUtil.getUserId());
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
        if (requestCode == MAP_RETURN_CODE) {
            if (data != null) {
                // Copies the address, community, street and coordinates into fields, because
                // success later uses the community and coordinates after updateAddress completes.
                Bundle bundle = data.getExtras();
                mCity = bundle.getString("address");
                mCommunity = bundle.getString("communityName");
                mAddress = bundle.getString("streetName");
                mLatitude = bundle.getDouble("latitude");
                mLongitude = bundle.getDouble("longitude");
                LogUtil.d(mLatitude + "mLatitude" + mLongitude);
                presenter.updateAddress(SpUtil.getUserId() + "", mCommunity, mCity, mLongitude + "", mLatitude + "");
            }
        } else if (requestCode == 1) {
            set_nameTv.setText(SpUtil.getTrueName());
        }
    }

    /**
     * Asks a crop activity for a square 80×80 JPEG written to a fixed cache file. Because
     * return-data is false, the result must be read from mOutputUri when REQUEST_CODE_CROP comes
     * back, not from the result Intent.
     */
    private void cropPhoto(Uri originalUri) {
        File file = new File(getExternalCacheDir(), "image_out_put.jpg");
        LogUtil.d(getExternalCacheDir() + "getExternalCacheDir()");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("com.android.camera.action.CROP");

        mOutputUri = Uri.fromFile(file);
        intent.setDataAndType(originalUri, "image/*");
        // Lets the crop app read the source image, which is needed when it is a FileProvider URI
        // from the camera path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 裁剪框的比例，1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);

        intent.putExtra("scale", true);
        // 图片格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//是否取消人脸识别功能
        intent.putExtra("return-data", false);//是否需要返回剪裁的图片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        startActivityForResult(intent, REQUEST_CODE_CROP);

    }

    /**
     * Holds the most recently decoded cropped image, the one passed to updateInfo.
     */
    Bitmap bitmap;

    /**
     * Shows and stores the community and coordinates kept from the last map result. The address
     * shown is the community name, not the city or the street.
     */
    public void success() {
        set_addressTv.setText(mCommunity);
        SpUtil.setLongitude(mLongitude);
        SpUtil.setLatitude(mLatitude);
        SpUtil.setAddress(mCommunity);
    }

    /**
     * Reloads the avatar from the stored photo value, with the same fallback drawable that
     * initData uses.
     */
    public void successPhoto() {
        Glide.with(this).load(SpUtil.getPhoto()).error(R.drawable.set_default_head).into(set_headIv);
    }
}
