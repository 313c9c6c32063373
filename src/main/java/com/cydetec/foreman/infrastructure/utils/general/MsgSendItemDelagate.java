/*
 * Item delegate for TalkInfo messages whose isSelf() is false. It binds time, text and name into
 * the talk_adapter_self layout and loads the avatar with Glide, forming the complement of
 * MsgComingItemDelagate's test.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydetec.foreman.R;
import com.cydetec.foreman.model.TalkInfo;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

/**
 * 自己发来的消息
 */
public class MsgSendItemDelagate implements ItemViewDelegate<TalkInfo> {
    Context context;

    public MsgSendItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.talk_adapter_self;
    }

    @Override
    public boolean isForViewType(TalkInfo item, int position) {
        // Negates the test in MsgComingItemDelagate, so the two delegates never claim the same
        // item.
        return !item.isSelf();
    }

    @Override
    public void convert(ViewHolder holder, TalkInfo chatMessage, int position) {
        holder.setText(R.id.talkItem_selfTimeIv, chatMessage.getTime());
        holder.setText(R.id.talkItem_selfContentIv, chatMessage.getMsg());
        holder.setText(R.id.talkItem_selfNameIv, chatMessage.getName());
        ImageView imageView= (ImageView) holder.getView(R.id.talkItem_selfIv);
        // Caches the avatar on disk and falls back to head_default when the load fails.
        Glide.with(context).load(chatMessage.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.head_default).into(imageView);
    }
}
