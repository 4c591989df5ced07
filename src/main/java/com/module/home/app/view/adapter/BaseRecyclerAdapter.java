/*
 * Owns one list for its whole life and builds rows in two steps: RecyclerView calls
 * onCreateViewHolder, which inflates the subclass layout and hands the view to obtainViewHolder,
 * then the subclass binds the item it gets from getItem. Data goes in only through setData or
 * addData, which copy elements into the list and redraw every row.
 */
package com.module.home.app.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: a subclass names the row layout for a view type
 * (getItemLayoutId), makes its holder from the inflated row (obtainViewHolder) and fills it
 * (onBindViewHolder). The adapter keeps its own list; setData replaces it, addData appends.
 *
 * @param <VH> the row holder
 * @param <T>  the item type
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * Final and never replaced, so a reference got from getData stays the live list after setData
     * or addData.
     */
    private final List<T> mData = new ArrayList<>();

    /** Makes the holder of a row inflated from getItemLayoutId(viewType). */
    public abstract VH obtainViewHolder(View view, int viewType);

    /** The layout of a row of the given view type. */
    public abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row's root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return obtainViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return getRealDataSize();
    }

    /** The number of data items (rows that show an item). */
    public int getRealDataSize() {
        return mData.size();
    }

    /** The adapter's own list; changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the items (null clears them) and redraws. */
    public void setData(List<T> data) {
        // Elements are copied in, so later changes to the caller's list do not reach the adapter.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends the items (null adds nothing) and redraws. */
    public void addData(List<T> data) {
        // A null or empty list changes nothing and skips the redraw.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
}
