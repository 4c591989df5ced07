/*
 * Fills one grid cell per medal: its name tinted with the medal's colour, a label and an icon.
 * MedalAdapter builds one of these adapters for each medal type's children list; createCellHolder
 * caches the three views, and bindData copies the MedalChildrenResp at the position into them.
 */
package com.beltara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.MedalChildrenResp;

import java.util.List;

public class MedalChildrenAdapter extends BeeBaseAdapter {

    public MedalChildrenAdapter(Context mContext, List<MedalChildrenResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        MedalChildrenAdapter.Holder holder = new MedalChildrenAdapter.Holder();
        holder.iv_madel = (SimpleDraweeView) cell.findViewById(R.id.iv_madel);
        holder.txt_madel_name = (TextView) cell.findViewById(R.id.txt_madel_name);
        holder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        MedalChildrenResp content = (MedalChildrenResp) this.dataList.get(position);
        MedalChildrenAdapter.Holder mHolder = (MedalChildrenAdapter.Holder) holder;
        mHolder.txt_madel_name.setText(content.getName());
        // The colour string must parse with Color.parseColor, e.g. #FF5262; a malformed value
        // throws IllegalArgumentException and stops the bind.
        mHolder.txt_madel_name.setTextColor(Color.parseColor(content.getColor()));
        mHolder.txt_content.setText(content.getLabel());
        // An icon is loaded through setControllerListener with the fixed value 180, as in
        // MedaRankingDetailsAdapter; with no icon, lodingImage is given an empty address instead.
        if (StringUtils.isNotEmpty(content.getIcon())) {
            BeeFrameworkApp.getInstance().setControllerListener(content.getIcon(), mHolder.iv_madel, 180);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", mHolder.iv_madel);
        }
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.medal_children_item, null);
        return cell;
    }

    /************************ Holder ************************************/
    public class Holder extends BeeCellHolder {
        SimpleDraweeView iv_madel;
        TextView txt_madel_name;
        TextView txt_content;
    }
}
