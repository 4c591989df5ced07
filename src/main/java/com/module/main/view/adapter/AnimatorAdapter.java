/*
 * Wraps another RecyclerView adapter and hands it creation, binding, view types and the item
 * count, so the list shows the wrapped adapter's items unchanged. After each bind it animates the
 * row. A subclass supplies animators for each view and position, a fade from transparent to opaque
 * is added, and the shared ViewAnimator is asked to run them for that position. The wrapped
 * adapter's change notices are relayed through a data observer, because the RecyclerView only
 * watches this adapter.
 */
package com.module.main.view.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.module.main.view.widget.AnimatorUtil;
import com.module.main.view.widget.ViewAnimator;

/**
 * @desc   ：包装另一个Adapter，条目第一次出现时执行进场动画
 */
public abstract class AnimatorAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
	private static final String ALPHA = "alpha";
	
	private final RecyclerView.Adapter<T> mAdapter;
	/**
	 * One instance for the adapter's whole life; subclasses that start item animations themselves
	 * receive it through needHandleItemAnimator.
	 */
	private final ViewAnimator mViewAnimator = new ViewAnimator();
	
	public AnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView) {
		this.mAdapter = adapter;
		// The wrapped adapter announces its own changes; they are passed on so the list updates.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}
			
			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				// Both forms of the wrapped adapter's notifyItemRangeChanged arrive here, the
				// plain one with a null payload.
				notifyItemRangeChanged(positionStart, itemCount, payload);
			}
			
			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				notifyItemRangeInserted(positionStart, itemCount);
			}
			
			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				notifyItemRangeRemoved(positionStart, itemCount);
			}
			
			@Override
			public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
				// RecyclerView moves one item at a time.
				notifyItemMoved(fromPosition, toPosition);
			}
		});
	}
	
	public ViewAnimator getViewAnimator() {
		return mViewAnimator;
	}
	
	@NonNull
	public abstract Animator[] getAnimators(@NonNull View view, int position);
	
	public Animator.AnimatorListener getAnimatorListener() {
		return null;
	}
	
	/**
	 * 返回true表示子类自己负责启动该条目的动画
	 */
	public boolean needHandleItemAnimator(T holder, ViewAnimator viewAnimator, int position) {
		return false;
	}
	
	/**
	 * 要执行动画的View，null表示整个条目
	 */
	public View getAnimatorTagView(T holder) {
		return null;
	}
	
	/**
	 * 执行条目动画：子类的动画加上透明度渐显
	 */
	public void executeAnimate(View view, int position) {
		Animator[] animators = AnimatorUtil.concatAnimators(getAnimators(view, position),
				ObjectAnimator.ofFloat(view, ALPHA, 0, 1));
		mViewAnimator.animateViewIfNecessary(position, view, animators, getAnimatorListener());
	}
	
	@NonNull
	@Override
	public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return mAdapter.onCreateViewHolder(parent, viewType);
	}
	
	@Override
	public void onBindViewHolder(@NonNull T holder, int position) {
		mAdapter.onBindViewHolder(holder, position);
		if (!needHandleItemAnimator(holder, mViewAnimator, position)) {
			View tagView = getAnimatorTagView(holder);
			// With no tag view the whole row, holder.itemView, is animated; the wrapped adapter
			// has already bound it, so the animation runs on filled content.
			executeAnimate(tagView == null ? holder.itemView : tagView, position);
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// Passed through so that onCreateViewHolder receives the wrapped adapter's own view types.
		return mAdapter.getItemViewType(position);
	}
	
	@Override
	public int getItemCount() {
		return mAdapter.getItemCount();
	}
}
