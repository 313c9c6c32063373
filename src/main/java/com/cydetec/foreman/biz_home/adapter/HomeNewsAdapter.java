/*
 * Backs a RecyclerView of home news rows, each showing a cover image, a title, a read count and a
 * formatted date. The title colour depends on the item's `flag`. `setList` replaces the data, and
 * `addList` appends a further page to it.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemHomeNewsBinding;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.HomeNews;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {

    private List<HomeNews> list;
    private Context context;
    private String today;

    public HomeNewsAdapter(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomeNewsBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    public void setList(List<HomeNews> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<HomeNews> list) {
        // If there is no current data, the incoming list is adopted as is and later pages are
        // appended to it; otherwise new items are added to the end of the existing list.
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes the caller makes show up after the next notify.
     */
    public List<HomeNews> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoaderUtils.loadImage(list.get(position).coverImage, holder.bind.ivNewsImage, 3);
        holder.bind.tvTitle.setText(list.get(position).title);
        holder.bind.tvViewNum.setText("浏览数：" + list.get(position).readingVolume);
        holder.bind.tvCreatedTime.setText(list.get(position).formatDate);

        // Flag 1 selects the `text3` colour and any other value selects `text1`; both branches set
        // a colour so a reused holder never keeps the previous row's colour.
        if (list.get(position).flag == 1) {
            holder.bind.tvTitle.setTextColor(context.getResources().getColor(R.color.text3));
        } else {
            holder.bind.tvTitle.setTextColor(context.getResources().getColor(R.color.text1));
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }
}
