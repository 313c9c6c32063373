/*
 * Adapter for community messages. Each row inflates item_message_community and shows the entry's
 * push title, description and creation time, each passed through StringUtil.getString. The row
 * count is the size of the adapter's own list.
 */
package com.cydetec.foreman.biz_message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.MessageSystemListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区消息（评论、点赞）列表：标题、说明、时间。社区消息页尚未请求数据，列表为空。
 */
public class MessageCommunityAdapter extends RecyclerView.Adapter<MessageCommunityAdapter.ViewHolder> {
    /**
     * Owned by the adapter and never replaced; its size is the row count.
     */
    private final List<MessageSystemListBean.ListBean> list = new ArrayList<>();
    private Context context;

    public MessageCommunityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without attaching it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_community, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below list.size(), because getItemCount
        // reports that size.
        MessageSystemListBean.ListBean bean = list.get(position);
        holder.tvTitle.setText(StringUtil.getString(bean.getPushTitle()));
        holder.tvContent.setText(StringUtil.getString(bean.getPushDescription()));
        holder.tvTime.setText(StringUtil.getString(bean.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
