/*
 * Single-choice popup list that shows either plain strings or the text of CategoryResp items, with
 * one position marked selected. currentSelect starts at 0, so the first item is selected until
 * setCurrentSelect is called. bindData compares each position against that index. The type
 * parameter does not type the items; each one is checked at runtime.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.app.bean.CategoryResp;

import java.util.List;

public class TaskSelectPopAdapter<T> extends BeeBaseAdapter {
    /**
     * Index of the selected row; a value matching no position, such as -1, leaves every row
     * unselected.
     */
    private int currentSelect = 0;

    public TaskSelectPopAdapter(Context context, List<T> dataList) {
        super(context, dataList);

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        ViewHolder holder = new ViewHolder();
        holder.txt_content = cell.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Items that are neither String nor CategoryResp leave content null and are shown with
        // empty text.
        String content = null;
        if (dataList.get(position) instanceof String) {
            content = (String) dataList.get(position);
        } else if (dataList.get(position) instanceof CategoryResp) {
            content = ((CategoryResp) dataList.get(position)).getText();
        }


        viewHolder.txt_content.setText(content);
        // Set both ways on every bind, so exactly the row at currentSelect shows as selected and
        // recycled cells are reset.
        if (currentSelect == position) {
            viewHolder.txt_content.setSelected(true);
        } else {
            viewHolder.txt_content.setSelected(false);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.task_pop_item, null);
    }

    /**
     * Only stores the index. Cells already bound keep their selection state until they are bound
     * again.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    class ViewHolder extends BeeCellHolder {
        TextView txt_content;
    }

}
