/*
 * Adapter for the nested list inside each organization row, with one item per
 * MultiOrganzationListItemResp. createCellView inflates a child row, and createCellHolder caches
 * its label and choice image. bindData writes only the label, joining the organization and job
 * names with a middle dot.
 */
package com.module.mine.medal.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.MultiOrganzationListItemResp;

import java.util.List;

/**
 * 选择多组织子项适配器
 */
public class MultiOrganzationDialogChildAdapter extends BeeBaseAdapter {


    public MultiOrganzationDialogChildAdapter(Context context, List<MultiOrganzationListItemResp> data) {
        super(context, data);
    }

    @Override
    protected BeeBaseAdapter.BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.img_chooice = (ImageView) cell.findViewById(R.id.img_chooice);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        final Holder viewHolder = (Holder) holder;
        final MultiOrganzationListItemResp resp = (MultiOrganzationListItemResp) dataList.get(position);
        // String concatenation turns a null name into the text null, e.g. organ Sales with a null
        // job gives Sales·null.
        viewHolder.txt_organ.setText(resp.getOrganName() + "·" + resp.getJobName());
        return cell;
    }


    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_medal_dialog_multi_organizon_child_item, null);
    }


    /**
     * Row views are cached once per inflated cell.
     */
    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }


}
