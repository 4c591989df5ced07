/*
 * Fills a simple list of organizations, one text row per MultiOrganzationResp, showing each
 * entry's parent organization name.
 */
package com.module.home.honor.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.MultiOrganzationResp;

import java.util.List;

public class HonorOrganzationDialogAdapter extends BeeBaseAdapter {

    public HonorOrganzationDialogAdapter(Context context, List<MultiOrganzationResp> dataList) {
        super(context, dataList);
    }

    @Override
    protected BeeBaseAdapter.BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        // Only one text view is cached, because each row shows a single name.
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeBaseAdapter.BeeCellHolder baseHolder) {
        Holder holder = (Holder) baseHolder;
        // The cast requires every element of the inherited dataList to be a MultiOrganzationResp.
        MultiOrganzationResp resp = (MultiOrganzationResp) dataList.get(position);
        holder.txt_organ.setText(resp.getParentOrgan());
        return cell;
    }

    @Override
    public View createCellView() {
        // The row is inflated without a parent, so its XML root layout params are not applied.
        return mInflater.inflate(R.layout.adapter_mine_medal_dialog_multi_organizon_child_item, null);
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_organ;
    }
}
