/*
 * Collects a construction log (date, stage, text and up to nine photos) and submits it in two
 * phases. On submit, each chosen image is decoded to a bitmap and sent as its own multipart
 * upload. Each URL that comes back is appended to the comma-joined `urls` string. When the count
 * of successful replies reaches the size of `imagesLocal`, `upData` posts the log fields with
 * those URLs. `imagesLocal`, `urls` and `uploadImageNum` are shared by the picker results, the
 * delete callback, the upload callbacks and `reset`, which clears the last two on any failure.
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
import android.widget.Button;
import android.widget.DatePicker;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.databinding.ActivityConstructionLogUploadBinding;
import com.cydetec.foreman.databinding.ItemConstructionPhaseBinding;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.choosePic.GlideImageLoader;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.general.SpaceItemDecoration;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.dialog.SelectPictureDialog;
import com.cydetec.foreman.model.BaseResult;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传施工日志
 */
public class ConstructionLogUploadActivity extends BaseActivity
        implements View.OnClickListener, UploadQualificationAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value the adapter passes for the add tile; `onItemClick(View, int)` treats it as a
     * request to add photos rather than to preview one.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes paired with ImagePicker result codes in `onActivityResult`, so a result is
     * only applied when it answers the screen that produced it.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public final static int REQUEST_CODE_SELECT = 102;

    private ActivityConstructionLogUploadBinding bind;

    private Button btnRight;
    private UploadQualificationAdapter mAdapter;
    /**
     * The list the adapter displays and the submit loop walks; its size is both the upload
     * completion target and the base for the remaining picker limit.
     */
    private ArrayList<ImageItem> imagesLocal;
    /**
     * Holds the 1-based index of the tapped stage tile as a string, so with six stages it ranges
     * from "1" to "6".
     */
    private String phaseCur;//施工阶段
    /**
     * Set only by the date picker, in zero-padded year-month-day form.
     */
    private String recordDate;//日志日期

    //网络请求
    private RequestQueue requestQueue;

    //上传图片
    private int maxImgCount = 9;
    /**
     * Scratch holder for the list from the most recent picker or preview result; each result
     * overwrites it.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Comma-joined URLs returned by the upload server, in the order the replies arrived rather
     * than the order of `imagesLocal`.
     */
    private String urls = "";
    private String[] phases = {"防水阶段", "水电阶段", "泥工工程", "木工阶段", "油漆阶段", "竣工阶段"};
    /**
     * Root views of the stage tiles, kept so a tap can clear every tile's selected state before
     * marking the tapped one.
     */
    private List<View> items = new ArrayList<>();

    /**
     * Number of successful upload replies for the current submission; `reset` sets it back to 0 so
     * a retry counts from scratch.
     */
    private int uploadImageNum = 0;

    @Override
    protected int getLayoutId() {
        // Returns 0 because the layout is inflated through data binding in `onCreate` instead.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with no parent and then installs the binding root as the content view, so
        // `bind` and `findViewById` refer to the same hierarchy.
        bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_construction_log_upload, null, false);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        setTitle("施工日志");
        btnRight = findViewById(R.id.btnRight);
        btnRight.setText("提交");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);


        // Clears the flow layout before adding one tile per stage, laid out three per row.
        bind.mFlowFixLayout.removeAllViews();
        bind.mFlowFixLayout.setColumn(3);
        bind.mFlowFixLayout.setHorizontalSpacing(DpUtil.dp2px(mContext, 11));
        bind.mFlowFixLayout.setVerticalSpacing(DpUtil.dp2px(mContext, 11));
        items.clear();
        for (int i = 0; i < phases.length; i++) {
            ItemConstructionPhaseBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_construction_phase, null, false);
            itemBind.tvText.setText(phases[i]);
            bind.mFlowFixLayout.addView(itemBind.getRoot());
            items.add(itemBind.getRoot());

            // Copy of the loop index captured by the click listener, because an anonymous class
            // can only read an effectively final local.
            int finalI = i;
            itemBind.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tapping the third tile (i = 2) stores "3".
                    phaseCur = String.valueOf(finalI + 1);
                    for (View view : items) {
                        view.setSelected(false);
                    }
                    itemBind.getRoot().setSelected(true);
                }
            });
        }

        imagesLocal = new ArrayList<>();
        // The adapter caps its grid at `maxImgCount` and shares `imagesLocal` with this activity.
        mAdapter = new UploadQualificationAdapter(mContext, imagesLocal, maxImgCount);
        mAdapter.setOnItemClickListener(this);
        bind.mRecyclerViewImages.addItemDecoration(new SpaceItemDecoration(DpUtil.dp2px(mContext, 10)));
        bind.mRecyclerViewImages.setLayoutManager(new GridLayoutManager(this, 3));
        bind.mRecyclerViewImages.setHasFixedSize(true);
        bind.mRecyclerViewImages.setAdapter(mAdapter);

        initImagePicker();
        bind.rlDatePick.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * 上传图片
     */
    private void uploadPicture(Bitmap bitmap) {
        // Uses the app-wide queue from SingleRequestQueue, so all uploads of one submission run
        // through the same queue.
        requestQueue = SingleRequestQueue.getRequestQueue(mContext);
        MultipartRequest multipartRequest = new MultipartRequest("https://uploads.example/picturesvr/upload",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(response);
                            UploadImgBean uploadImgBean = gson.fromJson(json.toString(), UploadImgBean.class);
                            // On a success flag, any returned URL is appended and the reply is
                            // counted; the counter is incremented even when `data` is null, so
                            // such a reply still counts toward completion without adding a URL.
                            if (uploadImgBean.isResultFlag()) {
                                //返回结果
                                UploadImgBean.DataBean dataBean = uploadImgBean.getData();
                                if (dataBean != null) {
                                    String url = StringUtil.getString(dataBean.getObj());
                                    onAddPictureUrl(url);
                                }

                                uploadImageNum++;
                                // Submission waits until every upload has answered. The count is
                                // compared with imagesLocal, the full list shown on screen, which
                                // is the same list the submit loop walks.
                                if (uploadImageNum == imagesLocal.size()){
                                    upData();
                                }
                            } else {
                                //上传图片返回结果时出错
                                reset();
                                // Server-side rejection: `reset` has already cleared the counter
                                // and URLs, and the server message is shown.
                                String msg = uploadImgBean.getMsg();
                                ToastUtil.show(mContext, msg);
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse is handled like a rejection, clearing
                            // progress and hiding the dialog.
                            reset();
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //图片上传失败
                        reset();
                        ToastUtil.show(mContext, "图片上传失败，请重试");
                    }
                });

        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // Sends the bitmap bytes from `BitmapUtil.getValue` as part "file", named with the current
        // time in milliseconds plus ".jpg".
        multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", System.currentTimeMillis() + ".jpg");
        requestQueue.add(multipartRequest);
    }

    private void reset() {
        // Clears progress so the next tap on submit re-uploads every image, and hides the loading
        // dialog shown at submit.
        uploadImageNum = 0;
        urls = "";
        hideLoadingDialog();
    }

    /**
     * 将图片Url加入到StringBuilder
     */
    public void onAddPictureUrl(String url) {
        // Joins with a comma only when `urls` already has content: "a" plus "b" gives "a,b", while
        // "" plus "b" gives "b".
        StringBuilder sb = new StringBuilder();
        if (urls != null && urls.length() > 0) {
            sb.append(urls)
                    .append(",")
                    .append(url);
        } else {
            sb.append(url);
        }
        urls = sb.toString();
    }

    /**
     * 提交施工日志
     */
    private void upData() {
        // Builds the log request; `siteId` comes from the launching intent's "id" extra and is -1
        // when that extra is absent.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SettingsUtil.getUserId());
        map.put("siteId", getIntent().getIntExtra("id", -1));
        map.put("construDate", recordDate);
        map.put("stageType", phaseCur);
        map.put("construContents", bind.etContent.getText().toString());
        map.put("construPic", urls);
        NetWork.upConstructLog(map, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Code 0 means success, which returns RESULT_OK to the caller and closes the
                // screen; any other code resets progress so the user can submit again.
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(mContext, "上传日志成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    reset();
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error shows the shared error string and resets progress in the same
                // way as a rejected log.
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                reset();
            }

            @Override
            public void onComplete() {
                // Hides the loading dialog once the stream finishes.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnRight:
                // Checks run in this order (date, stage, at least one photo) and only the first
                // missing item is reported; the text content is not checked.
                if (StringUtil.isEmpty(recordDate)) {
                    ToastUtil.show(mContext, "请选择施工时间");
                } else if (StringUtil.isEmpty(phaseCur)) {
                    ToastUtil.show(mContext, "请选择施工阶段");
                } else if (ListUtil.isEmpty(imagesLocal)) {
                    ToastUtil.show(mContext, "请上传图片");
                } else {
                    showLoadingDialog();
                    // All images are decoded before any request is queued, so a decode failure
                    // aborts the submission before anything is uploaded.
                    List<Bitmap> bitmaps = new ArrayList<>();
                    for (int i = 0; i < imagesLocal.size(); i++) {
                        try {
                            bitmaps.add(BitmapUtil.revitionImageSize(imagesLocal.get(i).path));
                        } catch (IOException e) {
                            e.printStackTrace();
                            reset();
                            ToastUtil.show(mContext, "图片上传失败，请重试");
                            return;
                        }
                    }
                    // Queues one upload per bitmap; completion is detected in `onResponse` by
                    // comparing the counter with `imagesLocal.size()`.
                    for (Bitmap bitmap : bitmaps) {
                        uploadPicture(bitmap);
                    }
                }
                break;
            case R.id.rlDatePick:
                // The picker opens on the current date.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthStr, s;
                        // `month` is zero-based, so 8 becomes "09" and 9 becomes "10";
                        // `dayOfMonth` is one-based, so 5 becomes "05".
                        if (month < 9) {
                            monthStr = "0" + (month + 1);
                        } else {
                            monthStr = String.valueOf(month + 1);
                        }
                        if (dayOfMonth < 10) {
                            s = "0" + dayOfMonth;
                        } else {
                            s = String.valueOf(dayOfMonth);
                        }
                        recordDate = year + "-" + monthStr + "-" + s;
                        bind.tvDate.setText(recordDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED leaves the image list unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                // RESULT_CODE_ITEMS carries the items chosen in the grid activity. They are
                // appended to the images already shown.
                case ImagePicker.RESULT_CODE_ITEMS:
                    // Picked items are only applied when they answer the select request.
                    if (requestCode == REQUEST_CODE_SELECT) {
                        try {
                            // Unchecked cast of the serializable extra; a failure here is only
                            // logged and leaves the list as it was.
                            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                            if (images != null && images.size() > 0) {
                                imagesLocal.addAll(images);
                                mAdapter.setImages(imagesLocal);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // RESULT_CODE_BACK carries the list as edited in the preview, which replaces the
                // local list entirely.
                case ImagePicker.RESULT_CODE_BACK:
                    if (requestCode == REQUEST_CODE_PREVIEW) {
                        // A null list from the preview leaves the current images in place.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                        if (images != null) {
                            imagesLocal.clear();
                            imagesLocal.addAll(images);
                            mAdapter.setImages(imagesLocal);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /*******************
     * 上传图片
     *************************/
    private void requestPermission() {
        // Camera permission is required before the source dialog appears; if it is denied, nothing
        // further happens.
        if (PermissionsUtil.hasPermission(ConstructionLogUploadActivity.this, Manifest.permission.CAMERA)) {
            showSelectDialog();
        } else {
            // Requests the permission through the application context, with the dialog shown from
            // the grant callback.
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            showSelectDialog();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                        }
                    },
                    Manifest.permission.CAMERA);
        }
    }

    private void showSelectDialog() {
        try {
            SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener(new SelectPictureDialog.IClickListener() {
                @Override
                public void clickCamera() {
                    // Limits the picker to the remaining slots, for example 9 − 4 = 5 when four
                    // photos are already shown.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - imagesLocal.size());
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);  // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }

                @Override
                public void clickAlbum() {
                    // Same remaining-slot limit as the camera path, recomputed on every click
                    // because `imagesLocal` changes between clicks.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - imagesLocal.size());
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initImagePicker() {
        // The picker is a singleton, so these settings apply to every later use of it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());  // 设置图片加载器
        imagePicker.setShowCamera(false);  // 不显示拍照按钮
        imagePicker.setCrop(false);  // 不裁剪
        imagePicker.setSaveRectangle(true);  // 是否按矩形区域保存
        // Initial limit of nine; the camera and album clicks replace it with the number of slots
        // left.
        imagePicker.setSelectLimit(maxImgCount);  // 选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  // 裁剪框的形状
        imagePicker.setFocusWidth(800);  // 裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  // 裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);  // 保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);  // 保存文件的高度。单位像素
    }

    /**
     * 查看大图 | 删除
     */
    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens the camera or album chooser; any other position opens the preview for
        // that image.
        switch (position) {
            case IMAGE_ITEM_ADD:
                requestPermission();
                break;
            default:
                // 打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // Passes the adapter's current list with the tapped position; the edited list
                // comes back as RESULT_CODE_BACK.
                intentPreview.putExtra("extra_image_items", mAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        List<String> tempUrlList = new ArrayList<>();
        // Splitting an empty `urls` yields one empty entry, so with no uploads yet, position 0
        // leaves `urls` as "".
        Collections.addAll(tempUrlList, urls.split(","));
        // For example, "a,b,c" with position 1 becomes "a,c"; a position at or past the URL count
        // leaves `urls` unchanged.
        if (position < tempUrlList.size()) {
            tempUrlList.remove(position);
        }
        if (tempUrlList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String url : tempUrlList) {
                sb.append(url).append(",");
            }
            // Drops the trailing comma added by the loop.
            urls = sb.substring(0, sb.length() - 1);
        } else {
            urls = "";
        }

        // Removes the image after the URL list is updated, then refreshes the adapter.
        imagesLocal.remove(position);
        mAdapter.setImages(imagesLocal);
    }
}
