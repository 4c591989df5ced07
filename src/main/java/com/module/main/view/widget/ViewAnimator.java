/*
 * Starts a group of animators once per list position. Each call runs them together only if the
 * position is above the highest one already animated, so scrolling back over earlier rows never
 * replays them.
 */
package com.module.main.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * @desc   ：条目动画执行器，每个位置只执行一次
 */
public class ViewAnimator {
	/**
	 * Applied to the whole AnimatorSet, so it replaces each animator's own duration.
	 */
	private int mAnimationDurationMillis = 300;
	/** The highest position whose animation has started; -1 before the first. */
	private int mLastAnimatedPosition = -1;
	
	public void setAnimationDurationMillis(int durationMillis) {
		mAnimationDurationMillis = durationMillis;
	}
	
	/**
	 * 该位置是否还未执行过动画
	 */
	public boolean canAnimator(int position) {
		// Example: after position 5 has animated, 3 and 5 return false and 6 returns true.
		return position > mLastAnimatedPosition;
	}
	
	public void animateViewIfNecessary(int position, @NonNull View view, @NonNull Animator[] animators, Animator.AnimatorListener listener) {
		if (!canAnimator(position)) {
			return;
		}
		// Recorded before the set starts, so a second call for the same position is skipped even
		// while the first animation is still running.
		mLastAnimatedPosition = position;
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animators);
		set.setDuration(mAnimationDurationMillis);
		if (listener != null) {
			set.addListener(listener);
		}
		set.start();
	}
}
