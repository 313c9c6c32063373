/*
 * Shows the detail of one of the user's own cases and lets the user share it, edit it or delete
 * it. The case arrives as a Parcelable extra under "key:case_to_edit", and its id drives three
 * requests: NetWork.myCaseDetail fills the text views and the image pager, CaseService.deleteCase
 * removes the case, and the share link is built from the same id. getData must succeed before
 * sharing does anything, because showPopupWindow reads the myCaseDetailBean stored by getData's
 * success path. Paging the images keeps the dot list and the "n/total" label in step, and
 * returning from the editor with RESULT_OK reloads everything.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.MyCasesDetailAdapter;
import com.cydetec.foreman.biz_home.fragment.MyCasesDetailFragment;
import com.cydetec.foreman.biz_personal.activity.AddCaseActivity;
import com.cydetec.foreman.biz_personal.activity.MyCasesActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.base.api.CaseService;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.HttpUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.LoginOutDialog;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.CommonCaseItem;
import com.cydetec.foreman.model.MyCaseDetailBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCasesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tvDes;

    @BindView(R.id.rl_amc_back)
    RelativeLayout rlAmcBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_editor)
    ImageView ivEditor;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_page)
    TextView tvPage;


    private ViewPager mViewPager;  //轮播的viewpager
    private List<String> mNewImages = new ArrayList<>();  //轮播图集合
    private int mCurrPageIndex;  //ViewPager所在的索引,非实际轮播位置
    private List<ImageView> mDots = new ArrayList<>();  //底部小圆点
    private LinearLayout.LayoutParams mDotParams;  //小圆点参数
    /**
     * Case passed in by the caller; its id is used by the detail, delete and share steps, so those
     * steps need it to be non-null.
     */
    private CommonCaseItem item2Edit;
    /**
     * Last successful detail response; stays null until getData succeeds, which makes
     * showPopupWindow do nothing until then.
     */
    private MyCaseDetailBean myCaseDetailBean;
    /**
     * One fragment per image URL, rebuilt on each successful load and handed to the shared
     * adapter.
     */
    private List<MyCasesDetailFragment> fragmentList;
    private MyCasesDetailAdapter myCasesDetailAdapter;
    /**
     * One-based number of the selected image, shown in the "page/total" label.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cases_detail;
    }

    @Override
    protected void initData() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The same extra key is used when this case is handed on to AddCaseActivity, so both
        // screens read one Parcelable.
        if (getIntent().hasExtra("key:case_to_edit")) {
            item2Edit = getIntent().getParcelableExtra("key:case_to_edit");

        }
        // Without a case there is no id to ask for, so no request is made and the text and pager
        // stay empty.
        if (item2Edit != null) {
            getData();
        }
        initView();
    }

    private void initView() {

    }

    /**
     * Builds one selectable dot per image and resets the counter label; it must run after
     * mNewImages holds the new list, or the dot count is wrong.
     */
    private void initDots() {

        mDots.clear();
        mDotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Turns 30dp into pixels for the current screen density, so the gap looks the same on
        // every device.
        mDotParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());  //小圆点间距
        for (int i = 0; i < mNewImages.size(); i++) {
            ImageView view = new ImageView(getApplicationContext());
            view.setImageResource(R.drawable.dot_selector);
            view.setSelected(false);
            mDots.add(view);
        }
        // The first dot starts selected because the pager shows the first image after its adapter
        // is set.
        if (mDots.size() > 0)
            mDots.get(0).setSelected(true);
        tvPage.setText("");
        // The label stays empty for zero or one image and reads "1/N" once there are at least two,
        // e.g. "1/3".
        if (mDots.size() > 1)
            tvPage.setText("1/" + mDots.size());
    }

    /**
     * 轮播 图设置监听器
     */
    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the old dot and selects the new one. The modulo keeps the index inside
                // the dot list: with 3 images, moving from page 0 to page 2 deselects dot 0 and
                // selects dot 2. An empty image list would divide by zero here.
                mDots.get(mCurrPageIndex % mNewImages.size()).setSelected(false);
                mCurrPageIndex = position;
                mDots.get(mCurrPageIndex % mNewImages.size()).setSelected(true);
                // Position is zero-based, so page 3 of 3 gives the label "3/3".
                page = position + 1;
                tvPage.setText(page + "/" + mDots.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // Asks for the case by id; all screen updates happen in onNext, and a failed request only
        // shows the network-error toast.
        NetWork.myCaseDetail(item2Edit.getId(), new Observer<BaseResult<MyCaseDetailBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<MyCaseDetailBean> baseResult) {
                // Code 0 is the success case; any other code shows the server's message and leaves
                // the screen as it was.
                if (baseResult.getCode() == 0) {
                    myCaseDetailBean = baseResult.getData();
                    // Each value is split on a literal dot. When it has exactly one dot, such as
                    // "1.Modern", only the part after the dot is shown ("Modern"); values with no
                    // dot or with two or more dots are shown whole.
                    String[] arr = baseResult.getData().getMyCaseDto().getDecorationType().split("\\.");
                    String[] arr1 = baseResult.getData().getMyCaseDto().getStyle().split("\\.");
                    String[] arr2 = baseResult.getData().getMyCaseDto().getUndertake().split("\\.");


                    String decorationType;
                    String style;
                    String undertake;

                    if (arr.length == 2){
                        decorationType = arr[1];
                    }else{
                        decorationType = baseResult.getData().getMyCaseDto().getDecorationType();
                    }

                    if (arr1.length == 2){
                        style = arr1[1];
                    }else{
                        style = baseResult.getData().getMyCaseDto().getStyle();
                    }

                    if (arr2.length == 2){
                        undertake = arr2[1];
                    }else{
                        undertake = baseResult.getData().getMyCaseDto().getUndertake();
                    }
                    // The first line joins address, decoration type and style with "|", and the
                    // second joins area, undertake and cost with the 万 unit, e.g. "120㎡|Full|15万".
                    tvOne.setText(baseResult.getData().getMyCaseDto().getAddress() + "|" + decorationType + "|" + style);
                    tvTwo.setText(baseResult.getData().getMyCaseDto().getHouseAreaString() + "|" + undertake + "|" + baseResult.getData().getMyCaseDto().getCost() + "万");
                    tvDes.setText(baseResult.getData().getMyCaseDto().getCaseDescription());
                    mNewImages.clear();
                    // The field now points at the list in the response, so later reads such as the
                    // dot count and the modulo in the page listener use these URLs.
                    mNewImages = baseResult.getData().getMyCaseDto().getList();
                    // The adapter is created once and reused on reloads; setFragments swaps its
                    // content.
                    if (myCasesDetailAdapter == null) {
                        myCasesDetailAdapter = new MyCasesDetailAdapter(getSupportFragmentManager());

                    }
                    mViewPager.setAdapter(myCasesDetailAdapter);
                    if (fragmentList == null) {
                        fragmentList = new ArrayList<>();
                    }

                    // Cleared before refilling so that a reload after editing does not keep the
                    // old images.
                    fragmentList.clear();
                    for (int i = 0; i < mNewImages.size(); i++) {
                        fragmentList.add((MyCasesDetailFragment.newInstance(mNewImages.get(i))));
                    }
                    myCasesDetailAdapter.setFragments(fragmentList);
                    // Order matters: the dots are built from the new image list, and only then is
                    // the page listener attached, because the listener indexes into mDots.
                    initDots();  //初始化底部小圆点
                    initViewPagerListener();  // 轮播图设置监听器
                } else {
                    ToastUtil.show(mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * One handler for the four header buttons, picked by view id.
     */
    @OnClick({R.id.iv_share, R.id.iv_editor, R.id.iv_delete, R.id.rl_amc_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                showPopupWindow();

                break;
            case R.id.iv_editor:
                Intent it = new Intent(this, AddCaseActivity.class);
                it.putExtra("key:case_to_edit", item2Edit);
                // Request code 10 matches the check in onActivityResult; this activity finishes
                // straight after starting the editor.
                startActivityForResult(it, 10);
                finish();
                break;
            case R.id.iv_delete:
                showDiaslog();
                break;
            case R.id.rl_amc_back:
                finish();
                break;
        }
    }


    /**
     * Asks for confirmation before deleting; only the confirm button calls deleteCase, and both
     * buttons close the dialog.
     */
    private void showDiaslog() {
        final LoginOutDialog dialog = LoginOutDialog.createBuilder(this)
                .setMsg("与这张图片同时发布的照片和 数据都会被删")
                .setLeftMsg("返回", R.color.text2)
                .setRightMsg("确定", R.color.new_green);
        dialog.setOKOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes by the id of the case passed in, not by anything in the loaded detail.
                deleteCase(item2Edit.getId());

                dialog.dismiss();
            }
        });


        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 删除案例
     */
    public void deleteCase(int myCaseId) {
        // The request runs on the io scheduler and reports back on the main thread, so the toasts
        // and the navigation below run on the UI thread.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(HttpUtil.getInstance().createService(CaseService.class).deleteCase(myCaseId)
                .subscribeOn(Schedulers.io()) // 用来指定被观察者（subscribeOn()）和 观察者subscribe()、onNext()...onError()）在那个线程
                .observeOn(AndroidSchedulers.mainThread()) // 用来指定观察者运行的线程
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult stringBaseResult) throws Exception {
                                   // A false result flag shows the numeric result code; true shows
                                   // a success toast and returns to the case list.
                                   if (!stringBaseResult.getResultFlag()) {
                                       Toast.makeText(MyCasesDetailActivity.this, String.valueOf(stringBaseResult.getCode()), Toast.LENGTH_LONG).show();
                                   } else {
                                       Toast.makeText(MyCasesDetailActivity.this, "案例删除成功", Toast.LENGTH_LONG).show();
                                       // CLEAR_TOP brings an existing case list to the front and
                                       // removes the screens above it, this detail screen
                                       // included, instead of stacking a new copy.
                                       Intent intent = new Intent(MyCasesDetailActivity.this, MyCasesActivity.class);
                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                       startActivity(intent);
                                   }
                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.show(mContext, getResources().getString(R.string.net_error));
                            }
                        }));

    }

    /**
     * Shares only after a successful load with at least one image, because the first image becomes
     * the share thumbnail.
     */
    public void showPopupWindow() {

        if (myCaseDetailBean == null)
            return;
        if (myCaseDetailBean.getMyCaseDto().getList() == null || myCaseDetailBean.getMyCaseDto().getList().size() <= 0)
            return;

        // Loads the first image as a 200x200 center-cropped bitmap; the share sheet opens only in
        // onResourceReady, so a failed load never reaches the sharing code.
        Glide
                .with(MyCasesDetailActivity.this)
                .load(myCaseDetailBean.getMyCaseDto().getList().get(0))
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default)
                .into(new SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //图片加载完成后回调
                        String url = "https://www.share-host.example//elandlordsvr/sweepstakes/html/sharie_cases.html?caseId=";
                        // The case id is appended as the caseId query value of the share link.
                        url = url + item2Edit.getId() + "";
                        UMWeb web = new UMWeb(url);
                        web.setTitle("装修效果图");//标题
                        if (myCaseDetailBean != null && myCaseDetailBean.getMyCaseDto().getCaseDescription()!=null)
                            web.setDescription(myCaseDetailBean.getMyCaseDto().getCaseDescription());//描述
                        // The loaded bitmap becomes the thumbnail; the description is added only
                        // when the case has one.
                        if (myCaseDetailBean != null)
                            web.setThumb(new UMImage(mContext, resource));  //缩略图
                        // Limits the share sheet to WeChat and shows a toast only when sharing
                        // succeeds; start, error and cancel do nothing.
                        new ShareAction(MyCasesDetailActivity.this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        ToastUtil.showToast("分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).open();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 10 with RESULT_OK and only while a case is known, so a
        // cancelled edit keeps the current data.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (item2Edit != null) {
                getData();
            }
        }
    }

}
