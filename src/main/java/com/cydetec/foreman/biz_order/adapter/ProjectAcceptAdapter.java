/*
 * Shows a list of acceptance types as buttons whose look depends on each type's getType value. The
 * constructor copies those values into isClicks. onBindViewHolder styles each button from that
 * list and stores its position as the view tag. One shared click listener reads the tag back and
 * passes the position to the registered OnItemClickListener.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.ProjectAcceptType;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectAcceptAdapter extends RecyclerView.Adapter<ProjectAcceptAdapter.ViewHolder> implements View.OnClickListener {

    private Context ctx;
    public ArrayList<ProjectAcceptType> infos;
    /**
     * Filled once in the constructor and public, so callers can change a state and rebind. It must
     * stay the same length as infos, because both are indexed by the same position.
     */
    public List<Integer> isClicks;

    private ProjectAcceptAdapter.OnItemClickListener listener = null;

    public ProjectAcceptAdapter(Context ctx, ArrayList<ProjectAcceptType> infos) {
        this.ctx = ctx;
        this.infos = infos;

        isClicks = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            isClicks.add(infos.get(i).getType());
        }
    }

    // 定义一个回调接口
    public interface OnItemClickListener {
        /**
         * Receives the clicked TextView and its adapter position, taken from the view tag.
         */
        void setOnItemClick(View view, int position);
    }

    //设置回调监听
    public void setOnItemClickListener(ProjectAcceptAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProjectAcceptAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.pro_accept_select_item, viewGroup, false);
        ProjectAcceptAdapter.ViewHolder holder = new ProjectAcceptAdapter.ViewHolder(view);

        holder.mTextView = (TextView) view.findViewById(R.id.item);
        // The adapter itself is the click listener for every row; onClick tells rows apart only by
        // the tag set in onBindViewHolder.
        holder.mTextView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProjectAcceptAdapter.ViewHolder viewHolder, final int position) {
        // State 2 gives white text on a blue shape, state 1 gives dark text on a white shape, and
        // any other value disables the button with a disabled shape, so disabled rows never reach
        // onClick.
        if (isClicks.get(position) == 2) {
            viewHolder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.save_image_blue_shape);
            viewHolder.mTextView.setEnabled(true);
        } else if (isClicks.get(position) == 1) {
            viewHolder.mTextView.setTextColor(Color.parseColor("#333333"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.radius_region_white_shape);
            viewHolder.mTextView.setEnabled(true);
        } else {
            viewHolder.mTextView.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.mTextView.setBackgroundResource(R.drawable.check_disable_shape);
            viewHolder.mTextView.setEnabled(false);
        }
        // The tag is reset on every bind, so a recycled view always reports its current position.
        viewHolder.mTextView.setTag(position);
        ProjectAcceptType info = infos.get(position);
        viewHolder.mTextView.setText(info.getName());
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, clicks are ignored.
        if (listener != null) {
            listener.setOnItemClick(view, (Integer) view.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize scales the inflated row's dimensions to the screen.
            AutoUtils.autoSize(itemView);
        }
    }
}
