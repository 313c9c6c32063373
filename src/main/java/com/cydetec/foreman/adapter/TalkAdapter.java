/*
 * Builds a list adapter for TalkInfo items that renders each one through the MsgSendItemDelagate
 * or MsgComingItemDelagate registered in the constructor. The delegates themselves decide which of
 * them handles each item.
 */
package com.cydetec.foreman.adapter;

import android.content.Context;

import com.cydetec.foreman.Entity.TalkInfo;
import com.cydetec.foreman.general.MsgComingItemDelagate;
import com.cydetec.foreman.general.MsgSendItemDelagate;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;

import java.util.List;

public class TalkAdapter extends MultiItemTypeAdapter<TalkInfo> {
    public TalkAdapter(Context context, List<TalkInfo> datas) {
        super(context, datas);

        addItemViewDelegate(new MsgSendItemDelagate(context));
        addItemViewDelegate(new MsgComingItemDelagate(context));
    }

}
