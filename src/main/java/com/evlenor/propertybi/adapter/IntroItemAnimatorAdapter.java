/*
 * Wraps another RecyclerView adapter through AnimatorAdapter and supplies each row's entrance
 * animation: a 500 ms horizontal slide across the row's own width. Right-text rows slide in from
 * the right and all other rows from the left. For rows whose holder is a LoadingItemViewHolder,
 * needHandleItemAnimator first plays the loading frame animation for the sum of its frame
 * durations while the content sits at zero alpha. A Handler created with the adapter then stops
 * the loading view, hides its container and calls executeAnimate on the content. Right-text rows
 * expose their animated view through getAnimatorTagView, and the caller's AnimatorListener is
 * returned from getAnimatorListener.
 */
package com.evlenor.propertybi.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlenor.propertybi.helper.ViewAnimator;

public class IntroItemAnimatorAdapter<T extends RecyclerView.ViewHolder> extends AnimatorAdapter<T> {

    private static final String TRANSLATION_X = "translationX";
    private static final String TRANSLATION_Y = "translationY";

    private Animator.AnimatorListener animatorListener;

    public IntroItemAnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView, Animator.AnimatorListener animatorListener) {
        super(adapter, recyclerView);
        this.animatorListener = animatorListener;
        getViewAnimator().setAnimationDurationMillis(500);
    }
    /**
     * Created when the adapter is constructed, so the delayed runnables are posted to that
     * thread's looper.
     */
    private Handler handler = new Handler();

    @NonNull
    @Override
    public Animator[] getAnimators(@NonNull View view, int position) {
        // A row that is not laid out yet reports width 0, so it is measured unconstrained to get
        // its natural width. For a 300 px row, right text slides translationX from 300 to 0 and
        // other rows from -300 to 0.
        int vWidth = view.getWidth();
        if (vWidth == 0) {
            int intWH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(intWH, intWH);
            vWidth = view.getMeasuredWidth();
        }
        Animator[] animators;
        // The row's view type is compared with the list adapter's right-text constant to choose
        // the side the row enters from.
        if (getItemViewType(position) == IntroAnimationListAdapter.ITEM_TYPE_RIGHT_TEXT) {
            animators = new Animator[] {
                    ObjectAnimator.ofFloat(view, TRANSLATION_X, vWidth, 0),
            };
        } else {
            animators = new Animator[] {
                    ObjectAnimator.ofFloat(view, TRANSLATION_X, 0 - vWidth, 0),
            };
        }
        return animators;
    }

    @Override
    public Animator.AnimatorListener getAnimatorListener() {
        return animatorListener;
    }

    @Override
    public boolean needHandleItemAnimator(final T holder, ViewAnimator viewAnimator, final int position) {
        boolean need = false;
        // Positions the ViewAnimator refuses are left unhandled here and return false.
        if (!viewAnimator.canAnimator(position)) {
            need = false;
        } else if (holder instanceof IntroAnimationListAdapter.LoadingItemViewHolder) {
            final IntroAnimationListAdapter.LoadingItemViewHolder loadingItemViewHolder = (IntroAnimationListAdapter.LoadingItemViewHolder) holder;
            // The loading image's background must be an AnimationDrawable; any other background
            // makes this cast throw ClassCastException.
            final AnimationDrawable frameAnimation = (AnimationDrawable) loadingItemViewHolder.loading.getBackground();
            int duration = 0;
            final View parent = (View) loadingItemViewHolder.loading.getParent();
            parent.setVisibility(View.VISIBLE);
            int number = frameAnimation.getNumberOfFrames();
            // 加载动画总时长为所有帧时长之和
            for (int i = 0; i < number; i++) {
                // For example, 4 frames of 100 ms each give a 400 ms delay before the content
                // slides in.
                duration += frameAnimation.getDuration(i);
            }
            final View tagView = loadingItemViewHolder.tagView;
            if (tagView != null) {
                // The content is kept invisible while the loading animation runs, so it does not
                // show before its slide starts.
                ViewCompat.setAlpha(tagView, 0);
            }
            frameAnimation.start();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameAnimation.stop();
                    parent.setVisibility(View.GONE);
                    // If no tagView was set, the whole row view is animated instead.
                    executeAnimate(tagView == null ? loadingItemViewHolder.itemView : tagView, position);
                }
            }, duration);
            // Returning true signals that this method has taken over the row's animation through
            // the delayed executeAnimate call.
            need = true;

        }
        return need;
    }

    @Override
    public View getAnimatorTagView(T holder) {
        // Only right-text holders supply a tag view; null is returned for every other holder.
        if (holder instanceof IntroAnimationListAdapter.RightTextItemViewHolder) {
            return ((IntroAnimationListAdapter.RightTextItemViewHolder) holder).tagView;
        }
        return null;
    }
}
