/*
 * Base ListView/GridView adapter that makes the cell-holder pattern routine. getView creates a
 * cell and its holder only when no recycled view is offered, stores the holder as the view's tag,
 * and otherwise reads the holder back. It then leaves all filling to bindData. Count and items
 * come straight from dataList, with a null list treated as empty.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over a list of items: a subclass makes a cell view (createCellView), finds
 * its child views once into a holder (createCellHolder), and fills a cell for a position
 * (bindData). Cells are recycled, so bindData gets cells that showed other positions before.
 */
public abstract class BeeBaseAdapter extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /** The adapter's items; the list is the caller's own, so its later changes show after notifyDataSetChanged. */
    protected List dataList;

    public BeeBaseAdapter(Context context, List dataList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Holds the child views of one cell, found once when the cell is made.
     */
    public static class BeeCellHolder {
    }

    /** Inflates a new, empty cell. */
    public abstract View createCellView();

    /** Finds the child views of a cell made by createCellView. */
    protected abstract BeeCellHolder createCellHolder(View cellView);

    /** Fills the cell for the given position and returns the view to show. */
    protected abstract View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder holder);

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be in range, as List.get throws for any other index.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not follow an item that moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView = convertView;
        BeeCellHolder holder;
        if (cellView == null) {
            cellView = createCellView();
            holder = createCellHolder(cellView);
            // The tag carries the holder, so a recycled cell skips createCellHolder.
            cellView.setTag(holder);
        } else {
            // Recycled views here are cells this adapter made earlier, so the tag is their holder.
            holder = (BeeCellHolder) cellView.getTag();
        }
        return bindData(position, cellView, parent, holder);
    }
}
