/*
 * Shows a list of plain strings in which the position held in currentSelect is drawn as selected.
 * It starts at 0, so the first item is selected until setCurrentSelect changes it.
 */
package com.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;

import java.util.List;

public class HomeSelectPopAdapter extends BeeBaseAdapter {
    private int currentSelect = 0;

    public HomeSelectPopAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View createCellView() {
        View convertView = mInflater.inflate(R.layout.home_pop_item, null);
        return convertView;
    }

    class ViewHolder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_content;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        ViewHolder viewHolder = (ViewHolder) cellHolder;
        String itemEntity = (String) dataList.get(position);
        viewHolder.txt_content.setText(itemEntity);
        // Setting false for every other position clears any selected state a recycled cell may
        // carry from an earlier row.
        if(currentSelect == position){
            viewHolder.txt_content.setSelected(true);
        }else{
            viewHolder.txt_content.setSelected(false);
        }

        return convertView;
    }


    /**
     * Only stores the index; cells show the change the next time they are bound. An index outside
     * the list marks no row.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }
}
