/*
 * Implements the pull-to-refresh header: XRecyclerView feeds it finger movement through onMove,
 * calls releaseAction when the finger lifts and refreshComplete when loading ends. The header
 * grows by changing its own layout height, tracked in mVisibleHeight, and moves between normal,
 * release-to-refresh, refreshing and done states, updating its text and spinner. Heights change
 * either directly while dragging or through 300ms animators.
 */
package com.cydetec.foreman.infrastructure.view.XRecyclerView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator.ProgressIndicatorView;
import com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator.indicator.SemiCircleSpinIndicator;

/**
 * XRecyclerView的下拉刷新头部。高度随手指拖动变化，超过内容高度后松手即进入刷新状态。
 */
class PullRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    private final ProgressIndicatorView mProgressView;
    private final TextView mStatusText;

    private int mState = STATE_NORMAL;

    /**
     * Height of the header's content; pulling past it arms the refresh.
     */
    private final int mMeasuredHeight;

    /**
     * Current header height in pixels, never negative; the list treats the header as pulled out
     * while this is above 0.
     */
    private int mVisibleHeight;

    PullRefreshHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 60dp, e.g. 120px at density 2, so the header must be pulled taller than 120px to arm the
        // refresh.
        mMeasuredHeight = (int) (60 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        int size = (int) (20 * density);
        mProgressView = new ProgressIndicatorView(context, new SemiCircleSpinIndicator(), Color.GRAY);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, lp);

        mStatusText = new TextView(context);
        mStatusText.setTextColor(Color.GRAY);
        mStatusText.setText("下拉刷新");
        addView(mStatusText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Returning early on the same state keeps the spinner and the scroll to content height
        // from restarting on every move event.
        if (state == mState) {
            return;
        }
        if (state == STATE_REFRESHING) {
            mProgressView.setVisibility(VISIBLE);
            mProgressView.start();
            smoothScrollTo(mMeasuredHeight);
        } else {
            mProgressView.stop();
            mProgressView.setVisibility(GONE);
        }
        switch (state) {
            case STATE_NORMAL:
                mStatusText.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                mStatusText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatusText.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatusText.setText("刷新完成");
                break;
        }
        mState = state;
    }

    public int getVisibleHeight() {
        return mVisibleHeight;
    }

    private void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        mVisibleHeight = height;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    @Override
    public void onMove(float delta) {
        // Reacts only when the header is already out or the finger moves down. Example: height 50
        // and delta -70 give -20, which setVisibleHeight clamps to 0.
        if (mVisibleHeight > 0 || delta > 0) {
            setVisibleHeight((int) delta + mVisibleHeight);
            // 未处于刷新状态时，根据拖动高度切换提示
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                // Example at density 2: a height of 130 exceeds 120 and shows release-to-refresh;
                // dragging back to 100 returns to normal.
                setState(mVisibleHeight > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Arms only when pulled past content height and the state is below STATE_REFRESHING; the
        // true result tells the caller to fire onRefresh.
        if (mVisibleHeight > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // 刷新中停在内容高度，否则收起
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        // The done text stays for 200ms before the header animates back to 0 and resets to normal.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
                setState(STATE_NORMAL);
            }
        }, 200);
    }

    private void smoothScrollTo(int destHeight) {
        // Animates from the current height to destHeight over 300ms, applying each value through
        // setVisibleHeight so clamping and mVisibleHeight stay in step.
        ValueAnimator animator = ValueAnimator.ofInt(mVisibleHeight, destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
