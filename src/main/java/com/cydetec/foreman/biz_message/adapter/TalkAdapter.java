/*
 * Shows a list of TalkInfo rows through two item delegates. For each row, MultiItemTypeAdapter
 * picks the registered delegate that says it handles that item, so each row's layout and binding
 * live in the delegates.
 */
package com.cydetec.foreman.biz_message.adapter;

import android.content.Context;

import com.cydetec.foreman.infrastructure.utils.general.MsgComingItemDelagate;
import com.cydetec.foreman.infrastructure.utils.general.MsgSendItemDelagate;
import com.cydetec.foreman.model.TalkInfo;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 消息详情列表
 */

public class TalkAdapter extends MultiItemTypeAdapter<TalkInfo> {
    public TalkAdapter(Context context, List<TalkInfo> content) {
        super(context, content);
        // Both delegates are registered in the constructor, before any list can ask this adapter
        // for its view types.
        addItemViewDelegate(new MsgSendItemDelagate(context));
        addItemViewDelegate(new MsgComingItemDelagate(context));
    }
}
