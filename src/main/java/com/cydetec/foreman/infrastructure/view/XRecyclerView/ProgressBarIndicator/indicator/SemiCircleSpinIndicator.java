package com.cydetec.foreman.infrastructure.view.XRecyclerView.ProgressBarIndicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // Draws a 120-degree stroked arc centred on the 3 o'clock direction, from -60 to +60
        // degrees.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // One full turn every 600 ms. A repeat count of INFINITE repeats forever, and the animator
        // is already running when it is returned.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(getTarget(), "rotation", 0, 180f, 360f);
        rotationAnimator.setDuration(600);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.start();
        animators.add(rotationAnimator);
        return animators;
    }
}
