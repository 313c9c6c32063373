/*
 * Rotates a list of notice strings through a TextSwitcher by sending delayed messages to itself. A
 * START message sets up the switcher, shows the first item and schedules NEXT; each NEXT shows the
 * following item, wrapping to the start, and reposts itself after 3000 ms, so the loop runs until
 * those messages are removed. The switcher is held weakly, and a cleared reference or an empty
 * list ends the loop because nothing is reposted.
 */
package com.cydetec.foreman.infrastructure.utils.handlers;

import android.os.Handler;
import android.os.Message;
import android.widget.TextSwitcher;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.NoticeTextFactory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description:刷新消息
 */
public final class NoticeHandler extends Handler {

    public static final int WHAT_AUTO_CHANGE_NOTICE_START = 1;
    public static final int WHAT_AUTO_CHANGE_NOTICE_TO_NEXT = 2;

    private WeakReference<TextSwitcher> textSwitcherWeakReference;
    private List<String> srcList;
    private int index = 0;

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so build it on the
     * view's thread; the list is kept by reference and read on every tick.
     */
    public NoticeHandler(TextSwitcher textSwitcher, List<String> srcList) {
        textSwitcherWeakReference = new WeakReference<TextSwitcher>(textSwitcher);
        this.srcList = srcList;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (srcList == null || srcList.size() == 0 || textSwitcherWeakReference == null) {
            return;
        }
        TextSwitcher textSwitcher = textSwitcherWeakReference.get();
        if (textSwitcher == null) {
            return;
        }
        switch (msg.what) {
            case WHAT_AUTO_CHANGE_NOTICE_START:
                // setFactory fills the switcher with its two views, so it runs only once; on a
                // restart the pending NEXT is removed instead, otherwise two loops would tick
                // together.
                if (textSwitcher.getChildCount() < 2) {
                    textSwitcher.setFactory(new NoticeTextFactory(textSwitcher.getContext()));
                } else {
                    removeMessages(WHAT_AUTO_CHANGE_NOTICE_TO_NEXT);
                }
                textSwitcher.setInAnimation(textSwitcher.getContext(), R.anim.anim_notice_text_in);
                textSwitcher.setOutAnimation(textSwitcher.getContext(), R.anim.anim_notice_text_out);
                // index is reset here, so after a restart the next tick continues from the
                // first item shown.
                index = 0;
                textSwitcher.setCurrentText(srcList.get(0));
                sendEmptyMessageDelayed(WHAT_AUTO_CHANGE_NOTICE_TO_NEXT, 3000);
                break;
            case WHAT_AUTO_CHANGE_NOTICE_TO_NEXT:
                // With three items the index goes 1, 2, then back to 0.
                index++;
                if (index == srcList.size()) {
                    index = 0;
                }
                textSwitcher.setText(srcList.get(index));
                sendEmptyMessageDelayed(WHAT_AUTO_CHANGE_NOTICE_TO_NEXT, 3000);
                break;
        }
    }
}
