/*
 * Edits a project quote manifest as eight pages in a ViewPager kept in step with a radio group:
 * six room pages built as QuoteManifestNormalFragment (types "1" to "6") and two pages built as
 * QuoteManifestOtherFragment (types "12" and "13"). Code that reaches the pages casts them by list
 * index, so indices 0–5 must stay the normal fragments and 6–7 the other ones. calculate() sums
 * price and item count across all pages into totalPrice and totalNum, and the next button sends
 * those stored values on. With moduleType 2 the button serializes the room pages and opens
 * FeeAdjustActivity. With moduleType 1 it checks that every page is loaded and filled, then
 * uploads the quote. A template path fetches the user's quotes, offers the displayable ones in a
 * wheel popup and pushes the chosen quote's lists into the matching pages.
 */
package com.cydetec.foreman.biz_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.adapter.QuoteViewPagerAdapter;
import com.cydetec.foreman.biz_home.fragment.QuoteManifestNormalFragment;
import com.cydetec.foreman.biz_home.fragment.QuoteManifestOtherFragment;
import com.cydetec.foreman.biz_order.activity.FeeAdjustActivity;
import com.cydetec.foreman.databinding.ActivityQuoteManifestBinding;
import com.cydetec.foreman.infrastructure.Base2Activity;
import com.cydetec.foreman.infrastructure.utils.GsonUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.infrastructure.view.WheelViewPopupWindow;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.HouseInfoBean1;
import com.cydetec.foreman.model.ProjectQuoteManifest;
import com.cydetec.foreman.model.ProjectQuoteUpload;
import com.cydetec.foreman.model.QuoteAmoubtsUpload;
import com.cydetec.foreman.model.QuoteListBean;
import com.cydetec.foreman.model.QuoteStatistic;
import com.cydetec.foreman.model.SixHomeItem;
import com.cydetec.foreman.model.SolftAndComUpBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class QuoteManifestActivity extends Base2Activity implements View.OnClickListener {
    private ActivityQuoteManifestBinding bind;
    private QuoteViewPagerAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page to open first, read from the "position" extra (default 0).
     */
    private int position;
    public String getOpenType() {
        return openType;
    }

    /**
     * Read-only mode when it is "3": the next button is hidden and gets no listener.
     */
    private String openType;
    private int moduleType;//1：提交清单，2：进入费用调整
    /**
     * Holds one list per page; the fee adjustment path refills the first six just before
     * serializing.
     */
    private ArrayList<ArrayList<ProjectQuoteManifest>> manifestsList;
    /**
     * Written only by calculate(), so the totals sent on are those of its last call, or 0 if it
     * never ran.
     */
    private float totalPrice=0;
    private int totalNum=0;
    /**
     * From the "id" extra (default -1); forwarded as the long "orderId" to the fee adjustment
     * screen.
     */
    private int quoteId;
    /**
     * Holds the full quote list from the server, including entries that are not displayed.
     */
    private List<QuoteListBean.QuoteList> quoteLists;
    /**
     * Kept parallel to quoteListsNew: entry i names the quote at index i there, so a wheel
     * position maps straight to a quote.
     */
    private List<String> quoteNameLists;
    private List<QuoteListBean.QuoteList> quoteListsNew;
    private WheelViewPopupWindow templateDialog;
    private Button btnRight;
    private int newDecorationType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_quote_manifest);
        setContentView(bind.getRoot());
        init();
    }

    private void init() {
        setTitle("工程报价清单");
        position = getIntent().getIntExtra("position",0);
        moduleType = getIntent().getIntExtra("moduleType",-1);
        openType = getIntent().getStringExtra("open_type");
        quoteId = getIntent().getIntExtra("id",-1);
        newDecorationType = getIntent().getIntExtra("key:new_decoration_type", -1);
        mAdapter = new QuoteViewPagerAdapter(getSupportFragmentManager());
        bind.mViewPager.setAdapter(mAdapter);
        // With eight pages, a limit of 7 keeps every other page alive from any position, so no
        // fragment's views are torn down while the user swipes.
        bind.mViewPager.setOffscreenPageLimit(7);
        // The type strings passed here are the keys that isCompleteInput() returns and that
        // getToast() maps to messages.
        fragments.add(QuoteManifestNormalFragment.getInstance("1"));
        fragments.add(QuoteManifestNormalFragment.getInstance("2"));
        fragments.add(QuoteManifestNormalFragment.getInstance("3"));
        fragments.add(QuoteManifestNormalFragment.getInstance("4"));
        fragments.add(QuoteManifestNormalFragment.getInstance("5"));
        fragments.add(QuoteManifestNormalFragment.getInstance("6"));
        fragments.add(QuoteManifestOtherFragment.getInstance("12"));
        fragments.add(QuoteManifestOtherFragment.getInstance("13"));
        mAdapter.setFragments(fragments);

        // One list per page, in the same order as fragments. The room pages' items are copied in
        // when it is serialized for the fee adjustment screen.
        manifestsList = new ArrayList<>(fragments.size());
        for (int i = 0; i < fragments.size(); i++) {
            manifestsList.add(new ArrayList<ProjectQuoteManifest>());
        }

        //viewpagerIndicate 监听
        bind.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the radio group's children are in page order. The radio listener then
                // asks for the page that is already showing.
                bind.rgItem.check(bind.rgItem.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // RxRadioGroup.checkedChanges also emits the current checked id on subscribe, so this can
        // move the pager once right away.
        RxRadioGroup.checkedChanges(bind.rgItem).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Maps each radio id to its page index 0–7. Any other id, such as -1 when nothing
                // is checked, is ignored.
                switch (integer) {
                    case R.id.ctv_apqm_room:
                        bind.mViewPager.setCurrentItem(0, true);
                        break;
                    case R.id.ctv_apqm_hall:
                        bind.mViewPager.setCurrentItem(1, true);
                        break;
                    case R.id.ctv_apqm_kitchen:
                        bind.mViewPager.setCurrentItem(2, true);
                        break;
                    case R.id.ctv_apqm_toilet:
                        bind.mViewPager.setCurrentItem(3, true);
                        break;
                    case R.id.ctv_apqm_balcony:
                        bind.mViewPager.setCurrentItem(4, true);
                        break;
                    case R.id.ctv_apqm_gangway:
                        bind.mViewPager.setCurrentItem(5, true);
                        break;
                    case R.id.ctv_apqm_synthesize:
                        bind.mViewPager.setCurrentItem(6, true);
                        break;
                    case R.id.ctv_apqm_soft:
                        bind.mViewPager.setCurrentItem(7, true);
                        break;
                }
            }
        });
        if("3".equals(openType)){
            bind.tvNext.setVisibility(View.GONE);
        }else{
            bind.tvNext.setVisibility(View.VISIBLE);
            bind.tvNext.setOnClickListener(this);
        }
        // Runs after the radio subscription, so the page requested by the intent wins over the
        // pager move caused by the subscription's first emission.
        bind.mViewPager.setCurrentItem(position);
        LogUtil.d("debug","位置："+position);
    }

    /**
     * Requests page 1 with a size of 1000 for the current user. On code 0 it keeps only entries
     * with display == 1, then either opens the template picker or shows a toast. The loading
     * dialog is closed in onError and onComplete only.
     */
    private void getQuoteList() {
        showLoadingDialog();
        NetWork.quoteList(SettingsUtil.getUserId()
                , 1
                , 1000
                , new Observer<BaseResult<QuoteListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseResult<QuoteListBean> data) {
                        if (data.getCode() == 0) {
                            // 响应成功
                            if(!ListUtil.isEmpty(data.getData().quoteList)){
                                quoteLists = data.getData().quoteList;
                                quoteNameLists = new ArrayList<>();
                                quoteListsNew = new ArrayList<>();
                                for (QuoteListBean.QuoteList quote:data.getData().quoteList){
                                    // Adds each displayed quote's name and the quote itself to the
                                    // two parallel lists in the same step, which keeps their
                                    // indices aligned.
                                    if(1 == quote.display ){
                                        quoteNameLists.add(quote.communityName);
                                        quoteListsNew.add(quote);
                                    }
                                }
                                if(!ListUtil.isEmpty(quoteNameLists)){
                                    showQuoteTemplateDialog();
                                }else{
                                    ToastUtil.showToast("您还未添加任何有效的报价");
                                }
                            }else{
                                ToastUtil.showToast("您还未添加任何有效的报价");
                            }
                        }
                        else {
                            // A non-zero code shows the server message and leaves the stored lists
                            // as they were.
                            ToastUtil.show(QuoteManifestActivity.this.mContext, data.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    private void showQuoteTemplateDialog() {
        // Built only once. The wheel keeps the name list it was given first, and later selections
        // index into the current quoteListsNew.
        if (templateDialog == null) {
            templateDialog = new WheelViewPopupWindow(mContext, null, quoteNameLists, 2, 0, new WheelViewPopupWindow.CheckCallBack() {
                @Override
                public void onCheck(int position, String value) {
                    if(!ListUtil.isEmpty(quoteListsNew)){
                        getQuoteDetailDataByQuoteId(quoteListsNew.get(position).id);
                    }
                }

                @Override
                public void onUnCheck() {

                }
            });
        }
        templateDialog.showAtLocation(btnRight, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The parameter hides the field of the same name, so loading a template never changes the
     * quoteId that is forwarded to fee adjustment.
     */
    private void getQuoteDetailDataByQuoteId( int quoteId){
        showLoadingDialog();
        NetWork.getQuoteStatistic(quoteId, new Observer<BaseResult<QuoteStatistic>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult<QuoteStatistic> data) {
                // A success with null data is ignored without any message.
                if (data.getCode() == 0) {
                        // 响应成功
                        if(data.getData() != null){
                            templateApply(data.getData());
                        }
                }
                else {
                    ToastUtil.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }

    //套用模版操作
    private void templateApply(QuoteStatistic data) {
        try{
            if (!ListUtil.isEmpty(data.roomProjectList)) {
                ((QuoteManifestNormalFragment) fragments.get(0)).setTemplate(data.roomProjectList);
            }
            if (!ListUtil.isEmpty(data.hallProjectList)) {
                ((QuoteManifestNormalFragment) fragments.get(1)).setTemplate(data.hallProjectList);
            }
            if (!ListUtil.isEmpty(data.kitchenProjectList)) {
                ((QuoteManifestNormalFragment) fragments.get(2)).setTemplate(data.kitchenProjectList);
            }
            if (!ListUtil.isEmpty(data.guardProjectList)) {
                ((QuoteManifestNormalFragment) fragments.get(3)).setTemplate(data.guardProjectList);
            }
            if (!ListUtil.isEmpty(data.balconyProjectList)) {
                ((QuoteManifestNormalFragment) fragments.get(4)).setTemplate(data.balconyProjectList);
            }
            if (!ListUtil.isEmpty(data.hallwayAisleProjectList)) {
                ((QuoteManifestNormalFragment) fragments.get(5)).setTemplate(data.hallwayAisleProjectList);
            }
            if (!ListUtil.isEmpty(data.listComPre)) {
                ((QuoteManifestOtherFragment) fragments.get(6)).setTemplate(data.listComPre);
            }
            if (!ListUtil.isEmpty(data.listSoft)) {
                ((QuoteManifestOtherFragment) fragments.get(7)).setTemplate(data.listSoft);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.d("debug","template is error");
        }


    }

    //汇总计算总价
    public void calculate() {
        totalPrice = 0;
        totalNum = 0;
        for (int i = 0; i < fragments.size(); i++) {
            if (i <= 5) {
                totalPrice += ((QuoteManifestNormalFragment) fragments.get(i)).calculateByItem();
            } else {
                totalPrice += ((QuoteManifestOtherFragment) fragments.get(i)).calculateByItem();
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (i <= 5) {
                totalNum += ((QuoteManifestNormalFragment) fragments.get(i)).calculateItemNum();
            } else {
                totalNum += ((QuoteManifestOtherFragment) fragments.get(i)).calculateItemNum();
            }
        }
        LogUtil.d("debug", "合计：" + totalNum + "项工程" + " 总价" + totalPrice);
        bind.tvAllInfo.setText("共"+totalNum+"项工程  总价");
        bind.tvAmount.setText(PriceUtil.formatPrice(totalPrice));
    }


    /**
     * Builds one upload from the pages in order. The six room pages' SixHomeItem lists are joined
     * into a single list, page 6 supplies compreDto and page 7 supplies softDto. Totals come from
     * the last calculate().
     */
    private void putQuoteData(){
        showLoadingDialog();
        ProjectQuoteUpload upload = new ProjectQuoteUpload();
        SolftAndComUpBean soft = new SolftAndComUpBean();
        List<SixHomeItem> list = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
             if (i <= 5) {
                 List<SixHomeItem> six = ((QuoteManifestNormalFragment) fragments.get(i)).getUploadData();
                 // A page that returns null or an empty list adds nothing, and the pages after it
                 // still contribute.
                 if(!ListUtil.isEmpty(six)){
                    list.addAll(six);
                 }
             } else {
                 if(i==6){
                     soft.compreDto = ((QuoteManifestOtherFragment) fragments.get(i)).getComDataUpload();
                 }else if((i==7)){
                     soft.softDto = ((QuoteManifestOtherFragment) fragments.get(i)).getSoftDataUpload();
                 }
             }
        }
        QuoteAmoubtsUpload amount = new QuoteAmoubtsUpload();
        // The same "id" extra as quoteId, read again and set as both the amount id and
        // quotationId.
        amount.id = getIntent().getIntExtra("id", -1);
        amount.totalProject = totalNum;
        amount.projectAmount = totalPrice;
        upload.list = list;
        upload.projectQuotation = soft;
        upload.quotationSystem = amount;
        upload.quotationId = getIntent().getIntExtra("id", -1);
        NetWork.putQuoteData(upload, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (baseResult.getCode() == 0) {
                    ToastUtil.show(QuoteManifestActivity.this.mContext, "提交成功");
                    // Posts an empty QuotationSystemDetailsBean as a signal for EventBus
                    // subscribers, then closes the screen. A non-zero code keeps the screen open
                    // and shows the server message.
                    EventBus.getDefault().post(new HouseInfoBean1.QuotationSystemDetailsBean());
                    finish();
                } else {
                    ToastUtil.show(QuoteManifestActivity.this.mContext, baseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(QuoteManifestActivity.this.mContext, getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Turns a fragment's type key into a message naming the page that still has unfilled fields.
     * An unknown key gives an empty string.
     */
    private String getToast(String type) {
        String s = "";
        switch (type) {
            case "1":
                s = "卧室还有未填项";
                break;
            case "2":
                s = "客厅还有未填项";
                break;
            case "3":
                s = "厨房还有未填项";
                break;
            case "4":
                s = "卫生间还有未填项";
                break;
            case "5":
                s = "阳台还有未填项";
                break;
            case "6":
                s = "玄关及过道还有未填项";
                break;
            case "12":
                s = "综合还有未填项";
                break;
            case "13":
                s = "软装还有未填项";
                break;
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its own click handling still runs. Only tvNext is handled
        // here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tvNext:
                // Fee adjustment path: no load or completeness check is made. Pages 6 and 7 keep
                // the empty lists set in init, so the JSON always has eight inner arrays, for
                // example [[a,b,c],[],[],[],[],[],[],[]] when only the first page has three items.
                if(moduleType == 2){
                    for (int i = 0; i <= 5; i++) {
                        List<ProjectQuoteManifest> page = ((QuoteManifestNormalFragment) fragments.get(i)).getList();
                        // A null page list becomes an empty list. Otherwise the list is copied
                        // into a new ArrayList, while the items themselves are shared.
                        manifestsList.set(i, page == null ? new ArrayList<ProjectQuoteManifest>() : new ArrayList<>(page));
                    }
                    String json = GsonUtil.toJSONObject(manifestsList);
                    Intent it = new Intent(this, FeeAdjustActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("totalPrice",totalPrice);
                    it.putExtra("totalNum",totalNum);
                    it.putExtra("orderId",(long)quoteId);
                    it.putExtra("key:project_manifest",json);
                    it.putExtra("key:new_decoration_type",newDecorationType);
                    startActivity(it);
                } else if (moduleType == 1){//走提交

                    // First pass: every page must report its data as loaded, and the first one
                    // that has not aborted the submit with a wait message.
                    for (int i = 0; i < fragments.size(); i++) {
                        if (i <= 5) {
                            if(!((QuoteManifestNormalFragment) fragments.get(i)).isLoadComplete()){
                                ToastUtil.showToast("数据加载中，请稍侯...");
                                return;
                            }

                        } else {
                            if(!((QuoteManifestOtherFragment) fragments.get(i)).isLoadComplete()){
                                ToastUtil.showToast("数据加载中，请稍侯...");
                                return;
                            }
                        }
                    }

                    // Second pass: isCompleteInput() returns "" when a page is complete and its
                    // type key otherwise. The first incomplete page stops the submit and shows the
                    // message getToast() gives for that key.
                    for (int i = 0; i < fragments.size(); i++) {
                        if (i <= 5) {
                            if (!"".equals(((QuoteManifestNormalFragment) fragments.get(i)).isCompleteInput())) {
                                ToastUtil.show(mContext, getToast(((QuoteManifestNormalFragment) fragments.get(i)).isCompleteInput()));
                                return;
                            }
                        } else {
                            if (!"".equals(((QuoteManifestOtherFragment) fragments.get(i)).isCompleteInput())) {
                                ToastUtil.show(mContext, getToast(((QuoteManifestOtherFragment) fragments.get(i)).isCompleteInput()));
                                return;
                            }
                        }
                    }
                    // Reached only when every page is loaded and complete. Any moduleType other
                    // than 1 or 2, including the default -1, makes the button do nothing.
                    putQuoteData();
                }
                break;
        }
    }
}
