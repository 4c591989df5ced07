/*
 * Wraps another adapter so each row slides in horizontally as it appears, with each animation
 * lasting 500 ms. Right text rows enter from the right and all other rows from the left, each
 * offset by the row's own width. Rows whose holder carries a loading indicator first play that
 * frame animation while the row content is hidden. Only when its total frame time has passed does
 * the slide start, on the container set by setTagView or on the whole row. The listener given at
 * construction is returned from getAnimatorListener for these animators.
 */
package com.module.main.view.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.module.main.view.widget.ViewAnimator;

/**
 * @desc   ：类Adapter动画
 */
public class IntroItemAnimatorAdapter<T extends RecyclerView.ViewHolder> extends AnimatorAdapter<T> {
	private static final String TRANSLATION_X = "translationX";
	private static final String TRANSLATION_Y = "translationY";
	
	/**
	 * Created without a Looper argument, so it posts to the thread that built this adapter.
	 */
	private Handler handler = new Handler();
	private Animator.AnimatorListener animatorListener;
	
	public IntroItemAnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView, Animator.AnimatorListener animatorListener) {
		super(adapter, recyclerView);
		this.animatorListener = animatorListener;
		getViewAnimator().setAnimationDurationMillis(500);
	}
	
	@NonNull
	@Override
	public Animator[] getAnimators(@NonNull View view, int position) {
		int width = view.getWidth();
		// A row not yet laid out reports width 0; measuring it unconstrained gives its natural
		// width, so the start offset is not zero.
		if (width == 0) {
			int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			view.measure(widthSpec, widthSpec);
			width = view.getMeasuredWidth();
		}

		// For example, a right text row 300 px wide starts at translationX 300 and a left row at
		// -300, and both end at 0.
		if (getItemViewType(position) == IntroAnimationListAdapter.ITEM_TYPE_RIGHT_TEXT) {
			//文字 向右
			return new Animator[]{
					ObjectAnimator.ofFloat(view, TRANSLATION_X, new float[]{width, 0})
			};
		} else {
			//icon 向左 LOGO+话安互通
			return new Animator[]{
					ObjectAnimator.ofFloat(view, TRANSLATION_X, new float[]{0 - width, 0})
			};
		}
	}
	
	@Override
	public Animator.AnimatorListener getAnimatorListener() {
		return animatorListener;
	}
	/**
	 * 先播放加载中的帧动画，帧动画结束后再执行条目动画
	 */
	@Override
	public boolean needHandleItemAnimator(final T holder, final ViewAnimator viewAnimator, final int position) {
		if (!viewAnimator.canAnimator(position)) {
			return false;
		}
		if (holder instanceof IntroAnimationListAdapter.LoadingItemViewHolder) {
			final IntroAnimationListAdapter.LoadingItemViewHolder loadingItemViewHolder = ((IntroAnimationListAdapter.LoadingItemViewHolder) holder);
			// The loading view's background must be an AnimationDrawable, or this cast fails.
			final AnimationDrawable frameAnimation = (AnimationDrawable) loadingItemViewHolder.loading.getBackground();
			final View parent = (View) loadingItemViewHolder.loading.getParent();
			parent.setVisibility(View.VISIBLE);
			int duration = 0;
			
			int numberOfFrames = frameAnimation.getNumberOfFrames();
			for (int i = 0; i < numberOfFrames; i++) {
				// Total play time is the sum of the frame durations; four 150 ms frames give a 600
				// ms wait before the slide.
				duration += frameAnimation.getDuration(i);
			}
			final View tagView = loadingItemViewHolder.tagView;
			if (tagView != null) {
				// The content stays invisible while the loading indicator plays.
				ViewCompat.setAlpha(tagView, 0);
			}
			
			frameAnimation.start();
			
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					frameAnimation.stop();
					parent.setVisibility(View.GONE);
					executeAnimate(tagView == null ? loadingItemViewHolder.itemView : tagView, position);
				}
			}, duration);
			
			// True tells the caller that this position's animation has been scheduled here.
			return true;
		}
		return false;
	}

    /**
     * 解析要执行动画的View
     */
    @Override
    public View getAnimatorTagView(T holder) {
        if (holder instanceof IntroAnimationListAdapter.RightTextItemViewHolder) {
            return ((IntroAnimationListAdapter.RightTextItemViewHolder) holder).tagView;
        }
        return null;
    }
}
