/*
 * Binds one group's OragnzingsProjectResp list into a single cell layout, which is drawn either as
 * a title or as a selectable organization row depending on each item's viewType. Items of viewType
 * 0 show the organ name, plus the check image when isDefault is set. isEnabled applies the same
 * viewType split, so list clicks reach only viewType 0 rows. Selection state lives in the items
 * themselves, so a change to isDefault appears only after the list binds its rows again.
 */
package com.module.mine.area.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.OragnzingsProjectResp;

import java.util.List;

/**
 * Child rows for switching; the check mark appears only for the item flagged as default. Rows of
 * viewType 1 (area) and 2 (company) are shown as titles.
 */
public class SwitchChildAdapter extends BeeBaseAdapter {

    public SwitchChildAdapter(Context context, List<OragnzingsProjectResp> organListItems) {
        super(context, organListItems);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_title = (TextView) cell.findViewById(R.id.txt_title);
        holder.rl_item = cell.findViewById(R.id.rl_item);
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.img_chooice = (ImageView) cell.findViewById(R.id.img_chooice);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,BeeCellHolder holder) {
        final Holder myHolder = (Holder) holder;
        final OragnzingsProjectResp oragnzingsResp = (OragnzingsProjectResp) dataList.get(position);
        // Title rows and item rows share the cell, so both parts are set on every bind.
        if (oragnzingsResp.getViewType() != 0) {
            myHolder.txt_title.setVisibility(View.VISIBLE);
            myHolder.txt_title.setText(oragnzingsResp.getOrganName());
            myHolder.rl_item.setVisibility(View.GONE);
            // Returning early leaves the item views hidden with whatever text they last had; that
            // stale text never shows while rl_item is GONE.
            return convertView;
        }
        myHolder.txt_title.setVisibility(View.GONE);
        myHolder.rl_item.setVisibility(View.VISIBLE);
        myHolder.txt_organ.setText(oragnzingsResp.getOrganName());
        if (oragnzingsResp.isDefault()){
            // The check image is set and shown here and hidden in the else branch, so a recycled
            // row never keeps a check left over from an item bound to it earlier.
            myHolder.img_chooice.setImageResource(R.mipmap.img_choice);
            myHolder.img_chooice.setVisibility(View.VISIBLE);
        }else{
            myHolder.img_chooice.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The test matches the one in bindData, so the rows drawn as titles are exactly the disabled
     * ones; for example, viewType 2 returns false.
     */
    @Override
    public boolean isEnabled(int position) {
        // Title rows are not clickable.
        return ((OragnzingsProjectResp) dataList.get(position)).getViewType() == 0;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_area_switch_child_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_title;
        View rl_item;
        TextView txt_organ;
        ImageView img_chooice;
    }
}
