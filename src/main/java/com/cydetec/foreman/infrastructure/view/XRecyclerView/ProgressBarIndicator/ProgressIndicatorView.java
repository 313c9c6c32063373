/*
 * Draws an animated indicator by handing its canvas and a gray stroke paint to a controller, and
 * keeps the controller's animation in step with start, stop and window attachment. The two flags
 * make start and stop idempotent, and let a view that is detached while running resume when it is
 * attached again.
 */
package com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator.indicator.BaseIndicatorController;

/**
 * Hosts a BaseIndicatorController: the controller draws on this view and animates it. The
 * animation only runs between start() and stop(), so an idle list has no endless animator.
 */
public class ProgressIndicatorView extends View {

    private final Paint mPaint;

    private final BaseIndicatorController mController;

    /**
     * True between start() and stop(); it keeps the controller from being started or stopped
     * twice.
     */
    private boolean mRunning;

    /**
     * Set only by onDetachedFromWindow when the view was running; stop() clears it so an explicit
     * stop wins over a later attach.
     */
    private boolean mResumeOnAttach;

    public ProgressIndicatorView(Context context, BaseIndicatorController controller, int color) {
        super(context);
        mController = controller;
        mController.setTarget(this);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mController.startAnimation();
        }
    }

    public void stop() {
        mResumeOnAttach = false;
        if (mRunning) {
            mRunning = false;
            mController.stopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Read before stop(), because stop() resets both mRunning and mResumeOnAttach.
        boolean wasRunning = mRunning;
        stop();
        mResumeOnAttach = wasRunning;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeOnAttach) {
            start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mController.draw(canvas, mPaint);
    }
}
