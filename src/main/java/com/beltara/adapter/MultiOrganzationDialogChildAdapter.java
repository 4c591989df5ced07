/*
 * Binds a flat list of MultiOrganzationListItemResp, one row per item, showing its organ name and
 * job name joined by a middle dot. The Holder keeps the row's text and image views, but binding
 * sets only the text.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.beltara.entity.MultiOrganzationListItemResp;

import java.util.List;

public class MultiOrganzationDialogChildAdapter extends BeeBaseAdapter {

    public MultiOrganzationDialogChildAdapter(Context context, List<MultiOrganzationListItemResp> organListItems) {
        super(context, organListItems);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.img_chooice = (ImageView) cell.findViewById(R.id.img_chooice);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,BeeCellHolder holder) {
        final Holder myHolder = (Holder) holder;
        final MultiOrganzationListItemResp oragnzingsResp = (MultiOrganzationListItemResp) dataList.get(position);
        // For example, organ "A" and job "B" give "A·B"; Java string concatenation turns a null
        // part into the text "null", as in "null·B".
        myHolder.txt_organ.setText(oragnzingsResp.getOrganName()+"·"+oragnzingsResp.getJobName());
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.multi_organizon_child_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }
}
