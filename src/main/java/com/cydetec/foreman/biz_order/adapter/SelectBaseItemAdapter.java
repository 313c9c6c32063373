/*
 * Backs a RecyclerView list of ProjectItem rows whose checkboxes are bound by
 * SelectBaseItemViewHolder. One list is held: setContent replaces it, and appendSingle and
 * appendMore grow it at the end, each telling the RecyclerView the exact range that changed.
 * getCheckedContent later reads the checked flags that the view holder's listener wrote back into
 * the items.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectBaseItemAdapter extends RecyclerView.Adapter<SelectBaseItemViewHolder> {

    private ArrayList<ProjectItem> content = new ArrayList<>();

    /**
     * Null or empty input is ignored, so the rows already shown stay. The passed list is kept by
     * reference, so a caller who later changes it also changes the adapter's rows without any
     * notification.
     */
    public void setContent(ArrayList<ProjectItem> content) {
        if (content != null && !content.isEmpty()) {

            this.content = content;

            notifyDataSetChanged();
        }
    }

    public void appendSingle(ProjectItem item) {
        int formalSize = content.size();
        content.add(item);
        notifyItemInserted(formalSize);
    }

    public void appendMore(List<ProjectItem> items) {
        if (items != null && items.size() != 0) {
            int formalSize = content.size();
            // Inserting at the old size appends. For example, 3 existing rows plus 2 items
            // notifies positions 3 and 4.
            content.addAll(formalSize, items);
            notifyItemRangeInserted(formalSize, items.size());
        }
    }

    public List<ProjectItem> getContent() {
        return Collections.unmodifiableList(content);
    }

    /**
     * Walks every item in order and keeps those whose checked flag is set. The flag tracks the
     * checkbox because the view holder's listener updates it on each toggle.
     */
    public List<ProjectItem> getCheckedContent() {
        List<ProjectItem> res = new ArrayList<>();
        for (ProjectItem item : content) {
            if (item.isChecked()) {
                res.add(item);
            }
        }
        return Collections.unmodifiableList(res);
    }

    /****************************
     * life cycle of RecyclerView
     *****************************/
    @Override
    public SelectBaseItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_select_base_item, viewGroup, false);
        return new SelectBaseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectBaseItemViewHolder selectBaseItemViewHolder, int position) {
        selectBaseItemViewHolder.fill(content.get(position));
    }

    @Override
    public int getItemCount() {
        return content.size();
    }


}
