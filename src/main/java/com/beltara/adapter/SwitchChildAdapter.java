package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.beltara.entity.OragnzingsResp;

import java.util.List;

/**
 * Child rows for switching; the check mark appears only for the item flagged as default.
 */
public class SwitchChildAdapter extends BeeBaseAdapter {

    public SwitchChildAdapter(Context context, List<OragnzingsResp> organListItems) {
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
        final OragnzingsResp oragnzingsResp = (OragnzingsResp) dataList.get(position);
        myHolder.txt_organ.setText(oragnzingsResp.getOrganName());
        // Both branches set visibility, so a recycled row never keeps a stale check mark.
        if (oragnzingsResp.isDefault()){
            // The image is reassigned on every bind so it holds even if the layout default
            // differs.
            myHolder.img_chooice.setImageResource(R.mipmap.img_choice);
            myHolder.img_chooice.setVisibility(View.VISIBLE);
        }else{
            myHolder.img_chooice.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.switch_child_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }
}
