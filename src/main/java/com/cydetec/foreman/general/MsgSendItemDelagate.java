/*
 * Renders the other chat row type, claimed for items whose isSelf() is false: the
 * talk_adapter_self layout filled with time, message and name, plus a Glide-loaded avatar.
 */
package com.cydetec.foreman.general;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.R;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

public class MsgSendItemDelagate implements ItemViewDelegate<TalkInfo> {
    Context context;

    /**
     * The context is kept only to start Glide requests in convert.
     */
    public MsgSendItemDelagate(Context context) {

        this.context = context;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.talk_adapter_self;
    }

    @Override
    public boolean isForViewType(TalkInfo item, int position) {
        // Exact complement of the check in MsgComingItemDelagate, so each item matches only one of
        // the two delegates.
        return !item.isSelf();
    }

    @Override
    public void convert(ViewHolder holder, TalkInfo chatMessage, int position) {
        holder.setText(R.id.talkItem_selfTimeIv, chatMessage.getTime());
        holder.setText(R.id.talkItem_selfContentIv, chatMessage.getMsg());
        holder.setText(R.id.talkItem_selfNameIv, chatMessage.getName());

        ImageView imageView = (ImageView)holder.getView(R.id.talkItem_selfIv);
        // Same disk caching and head_default error image as the other row type.
        Glide
                .with(context)
                .load(chatMessage.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.head_default)
                .into(imageView);
    }
}
