/*
 * Runs the identity-card step of a qualification flow. Three image slots (front, back and a
 * hand-held photo) are filled from the camera or the gallery, then uploaded together through the
 * presenter. initData asks the presenter for stored info. success(String, String, String) loads
 * stored images into the slots and records the front URL in cardUrl. A click on a slot sets select
 * to 1, 2 or 3, and onActivityResult reads that shared field to choose which bitmap and ImageView
 * get the picture. Slots can be edited and uploaded only while SettingsUtil.getIdentification()
 * returns 0; otherwise a slot click shows a toast and Next simply opens QualificationTeamActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.QualificationTwoActivityPresenter;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;

import java.io.File;
import java.io.IOException;

/***
 * 身份证验证界面
 * */
public class QualificationIdentityActivity extends BaseActivity{
    /**
     * Views bound with ButterKnife: the Next button and the three image slots.
     */
    @BindView(R.id.qualificationTwo_toNextTv)
    TextView qualificationTwo_toNextTv;
    @BindView(R.id.qualificationTwo_frontIv)
    ImageView qualificationTwo_frontIv;
    @BindView(R.id.qualificationTwo_backIv)
    ImageView qualificationTwo_backIv;
    @BindView(R.id.qualificationTwo_handIv)
    ImageView qualificationTwo_handIv;

    /**
     * Set by startCamera before the camera opens, and read back when the camera result arrives.
     * The camera writes to this URI and returns no image in its result intent.
     */
    private Uri mAvatarUri;//拍照路径
    private Uri mOutputUri;//剪切后路径
    /**
     * The request codes tell onActivityResult which kind of result it is handling, so the three
     * values must differ.
     */
    private final int REQUEST_CODE_CAMERA = 11;//拍照后返回码
    private final int REQUEST_CODE_ALBUM = 12;//从相册选取图片后返回码
    private final int REQUEST_CODE_CROP = 13;//剪切后返回码

    /**
     * Chooses the slot the next picture goes to: 1 is front, 2 is back, and any other value is
     * hand-held, because onActivityResult falls to its else branch. The default is 1.
     */
    int select = 1;
    /**
     * Empty until success(String, String, String) stores the front image URL. A non-empty value
     * with no new bitmaps lets Next skip the upload.
     */
    String cardUrl = "";
    /**
     * One bitmap per slot (front, back, hand-held); each stays null until a picture for that slot
     * decodes.
     */
    Bitmap bitmap1,bitmap2,bitmap3;

    QualificationTwoActivityPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification_two;
    }

    @Override
    protected void initData() {
        initTitleBar(R.mipmap.back_icon_transprent,"资质认证");

        // The cast matches the type createPresenter returns.
        presenter = (QualificationTwoActivityPresenter) mPresenter;
        // The user id is turned into a String by concatenating it with an empty string.
        presenter.getInfo(SettingsUtil.getUserId() + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new QualificationTwoActivityPresenter();
    }

    @OnClick({R.id.qualificationTwo_toNextTv,R.id.qualificationTwo_frontIv,R.id.qualificationTwo_backIv,R.id.qualificationTwo_handIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // select is set before the dialog opens, so the later result lands in the front slot.
            // If identification is not 0, the toast says the ID information cannot be changed and
            // no dialog is shown.
            case R.id.qualificationTwo_frontIv:
                select = 1;
                if (SettingsUtil.getIdentification() == 0)
                    showSelectDialog();
                else
                    ToastUtil.show(this,"身份证信息不可修改");

                break;
            case R.id.qualificationTwo_backIv:
                select = 2;
                if (SettingsUtil.getIdentification() == 0)
                    showSelectDialog();
                else
                    ToastUtil.show(this,"身份证信息不可修改");

                break;
            case R.id.qualificationTwo_handIv:
                select = 3;
                if (SettingsUtil.getIdentification() == 0)
                    showSelectDialog();
                else
                    ToastUtil.show(this,"身份证信息不可修改");
                break;
            case R.id.qualificationTwo_toNextTv:
                // Only when identification is 0 does Next check the slots and upload. Any other
                // value goes straight to the team step.
                if (SettingsUtil.getIdentification() == 0) {
                    // Stored server images are kept unless a new picture was picked. Otherwise the
                    // slots are checked front, back, hand-held, so the toast names the first
                    // missing one.
                    if (!cardUrl.equals("") && bitmap1 == null && bitmap2 == null && bitmap3 == null) {
                        jumpToActivity(QualificationTeamActivity.class);
                    } else {
                        if (bitmap1 == null) {
                            ToastUtil.show(this, "请上传身份证人像面");
                        } else if (bitmap2 == null) {
                            ToastUtil.show(this, "请上传身份证国徽面");
                        } else if (bitmap3 == null) {
                            ToastUtil.show(this, "请上传手持身份证照");
                        } else {
                            // All three slots are filled, so they are uploaded together with the
                            // user id. This branch does not navigate by itself.
                            presenter.save(bitmap1, bitmap2, bitmap3, "https://www.company.example/home/foremanSecondEdition/certificationIdentity", SettingsUtil.getUserId() + "");
                        }
                    }
                }else {
                    jumpToActivity(QualificationTeamActivity.class);
                }
                break;
            default:
                break;
        }
    }

    //显示选择相机或相册的弹框
    private void showSelectDialog(){
        // The dialog offers two actions. Camera goes through the permission check first; the album
        // opens directly, since picking a gallery image needs no camera permission.
        SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
            @Override
            public void clickCamera() {
                //启动相机
                requestPermission();
            }

            @Override
            public void clickAlbum() {
                //启动相册
                goToAlbum();
            }
        });
    }

    //申请相机权限
    private void requestPermission() {
        // If the permission is already granted, the camera opens at once. Otherwise it opens only
        // after the grant; on a denial nothing happens and the slot is unchanged.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            startCamera();
        }else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            startCamera();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                        }
                    },
                    Manifest.permission.CAMERA);
        }
    }

    //调用系统拍照
    private void startCamera() {
        // 创建一个file对象，用于存放摄像头拍下来的照片
        File avatarFile = new File(getExternalCacheDir(), "avatar.jpg");
        // The file is deleted and recreated, so each capture starts from an empty file at the same
        // path. An IOException is only logged, and the camera is still launched.
        try {
            if (avatarFile.exists()) {
                avatarFile.delete();
            }
            avatarFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //判断当前的sdk版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mAvatarUri = FileProvider.getUriForFile(this,
                    // 注意此处android:authorities的属性值
                    getPackageName() + ".camera",
                    avatarFile);
        } else {
            // Versions before N accept a plain file URI.
            mAvatarUri = Uri.fromFile(avatarFile);
        }
        //启动相机程序
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to mAvatarUri. For that reason
        // the result handler decodes from that URI, not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    //选择相册中的照片
    private void goToAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        //设置需要选取的文件类型
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so every slot keeps its previous bitmap and
        // preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the image is decoded from mAvatarUri into the slot chosen by
                // select. For example, with select == 2 it goes into bitmap2 and the back
                // ImageView.
                case REQUEST_CODE_CAMERA:
                    try {
                        // A decode failure shows a toast, and the slot keeps its earlier bitmap
                        // and preview.
                        if (select == 1){
                            bitmap1 = BitmapUtil.getBitmapFormUri(this, mAvatarUri);
                            qualificationTwo_frontIv.setImageBitmap(bitmap1);
                        }else if (select == 2){
                            bitmap2 = BitmapUtil.getBitmapFormUri(this, mAvatarUri);
                            qualificationTwo_backIv.setImageBitmap(bitmap2);
                        }else {
                            bitmap3 = BitmapUtil.getBitmapFormUri(this, mAvatarUri);
                            qualificationTwo_handIv.setImageBitmap(bitmap3);
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "图片加载失败，请重试");
                    }
                    break;
                case REQUEST_CODE_ALBUM:
                    // Album result: the picked image's URI arrives as data.getData(). Here a
                    // decode failure is only logged, with no toast, unlike the camera case.
                    if (data != null) {
                        try {
                            if (select == 1){
                                bitmap1 = BitmapUtil.getBitmapFormUri(this,data.getData());
                                qualificationTwo_frontIv.setImageBitmap(bitmap1);
                            }else if (select == 2){
                                bitmap2 = BitmapUtil.getBitmapFormUri(this,data.getData());
                                qualificationTwo_backIv.setImageBitmap(bitmap2);
                            }else {
                                bitmap3 = BitmapUtil.getBitmapFormUri(this,data.getData());
                                qualificationTwo_handIv.setImageBitmap(bitmap3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        // Without a result intent no image is taken, and the slot is unchanged
                        // apart from the toast.
                        ToastUtil.showToast("网络异常");
                    }
                    break;
                // The crop result is read from mOutputUri, which cropPhoto sets before it launches
                // the crop.
                case REQUEST_CODE_CROP:
                    LogUtil.e(mOutputUri.getPath()+"mOutputUri.getPath()");
                    if (mOutputUri != null) {
                        try {
                            if (select == 1){
                                bitmap1 = BitmapUtil.getBitmapFormUri(this, mOutputUri);
                                // Disk and memory caching are turned off because the output file
                                // path is reused on every crop. A cached copy from the same path
                                // could show an older image.
                                Glide.with(this).load(mOutputUri.getPath()).diskCacheStrategy( DiskCacheStrategy.NONE ).skipMemoryCache(true).into(qualificationTwo_frontIv);
                            }else if (select == 2){
                                bitmap2 = BitmapUtil.getBitmapFormUri(this, mOutputUri);
                                Glide.with(this).load(mOutputUri.getPath()).diskCacheStrategy( DiskCacheStrategy.NONE ).skipMemoryCache(true).into(qualificationTwo_backIv);
                            }else {
                                bitmap3 = BitmapUtil.getBitmapFormUri(this, mOutputUri);
                                Glide.with(this).load(mOutputUri.getPath()).diskCacheStrategy( DiskCacheStrategy.NONE ).skipMemoryCache(true).into(qualificationTwo_handIv);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        ToastUtil.showToast("网络异常，请重试");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 剪切图片
     */
    private void cropPhoto(Uri uri) {
        //创建一个file，用来存储剪切后的图片
        File outPutFile = new File(getExternalCacheDir(), "image_out_put.jpg");
        LogUtil.d(getExternalCacheDir()+"getExternalCacheDir()");

        // As in startCamera, the output file is deleted and recreated on each call, and an
        // IOException is only logged.
        try {
            if (outPutFile.exists()) {
                outPutFile.delete();
            }
            outPutFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop writes into this file URI, which the REQUEST_CODE_CROP branch later reads back.
        mOutputUri = Uri.fromFile(outPutFile);
        intent.setDataAndType(uri, "image/*");
        // Grants the crop activity read access to the input URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        // 判断是否是华为系统
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            // Other devices get a 1:1 aspect ratio, which is a square crop.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is written to EXTRA_OUTPUT rather than
        // returned as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        //输出图片的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());     //返回格式
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * Moves on to the team step of the flow.
     */
    public void success() {
        jumpToActivity(QualificationTeamActivity.class);
    }

    /**
     * Shows the stored images and records the front URL in cardUrl. The bitmaps are left
     * untouched, so if the user picks nothing they stay null. With cardUrl non-empty, Next then
     * goes to the team step without uploading.
     */
    public void success(String idcardFront, String idcardContrary, String idcardHandheld) {
        cardUrl = idcardFront;
        Glide.with(this).load(idcardFront).into(qualificationTwo_frontIv);
        Glide.with(this).load(idcardContrary).into(qualificationTwo_backIv);
        Glide.with(this).load(idcardHandheld).into(qualificationTwo_handIv);
    }
}
