package com.jalnolin.common.widget.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;

/**
 * The entering half of a screen transition: fades the activity's content in over duration and
 * then tells the listener, which shows the screen's own parts.
 */
public final class EasyTransition {

    private EasyTransition() {
    }

    public static void enter(Activity activity, long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        View content = activity.findViewById(android.R.id.content);
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }
}
