/*
 * Builds an array one slot longer than the old one, with the old animators in order and the new
 * animator placed last.
 */
package com.module.main.view.widget;

import android.animation.Animator;
import android.support.annotation.NonNull;

public class AnimatorUtil {
	private AnimatorUtil() {
	}
	
	@NonNull
	public static Animator[] concatAnimators(@NonNull Animator[] oldAnimators, @NonNull Animator newAnimator) {
		Animator[] animators = new Animator[oldAnimators.length + 1];
		int i = 0;
		for (Animator animator : oldAnimators) {
			animators[i++] = animator;
		}
		animators[animators.length - 1] = newAnimator;
		return animators;
	}
}
