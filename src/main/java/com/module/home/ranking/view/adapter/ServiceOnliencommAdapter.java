/*
 * Lists ServiceOnlineCommListResp items by organ name, in the same row layout
 * ServiceOnlienKeyAdapter uses, with the row's check image hidden. createCellView inflates the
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
import com.module.home.ranking.bean.ServiceOnlineCommListResp;

import java.util.List;

public class ServiceOnliencommAdapter extends BeeBaseAdapter {
    public ServiceOnliencommAdapter(Context context, List<ServiceOnlineCommListResp> modelList) {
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
        // The cast assumes every entry in dataList is a ServiceOnlineCommListResp, as the
        // constructor's list type requires.
        ServiceOnlineCommListResp  resp= (ServiceOnlineCommListResp) dataList.get(i);
        holder.txt_organ.setText(resp.getOrganName());
        // Hidden on each bind, so reused cells never show the check mark either.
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
