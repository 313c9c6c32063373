/*
 * Shows system messages in a RecyclerView. setList swaps the backing list and redraws every row,
 * and getItemCount reports its size through ListUtil. onCreateViewHolder inflates one row layout
 * and caches its views in a ViewHolder, and onBindViewHolder fills the title, description and
 * time, then sets two icons from the read flag and the push text. The list is shared by reference,
 * so getList returns the same object the adapter draws from.
 */
package com.cydetec.foreman.biz_message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.MessageSystemListBean;

import java.util.List;

/**
 * 系统消息列表：标题、说明、时间；未读显示红点，有详情的显示箭头
 */
public class MessageSystemAdapter extends RecyclerView.Adapter<MessageSystemAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied; if the caller changes it later, rows only update after
     * another setList or a notify call.
     */
    private List<MessageSystemListBean.ListBean> list;
    private Context context;

    public MessageSystemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MessageSystemListBean.ListBean> list) {
        this.list = list;
        // Every row is redrawn because old and new lists are not compared.
        notifyDataSetChanged();
    }

    public List<MessageSystemListBean.ListBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false keeps the row detached here; RecyclerView adds it itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_system_android, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageSystemListBean.ListBean bean = list.get(position);
        holder.tvTitle.setText(StringUtil.getString(bean.getPushTitle()));
        holder.tvContent.setText(StringUtil.getString(bean.getPushDescription()));
        holder.tvTimes.setText(StringUtil.getString(bean.getCreateTime()));
        // isRead 为 1 表示已读
        holder.iv.setVisibility(bean.getIsRead() == 1 ? View.GONE : View.VISIBLE);
        // The arrow shows only when StringUtil.isEmpty reports the push text as non-empty, so rows
        // without detail text show no arrow.
        holder.ivRight.setVisibility(StringUtil.isEmpty(bean.getPushText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    /**
     * Looks up the five views once per inflated row, so binding a recycled row needs no
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvTimes;
        ImageView iv, ivRight;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTimes = (TextView) itemView.findViewById(R.id.tv_times);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
        }
    }
}
