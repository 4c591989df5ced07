/*
 * Lists ServiceRateTypesResp values as single text rows and marks one of them, chosen by position
 * through setCurrentSelect, as selected.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.ServiceRateTypesResp;

import java.util.List;

public class SeviceOnlineRightPopAdapter extends BeeBaseAdapter {


    public SeviceOnlineRightPopAdapter(Context context, List<ServiceRateTypesResp> data) {
        super(context, data);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        ViewHolder holder = new ViewHolder();
        holder.txt_content = (TextView) cellView.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ServiceRateTypesResp result = (ServiceRateTypesResp) dataList.get(position);
            holder.txt_content.setText(result.getValue());

        // Selected state is set in both branches so a reused cell never keeps the mark of another
        // position; a value outside the list, such as -1, leaves every row unselected.
        if(currentSelect==position){
            holder.txt_content.setSelected(true);
        }else{
            holder.txt_content.setSelected(false);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_app_basecase_pop_item, null);
    }
    class ViewHolder extends BeeCellHolder{
        TextView txt_content;
    }

    /**
     * Defaults to 0, so the first row is marked until another position is set.
     */
    private int currentSelect=0;//当前选中的项目的位置

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }


}
