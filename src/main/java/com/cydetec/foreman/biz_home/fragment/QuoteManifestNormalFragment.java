/*
 * Loads one room category's quote manifest for a QuoteManifestActivity host, draws every room as a
 * card of checked work items, and writes the user's edits back into the loaded model. The field
 * list is the single shared state: network callbacks, setTemplate and the two onActivityResult
 * branches (1001 replaces a whole group, 1002 patches one item) all change it and then call
 * initView, which rebuilds every card from it. The host reads the same list back through
 * calculateByItem, calculateItemNum, isCompleteInput and getUploadData. init must run after the
 * view exists, because every load path ends in initView, which dereferences bind.
 */
package com.cydetec.foreman.biz_home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.EditQuoteItemActivity;
import com.cydetec.foreman.biz_home.activity.ProjectEditInfoActivity;
import com.cydetec.foreman.biz_home.activity.QuoteManifestActivity;
import com.cydetec.foreman.databinding.FragmentQuoteManifestNormalBinding;
import com.cydetec.foreman.databinding.HeaderQuoteItemNameBinding;
import com.cydetec.foreman.databinding.ItemQuoteManifestBinding;
import com.cydetec.foreman.databinding.ItemQuoteSubManifestBinding;
import com.cydetec.foreman.infrastructure.base.BaseMyFragment;
import com.cydetec.foreman.infrastructure.utils.DpUtil;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.PriceUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectQuoteManifest;
import com.cydetec.foreman.model.ProjectQuoteManifestList;
import com.cydetec.foreman.model.SixHomeItem;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：报价清单 - 通用清单
 */
public class QuoteManifestNormalFragment extends BaseMyFragment implements View.OnClickListener {
    /**
     * Binding for the fragment layout, set in onCreateView; initView fails with a
     * NullPointerException if it is called before the view is created.
     */
    private FragmentQuoteManifestNormalBinding bind;
    /**
     * Room category code taken from the "type" argument; initView picks an icon for "1" to "6",
     * and onClick and addItem pass it through Integer.parseInt, so it must be numeric.
     */
    private String type;
    /**
     * Rooms of this category as returned by the server or given to setTemplate; each room holds
     * seven item lists, and the item objects here are mutated in place by the selection toggles
     * and edit results.
     */
    private List<ProjectQuoteManifest> list;
    /**
     * Read from the host intent's "moduleType" extra (-1 when absent) and passed only to the
     * editable load request.
     */
    private int moduleType ;
    /**
     * Quote id from the host intent's "id" extra, -1 when absent, sent with both load requests.
     */
    private int quoteId;
    private boolean isSelected;
    /**
     * Set to true by initView, so it turns true once the first list has been drawn, whether it
     * came from the network or from setTemplate.
     */
    private boolean isLoadComplete;
    /**
     * Collects the subscriptions of the load requests so that onDestroyView can cancel any that
     * are still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Lets the host tell whether a list has been drawn yet before it reads totals or upload data.
     */
    public boolean isLoadComplete() {
        return isLoadComplete;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the pending requests but leaves the container usable, so a later init
        // on a recreated view can add new subscriptions; without this a late response could reach
        // initView after the binding's views were torn down.
        mDisposables.clear();
    }

    /**
     * Replaces the model without a network call and redraws it right away; bind must already exist
     * and the list must be non-null, since initView iterates it directly.
     */
    public void setTemplate(List<ProjectQuoteManifest> list) {
        this.list = list;
        initView();
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in later
     * totals and redraws.
     */
    public List<ProjectQuoteManifest> getList() {
        return list;
    }

    /**
     * 获取需要上传的数据
     */
    public List<SixHomeItem> getUploadData() {
        // Stays null when there are no rooms, so callers get null instead of an empty list.
        List<SixHomeItem> data = null;
        if(!ListUtil.isEmpty(list)) {
            data = new ArrayList<>();
            for(int i=0;i<list.size();i++) {
                SixHomeItem quoMani = new SixHomeItem();
                // subtotal is the total field that initView wrote for this room, so it reflects
                // the last redraw and is not recomputed here.
                quoMani.projectListId = list.get(i).getId();
                quoMani.subtotal = list.get(i).total;
                // Checked ground items from the foundation and supplement lists are merged into
                // one list, foundation items first; for example 2 checked foundation items and 1
                // checked supplement item give 3 entries.
                quoMani.groundFoundationList = new ArrayList<>();
                if(!ListUtil.isEmpty(list.get(i).getGroundFoundationList())) {
                    quoMani.groundFoundationList.addAll(getCheckedData(list.get(i).getGroundFoundationList()));
                }
                if(!ListUtil.isEmpty(list.get(i).getGroundSupplementList())) {
                    quoMani.groundFoundationList.addAll(getCheckedData(list.get(i).getGroundSupplementList()));
                }
                // Other work has no foundation/supplement split, so only its single list is
                // filtered.
                quoMani.otherSuppleProject = new ArrayList<>();
                if(!ListUtil.isEmpty(list.get(i).getOtherSuppleProject())) {
                    quoMani.otherSuppleProject.addAll(getCheckedData(list.get(i).getOtherSuppleProject()));
                }
                // Top and wall groups are merged the same way as the ground group, foundation
                // items before supplement items.
                quoMani.topFoundationList = new ArrayList<>();
                if(!ListUtil.isEmpty(list.get(i).getTopFoundationList())) {
                    quoMani.topFoundationList.addAll(getCheckedData(list.get(i).getTopFoundationList()));
                }
                if(!ListUtil.isEmpty(list.get(i).getTopSuppleProjectList())) {
                    quoMani.topFoundationList.addAll(getCheckedData(list.get(i).getTopSuppleProjectList()));
                }
                quoMani.wallFoundationList = new ArrayList<>();
                if(!ListUtil.isEmpty(list.get(i).getWallFoundationList())) {
                    quoMani.wallFoundationList.addAll(getCheckedData(list.get(i).getWallFoundationList()));
                }
                if(!ListUtil.isEmpty(list.get(i).getWallSuppleProjectList())) {
                    quoMani.wallFoundationList.addAll(getCheckedData(list.get(i).getWallSuppleProjectList()));
                }
                data.add(quoMani);
            }
        }
        // Holds one SixHomeItem per room, in the same order as list.
        return data;
    }

    // 获取该数组中checked为true的数据
    private List<ProjectItem> getCheckedData(List<ProjectItem> Lists) {
        // Builds a fresh list in source order that holds only the items whose checked flag is
        // true; the items themselves are the same objects, so later edits to them change the
        // payload as well.
        List<ProjectItem> checkedData = new ArrayList<>();
        for(int i=0;i<Lists.size();i++) {
            if(Lists.get(i).isChecked()) {
                checkedData.add(Lists.get(i));
            }
        }
        return checkedData;
    }

    /**
     * Factory that stores the room category code under "type"; init reads it back, and because it
     * travels in the arguments it is restored with the fragment.
     */
    public static QuoteManifestNormalFragment getInstance(String num) {
        Bundle bundle = new Bundle();
        bundle.putString("type",num);
        QuoteManifestNormalFragment fragment = new QuoteManifestNormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the returned root is added to the container
        // by the fragment framework.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_quote_manifest_normal, null, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        // getArguments() is non-null only when the fragment was built through getInstance, which
        // init relies on.
        type = getArguments().getString("type");
        // The id and moduleType come from the host activity's intent, not from the fragment
        // arguments, so every fragment under one host shares them.
        quoteId = getActivity().getIntent().getIntExtra("id",-1);
        moduleType = getActivity().getIntent().getIntExtra("moduleType",-1);
        // Loading is started from init, so each call to init issues a new request and redraws when
        // it answers.
        loadData();
    }

    /**
     * 按项目计算总价
     */
    public float calculateByItem() {
        // Sums calculateItem over every room, each room adding its checked items from all seven
        // groups.
        float totalPrice = 0;
        if(!ListUtil.isEmpty(list)) {
            for(int i=0;i<list.size();i++) {
                totalPrice += calculateItem(i);
            }
            // Rounds through PriceUtil.formatPrice and parses the text back, so the returned float
            // carries whatever precision that formatter keeps.
            return Float.parseFloat(PriceUtil.formatPrice(totalPrice));
        } else {
            // No rooms, or an empty list, gives a total of 0.
            return 0;
        }
    }

    /**
     * 计算出已勾选条目个数
     */
    public int calculateItemNum() {
        // Counts the checked items across all seven groups of every room; for example two rooms
        // with 3 and 4 checked items give 7.
        int calculateItemNum = 0;
        if(!ListUtil.isEmpty(list)) {
            for(int i=0;i<list.size();i++) {
                // Each group goes through getCheckedItemNum, so groups that ListUtil reports as
                // empty add 0 rather than throwing.
                calculateItemNum = calculateItemNum +
                        getCheckedItemNum(list.get(i).getGroundFoundationList()) +
                        getCheckedItemNum(list.get(i).getGroundSupplementList()) +
                        getCheckedItemNum(list.get(i).getWallFoundationList()) +
                        getCheckedItemNum(list.get(i).getWallSuppleProjectList()) +
                        getCheckedItemNum(list.get(i).getTopFoundationList()) +
                        getCheckedItemNum(list.get(i).getTopSuppleProjectList()) +
                        getCheckedItemNum(list.get(i).getOtherSuppleProject());
            }
        }
        return calculateItemNum;
    }

    /**
     * Counts the items whose checked flag is true, returning 0 when ListUtil reports the list as
     * empty.
     */
    private int getCheckedItemNum(List<ProjectItem> srcData) {
        int size = 0;
        if(!ListUtil.isEmpty(srcData)) {
            for(ProjectItem data : srcData) {
                if(data.isChecked()) {
                    size++;
                }
            }
        }
        return size;
    }


    /**
     * Read-only data is fetched when the host's open type is "3" or the host intent carries
     * isComplete=true; otherwise the editable manifest is fetched along with moduleType.
     */
    private void loadData() {
        if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
            getQuoteManifestNormalOnlyView();
        }else {
            // isComplete defaults to false, so a host that never sets it gets the editable
            // request.
            if(getActivity().getIntent().getBooleanExtra("isComplete",false)) {
                getQuoteManifestNormalOnlyView();
            } else {
                getQuoteManifestNormal();
            }
        }

    }

    private void getQuoteManifestNormalOnlyView() {
        // Read-only request keyed only by quote id and room category.
        NetWork.getQuoteManifestNormalOnlyView(quoteId, type, new Observer<BaseResult<ProjectQuoteManifestList>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracks the subscription so onDestroyView can cancel it.
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<ProjectQuoteManifestList> data) {
                // Code 0 is treated as success; any other code shows the server's message and
                // leaves the current list and views unchanged.
                if(data.getCode() == 0) {
                    // Replaces the model, calls the host's calculate(), then rebuilds the cards,
                    // which also writes each room's total field.
                    list = data.getData().getList();
                    ((QuoteManifestActivity)getActivity()).calculate();
                    initView();
                } else {
                    ToastUtil.show(mContext,data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show the generic network error text and change nothing.
                ToastUtil.show(mContext,getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getQuoteManifestNormal() {
        // Editable request; the literal "3" and moduleType are sent as given, and the response is
        // handled the same way as the read-only one.
        NetWork.getQuoteManifestNormal(quoteId, type, "3", moduleType, new Observer<BaseResult<ProjectQuoteManifestList>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<ProjectQuoteManifestList> data) {
                // Same success rule as the read-only request: code 0 replaces list, calls the
                // host's calculate() and redraws.
                if(data.getCode() == 0) {
                    list = data.getData().getList();
                    ((QuoteManifestActivity)getActivity()).calculate();
                    initView();
                } else {
                    ToastUtil.show(mContext,data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the previous list and views in place.
                ToastUtil.show(mContext,getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds every room card from list, so it is the one place where model changes become
     * visible; each card gets its icon, name, subtotal, size line and seven groups, with a
     * separator after each supplement group and after the other-work group.
     */
    private void initView() {
        isLoadComplete = true;
        // Old cards are removed first, so repeated calls replace the views instead of stacking new
        // ones under the old.
        bind.llContainerAll.removeAllViews();
        for (int i=0;i<list.size();i++) {
            ItemQuoteManifestBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_quote_manifest, null, false);
            bind.llContainerAll.addView(itemBind.getRoot());
            // Codes outside "1" to "6" fall through with no match and keep the icon from the
            // layout.
            switch (type) {
                case "1": // 卧室
                    itemBind.ivItemIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_bedroom);
                    break;
                case "2": // 客厅
                    itemBind.ivItemIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_living_room);
                    break;
                case "3": // 厨房
                    itemBind.ivItemIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_kitchen);
                    break;
                case "4": // 卫生间
                    itemBind.ivItemIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_bathroom);
                    break;
                case "5": // 阳台
                    itemBind.ivItemIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_balcony);
                    break;
                case "6": // 入户走廊
                    itemBind.ivItemIconPlace.setImageResource(R.mipmap.icon_project_quote_manifest_entrance);
                    break;
            }
            itemBind.tvItemName.setText(list.get(i).getName());
            // The room total is stored back on the model here, which is the value getUploadData
            // later sends as subtotal; it is refreshed only when this method runs.
            list.get(i).total = calculateItem(i);
            itemBind.tvTotalPrice.setText("小计："+ PriceUtil.formatPrice(list.get(i).total) +"元");
            // The size line shows perimeter, area and height as the model holds them, with m, m²
            // and m as units.
            itemBind.tvHouseInfo.setText("周长：" + list.get(i).getPerimeter() + "m    面积：" + list.get(i).getArea() + "m\u00b2    层高：" + list.get(i).getHeight() + "m");
            itemBind.llContainer.removeAllViews();

            // Each group header carries its location in tags: decoType 1 ground, 2 wall, 3 top, 4
            // other; baseType 0 foundation, 1 supplement; and the room position i, which onClick
            // forwards to the group editor.
            HeaderQuoteItemNameBinding bindGround1 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindGround1.tvItemName.setText("地面装修基础项");
            // With open type "3" the header's edit link is hidden and no listener is set, so
            // onClick never runs for these headers.
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindGround1.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindGround1.tvChangeItem.setVisibility(View.VISIBLE);
                // The tag list is the room's live group list, so the editor receives exactly the
                // items this card was drawn from.
                bindGround1.tvChangeItem.setTag(R.id.id_decoType, 1);
                bindGround1.tvChangeItem.setTag(R.id.id_baseType, 0);
                bindGround1.tvChangeItem.setTag(R.id.id_position, i);
                bindGround1.tvChangeItem.setTag(R.id.id_title, "编辑地面装修基础项");
                bindGround1.tvChangeItem.setTag(R.id.id_list, list.get(i).getGroundFoundationList());
                bindGround1.tvChangeItem.setOnClickListener(this);
            }
            itemBind.llContainer.addView(bindGround1.getRoot());
            // isNew=false shows only items whose basicItem is "0" (see addItem).
            addItem(list.get(i).getGroundFoundationList(),itemBind.llContainer,false,i,1);


            HeaderQuoteItemNameBinding bindGround2 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindGround2.tvItemName.setText("地面装修补充项");
            itemBind.llContainer.addView(bindGround2.getRoot());
            // The supplement list is drawn with isNew=true, so only its items whose basicItem is
            // not "0" appear.
            addItem(list.get(i).getGroundSupplementList(),itemBind.llContainer,true,i,1);
            // Separators follow only the supplement groups and the other-work group, which marks
            // off ground, wall, top and other work.
            addLine(itemBind.llContainer);
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindGround2.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindGround2.tvChangeItem.setVisibility(View.VISIBLE);
                bindGround2.tvChangeItem.setTag(R.id.id_decoType, 1);
                bindGround2.tvChangeItem.setTag(R.id.id_baseType, 1);
                bindGround2.tvChangeItem.setTag(R.id.id_position, i);
                bindGround2.tvChangeItem.setTag(R.id.id_title, "编辑地面装修补充项");
                bindGround2.tvChangeItem.setTag(R.id.id_list, list.get(i).getGroundSupplementList());
                bindGround2.tvChangeItem.setOnClickListener(this);
            }

            // The wall headers use decoType 2 with the same foundation/supplement split as the
            // ground headers; their tags are set after the rows are added, which does not matter
            // because only the header view holds them.
            HeaderQuoteItemNameBinding bindWall1 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindWall1.tvItemName.setText("墙面装修基础项");
            itemBind.llContainer.addView(bindWall1.getRoot());
            addItem(list.get(i).getWallFoundationList(),itemBind.llContainer,false,i,2);
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindWall1.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindWall1.tvChangeItem.setVisibility(View.VISIBLE);
                bindWall1.tvChangeItem.setTag(R.id.id_decoType, 2);
                bindWall1.tvChangeItem.setTag(R.id.id_baseType, 0);
                bindWall1.tvChangeItem.setTag(R.id.id_position, i);
                bindWall1.tvChangeItem.setTag(R.id.id_title, "编辑墙面装修基础项");
                bindWall1.tvChangeItem.setTag(R.id.id_list, list.get(i).getWallFoundationList());
                bindWall1.tvChangeItem.setOnClickListener(this);
            }


            HeaderQuoteItemNameBinding bindWall2 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindWall2.tvItemName.setText("墙面装修补充项");
            itemBind.llContainer.addView(bindWall2.getRoot());
            addItem(list.get(i).getWallSuppleProjectList(),itemBind.llContainer,true,i,2);
            addLine(itemBind.llContainer);
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindWall2.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindWall2.tvChangeItem.setVisibility(View.VISIBLE);
                bindWall2.tvChangeItem.setTag(R.id.id_decoType, 2);
                bindWall2.tvChangeItem.setTag(R.id.id_baseType, 1);
                bindWall2.tvChangeItem.setTag(R.id.id_position, i);
                bindWall2.tvChangeItem.setTag(R.id.id_title, "编辑墙面装修补充项");
                bindWall2.tvChangeItem.setTag(R.id.id_list, list.get(i).getWallSuppleProjectList());
                bindWall2.tvChangeItem.setOnClickListener(this);
            }

            // The top headers use decoType 3, following the same pattern.
            HeaderQuoteItemNameBinding bindTop1 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindTop1.tvItemName.setText("顶面装修基础项");
            itemBind.llContainer.addView(bindTop1.getRoot());
            addItem(list.get(i).getTopFoundationList(),itemBind.llContainer,false,i,3);
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindTop1.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindTop1.tvChangeItem.setVisibility(View.VISIBLE);
                bindTop1.tvChangeItem.setTag(R.id.id_decoType, 3);
                bindTop1.tvChangeItem.setTag(R.id.id_baseType, 0);
                bindTop1.tvChangeItem.setTag(R.id.id_position, i);
                bindTop1.tvChangeItem.setTag(R.id.id_title, "编辑顶面装修基础项");
                bindTop1.tvChangeItem.setTag(R.id.id_list, list.get(i).getTopFoundationList());
                bindTop1.tvChangeItem.setOnClickListener(this);
            }

            HeaderQuoteItemNameBinding bindTop2 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindTop2.tvItemName.setText("顶面装修补充项");
            itemBind.llContainer.addView(bindTop2.getRoot());
            addItem(list.get(i).getTopSuppleProjectList(),itemBind.llContainer,true,i,3);
            addLine(itemBind.llContainer);
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindTop2.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindTop2.tvChangeItem.setVisibility(View.VISIBLE);
                bindTop2.tvChangeItem.setTag(R.id.id_decoType, 3);
                bindTop2.tvChangeItem.setTag(R.id.id_baseType, 1);
                bindTop2.tvChangeItem.setTag(R.id.id_position, i);
                bindTop2.tvChangeItem.setTag(R.id.id_title, "编辑顶面装修补充项");
                bindTop2.tvChangeItem.setTag(R.id.id_list, list.get(i).getTopSuppleProjectList());
                bindTop2.tvChangeItem.setOnClickListener(this);
            }

            // Other work uses decoType 4 and baseType 1, and its single list has no
            // foundation/supplement split.
            HeaderQuoteItemNameBinding bindOther = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
            bindOther.tvItemName.setText("其他装修");
            itemBind.llContainer.addView(bindOther.getRoot());
            // decoType 4 makes addItem skip the basicItem filter, so every checked item in this
            // list is shown.
            addItem(list.get(i).getOtherSuppleProject(),itemBind.llContainer,true,i,4);
            addLine(itemBind.llContainer);
            if("3".equals(((QuoteManifestActivity)getActivity()).getOpenType())) {
                bindOther.tvChangeItem.setVisibility(View.GONE);
            } else {
                bindOther.tvChangeItem.setVisibility(View.VISIBLE);
                bindOther.tvChangeItem.setTag(R.id.id_decoType, 4);
                bindOther.tvChangeItem.setTag(R.id.id_baseType, 1);
                bindOther.tvChangeItem.setTag(R.id.id_position, i);
                bindOther.tvChangeItem.setTag(R.id.id_title, "编辑其他装修");
                bindOther.tvChangeItem.setTag(R.id.id_list, list.get(i).getOtherSuppleProject());
                bindOther.tvChangeItem.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // All five tags are read before the switch on the view id, so this listener must only be
        // attached to views that carry all of them; the group headers in initView are the only
        // ones that do.
        int position = (int) v.getTag(R.id.id_position);
        int decoType = (int) v.getTag(R.id.id_decoType);
        int baseType = (int) v.getTag(R.id.id_baseType);
        String title = (String) v.getTag(R.id.id_title);
        ArrayList<ProjectItem> data = (ArrayList<ProjectItem>) v.getTag(R.id.id_list);
        // Only the header edit link is handled; it opens the group editor with the room position,
        // group location, host quote id, package id from the host intent (0 if absent), room
        // category and current items.
        switch (v.getId()) {
            case R.id.tvChangeItem:
                Intent intent = new Intent(mContext, EditQuoteItemActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("decoType",decoType);
                intent.putExtra("baseType",baseType);
                intent.putExtra("id",getActivity().getIntent().getIntExtra("id",-1));
                intent.putExtra("packId",getActivity().getIntent().getIntExtra("quotePackageId",0));
                // type is parsed as an int here, so a non-numeric category code would throw
                // NumberFormatException on click.
                intent.putExtra("houseType",Integer.parseInt(type));
                intent.putExtra("title",title);
                intent.putExtra("data",data);
                // Request 1001 returns the group's whole replacement list to onActivityResult.
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled editor leaves the model untouched.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if(data != null) {
                        // The editor's "finalData" list replaces the group wholesale, so items it
                        // leaves out drop from the model.
                        ArrayList<ProjectItem> showData = (ArrayList<ProjectItem>)data.getSerializableExtra("finalData");
                            // The room is found by the "position" extra, which the editor is
                            // expected to echo back from the value it was given in onClick.
                            ProjectQuoteManifest pq = list.get(data.getIntExtra("position",-1));
                            int baseType = data.getIntExtra("baseType",-1);
                            // decoType selects the location and baseType selects foundation (0) or
                            // supplement (anything else) in the same scheme the header tags use.
                            switch (data.getIntExtra("decoType",-1)) {
                                case 1: // 地面
                                    if(baseType == 0) {
                                        pq.setGroundFoundationList(showData);
                                    } else {
                                        pq.setGroundSupplementList(showData);
                                    }
                                    break;
                                case 2: // 墙面
                                    if(baseType == 0) {
                                        pq.setWallFoundationList(showData);
                                    } else {
                                        pq.setWallSuppleProjectList(showData);
                                    }
                                    break;
                                case 3: // 顶面
                                    if(baseType == 0) {
                                        pq.setTopFoundationList(showData);
                                    } else {
                                        pq.setTopSuppleProjectList(showData);
                                    }
                                    break;
                                case 4: // 其他装修
                                    // Other work has one list, so baseType is not checked.
                                    pq.setOtherSuppleProject(showData);
                                    break;
                            }
                            // Redraws first, which refreshes every room's stored total, then calls
                            // the host's calculate().
                            initView();
                            ((QuoteManifestActivity)getActivity()).calculate();
                    }
                    break;
                case 1002:
                    if(data != null) {
                        // Request 1002 comes from the per-item edit icon; the room, the item index
                        // and the group are all read from the extras that addItem put in.
                        ProjectQuoteManifest pq = list.get(data.getIntExtra("position",-1));
                        // The returned item is read as a Parcelable, while the group result above
                        // is read as a Serializable list.
                        ProjectItem item = data.getParcelableExtra("dataItem");
                        int itemPosition = data.getIntExtra("itemPosition",-1);
                        int baseType = data.getIntExtra("baseType",-1);
                        switch (data.getIntExtra("decoType",-1)) {
                            case 1: // 地面
                                if(baseType == 0) {
                                    // Only unit, remarks, quotation, project name and quantity are
                                    // copied onto the existing item; its checked and selection
                                    // flags stay as they were.
                                    pq.getGroundFoundationList().get(itemPosition).setUnit(item.getUnit());
                                    pq.getGroundFoundationList().get(itemPosition).setRemarks(item.getRemarks());
                                    pq.getGroundFoundationList().get(itemPosition).setQuotation(item.getQuotation());
                                    pq.getGroundFoundationList().get(itemPosition).setProjectName(item.getProjectName());
                                    pq.getGroundFoundationList().get(itemPosition).setNum(item.getNum());
                                } else {
                                    pq.getGroundSupplementList().get(itemPosition).setUnit(item.getUnit());
                                    pq.getGroundSupplementList().get(itemPosition).setRemarks(item.getRemarks());
                                    pq.getGroundSupplementList().get(itemPosition).setQuotation(item.getQuotation());
                                    pq.getGroundSupplementList().get(itemPosition).setProjectName(item.getProjectName());
                                    pq.getGroundSupplementList().get(itemPosition).setNum(item.getNum());
                                }
                                break;
                            case 2: // 墙面
                                if(baseType == 0) {
                                    pq.getWallFoundationList().get(itemPosition).setUnit(item.getUnit());
                                    pq.getWallFoundationList().get(itemPosition).setRemarks(item.getRemarks());
                                    pq.getWallFoundationList().get(itemPosition).setQuotation(item.getQuotation());
                                    pq.getWallFoundationList().get(itemPosition).setProjectName(item.getProjectName());
                                    pq.getWallFoundationList().get(itemPosition).setNum(item.getNum());
                                } else {
                                    pq.getWallSuppleProjectList().get(itemPosition).setUnit(item.getUnit());
                                    pq.getWallSuppleProjectList().get(itemPosition).setRemarks(item.getRemarks());
                                    pq.getWallSuppleProjectList().get(itemPosition).setQuotation(item.getQuotation());
                                    pq.getWallSuppleProjectList().get(itemPosition).setProjectName(item.getProjectName());
                                    pq.getWallSuppleProjectList().get(itemPosition).setNum(item.getNum());
                                }
                                break;
                            case 3: // 顶面
                                if(baseType == 0) {
                                    pq.getTopFoundationList().get(itemPosition).setUnit(item.getUnit());
                                    pq.getTopFoundationList().get(itemPosition).setRemarks(item.getRemarks());
                                    pq.getTopFoundationList().get(itemPosition).setQuotation(item.getQuotation());
                                    pq.getTopFoundationList().get(itemPosition).setProjectName(item.getProjectName());
                                    pq.getTopFoundationList().get(itemPosition).setNum(item.getNum());
                                } else {
                                    pq.getTopSuppleProjectList().get(itemPosition).setUnit(item.getUnit());
                                    pq.getTopSuppleProjectList().get(itemPosition).setRemarks(item.getRemarks());
                                    pq.getTopSuppleProjectList().get(itemPosition).setQuotation(item.getQuotation());
                                    pq.getTopSuppleProjectList().get(itemPosition).setProjectName(item.getProjectName());
                                    pq.getTopSuppleProjectList().get(itemPosition).setNum(item.getNum());
                                }
                                break;
                            case 4: // 其他装修
                                pq.getOtherSuppleProject().get(itemPosition).setUnit(item.getUnit());
                                pq.getOtherSuppleProject().get(itemPosition).setRemarks(item.getRemarks());
                                pq.getOtherSuppleProject().get(itemPosition).setQuotation(item.getQuotation());
                                pq.getOtherSuppleProject().get(itemPosition).setProjectName(item.getProjectName());
                                pq.getOtherSuppleProject().get(itemPosition).setNum(item.getNum());
                                break;
                        }
                        // As with 1001, the cards and totals are rebuilt before the host's
                        // calculate() runs.
                        initView();
                        ((QuoteManifestActivity)getActivity()).calculate();
                    }
                    break;
            }
        }
    }

    /**
     * Adds a full-width strip 9dp tall in back_color that separates the groups inside a room card.
     */
    private void addLine(final LinearLayout layout) {
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpUtil.dp2px(mContext, 9)));
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.back_color));
        layout.addView(view);
    }

    /**
     * Drops a trailing ".0" from whole numbers so quantities read as integers: 3.0f shows "3",
     * 2.5f stays "2.5", 100.0f shows "100".
     */
    private String getNumFormat(float num) {
        String numStr;
        // Only values whose text ends in ".0" are changed; since a float's text has one decimal
        // point, replace removes just that suffix.
        if (String.valueOf(num).endsWith(".0")) {
            numStr = String.valueOf(num).replace(".0", "");
        } else {
            numStr = String.valueOf(num);
        }
        return numStr;
    }

    /**
     * Appends a row for each checked item of one group to a room's container and wires its
     * selection dot and edit action; position, decoType and isNew (baseType 1 when true) identify
     * the group for the edit screen.
     */
    private void addItem(final List<ProjectItem> data, final LinearLayout layout, final boolean isNew, final int position,final int decoType) {
        if(!ListUtil.isEmpty(data)) {
            for(int j=0;j<data.size();j++) {
                // 只显示已勾选的数据
                if(data.get(j).isChecked()) {
                    // For the ground, wall and top groups, isNew=true keeps items whose basicItem
                    // is not "0", and isNew=false keeps those whose basicItem is "0"; an item with
                    // a null basicItem counts as not "0".
                    if(decoType != 4) { // 其他装修不需要区分基础项和补充项
                        if(isNew) {
                            if("0".equals(data.get(j).getBasicItem())) {
                                continue;
                            }
                        } else {
                            if(!"0".equals(data.get(j).getBasicItem())) {
                                continue;
                            }
                        }
                    }
                    // The row is added to the container before its texts are set, and the order
                    // rows are added in sets the order they appear on screen.
                    ItemQuoteSubManifestBinding itemSubBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_quote_sub_manifest, null, false);
                    layout.addView(itemSubBind.getRoot());
                    // The number shown is the item's index in the source list plus one, not its
                    // place among the rows shown, so when items are filtered out the shown numbers
                    // can skip, for example 1 then 3.
                    itemSubBind.tvIndex.setText(String.valueOf(j+1));
                    itemSubBind.tvName.setText(data.get(j).getProjectName());
                    itemSubBind.tvUnitPrice.setText("单价 " + PriceUtil.formatPrice(data.get(j).getQuotation()));
                    // Quantity goes through getNumFormat with the unit text appended directly, for
                    // example "工程量 12" followed by the unit.
                    itemSubBind.tvNum.setText("工程量 " + getNumFormat(data.get(j).getNum()) + data.get(j).getUnit());
                    // The row total is quantity times unit price from getCalItem, while the room
                    // subtotal adds up calcMoneyNeededReal, so the two are worked out separately.
                    itemSubBind.tvCount.setText("合计 " + PriceUtil.formatPrice(getCalItem(data.get(j).getNum(), data.get(j).getQuotation())));
                    // With no appFillIn value the dot keeps its layout background; "0" gives a
                    // selected or unselected dot, and "1" gives the stop dot.
                    if(!StringUtil.isEmpty(data.get(j).getAppFillIn())) {
                        // 从字典表中取出的结果，可被填写
                        if(data.get(j).getAppFillIn().equals("0")) {
                            // 可进行「选中 -> 未选中」
                            if(data.get(j).isChangeSelected()) {
                                // Once changeSelected is set, the dot follows isSelected rather
                                // than appDefault.
                                if(data.get(j).isSelected()) {
                                    itemSubBind.ivSelected.setBackgroundResource(R.mipmap.selected_dot);
                                } else {
                                    itemSubBind.ivSelected.setBackgroundResource(R.mipmap.unselected_dot);
                                }
                            } else {
                                // 不可被进行「选中 -> 未选中」，在默认是0的时候只能更改为1，默认为1的时候只能更改为0
                                if(!StringUtil.isEmpty(data.get(j).getAppDefault())) {
                                    // Before any change, the dot shows appDefault: "0" gives an
                                    // unselected dot and "1" a selected one; any other value
                                    // leaves the layout default.
                                    if(data.get(j).getAppDefault().equals("0")) {
                                        itemSubBind.ivSelected.setBackgroundResource(R.mipmap.unselected_dot);
                                    } else if(data.get(j).getAppDefault().equals("1")) {
                                        itemSubBind.ivSelected.setBackgroundResource(R.mipmap.selected_dot);
                                    }
                                }
                            }
                        } else if(data.get(j).getAppFillIn().equals("1")) {
                            // Items with appFillIn "1" get the stop dot, and the click handler
                            // below does nothing for them.
                            itemSubBind.ivSelected.setBackgroundResource(R.mipmap.stop_dot);
                        }
                    }
                    // The loop index is copied into a final local so the click listeners can use
                    // it.
                    final int finalJ = j;
                    // This check reads the host intent's "open_type" extra directly, while the
                    // header checks use the host's getOpenType().
                    if("3".equals(getActivity().getIntent().getStringExtra("open_type"))) {
                        itemSubBind.ivDelete.setVisibility(View.GONE);
                        itemSubBind.ivEdit.setImageResource(R.mipmap.arrow_right);
                        // In read-only mode the whole row opens the item detail for viewing only,
                        // with startActivity, so nothing comes back to onActivityResult.
                        itemSubBind.rlItemInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext,ProjectEditInfoActivity.class);
                                intent.putExtra("data",data.get(finalJ));
                                intent.putExtra("open_type",((QuoteManifestActivity)getActivity()).getOpenType());
                                startActivity(intent);
                            }
                        });

                    } else {
                        // In edit mode the delete icon is hidden as well, and only the edit icon
                        // and the selection dot respond to taps.
                        itemSubBind.ivEdit.setImageResource(R.mipmap.icon_quote_edit);
                        itemSubBind.ivDelete.setVisibility(View.GONE);
                        // The edit icon sends the item's coordinates (room position, item index,
                        // decoType, baseType) so the 1002 result can find the same item again.
                        itemSubBind.ivEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext,ProjectEditInfoActivity.class);
                                intent.putExtra("position",position);
                                intent.putExtra("itemPosition", finalJ);
                                intent.putExtra("decoType",decoType);
                                intent.putExtra("baseType",isNew ? 1:0);
                                intent.putExtra("id",getActivity().getIntent().getIntExtra("id",-1));
                                // The package id comes from the first room's quotePackageId, while
                                // the header editor reads it from the host intent; list is
                                // non-empty here because this row was built from it.
                                intent.putExtra("packId",list.get(0).quotePackageId);
                                intent.putExtra("houseType",Integer.parseInt(type));
                                intent.putExtra("data",data.get(finalJ));
                                // Request 1002 brings back a single edited item.
                                startActivityForResult(intent,1002);
                            }
                        });

                        // Tapping the dot changes only the item's checked flag and the dot image:
                        // it does not redraw or recompute the totals, and because addItem draws
                        // only checked items, an item unchecked here disappears on the next
                        // initView.
                        itemSubBind.ivSelected.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 从字典表中取出的结果，可被填写
                                if(!StringUtil.isEmpty(data.get(finalJ).getAppFillIn()) && data.get(finalJ).getAppFillIn().equals("0")) {
                                    // 可进行「选中 -> 未选中」
                                    if(data.get(finalJ).isChangeSelected()) {
                                        // After the first change, each tap sets checked to the
                                        // opposite of isSelected.
                                        if(data.get(finalJ).isSelected()) {
                                            data.get(finalJ).setChecked(false);
                                            itemSubBind.ivSelected.setBackgroundResource(R.mipmap.unselected_dot);
                                        } else {
                                            data.get(finalJ).setChecked(true);
                                            itemSubBind.ivSelected.setBackgroundResource(R.mipmap.selected_dot);
                                        }
                                    } else {
                                        // 不可被进行「选中 -> 未选中」，在默认是0的时候只能更改为1，默认为1的时候只能更改为0
                                        if(!StringUtil.isEmpty(data.get(finalJ).getAppDefault())) {
                                            // The first tap moves away from appDefault: "0" sets
                                            // checked to true and "1" sets it to false.
                                            if(data.get(finalJ).getAppDefault().equals("0")) {
                                                data.get(finalJ).setChecked(true);
                                                itemSubBind.ivSelected.setBackgroundResource(R.mipmap.selected_dot);
                                            } else if(data.get(finalJ).getAppDefault().equals("1")) {
                                                data.get(finalJ).setChecked(false);
                                                itemSubBind.ivSelected.setBackgroundResource(R.mipmap.unselected_dot);
                                            }
                                        }
                                        // changeSelected is set even when appDefault is empty or
                                        // not "0"/"1", so later taps take the isSelected branch.
                                        data.get(finalJ).setChangeSelected(true);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }
    // 计算单条小计
    private float getCalItem(float num,float price) {
        // Row total for display: a quantity of 2.5 at a unit price of 40 gives 100.0.
        return num*price;
    }

    /**
     * 判断是否录入完整
     */
    public String isCompleteInput() {
        // Returns the category code when a checked item in any room has a non-positive price or
        // quantity, and otherwise an empty string, which includes the case of no rooms.
        String msg = "";
        if(!ListUtil.isEmpty(list)) {
            for(int i=0;i<list.size();i++) {
                // Stops at the first room that fails the check; the message returned is the
                // category code whatever room failed.
                if(!"".equals(isComplete(i))) {
                    msg = isComplete(i);
                    break;
                }
            }
        }
        return msg;
    }

    /**
     * Checks every checked item in the seven groups of room k and returns on the first failing
     * one.
     */
    private String isComplete(int k) {
        String msg = "";
        // Unchecked items are skipped, so a zero price on an item the user did not pick does not
        // block the check.
        if(!ListUtil.isEmpty(list.get(k).getGroundFoundationList())) {
            for(ProjectItem data : list.get(k).getGroundFoundationList()) {
                if(data.isChecked()) {
                    // Zero counts as missing: a checked item with quotation 0 or num 0 makes the
                    // room incomplete.
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(k).getGroundSupplementList())) {
            for(ProjectItem data : list.get(k).getGroundSupplementList()) {
                if(data.isChecked()) {
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(k).getWallFoundationList())) {
            for(ProjectItem data : list.get(k).getWallFoundationList()) {
                if(data.isChecked()) {
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(k).getWallSuppleProjectList())) {
            for(ProjectItem data : list.get(k).getWallSuppleProjectList()) {
                if(data.isChecked()) {
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(k).getTopFoundationList())) {
            for(ProjectItem data : list.get(k).getTopFoundationList()) {
                if(data.isChecked()) {
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(k).getTopSuppleProjectList())) {
            for(ProjectItem data : list.get(k).getTopSuppleProjectList()) {
                if(data.isChecked()) {
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(k).getOtherSuppleProject())) {
            for(ProjectItem data : list.get(k).getOtherSuppleProject()) {
                if(data.isChecked()) {
                    if(data.getQuotation() <= 0 || data.getNum() <= 0) {
                        return type;
                    }
                }
            }
        }
        // An empty string means every checked item in this room has a positive price and quantity.
        return msg;
    }

    // 计算单个条目总计
    private float calculateItem(int i) {
        // Adds calcMoneyNeededReal for every checked item in the room's seven groups; unchecked
        // items add nothing, and groups that ListUtil reports as empty are skipped.
        float totalFee = 0;
        if(!ListUtil.isEmpty(list.get(i).getGroundFoundationList())) {
            for(ProjectItem data : list.get(i).getGroundFoundationList()) {
                if(data.isChecked()) {
                    // The amount per item comes from the model's calcMoneyNeededReal, not from the
                    // num*quotation shown on each row.
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(i).getGroundSupplementList())) {
            for(ProjectItem data : list.get(i).getGroundSupplementList()) {
                if(data.isChecked()) {
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(i).getWallFoundationList())) {
            for(ProjectItem data : list.get(i).getWallFoundationList()) {
                if(data.isChecked()) {
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(i).getWallSuppleProjectList())) {
            for(ProjectItem data : list.get(i).getWallSuppleProjectList()) {
                if(data.isChecked()) {
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(i).getTopFoundationList())) {
            for(ProjectItem data : list.get(i).getTopFoundationList()) {
                if(data.isChecked()) {
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(i).getTopSuppleProjectList())) {
            for(ProjectItem data : list.get(i).getTopSuppleProjectList()) {
                if(data.isChecked()) {
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        if(!ListUtil.isEmpty(list.get(i).getOtherSuppleProject())) {
            for(ProjectItem data : list.get(i).getOtherSuppleProject()) {
                if(data.isChecked()) {
                    totalFee += data.calcMoneyNeededReal();
                }
            }
        }
        // Left unrounded; initView stores it as the room's total, and calculateByItem rounds only
        // the final sum.
        return totalFee;
    }
}
