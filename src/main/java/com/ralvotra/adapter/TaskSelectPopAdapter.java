/*
 * A list adapter for a pop-up choice list that shows plain strings or CategoryResp texts in
 * task_pop_item rows and marks one row as selected. currentSelect starts at 0, so the first row is
 * selected until setCurrentSelect is called. Setting the field redraws nothing; the new selection
 * appears only when rows are bound again.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.CategoryResp;

import java.util.List;

public class TaskSelectPopAdapter<T> extends BeeBaseAdapter {
    private int currentSelect = 0;

    public TaskSelectPopAdapter(Context mContext, List<T> data) {
        super(mContext, data);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.txt_content = (TextView) cellView.findViewById(R.id.txt_content);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        ViewHolder viewHolder = (ViewHolder) cellHolder;
        // Items of any type other than String or CategoryResp leave txt null, so their row shows
        // empty text.
        String txt = null;
        if (dataList.get(position) instanceof String) {
            txt = (String) dataList.get(position);
        } else if (dataList.get(position) instanceof CategoryResp) {
            txt = ((CategoryResp) dataList.get(position)).getText();
        }

        viewHolder.txt_content.setText(txt);
        // Every row sets its selected state, true only at currentSelect, so a state set for an
        // earlier item is always overwritten.
        if (currentSelect == position) {
            viewHolder.txt_content.setSelected(true);
        } else {
            viewHolder.txt_content.setSelected(false);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.task_pop_item, null);
    }


    class ViewHolder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_content;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }
}
