/*
 * Adapter for the outer list of the multi-organization dialog, where each row shows a parent
 * organization name above a non-scrolling nested list of that group's items. createCellView
 * inflates a row, and createCellHolder caches its two views in a Holder. bindData fills them from
 * the MultiOrganzationResp at the position and gives the nested list a new
 * MultiOrganzationDialogChildAdapter.
 */
package com.module.mine.medal.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemClickListener;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.MultiOrganzationResp;
import com.module.mine.area.bean.OragnzingsProjectResp;

import java.util.List;

/**
 * 选择多组织适配器
 */
public class MultiOrganzationDialogAdapter extends BeeBaseAdapter {


    private ItemClickListener<OragnzingsProjectResp> onClickListener;



    public MultiOrganzationDialogAdapter(Context context, List<MultiOrganzationResp> data) {
        super(context, data);
    }

    @Override
    protected BeeBaseAdapter.BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.listview = (NoScrollListView) cell.findViewById(com.zhihu.matisse.R.id.listview);
        return holder;
    }



    @Override
    protected View bindData(final int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        final Holder viewHolder = (Holder) holder;
        // Entries are cast to MultiOrganzationResp, the element type the constructor takes.
        final MultiOrganzationResp model = (MultiOrganzationResp) dataList.get(position);
        viewHolder.txt_organ.setText(model.getParentOrgan());
        // A row whose items are null or empty gets no adapter, so a recycled cell does not show
        // the previous row's children.
        if (model.getOrganItems() != null && model.getOrganItems().size() > 0) {
            // A new child adapter is built on every bind, even when a row is rebound with
            // unchanged data.
            MultiOrganzationDialogChildAdapter childAdapter = new MultiOrganzationDialogChildAdapter(mContext, model.getOrganItems());
            viewHolder.listview.setAdapter(childAdapter);
        } else {
            viewHolder.listview.setAdapter(null);
        }
        return cell;
    }


    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_medal_dialog_multi_organizion_item, null);
    }


    /**
     * Holds the row's views so bindData does not repeat findViewById.
     */
    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_organ;
        NoScrollListView listview;
    }


    /**
     * Stores clickListener in onClickListener and returns nothing.
     */
    public void getOnClickListener(ItemClickListener<OragnzingsProjectResp> clickListener) {
        this.onClickListener = clickListener;
    }
}
