/*
 * Lists SysOrganResp entries as rows with the organ name and a next arrow image. Nothing here
 * reacts to clicks.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.user.entity.SysOrganResp;

import java.util.List;

public class ChoiceProjectImageAdapter extends BeeBaseAdapter {
    public ChoiceProjectImageAdapter(Context mContext, List<SysOrganResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.img_chooice = (ImageView) cell.findViewById(R.id.img_chooice);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup container, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        SysOrganResp organ = (SysOrganResp) dataList.get(position);
        holder.txt_organ.setText(organ.getOrganName());
        // The arrow image and its visibility are set on every bind, so a recycled row always shows
        // the arrow.
        holder.img_chooice.setImageResource(R.mipmap.img_next);
        holder.img_chooice.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent from the organ row layout.
        return mInflater.inflate(R.layout.apply_organ_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }
}
