/*
 * Shows one community post with a paged list of its comments. The user can like or collect the
 * post, comment with an optional photo, and open the author's profile. onCreate reads the post id
 * and wires the views, then loadData fetches the post; on success initView fills the header and
 * the like/collect bar and, when the post has comments, starts paging through loadCommentsData. A
 * comment with a photo goes through uploadPicture first, whose success stores picUrl and calls
 * submitComment; a successful comment reloads the post and its comments from page one. The fields
 * bitmap, picUrl and mAvatarUri are shared across the image chooser, onActivityResult, the upload
 * and the submit steps.
 */
package com.cydetec.foreman.biz_community.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.RequestQueue;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.adapter.PostCommentAdapter;
import com.cydetec.foreman.databinding.ActivityPostDetailsBinding;
import com.cydetec.foreman.databinding.HeaderPostDetailsBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.StatusBar.StatusBarUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.general.MultipartEntity;
import com.cydetec.foreman.infrastructure.utils.general.MultipartRequest;
import com.cydetec.foreman.infrastructure.utils.general.SingleRequestQueue;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.infrastructure.view.dialog.PostCommentDialog;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.PostCommentList;
import com.cydetec.foreman.model.PostDetails;
import com.cydetec.foreman.model.UploadImgBean;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PostDetailsActivity extends Base2Activity {
    private ActivityPostDetailsBinding bind;
    private HeaderPostDetailsBinding headerBind;
    /**
     * Stays null until the first successful detail load, so the click handlers ignore taps that
     * come before it; loadData also uses null to decide whether to show the full-screen loading
     * state.
     */
    private PostDetails.ObjBean mData;
    /**
     * Read from the intent extra "id"; -1 means the extra was missing.
     */
    private int postId;
    private PostCommentAdapter mAdapter;
    /**
     * Next comment page to request, starting at 1; it advances only when a page returns items, and
     * a value of 1 makes the adapter replace its list instead of appending.
     */
    private int pageNum = 1;
    private Drawable likeDraw, unLikeDraw;
    private PostCommentDialog dialog;
    private String picUrl;  //上传图片后的地址
    private Uri mAvatarUri; //图片的Uri
    private RequestQueue requestQueue;
    /**
     * Image attached to the pending comment; when it is non-null, submitting goes through
     * uploadPicture before submitComment.
     */
    private Bitmap bitmap;
    /**
     * Created lazily on the first like tap and used to end the like animation after duration
     * milliseconds.
     */
    private Handler handler;
    private String title;
    private AnimationDrawable anim;
    /**
     * Sum of all frame durations of the like animation; for example, 10 frames of 50 ms give 500
     * ms.
     */
    private int duration;//动画持续时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_post_details);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        init();
        loadData();
    }

    private void init() {
        postId = getIntent().getIntExtra("id", -1);
        // A missing id returns before any view setup, so the adapter, header binding and comment
        // dialog are not created.
        if (postId == -1)
            return;
        mAdapter = new PostCommentAdapter(mContext);
        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated against the recycler view with attachToParent false, so it gets the parent's
        // layout params, while addHeaderView does the actual attaching.
        headerBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_post_details,
                bind.mRecyclerView, false);
        headerBind.mShowImage.setFocusable(false);
        bind.mRecyclerView.setFocusable(false);
        bind.mRecyclerView.setAdapter(mAdapter);
        bind.mRecyclerView.addHeaderView(headerBind.getRoot());
        likeDraw = ContextCompat.getDrawable(mContext, R.mipmap.icon_like);
        unLikeDraw = ContextCompat.getDrawable(mContext, R.mipmap.icon_unlike);
        // The cast requires ivLike's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        anim = (AnimationDrawable) bind.ivLike.getDrawable();
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            duration += anim.getDuration(i);
        }
        bind.ibCollect.setOnClickListener(this);
        dialog = new PostCommentDialog();
        dialog.setmDialogChangeListener(new PostCommentDialog.DialogChangeListener() {
            @Override
            public void onImageChooseClickListener() {
                PostDetailsActivity.this.chooseImage();
            }

            @Override
            public void onSubmitButtonClick() {
                // A comment needs text or an image. The loading dialog is shown before the branch,
                // and uploadPicture's callback hides it or hands off to submitComment.
                if (StringUtil.isEmpty(dialog.getContent()) && bitmap == null) {
                    ToastUtil.showToast("请输入评论内容或图片");
                } else {
                    showLoadingDialog();
                    if (bitmap != null) {
                        PostDetailsActivity.this.uploadPicture(bitmap);
                    } else {
                        PostDetailsActivity.this.submitComment();
                    }
                }
            }

            @Override
            public void onDialogDismiss() {
                // Clearing all three fields keeps a dismissed or removed photo from being attached
                // to the next comment.
                bitmap = null;
                picUrl = null;
                mAvatarUri = null;
            }

            @Override
            public void onClickImageDelete() {
                bitmap = null;
                picUrl = null;
                mAvatarUri = null;
            }
        });

        bind.ibCollect.setOnClickListener(this);
        bind.tvComment.setOnClickListener(this);
        bind.ibBack.setOnClickListener(this);
        bind.tvLike.setOnClickListener(this);
        bind.ibShare.setOnClickListener(this);
    }

    private void loadData() {
        // The full-screen loading state appears only on the first load; the reload after a comment
        // keeps the current content visible.
        if (mData == null) {
            bind.mLoadLayout.showLoading();
        }
        NetWork.getPostDetails(SettingsUtil.getToken(), postId, new Observer<BaseResult<PostDetails>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<PostDetails> data) {
                if (data.getCode() == 0) {
                    // A success code without a post object is treated as a missing post and shown
                    // as a failure.
                    if (data.getData() == null || data.getData().obj == null) {
                        //没有帖子
                        bind.mLoadLayout.showFailed();
                    } else {
                        mData = data.getData().obj;
                        initView();
                        bind.mLoadLayout.showContent();
                    }
                } else {
                    //加载失败
                    bind.mLoadLayout.showFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                bind.mLoadLayout.showFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initView() {
        // Maps the numeric topic code to its tag text; for an unknown code, title keeps its
        // earlier value, which is null on the first load.
        switch (mData.topicType) {
            case "1":
                title = "#围观工地#";
                break;
            case "2":
                title = "#我要招工#";
                break;
            case "3":
                title = "#我要求职#";
                break;
            case "4":
                title = "#装修解答#";
                break;
            case "5":
                title = "#我要爆料#";
                break;
            case "6":
                title = "#其他#";
                break;
            default:
                break;
        }
        headerBind.tvTopicType.setText(title);
        if (!StringUtil.isEmpty(mData.postContent)) {
            headerBind.tvContent.setVisibility(View.VISIBLE);
            headerBind.tvContent.setText(mData.postContent);
        } else {
            headerBind.tvContent.setVisibility(View.GONE);
        }

        ImageLoaderUtils.loadAvatar(mData.photo, headerBind.ivAvatar, 17);
        headerBind.tvName.setText(mData.truename);
        headerBind.tvDateTime.setText(mData.createTimeStr);
        headerBind.tvViewNum.setText("浏览" + String.valueOf(mData.viewNum));
        headerBind.tvCommentNum.setText("评论（" + mData.commentsNum + "）");
        if (ListUtil.isEmpty(mData.pictureUrlsList)) {
            headerBind.mShowImage.setVisibility(View.GONE);
        } else {
            headerBind.mShowImage.setVisibility(View.VISIBLE);
            headerBind.mShowImage.setList(mData.pictureUrlsList);
        }

        //点赞
        bind.tvLike.setText(String.valueOf(mData.likeNum));
        // A value of 1 shows the liked icon; any other value shows the unliked one.
        if (mData.isLike == 1) {
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(likeDraw, null, null, null);
        } else {
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(unLikeDraw, null, null, null);
        }

        //收藏
        if (mData.isCollected == 1) {
            bind.ibCollect.setImageResource(R.mipmap.icon_post_collected);
        } else {
            bind.ibCollect.setImageResource(R.mipmap.icon_post_uncollect);
        }

        // Paging is set up only when the post has comments. This block runs again on every
        // initView call, including the reload after a comment, when submitComment has already
        // reset pageNum to 1.
        if (mData.commentsNum > 0) {
            bind.mRecyclerView.setLoadingMoreEnabled(true);
            bind.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    loadCommentsData();
                }
            });
            loadCommentsData();
        }
        headerBind.ivAvatar.setOnClickListener(this);
    }

    //提交评论
    private void submitComment() {
        // picUrl is null for a text-only comment, or holds the address that uploadPicture stored.
        NetWork.postComment(SettingsUtil.getToken(), mData.id, dialog.getContent(), picUrl, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // On success the photo state is cleared and pageNum is reset before loadData, so
                // the refreshed comment list replaces the old one instead of appending to it.
                if (baseResult.getCode() == 0) {
                    bitmap = null;
                    mAvatarUri = null;
                    picUrl = null;
                    pageNum = 1;
                    loadData();
                    ToastUtil.showToast("评论成功");
                } else {
                    ToastUtil.showToast(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the loading dialog is hidden on error, so the comment dialog stays open
                // with the typed content.
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                // Runs after a normal completion, whether or not the server accepted the comment;
                // it closes the comment dialog and the loading dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                hideLoadingDialog();
            }
        });
    }

    //选择图片
    private void chooseImage() {
        // Index 0 goes to the camera through the permission check and index 1 opens the gallery;
        // request codes 1001 and 1002 must match the cases in onActivityResult.
        String[] arr = new String[]{"拍照", "从相册选照片"};
        new AlertDialog.Builder(mContext).setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        PostDetailsActivity.this.requestPermission();
                        break;
                    case 1:
                        //打开相册
                        Intent albumIntent = new Intent();
                        albumIntent.setAction(Intent.ACTION_PICK);
                        albumIntent.setType("image/*");
                        startActivityForResult(albumIntent, 1002);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    private void requestPermission() {
        // With the camera permission already granted, the camera opens at once; otherwise the
        // request is made and startCamera runs only on grant, while a denial does nothing.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    PostDetailsActivity.this.startCamera();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    //用户拒绝
                }
            }, Manifest.permission.CAMERA);
        }
    }

    //打开相机
    private void startCamera() {
        // The same cache file is deleted and recreated on each capture, so the camera writes into
        // an empty file; an IOException is only logged.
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
            // FileProvider，通过文件对象生成的Uri内容提供者，得到的Uri地址为content://
            mAvatarUri = FileProvider.getUriForFile(this, getPackageName() + ".camera", file);
        } else {
            //直接传真实的路径给系统应用，得到的Uri地址为file://
            mAvatarUri = Uri.fromFile(file);
        }
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); //设置拍照的动作为action_image_capture
        // The camera writes the full image to mAvatarUri, which is why onActivityResult reads that
        // field for request 1001 instead of the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mAvatarUri); //将拍照得到的图片保存到uri对应的路径

        startActivityForResult(cameraIntent, 1001);
    }

    //加载评论列表
    private void loadCommentsData() {
        NetWork.getCommentsList(SettingsUtil.getToken(), postId, pageNum, new Observer<BaseResult<PostCommentList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<PostCommentList> data) {
                if (data.getCode() == 0) {
                    // An empty first page only ends the load-more spinner; an empty later page
                    // marks the list as having no more items.
                    if (ListUtil.isEmpty(data.getData().list)) {
                        if (pageNum == 1) {
                            bind.mRecyclerView.setLoadMoreComplete();
                        } else {
                            bind.mRecyclerView.setNoMore(true);
                        }
                    } else {
                        // Page 1 replaces the adapter's list and later pages append to it; for
                        // example, after pages 1 and 2 load, pageNum is 3 and the next load-more
                        // asks for page 3.
                        if (pageNum == 1) {
                            mAdapter.setList(data.getData().list);
                        } else {
                            mAdapter.addList(data.getData().list);
                        }
                        pageNum++;
                        bind.mRecyclerView.setNoMore(false);
                    }
                } else {
                    bind.mRecyclerView.setLoadMoreComplete();
                    ToastUtil.showToast("评论加载失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                bind.mRecyclerView.setLoadMoreComplete();
                ToastUtil.showToast("评论加载失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //点赞 取消点赞
    private void likeOpera(final int flag) {
        // onClick has already updated the count and icon before this call. A success records the
        // new isLike value, and a rejection or error undoes the screen change through revertLike.
        NetWork.likeOpera(SettingsUtil.getToken(), postId, flag, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    if (flag == 0) {
                        //取消点赞
                        mData.isLike = 0;
                    }
                    if (flag == 1) {
                        //点赞
                        mData.isLike = 1;
                    }
                } else {
                    revertLike(flag);
                    ToastUtil.showToast(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                revertLike(flag);
                // RxJava does not call onComplete after onError, so the button is re-enabled here
                // as well.
                bind.tvLike.setClickable(true);
            }

            @Override
            public void onComplete() {
                bind.tvLike.setClickable(true);
            }
        });

    }

    /**
     * Undoes the change onClick made before the request. flag 1 means a failed like, so the count
     * goes back down and the unliked icon returns; for example, a tap that showed 5 to 6 falls
     * back to 5.
     */
    private void revertLike(int flag) {
        if (flag == 1) {
            mData.likeNum--;
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(unLikeDraw, null, null, null);
        } else {
            mData.likeNum++;
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(likeDraw, null, null, null);
        }
        bind.tvLike.setText(String.valueOf(mData.likeNum));
    }

    //收藏 取消收藏
    private void collectOpera(final int flag) {
        // Unlike liking, nothing changes on screen until the server confirms. Removing a
        // collection also posts an AlmanacBean event on the default EventBus for any subscribers.
        NetWork.favoritePost(SettingsUtil.getToken(), postId, flag, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    if (flag == 0) {
                        //取消收藏
                        mData.isCollected = 0;
                        ToastUtil.show(mContext, "取消收藏");
                        bind.ibCollect.setImageResource(R.mipmap.icon_post_uncollect);
                        EventBus.getDefault().post(new AlmanacBean());
                    }
                    if (flag == 1) {
                        //收藏
                        mData.isCollected = 1;
                        ToastUtil.show(mContext, "收藏成功");
                        bind.ibCollect.setImageResource(R.mipmap.icon_post_collected);
                    }
                } else {
                    ToastUtil.showToast(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete does not follow onError, so the collect button is re-enabled here
                // too.
                bind.ibCollect.setClickable(true);
            }

            @Override
            public void onComplete() {
                bind.ibCollect.setClickable(true);
            }
        });
    }

    /**
     * Sends the bitmap as a multipart request on the shared Volley queue and parses the JSON reply
     * into UploadImgBean. A success with data stores picUrl and calls submitComment, which keeps
     * the loading dialog up until the comment finishes; a false result flag shows the server
     * message instead.
     */
    private void uploadPicture(Bitmap bitmap) {
        showLoadingDialog();
        requestQueue = SingleRequestQueue.getRequestQueue(mContext);
        MultipartRequest multipartRequest = new MultipartRequest("https://www.company.example/picturesvr/upload"
                , string -> {
            try {
                Gson gson = new Gson();
                JSONObject json = new JSONObject(string);
                UploadImgBean uploadImgBean = gson.fromJson(json.toString(), UploadImgBean.class);
                if (uploadImgBean.isResultFlag()) {
                    UploadImgBean.DataBean dataBean = uploadImgBean.getData();
                    if (dataBean != null) {
                        picUrl = StringUtil.getString(dataBean.getObj());
                        submitComment();  //上传图片成功后拿到picUrl，提交评论
                    }
                } else {
                    hideLoadingDialog();
                    String msg = uploadImgBean.getMsg();
                    ToastUtil.show(mContext, msg);
                }
            } catch (Exception e) {
                hideLoadingDialog();
                e.printStackTrace();
            }
        }, error -> {
            hideLoadingDialog();
            ToastUtil.show(mContext, "图片上传失败，请重试");
        });
        MultipartEntity multi = multipartRequest.getMultiPartEntity();
        // The part is named "file"; its filename is the current time in milliseconds plus ".jpg",
        // with the bytes coming from BitmapUtil.getValue.
        multi.addBinaryPart("file", BitmapUtil.getValue(bitmap), "", System.currentTimeMillis() + ".jpg");
        requestQueue.add(multipartRequest);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.tvComment:
                // The comment dialog opens only after the post has loaded.
                if (mData != null)
                    dialog.showDialog(mContext);
                break;
            case R.id.ibCollect:
                if (mData != null) {
                    // The button is disabled until collectOpera's callback re-enables it, which
                    // blocks a second request while one is running.
                    bind.ibCollect.setClickable(false);
                    if (mData.isCollected == 0) {
                        collectOpera(1);
                    } else
                        collectOpera(0);
                }
                break;
            case R.id.tvLike:
                if (handler == null) {
                    handler = new Handler();
                }
                if (mData != null) {
                    // On a like, the button is re-enabled both when the animation ends and when
                    // the network call finishes; on an unlike, only the network call re-enables
                    // it.
                    bind.tvLike.setClickable(false);
                    if (mData.isLike == 0) {
                        //点赞
                        likeOpera(1);
                        // The count and icon change before the server replies; revertLike restores
                        // them if the request fails.
                        mData.likeNum++;
                        //实现点赞动效
                        bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(likeDraw, null, null, null);
                        bind.ivLike.setVisibility(View.VISIBLE);
                        // Starting the animation in a post to ivLike lets it run after the view
                        // has just been made visible.
                        bind.ivLike.post(new Runnable() {
                            @Override
                            public void run() {
                                anim.start();
                            }
                        });
                        // After the summed frame duration, the animation is stopped and hidden and
                        // the button is re-enabled.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                anim.stop();
                                bind.tvLike.setClickable(true);
                                bind.ivLike.setVisibility(View.GONE);
                            }
                        }, duration);
                    } else {
                        //取消点赞
                        mData.likeNum--;
                        bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(unLikeDraw, null, null, null);
                        likeOpera(0);
                    }
                    bind.tvLike.setText(String.valueOf(mData.likeNum));

                }
                break;
            case R.id.ibShare:
                if (mData == null) {
                }
                break;
            case R.id.ivAvatar:
                if (mData != null) {
                    // Opens the author's community profile, passing the foremanId of the post.
                    Intent intentPersonalCenter = new Intent(mContext, CommunityPersonalActivity.class);
                    intentPersonalCenter.putExtra("foremanId", mData.foremanId);
                    startActivity(intentPersonalCenter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to the share SDK before this activity's own request codes are
        // handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Nothing to read here: startCamera already set mAvatarUri to the file the camera
                // wrote.
                case 1001:
                    //拿到拍摄的图片的uri做后续处理
                    break;
                case 1002:
                    //拿到从相册中选择的图片所对应的uri
                    mAvatarUri = data.getData();
                    break;
                default:
                    // Unknown request codes return before any bitmap decoding.
                    return;
            }

            // Decodes the chosen image and shows it in the comment dialog; setting bitmap makes
            // the next submit upload it first, and a decode failure is only logged.
            if (mAvatarUri != null) {
                try {
                    bitmap = BitmapUtil.getBitmapFormUri(this, mAvatarUri);
                    dialog.showImage(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
