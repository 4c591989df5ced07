/*
 * Lists ServiceOnlineKeyResp items by their value text, in the same row layout
 * ServiceOnliencommAdapter uses, with the row's check image hidden. createCellView inflates the
 * row, createCellHolder finds the text and image views, and bindData fills them for each position.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.ServiceOnlineKeyResp;

import java.util.List;

public class ServiceOnlienKeyAdapter extends BeeBaseAdapter {

    public ServiceOnlienKeyAdapter(Context context, List<ServiceOnlineKeyResp> modelList) {
        super(context, modelList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();

        holder.txt_organ = cellView.findViewById(R.id.txt_organ);
        holder.img_chooice = cellView.findViewById(R.id.img_chooice);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        // The cast assumes every entry in dataList is a ServiceOnlineKeyResp, as the constructor's
        // list type requires.
        ServiceOnlineKeyResp resp = (ServiceOnlineKeyResp) dataList.get(i);
        holder.txt_organ.setText(resp.getValue());
        // The image is hidden on every bind, so no row of this list shows a check mark, reused
        // cells included.
        holder.img_chooice.setVisibility(View.GONE);
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_area_auth_organ_item, null);
    }


    public class Holder extends BeeCellHolder {
        TextView txt_organ;
        ImageView img_chooice;
    }
}
