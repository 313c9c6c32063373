/*
 * Shows one quote-manifest section, soft furnishing when type is "13" and comprehensive otherwise,
 * and lets the user edit its line items. init reads the type argument and the host intent, then
 * loadData fetches either a read-only copy or an editable template. A successful fetch stores the
 * result in list, asks the host QuoteManifestActivity to recalculate, and initView rebuilds every
 * view from list. Edit screens report back through onActivityResult, which patches list and
 * rebuilds. The host reads list through the total, count, completeness and upload-bean methods, so
 * list is the single shared state.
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
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.utils.network.api.NetWork;
import com.cydetec.foreman.model.BaseResult;
import com.cydetec.foreman.model.ProjectItem;
import com.cydetec.foreman.model.ProjectQuoteOther;
import com.cydetec.foreman.model.SolftAndComUpBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuoteManifestOtherFragment extends BaseMyFragment implements View.OnClickListener {
    /**
     * Set true only in initView, whether that rebuild comes from a fetch or from setTemplate, and
     * never reset to false.
     */
    private boolean isLoadComplete;
    /**
     * Both fetch observers register their subscriptions here, so clearing it cancels requests that
     * are still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public boolean isLoadComplete() {
        return isLoadComplete;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose keeps the composite usable, so a recreated view can fetch
        // again. Cancelled requests never reach onNext, which would touch the released binding.
        mDisposables.clear();
    }

    /**
     * Read from the arguments in init. It is also parsed with Integer.parseInt for the houseType
     * extra, so it must be numeric.
     */
    private String type;
    private FragmentQuoteManifestNormalBinding bind;

    /**
     * Both values default to -1 when the host intent lacks the extra.
     */
    private int quoteId;      // 报价单id
    private int moduleType;    //装修模板

    /**
     * Each entry holds a basic and a supplement item list. A fetch or setTemplate replaces the
     * whole list, onActivityResult mutates it in place, and initView overwrites each entry's
     * total.
     */
    private List<ProjectQuoteOther.ListBean> list;

    /**
     * Rebuilds at once through initView, so it must run after onCreateView has set bind. It also
     * marks the load as complete.
     */
    public void setTemplate(List<ProjectQuoteOther.ListBean> list) {
        this.list = list;
        initView();
    }

    public List<ProjectQuoteOther.ListBean> getList() {
        return list;
    }

    // 综合上传实体构建
    public SolftAndComUpBean.ComDtoBean getComDataUpload() {
        SolftAndComUpBean.ComDtoBean comDtoBean = null;
        if (!ListUtil.isEmpty(list)) {
            comDtoBean = new SolftAndComUpBean.ComDtoBean();
            comDtoBean.projectListId = list.get(0).id;
            comDtoBean.subtotal = list.get(0).total;
            comDtoBean.compreList = new ArrayList<>();
            for (ProjectQuoteOther.ListBean data : list) {
                if (!ListUtil.isEmpty(data.complexBasicItemList)) {
                    comDtoBean.compreList.addAll(getCheckedData(data.complexBasicItemList));
                }
                if (!ListUtil.isEmpty(data.complexSupplementList)) {
                    comDtoBean.compreList.addAll(getCheckedData(data.complexSupplementList));
                }
            }
        }
        return comDtoBean;
    }

    // 软装上传实体构建
    public SolftAndComUpBean.SoftDtoBean getSoftDataUpload() {
        SolftAndComUpBean.SoftDtoBean softDtoBean = null;
        if (!ListUtil.isEmpty(list)) {
            softDtoBean = new SolftAndComUpBean.SoftDtoBean();
            softDtoBean.projectListId = list.get(0).id;
            softDtoBean.subtotal = list.get(0).total;
            softDtoBean.softList = new ArrayList<>();
            for (ProjectQuoteOther.ListBean data : list) {
                if (!ListUtil.isEmpty(data.complexBasicItemList)) {
                    softDtoBean.softList.addAll(getCheckedData(data.complexBasicItemList));
                }
                if (!ListUtil.isEmpty(data.complexSupplementList)) {
                    softDtoBean.softList.addAll(getCheckedData(data.complexSupplementList));
                }
            }
        }
        return softDtoBean;
    }

    // 获取选中的子项
    private List<ProjectItem> getCheckedData(List<ProjectItem> srcData) {
        List<ProjectItem> dstData = new ArrayList<>();
        for (int i = 0; i < srcData.size(); i++) {
            if (srcData.get(i).isChecked()) {
                dstData.add(srcData.get(i));
            }
        }
        return dstData;
    }

    /**
     * The type goes into the arguments so it survives the framework re-creating the fragment.
     */
    public static QuoteManifestOtherFragment getInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        QuoteManifestOtherFragment quoteManifestOtherFragment = new QuoteManifestOtherFragment();
        quoteManifestOtherFragment.setArguments(bundle);
        return quoteManifestOtherFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater,
                R.layout.fragment_quote_manifest_normal, null, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        // getInstance always sets arguments. Both fields must be read before loadData, because the
        // requests use them.
        type = getArguments().getString("type");
        quoteId = getActivity().getIntent().getIntExtra("id", -1);
        moduleType = getActivity().getIntent().getIntExtra("moduleType", -1);
        loadData();
    }

    // 根据item数据进行计算
    public float calculateByItem() {
        float total = 0f;
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                total += calculateItem(i);
            }
            total = Float.parseFloat(PriceUtil.formatPrice(total));
        }
        return total;
    }

    // 获取报价单中选中子项总数
    public int calculateItemNum() {
        int total = 0;
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                int num1 = getCheckedItemNum(list.get(i).complexBasicItemList);
                int num2 = getCheckedItemNum(list.get(i).complexSupplementList);
                total += num1 + num2;
            }
        }
        return total;
    }

    private int getCheckedItemNum(List<ProjectItem> srcData) {
        int num = 0;
        if (!ListUtil.isEmpty(srcData)) {
            for (ProjectItem data : srcData) {
                if (data.isChecked()) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * openType 为 "3" 或已完成时, 只获取数据显示而不可操作
     */
    private void loadData() {
        // Uses the read-only request when the host's open type is "3" or the intent's isComplete
        // is true, and the editable template request otherwise. The cast means the host must be
        // QuoteManifestActivity.
        if ("3".equals(((QuoteManifestActivity) getActivity()).getOpenType()))
            getQuoteManifestOtherOnlyView();
        else {
            if (getActivity().getIntent().getBooleanExtra("isComplete", false))
                getQuoteManifestOtherOnlyView();
            else
                getQuoteManifestOther();
        }
    }

    //只获取数据
    private void getQuoteManifestOtherOnlyView() {
        // Sends only quoteId and type, unlike the template request, which also sends "3" and
        // moduleType.
        NetWork.getQuoteManifestOtherOnlyView(quoteId, type, new Observer<BaseResult<ProjectQuoteOther>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResult<ProjectQuoteOther> data) {
                // Code 0 means success, and any other code shows the server message. list is
                // assigned before the host's calculate so it sees the new data. That runs before
                // initView, so the stored per-entry totals still hold server values at that
                // moment.
                if (data.getCode() == 0) {
                    list = data.getData().list;
                    ((QuoteManifestActivity) getActivity()).calculate();
                    initView();
                } else
                    ToastUtil.show(mContext, data.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mContext,
                        getResources().getString(R.string.net_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // 获取模板数据
    private void getQuoteManifestOther() {
        // Passes the literal "3" and moduleType, which is -1 when the host intent lacks it.
        NetWork.getQuoteManifestOther(quoteId, type,
                "3", moduleType,
                new Observer<BaseResult<ProjectQuoteOther>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResult<ProjectQuoteOther> data) {
                        if (data.getCode() == 0) {
                            list = data.getData().list;
                            ((QuoteManifestActivity) getActivity()).calculate();
                            initView();
                        } else
                            ToastUtil.show(mContext, data.getMsg());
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
     * Rebuilds everything from scratch on every call: it clears the container, then inflates one
     * card per entry with a header and its checked items. Every edit result triggers it.
     */
    private void initView() {
        isLoadComplete = true;
        bind.llContainerAll.removeAllViews();
        for (int i = 0; i < ListUtil.getSize(list); i++) {
            ItemQuoteManifestBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_quote_manifest, null, false);
            bind.llContainerAll.addView(itemBind.getRoot());

            itemBind.ivItemIconPlace.setImageResource("13".equals(type) ? R.mipmap.icon_project_quote_manifest_softdress : R.mipmap.icon_project_quote_manifest_comprehensive);
            itemBind.tvItemName.setText("13".equals(type) ? "软装" : "综合");
            // Recomputed and stored here, so the displayed subtotal and the uploaded subtotal both
            // match the checked items at the last rebuild.
            list.get(i).total = calculateItem(i);
            itemBind.tvTotalPrice.setText("小计：" + String.valueOf(list.get(i).total) + "元");
            itemBind.llHouseData.setVisibility(View.GONE);
            itemBind.llContainer.removeAllViews();

            // For type "13" the header edits the basic list (baseType 0). Otherwise it edits the
            // supplement list (baseType 1), so basic items appear in that mode but no header
            // targets them.
            if ("13".equals(type)) {
                HeaderQuoteItemNameBinding bindGround = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
                bindGround.tvItemName.setText("软装基础项");
                if ("3".equals(((QuoteManifestActivity) getActivity()).getOpenType())) {
                    bindGround.tvChangeItem.setVisibility(View.GONE);
                } else {
                    bindGround.tvChangeItem.setVisibility(View.VISIBLE);
                    // One listener serves every header, so the tags carry its position, list and
                    // title. Tags are set only when the button is visible, so onClick only sees
                    // tagged views.
                    bindGround.tvChangeItem.setTag(R.id.id_baseType, 0);
                    bindGround.tvChangeItem.setTag(R.id.id_position, i);
                    bindGround.tvChangeItem.setTag(R.id.id_title, "编辑软装基础项");
                    bindGround.tvChangeItem.setTag(R.id.id_list, list.get(i).complexBasicItemList);
                    bindGround.tvChangeItem.setOnClickListener(this);
                }
                itemBind.llContainer.addView(bindGround.getRoot());

            } else {
                HeaderQuoteItemNameBinding bindGround = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_quote_item_name, null, false);
                bindGround.tvItemName.setText("综合补充项");
                if ("3".equals(((QuoteManifestActivity) getActivity()).getOpenType())) {
                    bindGround.tvChangeItem.setVisibility(View.GONE);
                } else {
                    bindGround.tvChangeItem.setVisibility(View.VISIBLE);
                    bindGround.tvChangeItem.setTag(R.id.id_baseType, 1);
                    bindGround.tvChangeItem.setTag(R.id.id_position, i);
                    bindGround.tvChangeItem.setTag(R.id.id_title, "编辑综合补充");
                    bindGround.tvChangeItem.setTag(R.id.id_list, list.get(i).complexSupplementList);
                    bindGround.tvChangeItem.setOnClickListener(this);
                }
                itemBind.llContainer.addView(bindGround.getRoot());
            }

            // Basic items go before supplement items, and the divider follows an entry only when
            // it has supplement items.
            if (!ListUtil.isEmpty(list.get(i).complexBasicItemList))
                addItem(list.get(i).complexBasicItemList, itemBind.llContainer, false, i);
            if (!ListUtil.isEmpty(list.get(i).complexSupplementList)) {
                addItem(list.get(i).complexSupplementList, itemBind.llContainer, true, i);
                addLine(itemBind.llContainer);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id_list tag is cast to ArrayList, so the model lists must be ArrayList instances for
        // this click to work.
        super.onClick(v);
        int position = (int) v.getTag(R.id.id_position);
        int baseType = (int) v.getTag(R.id.id_baseType);
        String title = (String) v.getTag(R.id.id_title);
        ArrayList<ProjectItem> data = (ArrayList<ProjectItem>) v.getTag(R.id.id_list);

        switch (v.getId()) {
            case R.id.tvChangeItem:
                Intent intent = new Intent(mContext, EditQuoteItemActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("decoType", 0);
                intent.putExtra("baseType", baseType);
                intent.putExtra("id", getActivity().getIntent().getIntExtra("id", -1));
                // packId comes from the host intent's quotePackageId, defaulting to 0. Item edits
                // instead use the first entry's quotePackageId.
                intent.putExtra("packId", getActivity().getIntent().getIntExtra("quotePackageId", 0));
                intent.putExtra("houseType", Integer.parseInt(type));
                intent.putExtra("title", title);
                intent.putExtra("data", data);
                // Request 1001 returns a whole replacement list, while 1002 returns one edited
                // item.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled edit leaves list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: {// 编辑基础项
                    if (data != null) {
                        // The returned position indexes list. baseType 0 replaces the basic list,
                        // and any other value, including the -1 default, replaces the supplement
                        // list. Here initView runs before the host's calculate, the reverse of the
                        // fetch path.
                        ArrayList<ProjectItem> showData = (ArrayList<ProjectItem>) data.getSerializableExtra("finalData");
                        int i = data.getIntExtra("position", -1);
                        ProjectQuoteOther.ListBean pq = list.get(i);
                        int baseType = data.getIntExtra("baseType", -1);
                        if (baseType == 0)
                            pq.complexBasicItemList = showData;
                        else
                            pq.complexSupplementList = showData;
                        initView();
                        ((QuoteManifestActivity) getActivity()).calculate();
                    }
                }
                break;

                case 1002: {// 编辑指定项
                    if (data != null) {
                        int i = data.getIntExtra("position", -1);
                        ProjectQuoteOther.ListBean pq = list.get(i);
                        // Copies five fields into the existing item rather than swapping objects,
                        // so the item keeps its checked state and other fields.
                        ProjectItem item = data.getParcelableExtra("dataItem");
                        int itemPosition = data.getIntExtra("itemPosition", -1);
                        int baseType = data.getIntExtra("baseType", -1);
                        if (baseType == 0) {
                            pq.complexBasicItemList.get(itemPosition).setUnit(item.getUnit()); // 单位
                            pq.complexBasicItemList.get(itemPosition).setRemarks(item.getRemarks()); //备注
                            pq.complexBasicItemList.get(itemPosition).setQuotation(item.getQuotation()); // 单价
                            pq.complexBasicItemList.get(itemPosition).setProjectName(item.getProjectName()); // 名称
                            pq.complexBasicItemList.get(itemPosition).setNum(item.getNum()); // 工程量
                        } else {
                            pq.complexSupplementList.get(itemPosition).setUnit(item.getUnit());
                            pq.complexSupplementList.get(itemPosition).setRemarks(item.getRemarks());
                            pq.complexSupplementList.get(itemPosition).setQuotation(item.getQuotation());
                            pq.complexSupplementList.get(itemPosition).setProjectName(item.getProjectName());
                            pq.complexSupplementList.get(itemPosition).setNum(item.getNum());
                        }
                        initView();
                        ((QuoteManifestActivity) getActivity()).calculate();
                    }
                }
                break;
            }
        }
    }

    private void addLine(LinearLayout llContainer) {
        View line3 = new View(mContext);
        // A 9dp band in back_color separates one entry's card from the next.
        line3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(mContext, 9)));
        line3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.back_color));
        llContainer.addView(line3);
    }

    /**
     * isNew is true for the supplement list, and the edit click turns it into baseType 1.
     */
    private void addItem(List<ProjectItem> data, LinearLayout head, boolean isNew, int position) { //isNew表示基础项或非基础项
        if (!ListUtil.isEmpty(data)) {
            for (int j = 0; j < data.size(); j++) {
                // Only checked items are shown, but the index label is j+1 from the full list. If
                // only items 0 and 2 are checked, the labels read 1 and 3. itemIndex is also the
                // full-list position that a 1002 result writes back to.
                if (data.get(j).isChecked()) {
                    ItemQuoteSubManifestBinding itemSubBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_quote_sub_manifest, null, false);
                    head.addView(itemSubBind.getRoot());
                    itemSubBind.tvIndex.setText(String.valueOf(j + 1));
                    itemSubBind.tvName.setText(data.get(j).getProjectName());
                    itemSubBind.tvUnitPrice.setText("单价 " + PriceUtil.formatPrice(data.get(j).getQuotation()));
                    itemSubBind.tvNum.setText("工程量 " + String.valueOf(data.get(j).getNum()) + data.get(j).getUnit());
                    // The shown line total is num times quotation, while the subtotal uses
                    // calcMoneyNeededReal instead.
                    itemSubBind.tvCount.setText("合计 " + PriceUtil.formatPrice(getCalItem(data.get(j).getNum(), data.get(j).getQuotation())));

                    final int itemIndex = j;
                    /**
                     * open_type 为 "3" 时只查看, 点击进入详情;
                     * 否则点击编辑按钮进入编辑
                     */

                    if ("3".equals(getActivity().getIntent().getStringExtra("open_type"))) {
                        itemSubBind.ivDelete.setVisibility(View.GONE);
                        itemSubBind.ivEdit.setImageResource(R.mipmap.arrow_right);//查看
                        itemSubBind.rlItemInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ProjectEditInfoActivity.class);
                                intent.putExtra("data", data.get(itemIndex));
                                intent.putExtra("open_type", ((QuoteManifestActivity) getActivity()).getOpenType());
                                startActivity(intent);
                            }
                        });

                    } else {  //编辑
                        itemSubBind.ivEdit.setImageResource(R.mipmap.icon_quote_edit);
                        itemSubBind.ivDelete.setVisibility(View.GONE);
                        itemSubBind.ivEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {   //编辑指定项
                                Intent intent = new Intent(mContext, ProjectEditInfoActivity.class);
                                intent.putExtra("position", position);
                                intent.putExtra("itemPosition", itemIndex);
                                intent.putExtra("decoType", 0);
                                intent.putExtra("baseType", isNew ? 1 : 0);
                                intent.putExtra("id", getActivity().getIntent().getIntExtra("id", -1));
                                // The package id comes from the first entry, whichever entry the
                                // item belongs to.
                                intent.putExtra("packId", list.get(0).quotePackageId);
                                intent.putExtra("houseType", Integer.parseInt(type));
                                intent.putExtra("data", data.get(itemIndex));
                                startActivityForResult(intent, 1002);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * A plain product with no rounding, for example 2.5 × 120 = 300.
     */
    private float getCalItem(float num, float quotation) {
        return num * quotation;
    }

    /**
     * Returns the first non-empty result from the entries, or "" when all pass or list is empty.
     * The failing entry is evaluated a second time to return its result.
     */
    public String isCompleteInput() {
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (!"".equals(isComplete(i)))
                    return isComplete(i);
            }
        }
        return "";
    }

    /**
     * An entry fails when any checked item in either list has a price or quantity of zero or less.
     * Unchecked items are ignored. It returns type rather than a position, so the caller learns
     * the section but not the item.
     */
    private String isComplete(int i) {
        if (!ListUtil.isEmpty(list.get(i).complexBasicItemList)) {
            for (ProjectItem item : list.get(i).complexBasicItemList) {
                if (item.isChecked()) {
                    if (item.getQuotation() <= 0 || item.getNum() <= 0)
                        return type;
                }
            }
        }
        if (!ListUtil.isEmpty(list.get(i).complexSupplementList)) {
            for (ProjectItem item : list.get(i).complexSupplementList) {
                if (item.isChecked()) {
                    if (item.getQuotation() <= 0 || item.getNum() <= 0)
                        return type;
                }
            }
        }
        return "";
    }

    /**
     * Sums calcMoneyNeededReal over the checked items of both lists without rounding. Null or
     * empty lists add nothing.
     */
    private float calculateItem(int i) {
        float totalFee = 0;
        if (!ListUtil.isEmpty(list.get(i).complexBasicItemList)) {
            for (ProjectItem item : list.get(i).complexBasicItemList) {
                if (item.isChecked()) {
                    // 计算小计
                    totalFee += item.calcMoneyNeededReal();
                }
            }
        }
        if (!ListUtil.isEmpty(list.get(i).complexSupplementList)) {
            for (ProjectItem item : list.get(i).complexSupplementList) {
                if (item.isChecked()) {
                    // 计算小计
                    totalFee += item.calcMoneyNeededReal();
                }
            }
        }
        return totalFee;
    }
}
