/*
 * Lets the user write a community post, pick one of six topics and attach up to nine images, then
 * publish it. Images are picked through the image-picker library, kept in a list shared with the
 * grid adapter, compressed off the main thread, uploaded one multipart request per file, and their
 * returned URLs joined by commas. Only after every upload has counted in does uploadData send the
 * post with the topic, text, token and URL string. A batch number taken at each publish tap lets
 * callbacks from an earlier tap see that they are stale and do nothing. reset undoes a failed
 * attempt so the user can tap publish again.
 */
package com.cydetec.foreman.biz_community.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_personal.adapter.UploadQualificationAdapter;
import com.cydetec.foreman.databinding.ActivityPostingBinding;
import com.cydetec.foreman.databinding.ContentviewPostingBinding;
import com.cydetec.foreman.databinding.ItemPostTopicBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.ScreenUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StatusBar.StatusBarUtil;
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

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Receives the grid adapter's callbacks: the two-argument onItemClick for opening the add flow or
 * a preview, and the one-argument onItemClick for deleting an image.
 */
public class PostPublishActivity extends Base2Activity implements UploadQualificationAdapter.OnRecyclerViewItemClickListener {
    private ActivityPostingBinding bind;
    /**
     * Holds the list returned by the most recent picker or preview result before it is copied into
     * imagesLocalList.
     */
    private List<ImageItem> images;
    /**
     * The selected images; the same list object is handed to the adapter, and its size is the
     * target count for finished uploads.
     */
    private List<ImageItem> imagesLocalList;// 本地路径
    private UploadQualificationAdapter mAdapter;
    private List<String> topicList = new ArrayList<>();
    private RequestQueue requestQueue;
    /**
     * Text captured when publish is tapped; uploadData reads this copy, not the live edit box.
     */
    private String postContent;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 102;//调用系统相册请求码
    public static final int REQUEST_CODE_PREVIEW = 101;//预览图片请求码
    private PopupWindow popupWindow;
    private int maxImgCount = 9;//允许选择图片最大数

    /**
     * Comma-joined URLs of uploaded images; an empty value is sent to the server as null.
     */
    private String urls = "";// 远程地址
    /**
     * Counts only upload responses whose result flag is true; when it reaches
     * imagesLocalList.size(), the post is sent.
     */
    private int uploadImageNum = 0;// 已经上传几张图片
    /**
     * Raised on each publish tap; each callback compares the value it captured against this one
     * and returns early if they differ.
     */
    private int uploadBatch = 0;// 当前发布批次
    /**
     * -1 means no topic chosen; otherwise 1 to 6, set from the topic's position in topicList plus
     * one.
     */
    private int topicType = -1;//默认为未选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_posting);
        init();
    }

    public void init() {
        bind.rlChoosePostTopic.setOnClickListener(this);
        bind.btnRight.setOnClickListener(this);
        bind.ibBack.setOnClickListener(this);
        // The order here fixes the topic numbers sent to the server: 围观工地 is 1, and 其他 is 6.
        topicList.add("围观工地");
        topicList.add("我要招工");
        topicList.add("我要求职");
        topicList.add("装修解答");
        topicList.add("我要爆料");
        topicList.add("其他");

        imagesLocalList = new ArrayList<>();
        // The adapter is given maxImgCount so it can limit how many tiles it shows, and it works
        // on the same imagesLocalList instance.
        mAdapter = new UploadQualificationAdapter(mContext, imagesLocalList, maxImgCount);
        mAdapter.setOnItemClickListener(this);

        bind.mRecyclerView.addItemDecoration(new SpaceItemDecoration(DpUtil.dp2px(mContext, 10)));
        // Three columns, so nine images fill three rows.
        bind.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bind.mRecyclerView.setHasFixedSize(true);
        bind.mRecyclerView.setAdapter(mAdapter);


        initImagePicker();
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));

        bind.etPostContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The publish button turns green only when a topic is chosen and the text has at
                // least 10 characters; with 9 characters it stays grey. With no topic, the colour
                // is left unchanged here, and the topic popup updates it once a topic is picked.
                if (topicType != -1) {
                    if (StringUtil.isEmpty(s.toString())) {
                        bind.btnRight.setTextColor(getResources().getColor(R.color.text3));
                    } else if (s.toString().length() < 10) {
                        bind.btnRight.setTextColor(getResources().getColor(R.color.text3));
                    } else {
                        bind.btnRight.setTextColor(getResources().getColor(R.color.green));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Checks run in this order: topic, then empty text, then fewer than 10 characters. The
            // first failing check shows a toast and stops.
            case R.id.btnRight://发布
                if (topicType == -1) {
                    ToastUtil.show(mContext, "请选择帖子的主题");
                    return;
                }
                postContent = bind.etPostContent.getText().toString();
                if (StringUtil.isEmpty(postContent)) {
                    ToastUtil.show(mContext, "帖子内容不得为空");
                    return;
                }
                if (postContent.length() < 10) {
                    ToastUtil.show(mContext, "帖子内容不得少于10个字");
                    return;
                }
                // Counters are cleared and the batch is raised before any async work starts, so
                // the button is disabled and earlier callbacks are already stale.
                uploadImageNum = 0;
                urls = "";
                uploadBatch++;
                showLoadingDialog();
                bind.btnRight.setClickable(false);
                // With no images, the post is sent at once and urls stays empty.
                if (!ListUtil.isEmpty(imagesLocalList)) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < ListUtil.getSize(imagesLocalList); i++) {
                        list.add(imagesLocalList.get(i).path);
                    }
                    // 异步压缩图片
                    final int batch = uploadBatch;
                    // The path list is emitted on the main thread, compression runs on an io
                    // thread, and the result is delivered back on the main thread, where the views
                    // and fields are touched.
                    Flowable.just(list)
                            .observeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(@NonNull List<String> list) throws Exception {
                                    // Compresses every path in a blocking call and returns the
                                    // compressed files.
                                    return Luban.with(PostPublishActivity.this).load(list).get();
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> list) throws Exception {
                                    LogUtil.d("debug", "List" + list);
                                    // A newer publish tap has started since this compression
                                    // began, so this result is dropped.
                                    if (batch != uploadBatch) {
                                        return;
                                    }
                                    // An empty compression result cannot satisfy the upload count,
                                    // so the attempt is undone.
                                    if (ListUtil.isEmpty(list)) {
                                        reset();
                                        return;
                                    }
                                    // 获取压缩后的list 文件
                                    for (File file : list) {
                                        uploadPicture(file);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (batch != uploadBatch) {
                                        return;
                                    }
                                    // A compression failure re-enables publishing and tells the
                                    // user to retry.
                                    reset();
                                    ToastUtil.show(mContext, "图片上传失败，请重试");
                                }
                            });
                } else {
                    uploadData();
                }
                break;
            case R.id.ibBack:
                finish();
                break;
            case R.id.rlChoosePostTopic:
                showPopupWindow();
                break;
        }
    }

    private void uploadPicture(File file) {
        // Captures the batch current when the request is made, so a response to an older tap can
        // be told apart.
        final int batch = uploadBatch;
        // Takes the shared request queue from SingleRequestQueue instead of making a new one per
        // file.
        requestQueue = SingleRequestQueue.getRequestQueue(mContext);
        MultipartRequest multipartRequest = new MultipartRequest("https://images.example/picturesvr/upload", new Response.Listener<String>() {//请求图片上传
            @Override
            public void onResponse(String s) {
                if (batch != uploadBatch) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // Parsing into JSONObject first means a body that is not JSON throws and ends
                    // up in the catch, which calls reset.
                    JSONObject json = new JSONObject(s);
                    UploadImgBean uploadImgBean = gson.fromJson(json.toString(), UploadImgBean.class);
                    if (uploadImgBean.isResultFlag()) {
                        UploadImgBean.DataBean dataBean = uploadImgBean.getData();
                        if (dataBean != null) {
                            // URLs are appended in the order responses arrive, not the order the
                            // images were picked.
                            String url = StringUtil.getString(dataBean.getObj());
                            onAddPictureUrl(url);
                        }
                        // A successful response with no data still counts toward the total, even
                        // though it adds no URL.
                        uploadImageNum++;
                        // Example: with 3 images, the third successful response makes the count 3
                        // and sends the post.
                        if (uploadImageNum == imagesLocalList.size()) {
                            // 上传完所有图片，发送请求上传数据
                            uploadData();
                        }
                    } else {
                        // A false result flag stops the attempt and shows the server's message.
                        reset();
                        String msg = uploadImgBean.getMsg();
                        ToastUtil.show(mContext, msg);
                    }
                } catch (Exception e) {
                    reset();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or server errors from a stale batch are ignored; errors in the current
                // batch undo the attempt.
                if (batch != uploadBatch) {
                    return;
                }
                reset();
                ToastUtil.show(mContext, "图片上传失败，请重试");
            }
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // The file goes in a part named "file", with a timestamp-based name ending in .jpg.
        multi.addFilePart("file", file, System.currentTimeMillis() + ".jpg");
        requestQueue.add(multipartRequest);
    }

    /**
     * Example: urls "" plus "a" gives "a", and then plus "b" gives "a,b".
     */
    public void onAddPictureUrl(String url) {
        StringBuilder sb = new StringBuilder();
        if (urls != null && urls.length() > 0) {
            sb.append(urls).append(",").append(url);
        } else {
            sb.append(url);
        }
        urls = sb.toString();
    }

    /**
     * Clears the upload progress, makes publish tappable again and hides the loading dialog. The
     * batch number is kept.
     */
    private void reset() {
        uploadImageNum = 0;
        urls = "";
        bind.btnRight.setClickable(true);
        hideLoadingDialog();
    }

    public void uploadData() {
        // Sends the post with the chosen topic number, the captured text, the saved token and the
        // image URLs, or null when none were uploaded.
        NetWork.addForumPost
                (
                        topicType,
                        postContent,
                        SettingsUtil.getToken(),
                        StringUtil.isEmpty(urls) ? null : urls,
                        new Observer<BaseResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResult baseResult) {
                                // Code 0 means success; any other code shows the server message
                                // and lets the user try again.
                                if (baseResult.getCode() == 0) {
                                    ToastUtil.show(mContext, "上传成功");
                                    // Returns the topic number to the calling screen, so it can
                                    // react to the section that was posted in.
                                    setResult(RESULT_OK, new Intent().putExtra("topicType", topicType));
                                    finish();
                                } else {
                                    bind.btnRight.setClickable(true);
                                    ToastUtil.show(mContext, baseResult.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure, publishing is re-enabled and the dialog is hidden
                                // without a message.
                                bind.btnRight.setClickable(true);
                                hideLoadingDialog();
                            }

                            @Override
                            public void onComplete() {
                                // Hides the loading dialog once the request completes.
                                hideLoadingDialog();
                            }
                        }
                );
    }

    /**
     * @Title: requestPermission
     * @Description: 获取相机权限
     */
    private void requestPermission() {
        // Camera permission is checked before the choice dialog is shown, even though the dialog
        // also offers the album.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {//已经有权限
            showSelectDialog();
        } else {//申请权限
            // If the user denies permission, nothing is shown.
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
            SelectPictureDialog.getInstance(getSupportFragmentManager()).setClickListener
                    (
                            new SelectPictureDialog.IClickListener() {
                                @Override
                                public void clickCamera() {
                                    // The limit is whatever room is left; for example, with 4
                                    // images already chosen, 9 − 4 = 5 more may be picked.
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - imagesLocalList.size());
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    // Opens the camera straight away instead of the image grid.
                                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }

                                @Override
                                public void clickAlbum() {
                                    // 打开选择:本次允许选择的数量
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - imagesLocalList.size());
                                    Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                }
                            }
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(View view, int position) {//点击图片
        // IMAGE_ITEM_ADD (-1) starts the add flow; any other position opens a preview in which
        // images can be deleted.
        switch (position) {
            case IMAGE_ITEM_ADD:
                requestPermission();
                break;
            default:
                // 打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current images and the tapped position; its
                // result comes back through REQUEST_CODE_PREVIEW.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mAdapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);

                break;
        }
    }

    @Override
    public void onItemClick(int position) {// 删除图片
        // Removes the image at that position and refreshes the adapter with the same list.
        imagesLocalList.remove(position);
        mAdapter.setImages(imagesLocalList);
    }

    /**
     * Sets up the shared ImagePicker instance: no camera tile in the grid, no cropping, and at
     * most nine images.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // The initial limit is the full maximum; showSelectDialog lowers it to the remaining room
        // before each pick.
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, then checks which request it answers.
        if (resultCode != RESULT_CANCELED){
            switch (resultCode) {
                case ImagePicker.RESULT_CODE_ITEMS:
                    if (requestCode == REQUEST_CODE_SELECT) {//添加图片返回
                        try {
                            // Results from the picker are added to the existing images.
                            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                            if (images != null && images.size() > 0) {
                                imagesLocalList.addAll(images);
                                mAdapter.setImages(imagesLocalList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case ImagePicker.RESULT_CODE_BACK:
                    if (requestCode == REQUEST_CODE_PREVIEW) {//预览图片返回
                        // Results from the preview replace the whole list, because the user may
                        // have deleted images there.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                        if (images != null) {
                            // Clearing and refilling keeps the same list object, so the adapter
                            // and the upload count still share it.
                            imagesLocalList.clear();
                            imagesLocalList.addAll(images);
                            mAdapter.setImages(imagesLocalList);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a new popup each time it opens, with one row per topic, and places it just below the
     * title bar.
     */
    public void showPopupWindow() {
        //inflate(加载view)
        ContentviewPostingBinding popupItem = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.contentview_posting, null, false);
        // Tapping the popup's background area closes it without choosing a topic.
        popupItem.llTopicPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        for (int i = 0; i < ListUtil.getSize(topicList); i++) {
            // Each row is inflated against the container so it takes its layout parameters, then
            // added to that container.
            final ItemPostTopicBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_post_topic, (ViewGroup) popupItem.getRoot().findViewById(R.id.llTopicPost), false);
            itemBind.tvTopic.setText(topicList.get(i));
            itemBind.tvTopic.setTextColor(getResources().getColor(R.color.text1));
            final int finalI = i;
            itemBind.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the topic number as its index plus one; for example, the third row,
                    // 我要求职, becomes 3.
                    topicType = finalI + 1;
                    bind.tvPostTopic.setText(topicList.get(finalI));
                    bind.tvPostTopic.setTextColor(getResources().getColor(R.color.text1));
                    // Covers the case where the text was typed before a topic was chosen, since
                    // the text watcher only updates the colour when a topic is already set.
                    if (bind.etPostContent.getText().toString().length() >= 10) {
                        bind.btnRight.setTextColor(getResources().getColor(R.color.green));
                    }
                    popupWindow.dismiss();
                }
            });
            popupItem.llTopicPost.addView(itemBind.getRoot());
        }

        // The popup fills the width, and its content is the topic list.
        popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupItem.getRoot());//设置自定义布局
        // Gives the popup a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        RelativeLayout rlLayoutBar = (RelativeLayout) findViewById(R.id.rlLayoutBar);
        // Before Android N, the popup drops down from the title bar; on N and later, its height
        // and position are worked out by hand.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(rlLayoutBar);
        } else {
            //获取rlLayoutBar的位置坐标
            int[] location = new int[2];
            rlLayoutBar.getLocationOnScreen(location);
            //获取弹出窗口的高度
            int tempheight = popupWindow.getHeight();
            // The height is still MATCH_PARENT (-1) here, so it is reset to the space below the
            // bar. Example: a 1920 px screen with the bar at y 72 and 144 px tall gives 1704 px.
            if (tempheight == WindowManager.LayoutParams.MATCH_PARENT || ScreenUtil.screenHeight() <= tempheight) {
                popupWindow.setHeight(ScreenUtil.screenHeight() - location[1] - rlLayoutBar.getHeight());
            }
            // The popup starts at the bar's left edge, just under its bottom; in the example, that
            // is y 216.
            popupWindow.showAtLocation(rlLayoutBar, Gravity.NO_GRAVITY, location[0], location[1] + rlLayoutBar.getHeight());
        }
    }

    @Override
    public void onBackPressed() {
        // The popup is dismissed after the back press is handled, so it does not stay open once
        // the screen closes.
        super.onBackPressed();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
