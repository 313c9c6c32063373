/*
 * Item delegate for a multi-type list of TalkInfo messages. It claims items whose isSelf() is true
 * and binds time, name, text and avatar into the talk_adapter_orther layout. MsgSendItemDelagate
 * tests the negation, so each item matches exactly one of the two delegates.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.LogUtil;
import com.cydetec.foreman.model.TalkInfo;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 对方发来的消息item布局
 */
public class MsgComingItemDelagate implements ItemViewDelegate<TalkInfo> {
    Context context;

    public MsgComingItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.talk_adapter_orther;
    }

    @Override
    public boolean isForViewType(TalkInfo item, int position) {
        // The list adapter calls this to choose this delegate's layout for an item.
        return item.isSelf();
    }

    @Override
    public void convert(ViewHolder holder, TalkInfo chatMessage, int position) {
        holder.setText(R.id.talkItem_ortherTimeTv, chatMessage.getTime());
        holder.setText(R.id.talkItem_ortherNameTv, chatMessage.getName());
        holder.setText(R.id.talkItem_ortherContentTv, chatMessage.getMsg());
        // The view with this id must be a CircleImageView, or the cast throws ClassCastException.
        CircleImageView imageView= (CircleImageView) holder.getView(R.id.talkItem_ortherIv);
        LogUtil.d(chatMessage.getUrl() + "chatMessage.getUrl()");
        // Glide caches the avatar on disk and shows head_default if loading fails.
        Glide.with(context).load(chatMessage.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.head_default).into(imageView);
    }
}
