/*
 * Binds a list of cooperation entries to rows that show the corporation name, with a check mark
 * only on entries that report themselves as the default. createCellView inflates the row layout
 * and createCellHolder looks up its two views. bindData casts the holder it is given back to
 * Holder and fills it for one position.
 */
package com.module.mine.area.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.area.bean.CoorperationResp;

import java.util.List;

/**
 * description 组织机构
 */

public class ChoiceCompanyAdapter extends BeeBaseAdapter {

    public ChoiceCompanyAdapter(Context context, List<CoorperationResp> list) {
        super(context, list);
    }
    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }
    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_organ = (TextView) cellView.findViewById(R.id.txt_organ);
        holder.img_chooice = (ImageView) cellView.findViewById(R.id.img_chooice);
        return holder;
    }
    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        Holder holder = (Holder) h;
        CoorperationResp jobResp = (CoorperationResp)dataList.get(position);
        holder.txt_organ.setText(jobResp.getCorpName());
        holder.img_chooice.setImageResource(R.mipmap.img_choice);
        // Visibility is set in both branches because a reused row could otherwise keep the mark of
        // the entry it showed before.
        if (jobResp.isDefault()){
            holder.img_chooice.setVisibility(View.VISIBLE);
        }else{
            holder.img_chooice.setVisibility(View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_area_auth_organ_item, null);
    }
}
