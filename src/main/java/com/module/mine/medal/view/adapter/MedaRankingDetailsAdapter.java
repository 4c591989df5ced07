/*
 * Binds each medal of a ranked account into a grid cell that shows its icon and its name in the
 * medal's colour. createCellView inflates the cell, createCellHolder caches its two views, and
 * bindData fills them for each position.
 */
package com.module.mine.medal.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.medal.bean.MedalChildrenResp;

import java.util.List;

public class MedaRankingDetailsAdapter extends BeeBaseAdapter {
    public MedaRankingDetailsAdapter(Context mContext, List<MedalChildrenResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.iv_madel = (SimpleDraweeView) cell.findViewById(R.id.iv_madel);
        holder.txt_madel_name = (TextView) cell.findViewById(R.id.txt_madel_name);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,
                            BeeCellHolder holder) {
        // The cast relies on the constructor only accepting MedalChildrenResp items.
        MedalChildrenResp itemData = (MedalChildrenResp) dataList.get(position);
        Holder holder1 = (Holder) holder;
        holder1.txt_madel_name.setText(itemData.getName());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // item's colour must be in a form such as "#RRGGBB".
        holder1.txt_madel_name.setTextColor(Color.parseColor(itemData.getColor()));
        // With an icon the path goes to setControllerListener; without one lodingImage is still
        // called on the view, so a reused cell is always rebound.
        if (StringUtils.isNotEmpty(itemData.getIcon())) {
            BeeFrameworkApp.getInstance().setControllerListener(itemData.getIcon(), holder1.iv_madel, 180);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder1.iv_madel);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_medal_ranking_details_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView iv_madel;
        TextView txt_madel_name;

    }
}
