/*
 * RecyclerView adapter for a list of common cases, each bound by CommonCasesViewHolder.
 * refreshContent replaces the list with a copy and redraws everything, while appendContent adds a
 * page to the end and notifies only the inserted range.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.CommonCaseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonCasesAdapter extends RecyclerView.Adapter<CommonCasesViewHolder> {
    //内容集合
    private List<CommonCaseItem> contents;

    /**
     * 添加更多数据
     */
    public void appendContent(List<CommonCaseItem> dataList) {
        // Null or empty input is ignored. The first batch copies the list and redraws all; later
        // ones report the inserted range, e.g. 10 items plus 5 new notify positions 10 to 14.
        if (dataList != null && !dataList.isEmpty()) {
            if (contents == null) {
                contents = new ArrayList<>(dataList);
                notifyDataSetChanged();
            } else {
                int formalSize = contents.size();
                contents.addAll(Collections.unmodifiableList(dataList));
                notifyItemRangeInserted(formalSize, dataList.size());
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshContent(List<CommonCaseItem> commonCaseList) {
        // A list that ListUtil.isEmpty reports as empty resets contents to an empty list rather
        // than null.
        if (ListUtil.isEmpty(commonCaseList)) {
            contents = new ArrayList<>();
        } else {
            contents = new ArrayList<>(commonCaseList);
        }
        notifyDataSetChanged();
    }

    @Override
    public CommonCasesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.recycler_item_common_case, viewGroup, false);

        return new CommonCasesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonCasesViewHolder commonCasesViewHolder, int i) {
        commonCasesViewHolder.fill(contents.get(i));
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as zero items.
        return contents != null && !contents.isEmpty() ? contents.size() : 0;
    }
}
