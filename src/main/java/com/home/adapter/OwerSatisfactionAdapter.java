/*
 * Binds RankingResp rows to satisfaction ranking cells that show the national rank, organ name,
 * score and simulated score, and highlights the row whose remark is "1".
 */
package com.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.RankingResp;

import java.util.List;

public class OwerSatisfactionAdapter extends BeeBaseAdapter {

    public OwerSatisfactionAdapter(Context context, List<RankingResp> items) {
        super(context, items);

    }


    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.home_ower_ranking_item, null);
        return view;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_ranking_pro = (TextView) cell.findViewById(R.id.txt_ranking_pro);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_score = (TextView) cell.findViewById(R.id.txt_score);
        holder.txt_satisfaction = (TextView) cell.findViewById(R.id.txt_satisfaction);
        holder.cv_item = (RelativeLayout) cell.findViewById(R.id.cv_item);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        RankingResp resp = (RankingResp) dataList.get(position);
        holder.txt_ranking_pro.setText(resp.getRankInCountry());
        holder.txt_name.setText(resp.getOrganName());
        // The score gets a percent sign and goes into txt_satisfaction, so 92.5 shows as "92.5%".
        // The simulated score is placed in txt_score as given.
        holder.txt_satisfaction.setText(resp.getScore() + "%");
        holder.txt_score.setText(resp.getSimulatedScore());
        // The highlighted row gets a flat color, and every other row gets the list_item_select
        // drawable back, so a recycled highlighted cell does not stay colored. A null remark
        // throws here.
        if(resp.getRemark().equalsIgnoreCase("1")){
            holder.cv_item.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_FFFEEF));
        }else{
            holder.cv_item.setBackgroundResource(R.drawable.list_item_select);
        }
        return convertView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_ranking_pro, txt_score, txt_name, txt_satisfaction;
        RelativeLayout cv_item;
    }
}
