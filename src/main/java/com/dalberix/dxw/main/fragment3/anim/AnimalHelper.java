/*
 * Slides one view right by its own width and back to translation 0, each slide taking 200 ms after
 * a 100 ms delay. Each direction keeps its running animator in a field that its listener clears on
 * end or cancel. Starting one direction cancels the other, and a repeat call while the same
 * direction is still running is ignored. Each slide starts from the view's current translation, so
 * a reversal picks up where the view is.
 */
package com.dalberix.dxw.main.fragment3.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimalHelper {

	private View view;

	public AnimalHelper(View target) {
		view = target;
	}

	private ObjectAnimator showAnimator;
	private ObjectAnimator hideAnimator;

	public void toInvisible() {
		// Cancelling the show slide triggers its listener, which clears showAnimator, so a later
		// toVisible can start again.
		if(showAnimator != null)
			showAnimator.cancel();
		if(hideAnimator != null) return;
		float startX = view.getTranslationX();
		// The width is read now; a view not yet laid out has width 0 and does not move.
		float endX = view.getWidth();
		hideAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
		hideAnimator.setDuration(200);
		hideAnimator.setStartDelay(100);
		hideAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				hideAnimator = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				hideAnimator = null;
			}
		});
		hideAnimator.start();
	}

	public void toVisible() {
		if(hideAnimator != null)
			hideAnimator.cancel();
		if(showAnimator != null) return;
		float startX = view.getTranslationX();
		float endX = 0;
		showAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
		showAnimator.setDuration(200);
		showAnimator.setStartDelay(100);
		showAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				showAnimator = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				showAnimator =null;
			}
		});
		showAnimator.start();
	}
}
