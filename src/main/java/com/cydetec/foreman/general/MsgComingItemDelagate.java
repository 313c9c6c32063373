/*
 * Renders one chat row type for a multi-type list adapter. The adapter asks isForViewType which
 * delegate owns an item and inflates that delegate's talk_adapter_orther layout. convert then
 * fills in the time, name and message text and loads the avatar URL with Glide.
 */
package com.cydetec.foreman.general;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.R;
import com.cydetec.foreman.utils.LogUtil;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgComingItemDelagate implements ItemViewDelegate<TalkInfo> {

    Context context;

    /**
     * The context is kept for Glide.with in convert, which ties image loading to that context.
     */
    public MsgComingItemDelagate(Context context) {

        this.context = context;

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.talk_adapter_orther;
    }

    @Override
    public boolean isForViewType(TalkInfo item, int position) {
        // Chosen for items whose isSelf() is true; MsgSendItemDelagate takes the rest, so between
        // them every item has a delegate.
        return item.isSelf();
    }

    @Override
    public void convert(ViewHolder holder, TalkInfo chatMessage, int position) {
        holder.setText(R.id.talkItem_ortherTimeTv, chatMessage.getTime());
        holder.setText(R.id.talkItem_ortherNameTv, chatMessage.getName());
        holder.setText(R.id.talkItem_ortherContentTv, chatMessage.getMsg());

        CircleImageView imageView = (CircleImageView)holder.getView(R.id.talkItem_ortherIv);
        LogUtil.d(chatMessage.getUrl()+"chatMessage.getUrl()");
        // Images are cached on disk in all forms; a failed load shows head_default.
        Glide
                .with(context)
                .load(chatMessage.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.head_default)
                .into(imageView);
    }
}
