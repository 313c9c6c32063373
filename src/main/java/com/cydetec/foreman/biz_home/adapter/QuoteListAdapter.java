/*
 * Lists quotes by community name and creation date, with two buttons per row that open other
 * screens for the quote's id. The detail button appears only for quotes whose display is 1 and
 * opens QuoteDetailActivity with open_type "3". The edit button is always live and opens
 * HouseInfoActivity with open_type "2". Both pass isComplete, which is true exactly when display
 * is 1.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.HouseInfoActivity;
import com.cydetec.foreman.biz_home.activity.QuoteDetailActivity;
import com.cydetec.foreman.databinding.ItemQuoteListBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.QuoteListBean;

import java.util.List;

public class QuoteListAdapter extends RecyclerView.Adapter<QuoteListAdapter.ViewHolder> {
    private Context context;
    private List<QuoteListBean.QuoteList> list;

    public QuoteListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 重设列表
     */
    public void setList(List<QuoteListBean.QuoteList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<QuoteListBean.QuoteList> list) {
        // An empty current list is replaced by the passed one; otherwise entries are appended to
        // it in place.
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemQuoteListBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind.tvName.setText(list.get(position).communityName);
        holder.bind.tvDate.setText(list.get(position).createTime);
        // Any display other than 1 hides the detail button with GONE, so it takes no space; its
        // click listener is only set while it is visible.
        if(1 == list.get(position).display){
            holder.bind.tvQuoteDetail.setVisibility(View.VISIBLE);
            holder.bind.tvQuoteDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentEdit = new Intent(context, QuoteDetailActivity.class);
                    intentEdit.putExtra("id", list.get(position).id);
                    // Always true here, since this listener is only set when display is 1.
                    intentEdit.putExtra("isComplete", list.get(position).display == 1);
                    intentEdit.putExtra("open_type", "3");
                    context.startActivity(intentEdit);
                }
            });
        }else {
            holder.bind.tvQuoteDetail.setVisibility(View.GONE);
        }
        // Set on every bind so a recycled holder opens the quote now at this position rather than
        // the one it showed before.
        holder.bind.tvQuoteEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentEdit = new Intent(context, HouseInfoActivity.class);
                // The quote is read at click time using the position captured during this bind.
                intentEdit.putExtra("id", list.get(position).id);
                intentEdit.putExtra("open_type", "2");
                intentEdit.putExtra("isComplete", list.get(position).display == 1);

                context.startActivity(intentEdit);
            }
        });

    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }
}
