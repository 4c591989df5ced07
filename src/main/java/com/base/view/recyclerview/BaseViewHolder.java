/*
 * Row holder that turns view clicks into listener calls carrying the holder and its current
 * adapter position. The listener is set once, in the constructor.
 */
package com.base.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder that reports clicks and long clicks on its row to an {@link IViewHolderListener},
 * with the holder and its adapter position. Subclasses may route further child views to the same
 * listener with setOnClickListener(this); the clicked view is passed on, so the listener can tell
 * them apart by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    public interface IViewHolderListener<T extends BaseViewHolder> {
        void holderOnClickListener(View v, T holder, int position);

        void holderOnLongClickListener(View v, T holder, int position);
    }

    protected IViewHolderListener mListener;

    public BaseViewHolder(View itemView, IViewHolderListener listener) {
        super(itemView);
        mListener = listener;
        // Without a listener the row gets no click handlers at all, so it does not become
        // clickable or consume long presses.
        if (listener != null) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time, so it reflects inserts and
        // removals since binding. Clicks are dropped while it is NO_POSITION.
        int position = getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.holderOnClickListener(v, this, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onLongClick(View v) {
        int position = getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            mListener.holderOnLongClickListener(v, this, position);
            // Returning true consumes the long press so no click follows; false means nothing was
            // reported.
            return true;
        }
        return false;
    }
}
