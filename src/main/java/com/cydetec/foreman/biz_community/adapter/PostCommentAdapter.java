/*
 * Feeds a RecyclerView of comments on one post, showing each commenter's avatar, name, time,
 * optional text and at most one optional picture. setList replaces the list and addList extends
 * it, each followed by a full redraw. Tapping the picture opens the image browser with that single
 * URL. Tapping the avatar opens the commenter's personal page, passing uid under the foremanId
 * key.
 */
package com.cydetec.foreman.biz_community.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_community.activity.CommunityPersonalActivity;
import com.cydetec.foreman.biz_personal.activity.ImageBrowseActivity;
import com.cydetec.foreman.databinding.ItemPostDetailsCommentBinding;
import com.cydetec.foreman.infrastructure.utils.ImageLoaderUtils;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.PostCommentList;

import java.util.List;

public class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.ViewHolder> {
    private List<PostCommentList.ListBean> list;
    private Context context;

    public PostCommentAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PostCommentList.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When ListUtil reports the current list empty, the passed list is adopted as it is, so later
     * appends modify the caller's object. Otherwise the new comments are appended after the
     * existing ones.
     */
    public void addList(List<PostCommentList.ListBean> list) {
        if (ListUtil.isEmpty(this.list))
            this.list = list;
        else
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<PostCommentList.ListBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_details_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoaderUtils.loadAvatar(list.get(position).photo, holder.bind.ivAvatar, 18);
        holder.bind.tvName.setText(list.get(position).truename);
        // Text and picture are shown or hidden on every bind because the row may be recycled from
        // a comment that had them.
        if (StringUtil.isEmpty(list.get(position).content)) {
            holder.bind.tvContent.setVisibility(View.GONE);
        } else {
            holder.bind.tvContent.setVisibility(View.VISIBLE);
            holder.bind.tvContent.setText(list.get(position).content);
        }
        holder.bind.tvDateTime.setText(list.get(position).releaseTime);
        if (StringUtil.isEmpty(list.get(position).pictureUrls)) {
            holder.bind.ivImage.setVisibility(View.GONE);
        } else {
            holder.bind.ivImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(list.get(position).pictureUrls, holder.bind.ivImage);
            holder.bind.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageBrowseActivity.class);
                    // The image browser receives an array even for one picture, holding just this
                    // comment's URL.
                    intent.putExtra("img", new String[]{list.get(position).pictureUrls});
                    context.startActivity(intent);
                }
            });
        }
        holder.bind.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                // The commenter's uid is sent under the same foremanId key that PostAdapter uses
                // for post authors.
                intent.putExtra("foremanId", list.get(position).uid);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    /**
     * The binding is attached once per inflated row and reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPostDetailsCommentBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
