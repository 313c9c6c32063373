/*
 * Shows a list of EditInfoRegion names as tappable chips, keeping each item's selected state in
 * two places that onClick updates together: the isClicks list and the item's own clicks flag. The
 * adapter is the click listener for every row's text view, and it finds out which row was tapped
 * from the position stored in the view tag during binding. With singleSelect, every tap first
 * clears all items, so at most one stays selected; otherwise each tap toggles only its own item.
 */
package com.cydetec.foreman.biz_personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.EditInfoRegion;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.ViewHolder>
        implements View.OnClickListener  {

    private Context ctx;
    public ArrayList<EditInfoRegion> infos;
    boolean singleSelect;
    public List<Boolean> isClicks;

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * isClicks is filled once from the items' getClicks values, so it has one entry for each item
     * present when the adapter is built.
     */
    public QualificationAdapter(Context context, ArrayList<EditInfoRegion> infos,boolean singleSelect) {
        super();
        ctx = context;
        this.infos = infos;
        this.singleSelect = singleSelect;
        isClicks = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            isClicks.add(infos.get(i).getClicks());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.renzheng_select_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        vh.mTextView = (TextView) v.findViewById(R.id.item);
        vh.mTextView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (isClicks.get(i)) {
            viewHolder.mTextView.setTextColor(Color.parseColor( "#4998f0"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.renzheng_selected);
        } else {
            viewHolder.mTextView.setTextColor(Color.parseColor("#393939"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.renzheng_select_default);
        }
        // onClick reads this position tag to find out which item was tapped.
        viewHolder.mTextView.setTag(i);
        EditInfoRegion s = infos.get(i);
        viewHolder.mTextView.setText(s.getName());
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    private OnItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        // Selection only changes while a listener is set, and the listener is called before the
        // flags flip, so it sees the old state; no row is rebound here. Example with singleSelect
        // and item 1 selected: tapping item 2 reads false, clears all items, then sets item 2
        // true; tapping item 1 again reads true, clears all items and sets it false, leaving
        // nothing selected.
        if (listener != null) {
            listener.setOnItemClick(v, (int)v.getTag());
            boolean click = isClicks.get((int)v.getTag());
            if (singleSelect)
            for (int i = 0; i < isClicks.size(); i++) {
                isClicks.set(i, false);
                infos.get(i).setClicks(false);
            }
            isClicks.set((int)v.getTag(), !click);
            infos.get((int)v.getTag()).setClicks(!click);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 当前子项事件
         *
         * @param view
         * @param position 子项位置
         */
        void setOnItemClick(View view, int position);
    }
}
