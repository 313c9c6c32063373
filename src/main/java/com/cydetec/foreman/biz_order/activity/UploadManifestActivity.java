/*
 * Lets the user pick up to six project manifest photos, upload each one as it is picked, and
 * submit the collected image URLs with an order id and a remark. Picked images live in
 * selImageList, shown in a three-column grid by the adapter, while urls holds a comma-separated
 * list that the code keeps aligned with it by position. Image uploads go through the presenter
 * from createPresenter, and the final submit goes through uploadManifestPresenter, whose success
 * callback opens ProjectAmountActivity. Adding images passes through a camera permission check, a
 * camera-or-album dialog and the image picker, whose result comes back in onActivityResult.
 */
package com.cydetec.foreman.biz_order.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.UploadManifestContract;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.presenter.UploadManifestActivityPresenter;
import com.cydetec.foreman.infrastructure.presenter.UploadManifestPresenter;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.utils.general.SpaceItemDecoration;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工程清单页面
 */
public class UploadManifestActivity extends BaseActivity implements
        UploadQualificationAdapter.OnRecyclerViewItemClickListener, View.OnClickListener,
        UploadManifestContract.View{
    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position value that onItemClick(View, int) treats as the add tile rather than an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    private UploadQualificationAdapter adapter;
    /**
     * Cap on images, passed to the adapter and the picker; the picker limit is later lowered to
     * the slots left.
     */
    private int maxImgCount = 6;
    private ArrayList<ImageItem> selImageList;

    /**
     * Order being submitted; stays 0 when the launching intent has no orderId extra.
     */
    private int orderId;
    /**
     * Comma-separated image URLs; entry i is removed together with selImageList entry i, so both
     * must keep the same order.
     */
    private String urls;
    private UploadManifestActivityPresenter presenter;
    /**
     * Last batch returned by the picker or the preview screen; the IOException path uses it to
     * find the images not yet uploaded.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Presenter for the final submit, separate from the image upload presenter held in presenter.
     */
    private UploadManifestContract.Presenter uploadManifestPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadManifestPresenter = new UploadManifestPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_manifest;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("orderId")) {
            orderId = intent.getIntExtra("orderId", -1);
        }
        // Set to -1 when the extra is absent, and passed through unchanged to the next screen.
        newDecorationType = intent.getIntExtra("key:new_decoration_type",-1);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new UploadManifestActivityPresenter();
    }

    private int newDecorationType;
    private RecyclerView photoRecyclerView;
    private Button commitBtn;
    private EditText remark;//备注

    private void initView(){
        initTitleBar(R.mipmap.arrow_left,"上传工程清单");
        // mPresenter comes from createPresenter, so this cast holds only while that method returns
        // an UploadManifestActivityPresenter.
        presenter = (UploadManifestActivityPresenter)mPresenter;
        photoRecyclerView = (RecyclerView)findViewById(R.id.upload_manifest_recycler);
        commitBtn = (Button)findViewById(R.id.upload_manifest_commit);
        remark = (EditText)findViewById(R.id.upload_manifest_remark);
        commitBtn.setOnClickListener(this);
        selImageList = new ArrayList<>();
        adapter = new UploadQualificationAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // A 4dp gap converted to pixels for the three-column grid.
        int space = ScreenUtil.dip2Px(4);
        photoRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(adapter);

        // ImagePicker is a shared singleton, so these settings apply to every picker opened
        // afterwards until changed again.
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

    /**
     * Any position other than the add tile opens the preview screen on the current images at that
     * index; its result returns under REQUEST_CODE_PREVIEW.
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

    /**
     * Drops the image at position from both urls and selImageList. Example: urls "a,b,c" and
     * position 1 give the list [a, c], joined as "a,c," and cut to "a,c". When position is past
     * the end of urls, only the image list changes; an empty result sets urls to "".
     */
    @Override
    public void onItemClick(int position) {
        List<String> tempUrlList = new ArrayList<>();
        if (urls != null && urls.length() > 0) {
            Collections.addAll(tempUrlList, urls.split(","));
        }
        if (position < tempUrlList.size()) {
            tempUrlList.remove(position);
        }

        if (tempUrlList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String url : tempUrlList) {
                sb.append(url).append(",");
            }

            urls = sb.substring(0, sb.length() - 1);
        } else {
            urls = "";
        }


        selImageList.remove(position);
        adapter.setImages(selImageList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_manifest_commit:
                // With no URL recorded, the user is asked to upload images and nothing is sent.
                if (null == urls || "".equals(urls)){
                    ToastUtil.show(this,"请上传工程清单图片");
                    return;
                }
                // Taps that isFastClick flags send nothing; the remark is trimmed, and success
                // returns through onUploadProjectPost.
                if (!isFastClick()) {
                    uploadManifestPresenter.uploadProject(urls,orderId,remark.getText().toString().trim());
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker's result codes separate a fresh selection from a return from the preview
        // screen; requestCode is checked as well.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Counts images uploaded before any failure, so the catch block knows where the
                // rest begin.
                int uploaded = 0;
                try {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (null != images && images.size() > 0) {
                        // New picks are appended to earlier ones, then each is shrunk by
                        // BitmapUtil and uploaded on its own. An IOException stops the rest of
                        // this batch, and the images not yet uploaded are taken out of the list.
                        selImageList.addAll(images);
                        adapter.setImages(selImageList);
                        for (int i = 0; i < images.size(); i++) {
                            presenter.upload(BitmapUtil.revitionImageSize(images.get(i).path));
                            uploaded++;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Example: three images picked and the second fails to resize, so uploaded is
                    // 1 and the second and third are removed from the grid.
                    selImageList.removeAll(images.subList(uploaded, images.size()));
                    adapter.setImages(selImageList);
                    ToastUtil.show(this, "图片处理失败");
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the images the user kept.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Walks backwards so removals through onItemClick(int) do not shift indices
                    // still to be checked; each dropped image also has its URL removed.
                    for (int i = selImageList.size() - 1; i >= 0; i--) {
                        if (!images.contains(selImageList.get(i))) {
                            onItemClick(i);
                        }
                    }
                    // The list is then replaced by the kept images in the order the preview
                    // returned them.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }


            }
        }
    }

    /**
     * Appends one URL to urls, adding a comma only when urls already has entries; the URL order
     * must match selImageList for onItemClick(int) to remove the right one.
     */
    public void addUrl(String url) {
        StringBuilder sb = new StringBuilder();
        if (urls != null && urls.length() > 0) {
            sb.append(urls).append(",").append(url);
        } else {
            sb.append(url);
        }
        urls = sb.toString();
    }

    /**
     * Opens the project amount screen as a new task, carrying the order id and decoration type.
     */
    private void next() {
        Intent it = new Intent(UploadManifestActivity.this, ProjectAmountActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // orderId is widened to long here, so the receiving screen must read it as a long.
        bundle.putLong("orderId", orderId);
        it.putExtras(bundle);
        it.putExtra("key:new_decoration_type", newDecorationType);
        startActivity(it);
    }

    /**
     * Camera permission is required before the dialog opens, even for the album choice; a denial
     * leaves the screen unchanged.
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
                    }, Manifest.permission.CAMERA
            );
        }

    }

    private void showSelectDialog() {
        try {
            SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
                @Override
                public void clickCamera() {
                    // Limits this pick to the free slots. Example: with 4 of 6 used, at most 2 can
                    // be chosen.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(UploadManifestActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }

                @Override
                public void clickAlbum() {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent1 = new Intent(UploadManifestActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                }
            });
        } catch (Exception e) {
            // Any exception while setting up the dialog is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadProjectError(int error) {
        // Shows the numeric error code as a long toast.
        Toast.makeText(this,String.valueOf(error),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUploadProjectPost() {
        // Called after a successful submit; moves on to the next screen.
        next();
    }
}
