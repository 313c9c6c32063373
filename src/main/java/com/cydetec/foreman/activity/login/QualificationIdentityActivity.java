/*
 * Collects three ID-card photos for qualification: front, back and a handheld shot. They can come
 * from the camera or the album, and the code either uploads them or moves on to
 * QualificationTeamActivity. initData asks the presenter for the user's stored info, and
 * success(String, String, String) shows the stored images. A tap on a photo sets select, opens the
 * picture dialog and then the camera or album, and onActivityResult uses select to decode the
 * result into bitmap1, bitmap2 or bitmap3. Editing and uploading are allowed only while
 * SpUtil.getIdentification() returns 0; otherwise each tap shows a toast and Next goes straight
 * on.
 */
package com.cydetec.foreman.activity.login;

import android.Manifest;
import android.app.Activity;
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
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.dialog.SelectPictureDialog;
import com.cydetec.foreman.presenter.BasePresenter;
import com.cydetec.foreman.presenter.QualificationTwoActivityPresenter;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.LogUtil;
import com.cydetec.foreman.utils.SpUtil;
import com.cydetec.foreman.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * Describe: 资质认证，身份信息
 */
public class QualificationIdentityActivity extends BaseActivity {

    /**
     * Set in initData by casting mPresenter, so it is null before that call.
     */
    QualificationTwoActivityPresenter presenter;
    //调取相机的request码
    private final int REQUEST_CODE_CAMERA = 11;
    //从相册中选取的request码
    private final int REQUEST_CODE_ALBUM = 12;
    /**
     * Request code for the crop screen started by cropPhoto; its result is read from mOutputUri,
     * not from the returned intent.
     */
    private final int REQUEST_CODE_CROP = 13;
    //保存拍照的图片
    private Uri mAvatarUri;
    /**
     * Output file URI of the last crop, set in cropPhoto before the crop screen starts.
     */
    private Uri mOutputUri;
    @BindView(R.id.qualificationTwo_frontIv)
    ImageView qualificationTwo_frontIv;
    @BindView(R.id.qualificationTwo_backIv)
    ImageView qualificationTwo_backIv;
    @BindView(R.id.qualificationTwo_handIv)
    ImageView qualificationTwo_handIv;
    @BindView(R.id.qualificationTwo_toNextTv)
    TextView qualificationTwo_toNextTv;
    /**
     * Each stays null until a picture is picked for its slot, so Next needs all three set before
     * it uploads.
     */
    Bitmap bitmap1;
    Bitmap bitmap2;
    Bitmap bitmap3;
    /**
     * Empty until the stored front image URL arrives, so Next cannot skip the upload before then.
     */
    String cardUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification_two;
    }

    /**
     * Chooses the slot that the next picture fills: 1 is the front, 2 is the back, and any other
     * value is handled as the handheld photo.
     */
    int select = 1;
    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "资质认证");
        // The cast holds because createPresenter returns a QualificationTwoActivityPresenter.
        presenter = (QualificationTwoActivityPresenter) mPresenter;
        // The numeric user id is turned into a String by concatenating it with an empty string.
        presenter.getInfo(SpUtil.getUserId() + "");
    }

    @Override
    protected BasePresenter createPresenter() {
        return new QualificationTwoActivityPresenter();
    }

    @OnClick({R.id.qualificationTwo_frontIv, R.id.qualificationTwo_backIv, R.id.qualificationTwo_handIv, R.id.qualificationTwo_toNextTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qualificationTwo_frontIv:
                // select is set before the lock check, so the later result handling knows which
                // slot this tap chose.
                select = 1;
                // Only identification 0 opens the picker; any other value leaves the photos
                // read-only.
                if (SpUtil.getIdentification() == 0) showSelectDialog();
                else ToastUtil.show(this, "身份证信息不可修改");
                break;
            case R.id.qualificationTwo_backIv:
                select = 2;
                if (SpUtil.getIdentification() == 0) showSelectDialog();
                else ToastUtil.show(this, "身份证信息不可修改");
                break;
            case R.id.qualificationTwo_handIv:
                select = 3;
                if (SpUtil.getIdentification() == 0) showSelectDialog();
                else ToastUtil.show(this, "身份证信息不可修改");
                break;
            case R.id.qualificationTwo_toNextTv:
                // A non-zero identification skips both the checks and the upload and goes to the
                // team screen.
                if (SpUtil.getIdentification() == 0) {
                    // A non-empty cardUrl means images were already loaded from the server, so
                    // Next skips the upload unless a new picture was picked.
                    if (!cardUrl.equals("") && bitmap1 == null && bitmap2 == null && bitmap3 == null) jumpToActivity(QualificationTeamActivity.class);
                    else {
                        // The checks report only the first missing photo, in the order front,
                        // back, handheld. For example, with the front and handheld photos set but
                        // bitmap2 null, the user sees the back-side prompt. save is called only
                        // when all three are present.
                        if (bitmap1 != null) {
                            if (bitmap2 != null) {
                                if (bitmap3 != null) {
                                    presenter.save(bitmap1, bitmap2, bitmap3, "https://foreman.example/home/foremanSecondEdition/certificationIdentity", SpUtil.getUserId() + "");
                                }else ToastUtil.show(this, "请上传手持身份证照");
                            }else ToastUtil.show(this, "请上传身份证国徽面");
                        }else ToastUtil.show(this, "请上传身份证人像面");
                    }
                } else jumpToActivity(QualificationTeamActivity.class);
                break;
        }
    }

    /**
     * 显示相机选择对话框
     */
    private void showSelectDialog() {
        // The dialog sends a camera choice through the permission check and an album choice
        // straight to the picker.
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

    /**
     * 申请Camera权限
     */
    private void requestPermission() {
        // If the camera permission is already granted, the camera opens at once. Otherwise the
        // library asks for it and opens the camera only when it is granted; a denial does nothing.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            PermissionsUtil.requestPermission(this.getApplication(), new PermissionListener() {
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
     * 调用相机功能
     */
    private void startCamera() {
        //创建拍照存储的图片文件
        File file = new File(getExternalCacheDir(), "avatar.jpg");
        // The old file is deleted and recreated so each capture writes to an empty file. An
        // IOException is only logged and the camera still starts.
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //申请相机权限后，开启相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mAvatarUri = FileProvider.getUriForFile(QualificationIdentityActivity.this, getPackageName() + ".camera", file);
        } else {
            mAvatarUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);       //调取系统相机
        // With EXTRA_OUTPUT the camera writes the full image to the file, so the result handler
        // reads mAvatarUri instead of the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri);             //将用于输出的文件传递给系统相机
        startActivityForResult(intent, REQUEST_CODE_CAMERA);                 //启动系统相机
    }

    private void goToAlbum() {
        Intent albumIntent = new Intent();
        albumIntent.setAction(Intent.ACTION_PICK);
        // The chosen image comes back as the data URI of the result intent.
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, REQUEST_CODE_ALBUM);

    }

    /**
     * 处理回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous bitmap and
        // image.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    try {
                        // For example, select 2 decodes into bitmap2 and shows it in the back
                        // image view.
                        if (select == 1) {
                            bitmap1 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, mAvatarUri);
                            qualificationTwo_frontIv.setImageBitmap(bitmap1);
                        } else if (select == 2) {
                            bitmap2 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, mAvatarUri);
                            qualificationTwo_backIv.setImageBitmap(bitmap2);
                        } else {
                            bitmap3 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, mAvatarUri);
                            qualificationTwo_handIv.setImageBitmap(bitmap3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(this, "图片加载失败，请重试");
                    }
                    break;
                case REQUEST_CODE_ALBUM:
                    // An album result with no intent shows a toast and leaves every slot
                    // unchanged.
                    if (data != null) {
                        try {
                            if (select == 1) {
                                bitmap1 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, data.getData());
                                qualificationTwo_frontIv.setImageBitmap(bitmap1);
                            } else if (select == 2) {
                                bitmap2 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, data.getData());
                                qualificationTwo_backIv.setImageBitmap(bitmap2);
                            } else {
                                bitmap3 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, data.getData());
                                qualificationTwo_handIv.setImageBitmap(bitmap3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.showToast("网络异常");
                    }

                    break;
                case REQUEST_CODE_CROP:
                    LogUtil.e(mOutputUri.getPath() + "mOutputUri.getPath()");
                    // The image is shown by loading the file path with both caches turned off.
                    // Every crop reuses the same output file, so a cached copy would show the
                    // previous picture.
                    if (mOutputUri != null) {
                        try {
                            if (select == 1) {
                                bitmap1 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, mOutputUri);
                                Glide.with(this).load(mOutputUri.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(qualificationTwo_frontIv);
                            } else if (select == 2) {
                                bitmap2 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, mOutputUri);
                                Glide.with(this).load(mOutputUri.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(qualificationTwo_backIv);
                            } else {
                                bitmap3 = BitmapUtil.getBitmapFormUri(QualificationIdentityActivity.this, mOutputUri);
                                Glide.with(this).load(mOutputUri.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(qualificationTwo_handIv);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtil.showToast("网络异常，请重试");
                    }

                    break;
            }
        }
    }

    /**
     * 修剪图片
     */
    private void cropPhoto(Uri photoUri) {
        // Deleting and recreating the fixed-name file makes each crop write into an empty file.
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
        // The source URI is sent with a read grant so the crop app can open it, and the crop is
        // written to mOutputUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        mOutputUri = Uri.fromFile(file);
        intent.setDataAndType(photoUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);

        // A manufacturer string equal to HUAWEI gets its own aspect extras; every other device
        // gets 1:1.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        // With return-data false, no bitmap comes back in the intent, and the result is read from
        // the output file instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 保存身份证信息成功跳转到工长团队信息界面
     */
    public void success() {
        // The no-argument overload goes on to the team screen after a save.
        jumpToActivity(QualificationTeamActivity.class);
    }

    /**
     * 获取身份证信息成功
     */
    public void success(String idcardFront, String idcardContrary, String idcardHandheld) {
        // Only the front URL is recorded; with no new picture it lets Next skip the upload.
        cardUrl = idcardFront;
        // The bitmap fields are left null here, so with cardUrl set, Next moves on without
        // uploading again.
        Glide.with(this).load(idcardFront).into(qualificationTwo_frontIv);
        Glide.with(this).load(idcardContrary).into(qualificationTwo_backIv);
        Glide.with(this).load(idcardHandheld).into(qualificationTwo_handIv);
    }
}
