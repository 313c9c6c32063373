/*
 * Shows region names as toggleable items in a RecyclerView, drawing selected ones white on a blue
 * shape and the rest grey on a white shape. Selection flags are copied from the regions into
 * isClicks at construction, and a tap flips both the flag and the region's own clicks value. Every
 * item's text view shares one click handler, the adapter itself, which reads the item position
 * from the view's tag.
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

/**
 * 地区编辑适配器
 */

public class EditInfoAdapter extends RecyclerView.Adapter<EditInfoAdapter.ViewHolder>  implements View.OnClickListener {

    public static  interface OnItemClickListener{
        /**
         * Receives the tapped text view and its position in infos.
         */
        void setOnItemClick(View view,final int position);
    }

    private OnItemClickListener listener=null;
    // 对外方法
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
        }
    }
    /**
     * Index i here must line up with index i in isClicks, which the constructor builds from this
     * list in order.
     */
    public ArrayList<EditInfoRegion> infos;
    private Context ctx;
    //选中的item
    public List<Boolean> isClicks;

    /**
     * Builds one flag per region at the same index; regions added to infos afterwards get no flag.
     */
    public EditInfoAdapter(Context ctx, ArrayList<EditInfoRegion> infos) {
        this.ctx = ctx;
        this.infos = infos;
        isClicks = new ArrayList<>();
        for (int i = 0;i<infos.size();i++){
            isClicks.add(infos.get(i).getClicks());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.region_select_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mTextView = (TextView) view.findViewById(R.id.item);
        // The adapter handles every tap; onBindViewHolder stores the position in the tag so
        // onClick can tell which item was hit.
        holder.mTextView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(EditInfoAdapter.ViewHolder viewHolder, int i) {
        if (isClicks.get(i)) {
            viewHolder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.save_image_blue_shape);
        } else {
            viewHolder.mTextView.setTextColor(Color.parseColor("#999999"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.radius_region_white_shape);
        }
        // Set on every bind, so a recycled view always carries the position it currently shows.
        viewHolder.mTextView.setTag(i);
        EditInfoRegion info = infos.get(i);
        viewHolder.mTextView.setText(info.getName());
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public void onClick(View v) {
        // Nothing is toggled unless a listener is set. The listener runs before the flip, so
        // during the callback isClicks still holds the old state.
        if(listener!=null){
            listener.setOnItemClick(v,(Integer)v.getTag());
            boolean click= isClicks.get((int)v.getTag());
            isClicks.set((int)v.getTag(),!click);
            infos.get((int)v.getTag()).setClicks(click?false:true);
        }
    }
}
