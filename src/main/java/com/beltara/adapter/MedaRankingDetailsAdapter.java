/*
 * Shows medal entries as a name in the medal's own colour plus an icon. Rows are made by inflating
 * the item layout, caching both views in a Holder and filling them from the MedalChildrenResp at
 * each position.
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
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        MedalChildrenResp content = (MedalChildrenResp) this.dataList.get(position);
        Holder mHolder = (Holder) holder;
        mHolder.txt_madel_name.setText(content.getName());
        // getColor must return a string that Color.parseColor accepts, such as #RRGGBB, #AARRGGBB
        // or a colour name like red; other text throws IllegalArgumentException.
        mHolder.txt_madel_name.setTextColor(Color.parseColor(content.getColor()));
        // An icon is loaded through setControllerListener with the fixed value 180; without one,
        // lodingImage is given an empty address instead.
        if (StringUtils.isNotEmpty(content.getIcon())) {
            BeeFrameworkApp.getInstance().setControllerListener(content.getIcon(), mHolder.iv_madel, 180);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", mHolder.iv_madel);
        }
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.medal_ranking_details_item, null);
        return cell;
    }


    /************************ Holder ************************************/
    public class Holder extends BeeCellHolder {
        SimpleDraweeView iv_madel;
        TextView txt_madel_name;
    }
}
