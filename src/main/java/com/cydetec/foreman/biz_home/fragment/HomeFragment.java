/*
 * Runs the app's home screen: a pull-to-refresh news list whose header holds a banner carousel, a
 * daily almanac summary and a strip of shortcut tabs. For accounts not of type "2", the header
 * also shows site, attendance and wage statistics. onCreateView starts the first homepage request,
 * init() builds the list, header and listeners, and onResume re-checks the account type and
 * refreshes the statistics. The homepage response is kept in mData and drawn by initView, while
 * more news pages are appended through loadDataByPage, with pageNum shared between the refresh and
 * load-more paths. Location permissions are checked first, and the located city, or one picked in
 * CityPickerActivity, is shown in tvCity.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.CityPickerActivity;
import com.cydetec.foreman.biz_home.activity.MyConstructionSiteActivity;
import com.cydetec.foreman.biz_home.activity.ProjectListActivity;
import com.cydetec.foreman.biz_home.activity.QuoteListActivity;
import com.cydetec.foreman.biz_home.activity.SalaryManagerActivity;
import com.cydetec.foreman.biz_home.activity.SalaryToStayActivity;
import com.cydetec.foreman.biz_home.activity.WebViewActivity;
import com.cydetec.foreman.biz_home.adapter.HomeNewsAdapter;
import com.cydetec.foreman.biz_log.activity.AlmanacActivity;
import com.cydetec.foreman.biz_personal.activity.MyCasesActivity;
import com.cydetec.foreman.databinding.FragmentHomeBinding;
import com.cydetec.foreman.databinding.HeaderHomeBinding;
import com.cydetec.foreman.infrastructure.base.BaseMyFragment;
import com.cydetec.foreman.infrastructure.utils.BannerImageLoader;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LocationUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.MyHorizontalScrollView;
import com.cydetec.foreman.infrastructure.view.ScrollViewListener;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.XRecyclerView;
import com.cydetec.foreman.model.AlmanacBean;
import com.cydetec.foreman.model.AlmanacDetail;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HomeDate;
import com.cydetec.foreman.model.HomePage;
import com.cydetec.foreman.model.SiteStatisticsBean;
import com.youth.banner.listener.OnBannerClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseMyFragment implements View.OnClickListener {
    private FragmentHomeBinding bind;
    private HeaderHomeBinding bindHeader;
    /**
     * Request code for the city picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    private HomeNewsAdapter mAdapter;
    /**
     * Last successful homepage response. The banner click handler indexes mData.banner, so it has
     * to match the images currently loaded into the banner.
     */
    private HomeDate mData;
    /**
     * Next news page to ask for on load-more. It is 1 until a first page with news arrives,
     * initView then raises it to 2, and each non-empty extra page adds one more; a refresh puts it
     * back to 1.
     */
    private int pageNum = 1;
    /**
     * Today's date as [year, month, day] strings, filled by loadCalendarByDate and read again when
     * the almanac row is tapped.
     */
    private String[] date;
    private String identityType;//从SP获取到的登录用户的身份类型
    TextView textView;
    /**
     * Last horizontal offset computed for the green indicator from the tab strip's scroll
     * position.
     */
    private int width;
    /**
     * Measured pixel widths of the gray track and the green bar; both stay 0 until the runnables
     * posted in init() have run.
     */
    private int widthGary;
    private int widthGreen;
    /**
     * Request code sent with the runtime permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 2333;
    /**
     * Location starts only when every one of these is granted; if any is missing, the request asks
     * for the whole set again.
     */
    protected final String[] neededPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with no parent and not attached; the root it returns is handed
        // back from onCreateView for the fragment to host.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        // The first homepage request starts here. Its success path draws through initView, which
        // writes into bindHeader and mAdapter, so init() must have created those by the time a
        // response arrives.
        loadData();
        return bind.getRoot();
    }

    @Override
    public void init() {
        Log.e("userId", SettingsUtil.getUserId() + "");
        // Below Android 6.0 permissions are granted at install time, so location can start at
        // once; on newer releases they are checked and requested at run time first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startLocation();
        } else {
            requestPermissions(getActivity(), neededPermissions);
        }

        bind.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The header is inflated against the list only to get matching layout params, and is then
        // added as the list's header view so it scrolls with the news items.
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_home, bind.mRecyclerView, false);
        bind.mRecyclerView.addHeaderView(bindHeader.getRoot());

        mAdapter = new HomeNewsAdapter(mContext);
        bind.mRecyclerView.setAdapter(mAdapter);

        bind.mRecyclerView.setLoadingMoreEnabled(true);
        bind.mRecyclerView.setPullRefreshEnabled(true);
        bind.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole homepage, banner and first news page included, so
                // paging starts again from 1.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // pageNum is still 1 when no news page has loaded yet; load-more does nothing
                // then, because there is no first page to continue from.
                if(pageNum!=1)
                {
                    loadDataByPage();
                }
            }
        });

        bind.mRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击列表条目
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // position is used directly as an index into the adapter's list.
                intent.putExtra("id", mAdapter.getList().get(position).id);
                startActivity(intent);
                // Sets the tapped item's flag to 1 and redraws the list, so the changed state
                // shows when the user comes back from the web view.
                mAdapter.getList().get(position).flag=1;
                mAdapter.notifyDataSetChanged();
            }
        });

        //头布局banner
        bindHeader.viewBanner.setBannerStyle(0);
        bindHeader.viewBanner.setImageLoader(new BannerImageLoader());
        bindHeader.viewBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The code treats position as counting from 1: position 1 maps to
                // mData.banner.get(0), position 2 to get(1), and so on.
                intent.putExtra("url", mData.banner.get(position - 1).urlAddress);
                intent.putExtra("id", mData.banner.get(position - 1).id);
                intent.putExtra("title", mData.banner.get(position - 1).title);
                startActivity(intent);
            }
        });

        //监听页码改变
        bindHeader.viewBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The child whose index equals the selected position turns black and every other
                // child white; initBannerData adds one child per banner entry.
                for (int i = 0; i < bindHeader.layoutIndicator.getChildCount(); i++) {
                    ImageView img = (ImageView) bindHeader.layoutIndicator.getChildAt(i);
                    if (position == i) {
                        img.setImageResource(R.drawable.shape_pager_indicator_black);

                    } else {
                        img.setImageResource(R.drawable.shape_pager_indicator_white);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The almanac is fetched only here, not on refresh, so it stays on the date the fragment
        // was set up.
        loadCalendarByDate();
        bind.llCityChoose.setOnClickListener(this);
        bindHeader.tvSite.setOnClickListener(this);
        bindHeader.tvSalary.setOnClickListener(this);
        bindHeader.tvQuote.setOnClickListener(this);
        bindHeader.tvProduce.setOnClickListener(this);
        bindHeader.tvCase.setOnClickListener(this);

        bindHeader.layoutItemHomeForeman.llSiteTotal.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.llSiteBefore.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.llSiteIng.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.llSiteAfter.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.tvAccountingContractor.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.tvAccountingPoint.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.tvAccountingTotal.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.tvSalary1.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.tvSalary2.setOnClickListener(this);
        bindHeader.layoutItemHomeForeman.tvSalary3.setOnClickListener(this);
        // The screen width in pixels is read once and captured as widthX, both for the tab widths
        // below and for the scroll mapping in the listener.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();//获取屏幕
        Point point = new Point();
        defaultDisplay.getSize(point);//测量屏幕宽高
        final int widthX = point.x;//此为屏幕的宽
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindHeader.tvSite.getLayoutParams();
        // Each of the five shortcut tabs gets a quarter of the screen width, so together they are
        // 5/4 of the screen wide. On a 1080-pixel screen each tab is 270 pixels and the row is
        // 1350. The cast needs the tabs' parent to be a LinearLayout.
        params.width = widthX / 4;

        bindHeader.tvSite.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) bindHeader.tvSalary.getLayoutParams();
        params2.width = widthX / 4;
        bindHeader.tvSalary.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) bindHeader.tvQuote.getLayoutParams();
        params3.width = widthX / 4;
        bindHeader.tvQuote.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) bindHeader.tvProduce.getLayoutParams();
        params4.width = widthX / 4;
        bindHeader.tvProduce.setLayoutParams(params4);
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) bindHeader.tvCase.getLayoutParams();
        params5.width = widthX / 4;
        bindHeader.tvCase.setLayoutParams(params5);
        //头布局中的灰色view
        bindHeader.ivGary.post(new Runnable() {
            @Override
            public void run() {
                // The width is read in a posted runnable because it is still 0 before layout; the
                // queued runnable runs after the view has been measured.
                widthGary = bindHeader.ivGary.getWidth();
            }
        });
        //头布局中的绿色view
        bindHeader.ivGreen.post(new Runnable() {
            @Override
            public void run() {
                widthGreen = bindHeader.ivGreen.getWidth();
            }
        });
        //处理关于自定义view的滑动事件
        bindHeader.hsv.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                Log.i("cydetec1", "x = " + x + ",oldx = " + oldx);
                // l is how far the green bar can travel inside the gray one. The offset is scaled
                // so that a scroll of widthX/4, the width the fifth quarter-width tab adds beyond
                // one screen, moves the bar the full l. Multiplying before dividing keeps the
                // integer math from truncating to 0. Example: widthX 1080, gray 120 and green 40
                // give l 80; at x 135 the bar moves 80*135*4/1080 = 40, which is halfway.
                int l = (widthGary - widthGreen);
                width = (l * x * 4) / widthX;
                bindHeader.ivGreen.setX(width);

            }
        });

    }

    //可见事件
    @Override
    public void onResume() {
        super.onResume();
        // The account type is read on every resume, so the header follows any change in the stored
        // account, and for non-"2" accounts the statistics are fetched again each time the screen
        // comes back.
        judgeIdentityType();
    }

    /*
    * 首页数据的加载
    * */
    private void loadData() {
        NetWork.homePage(SettingsUtil.getUserId(), SettingsUtil.getToken(), new Observer<BaseResult<HomeDate>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<HomeDate> homeDateBaseResult) {

                // Code 0 marks success; any other code shows the server's message and leaves the
                // earlier data on screen.
                if (homeDateBaseResult.getCode() == 0) {
                    mData = homeDateBaseResult.getData();
                    initView();
                } else {
                    ToastUtil.show(getActivity(),homeDateBaseResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // mData keeps its earlier value on failure, so the banner and list from the last
                // success stay in place.
                ToastUtil.show(getActivity(),"加载失败，请检查网络设置");
                bind.mRecyclerView.setRefreshComplete();
            }

            @Override
            public void onComplete() {
                // The refresh spinner is cleared in onComplete, and also in onError.
                bind.mRecyclerView.setRefreshComplete();
            }
        });
    }

    /*
    * 黄历数据的加载
    * */
    private void loadCalendarByDate() {
        // Formatting as yyyy-MM-dd and splitting on "-" gives [year, month, day] with two-digit
        // month and day. The header shows month/day, and the request joins all three parts back
        // together.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).split("-");
        bindHeader.tvDate.setText(date[1] + "/" + date[2]);
        //调用黄历接口
        NetWork.getCalendarRecordByDate(date[0] + "-" + date[1] + "-" + date[2], new Observer<BaseResult<AlmanacBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseResult<AlmanacBean> result) {
                if (result.getCode() == 0) {
                    // A missing result, record or content string is only logged, so the benefit
                    // text and the almanac click listener are left unset.
                    if (result.getData() == null || result.getData().obj == null || result.getData().obj.content == null) {
                        LogUtil.d("debug", "黄历查询失败");
                    } else {
                        // content holds JSON text that Gson turns into AlmanacDetail; the listener
                        // below captures the parsed object and passes it whole to AlmanacActivity.
                        AlmanacDetail obj = new Gson().fromJson(result.getData().obj.content, AlmanacDetail.class);
                        bindHeader.tvBenefit.setText("宜 " + obj.yi);
                        bindHeader.llAlmanac.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The detail goes in as a Serializable, and the date parts go in
                                // as separate strings read from the date field at the moment of
                                // the tap.
                                bundle.putSerializable("obj", obj);
                                bundle.putString("year", date[0]);
                                bundle.putString("month", date[1]);
                                bundle.putString("day", date[2]);
                                startActivity(new Intent(mContext, AlmanacActivity.class).putExtras(bundle));
                            }
                        });
                    }


                } else {
                    ToastUtil.show(getActivity(), result.getMsg());
                }
            }

            // Almanac request failures are silent: nothing is logged or shown.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /*
    * 条目的分页加载
    * */
    private void loadDataByPage() {
        // pageNum is read when the call is made, so the page requested is whatever the earlier
        // successes advanced it to.
        NetWork.homePageByPage(pageNum, SettingsUtil.getToken(), new Observer<BaseResult<HomePage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<HomePage> data) {

                if (data.getCode() == 0) {
                    //更新adapter
                    if (!ListUtil.isEmpty(data.getData().list)) {
                        mAdapter.addList(data.getData().list);
                        bind.mRecyclerView.setNoMore(false);
                        pageNum++;
                    } else {
                        bind.mRecyclerView.setNoMore(true);
                    }
                } else {
                    // A failure code or network error leaves pageNum unchanged, so the next
                    // load-more asks for the same page again.
                    bind.mRecyclerView.setLoadError();
                }
            }

            @Override
            public void onError(Throwable e) {
                bind.mRecyclerView.setLoadError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
* 初始化首页数据
* */
    private void initView() {
        //判断服务器返回的banner是否为null
        if (!ListUtil.isEmpty(mData.banner)) {
            // The banner block is shown only when the response has at least one entry; otherwise
            // it is removed from the layout.
            initBannerData();
            bindHeader.layoutBanner.setVisibility(View.VISIBLE);

        } else {

            bindHeader.layoutBanner.setVisibility(View.GONE);

        }
        //判断服务器返回的新闻列表是为null
        if (ListUtil.isEmpty(mData.list)) {
            // With no news pageNum is not advanced and stays 1, so onLoadMore does nothing until a
            // refresh brings back items.
            bind.mRecyclerView.setLoadMoreComplete();
        } else {
            // setList replaces rather than appends, so a refresh drops the pages that load-more
            // had added.
            mAdapter.setList(mData.list);
            Log.d("集合长度", mData.list.size() + "");
            //设置是否下拉加载更多
            bind.mRecyclerView.setNoMore(false);
            pageNum++;
        }

    }

    /*
    * 判断当前身份是监理还是工长
    * */
    private void judgeIdentityType() {
        identityType = SettingsUtil.getAccountType();//账户类型 ：2 监理

        // Putting the constant first means a null account type falls into the else branch and is
        // handled like any other non-"2" account.
        if ("2".equals(identityType)) {
            bindHeader.layoutItemHomeForeman.getRoot().setVisibility(View.GONE);
            bindHeader.tvSalary.setVisibility(View.GONE);
            bindHeader.rlHuadong.setVisibility(View.GONE);
        } else {
            bindHeader.layoutItemHomeForeman.getRoot().setVisibility(View.VISIBLE);
            bindHeader.tvSalary.setVisibility(View.VISIBLE);
            bindHeader.rlHuadong.setVisibility(View.VISIBLE);
            // Statistics are requested only when the foreman block is visible; for type "2"
            // accounts they are not fetched.
            queryUserSiteCount();
        }
    }

    /*
    * 初始化并加载banner数据
    * */
    private void initBannerData() {
        // Images are collected in banner order, and the dots below are built in the same order, so
        // dot i belongs to image i.
        if (!ListUtil.isEmpty(mData.banner)) {
            List<String> bannerImgs = new ArrayList<>();
            for (int i = 0; i < mData.banner.size(); i++) {
                bannerImgs.add(mData.banner.get(i).picture);
            }
            bindHeader.viewBanner.setImages(bannerImgs);
            bindHeader.viewBanner.start();
            //添加指示条
            bindHeader.layoutIndicator.removeAllViews();
            for (int i = 0; i < mData.banner.size(); i++) {
                ImageView img = new ImageView(getContext());
                if (i == 0) {
                    img.setImageResource(R.drawable.shape_pager_indicator_black);
                } else {
                    img.setImageResource(R.drawable.shape_pager_indicator_white);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 2dp margin on the left and the right, turned into pixels, puts adjacent dots
                // 4dp apart.
                lp.setMargins(DpUtil.dp2px(mContext, 2), 0, DpUtil.dp2px(mContext, 2), 0);
                bindHeader.layoutIndicator.addView(img, lp);
            }
            bindHeader.viewBanner.setVisibility(View.VISIBLE);
            bindHeader.layoutIndicator.setVisibility(View.VISIBLE);
        } else {
            bindHeader.viewBanner.setVisibility(View.INVISIBLE);
            bindHeader.layoutIndicator.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and the switch below then picks a screen by view
        // id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llCityChoose:
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tvSite:
                //我的工地
                startActivity(new Intent(mContext, MyConstructionSiteActivity.class));
                break;
            case R.id.ll_site_ing:
                //进行中工地
                Intent intent = new Intent(mContext, MyConstructionSiteActivity.class);
                Bundle bundle = new Bundle();
                // pos is 1 for in-progress sites here and 2 for completed sites below; the total
                // and not-started entries start the same activity with no pos.
                bundle.putInt("pos", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvCase:
                //工地案例
                Intent caseIntent = new Intent(mContext, MyCasesActivity.class);
                caseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(caseIntent);
                break;
            case R.id.tvProduce:
                //项目动态
                startActivity(new Intent(mContext, ProjectListActivity.class));
                break;
            case R.id.tvQuote:
                //报价工具
                startActivity(new Intent(mContext, QuoteListActivity.class));

                break;
            case R.id.tvSalary:
                //工资管理
                startActivity(new Intent(mContext, SalaryManagerActivity.class));

                break;
            case R.id.ll_site_after:
                //已完工工地
                Intent intent1 = new Intent(mContext, MyConstructionSiteActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("pos", 2);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            // This case has no break and falls into the total case, so both open the site list
            // without a pos.
            case R.id.ll_site_before:
                //待开工工地
            case R.id.ll_site_total:
                //工地总数

                startActivity(new Intent(mContext, MyConstructionSiteActivity.class));
                break;
            // The three count entries fall through to one target and all open salary management.
            case R.id.tv_accounting_total:
                //出勤数量 总工数
            case R.id.tv_accounting_contractor:
                //包工数量
            case R.id.tv_accounting_point:
                //点工数量
                startActivity(new Intent(mContext, SalaryManagerActivity.class));
                break;
            // The three amount entries fall through to one target and all open
            // SalaryToStayActivity.
            case R.id.tv_salary1:
                //总金额
            case R.id.tv_salary2:
                //包工金额
            case R.id.tv_salary3:
                //点工金额
                startActivity(new Intent(mContext, SalaryToStayActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * A null activity does nothing, so location does not start. If any permission is missing, the
     * full set is requested through the fragment's own requestPermissions(String[], int), whose
     * answer arrives in onRequestPermissionsResult; if none is missing, location starts at once.
     */
    public void requestPermissions(Activity activity, String[] permissions) {

        if (activity != null) {
            List<String> deniedPermissions = findDeniedPermissions(activity, permissions);
            if (!deniedPermissions.isEmpty()) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                startLocation();
            }
        }
    }

    private void startLocation() {
        // On success tvCity shows the city from BDLocation; on error it shows a failure text. A
        // later pick from the city picker overwrites either one.
        LocationUtil.getLocation(new LocationUtil.LocationListener() {
            @Override
            public void onReceiveLocation(double lo, double la, BDLocation bdLocation) {
                bind.tvCity.setText(bdLocation.getCity());

            }

            @Override
            public void onError() {
                bind.tvCity.setText("失败");
            }
        });
    }

    private List<String> findDeniedPermissions(Activity activity, String... permissions) {
        // Returns an empty list when every permission is granted, which requestPermissions treats
        // as the signal to start location.
        List<String> denyPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(permission);
            }
        }
        return denyPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                List<String> deniedPermissions = new ArrayList<>();
                // permissions and grantResults are parallel arrays, so permissions[i] names the
                // permission whose outcome is grantResults[i].
                for (int i = 0, len = grantResults.length; i < len; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                // Location starts only when no result is a denial; one denial out of five is
                // enough to show the toast instead. An empty grantResults leaves the denied list
                // empty, so location starts.
                if (deniedPermissions.size() > 0) {
                    Toast.makeText(getActivity(), "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show();
                } else {
                    startLocation();
                }
                break;
            }
        }
    }

    /*
    * 获取工地智能统计数据
    * */
    private void queryUserSiteCount() {

        NetWork.queryUserSiteCount(SettingsUtil.getToken(), new Observer<BaseResult<SiteStatisticsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<SiteStatisticsBean> siteStatisticsBeanBaseResult) {

                // A non-zero code shows the server message, and a code of 0 with null data leaves
                // the numbers shown before.
                if (siteStatisticsBeanBaseResult.getCode() == 0) {
                    if (siteStatisticsBeanBaseResult.getData() != null) {
                        int totalCount = siteStatisticsBeanBaseResult.getData().getTotalCount();//工地总数
                        int notStartCount = siteStatisticsBeanBaseResult.getData().getNotStartCount();//待开工
                        int beUnderCount = siteStatisticsBeanBaseResult.getData().getBeUnderCount();//进行中
                        int completeCount = siteStatisticsBeanBaseResult.getData().getCompleteCount();//已完工

                        int peopleTotal = siteStatisticsBeanBaseResult.getData().getPeopleTotal();//出勤人数总数
                        int attendanceNormal = siteStatisticsBeanBaseResult.getData().getAttendanceNormal();//出勤
                        int attendanceAbnormal = siteStatisticsBeanBaseResult.getData().getAttendanceAbnormal();//缺勤
                        int unAttendance = siteStatisticsBeanBaseResult.getData().getUnAttendance();//今日待考勤

                        // Total, contractor and hourly figures come from three nested objects of
                        // the response, each read through its own getter.
                        int workCount = siteStatisticsBeanBaseResult.getData().getFormeanTotal().getWorkCount();//总工数
                        int totalWage = siteStatisticsBeanBaseResult.getData().getFormeanTotal().getTotalWage();//总计金额数
                        int contractorCount = siteStatisticsBeanBaseResult.getData().getFormeanContractor().getContractorCount();//包工数
                        int contractorWage = siteStatisticsBeanBaseResult.getData().getFormeanContractor().getContractorWage();//包工金额数
                        int hourlyCount = siteStatisticsBeanBaseResult.getData().getFormeanHourly().getHourlyCount();//点工数
                        int hourlyWage = siteStatisticsBeanBaseResult.getData().getFormeanHourly().getHourlyWage();//点工金额数


                        // Each int is joined with a string before setText, because setText(int)
                        // would treat the number as a resource id rather than as text.
                        bindHeader.layoutItemHomeForeman.tvSiteTotal.setText(totalCount + "");
                        bindHeader.layoutItemHomeForeman.tvSiteBefore.setText(notStartCount + "");
                        bindHeader.layoutItemHomeForeman.tvSiteIng.setText(beUnderCount + "");
                        bindHeader.layoutItemHomeForeman.tvSiteAfter.setText(completeCount + "");
                        bindHeader.layoutItemHomeForeman.tvAttendanceTotal.setText(peopleTotal + "");
                        bindHeader.layoutItemHomeForeman.tvAttendanceNormal.setText(attendanceNormal + "");
                        bindHeader.layoutItemHomeForeman.tvAttendanceAbsence.setText(attendanceAbnormal + "");
                        bindHeader.layoutItemHomeForeman.tvAttendanceBefore.setText(unAttendance + "");
                        bindHeader.layoutItemHomeForeman.tvSalary1.setText(totalWage + "元");
                        bindHeader.layoutItemHomeForeman.tvAccountingTotal.setText("总工" + workCount + "笔");
                        bindHeader.layoutItemHomeForeman.tvSalary2.setText(contractorWage + "元");
                        bindHeader.layoutItemHomeForeman.tvAccountingContractor.setText("包工" + contractorCount + "笔");
                        bindHeader.layoutItemHomeForeman.tvSalary3.setText(hourlyWage + "元");
                        bindHeader.layoutItemHomeForeman.tvAccountingPoint.setText("点工" + hourlyCount + "笔");


                    }
                } else {
                    ToastUtil.show(mContext, siteStatisticsBeanBaseResult.getMsg());
                }
            }

            // Request errors are ignored, so the header keeps the last statistics it showed.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code is handled, and only with RESULT_OK and non-null
        // data; the picked name in "picked_city" replaces the located city.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    bind.tvCity.setText(city);
                }
            }
        }
    }


}
