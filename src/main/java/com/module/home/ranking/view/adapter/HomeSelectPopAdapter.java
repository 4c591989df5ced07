/*
 * Shows a list of strings for a selection popup and marks one row through the view's selected
 * state. createCellView inflates the row, createCellHolder keeps its text view, and bindData fills
 * it from dataList.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;

import java.util.List;

public class HomeSelectPopAdapter extends BeeBaseAdapter {

    /**
     * Position shown as selected; 0 marks the first row until setCurrentSelect changes it.
     */
    private int currentSelect = 0;

    public HomeSelectPopAdapter(Context context, List<String> modelList) {
        super(context, modelList);
    }


    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        ViewHolder holder = new ViewHolder();
        holder.txt_content = cellView.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        ViewHolder holder = (ViewHolder) cellHolder;
        final String m = (String) dataList.get(i);
        holder.txt_content.setText(m);
        // Both branches set the state, so a reused cell never keeps a previous selection.
        if (currentSelect == i) {
            holder.txt_content.setSelected(true);
        } else {
            holder.txt_content.setSelected(false);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_app_basecase_pop_item, null);
    }


    class ViewHolder extends BeeCellHolder {
        TextView txt_content;

    }

    /**
     * Only stores the position; rows update when they are next bound.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }
}
