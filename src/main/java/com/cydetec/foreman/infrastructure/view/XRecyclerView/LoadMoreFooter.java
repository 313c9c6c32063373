/*
 * Shows the load-more row at the end of the list in one of four states, with a spinning indicator
 * and a status text. XRecyclerView creates one, places it at the last adapter position and drives
 * it only through setState. The COMPLETE state collapses it to zero height and GONE so it takes no
 * space; the other states show it at a fixed row height.
 */
package com.cydetec.foreman.infrastructure.view.XRecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator.ProgressIndicatorView;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator.indicator.SemiCircleSpinIndicator;

/**
 * XRecyclerView的上拉加载底部：加载中、加载完成（隐藏）、没有更多、加载失败。
 */
class LoadMoreFooter extends LinearLayout {

    /**
     * These values are compared by setState and by XRecyclerView; LOADING is the only state in
     * which the indicator runs.
     */
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;
    static final int STATE_ERROR = 3;

    private final ProgressIndicatorView mProgressView;
    private final TextView mText;

    private int mState = STATE_COMPLETE;

    /**
     * Row height in pixels for every shown state: 48dp, so 144px at density 3.
     */
    private final int mHeight;

    LoadMoreFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHeight = (int) (48 * density);
        // 隐藏时高度为0，列表里不占位置
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // The indicator is 18dp square with an 8dp gap before the text, e.g. 54px and 24px at
        // density 3.
        int size = (int) (18 * density);
        mProgressView = new ProgressIndicatorView(context, new SemiCircleSpinIndicator(), Color.GRAY);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        addView(mProgressView, lp);

        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        addView(mText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        mState = state;
        if (state == STATE_LOADING) {
            mProgressView.setVisibility(VISIBLE);
            mProgressView.start();
        } else {
            mProgressView.stop();
            mProgressView.setVisibility(GONE);
        }
        // Height is 0 only for COMPLETE, so a finished load leaves no gap in the list; every other
        // state uses mHeight.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = state == STATE_COMPLETE ? 0 : mHeight;
        setLayoutParams(lp);
        switch (state) {
            case STATE_LOADING:
                mText.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_COMPLETE:
                setVisibility(GONE);
                break;
            case STATE_NOMORE:
                mText.setText("没有更多了");
                setVisibility(VISIBLE);
                break;
            case STATE_ERROR:
                mText.setText("加载失败，点击重试");
                setVisibility(VISIBLE);
                break;
        }
    }
}
