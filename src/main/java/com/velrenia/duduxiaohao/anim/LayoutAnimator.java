/*
 * Builds a ValueAnimator that animates a view's layout height from start to end pixels, writing
 * each frame's value into the view's LayoutParams.
 */
package com.velrenia.duduxiaohao.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class LayoutAnimator {
    public static Animator ofHeight(View view, int start, int end) {
        // The animator is returned without being started, so the caller sets the duration and
        // calls start.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new LayoutHeightUpdateListener(view));
        return animator;
    }

    public static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View _view;
        public LayoutHeightUpdateListener(View view) {
            _view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The view must already have LayoutParams; otherwise this returns null.
            ViewGroup.LayoutParams layoutParams = _view.getLayoutParams();
            // ofInt makes the animated value an Integer. Setting the params again requests a
            // layout, which applies the new height.
            layoutParams.height = (int) animation.getAnimatedValue();
            _view.setLayoutParams(layoutParams);
        }
    }
}
