/*
 * Slides one view vertically out of place and back with translationY animations. toInvisible moves
 * it down by its own height, and toVisible returns it to 0. Each first cancels the opposite
 * animation, then ignores the call if its own animation is still pending or running. Both
 * listeners null the animator field on end or cancel, so the field is non-null only while that
 * animation is live, and the next call can start a fresh one.
 */
package com.dalberix.dxw.community.live.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimalPlayControlHelper {

    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;
    private View view;

    public AnimalPlayControlHelper(View view){
        this.view = view;
    }

    public void toInvisible() {
        if (null != showAnimator) showAnimator.cancel();
        if (null != hideAnimator) return;

        // Starting from the current offset lets a reversed slide continue from where the cancelled
        // one stopped; e.g. at 40 px into a 120 px view, hiding runs from 40 to 120.
        float start = view.getTranslationY();
        float end = view.getHeight();
        hideAnimator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        hideAnimator.setDuration(200);
        hideAnimator.setStartDelay(100);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideAnimator = null;
            }
        });
        hideAnimator.start();
    }

    public void toVisible() {
        if (null != hideAnimator) hideAnimator.cancel();
        if (null != showAnimator) return;

        float start = view.getTranslationY();
        float end = 0;
        showAnimator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        showAnimator.setDuration(200);
        showAnimator.setStartDelay(100);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                showAnimator = null;
            }
        });
        showAnimator.start();
    }
}
