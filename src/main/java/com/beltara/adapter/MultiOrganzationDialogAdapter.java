/*
 * Binds a list of organization groups, each row showing a parent organ's name above a nested,
 * non-scrolling list of that group's items. For each group with items, bindData builds a new
 * MultiOrganzationDialogChildAdapter over that group's item list and attaches it to the row's
 * nested list. The Holder filled in createCellHolder carries the title view and nested list into
 * bindData. A click listener typed on OragnzingsResp can be stored through getOnClickListener.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.beltara.entity.MultiOrganzationResp;
import com.beltara.entity.OragnzingsResp;

import java.util.List;

public class MultiOrganzationDialogAdapter extends BeeBaseAdapter{
    private ItemClickListener<OragnzingsResp> onClickListener;
    public MultiOrganzationDialogAdapter(Context context, List<MultiOrganzationResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.listview = cell.findViewById(R.id.listview);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,BeeCellHolder holder) {
        final Holder myHolder = (Holder) holder;
        // Each element is cast to MultiOrganzationResp, so the constructor's list must hold only
        // that type; any other element type throws ClassCastException here.
        final MultiOrganzationResp oragnzingsListResp = (MultiOrganzationResp) dataList.get(position);
        myHolder.txt_organ.setText(oragnzingsListResp.getParentOrgan());
        // When a group has no items the nested list's adapter is cleared, so a recycled row does
        // not show another group's children.
        if (oragnzingsListResp.getOrganItems()!=null && oragnzingsListResp.getOrganItems().size()>0){
            // A new child adapter is built on every bind, so the nested list always shows the item
            // list the group holds at that moment.
            MultiOrganzationDialogChildAdapter multiOrganzationDialogChildAdapter = new MultiOrganzationDialogChildAdapter(mContext,oragnzingsListResp.getOrganItems());
            myHolder.listview.setAdapter(multiOrganzationDialogChildAdapter);
        } else {
            myHolder.listview.setAdapter(null);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        // The layout is inflated without a parent view, so attributes on its root element have no
        // parent to resolve against at inflation time.
        return mInflater.inflate(R.layout.multi_organizion_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        NoScrollListView listview;
    }

    public void getOnClickListener(ItemClickListener<OragnzingsResp> onClickListener) {
        this.onClickListener = onClickListener;
    }
}
