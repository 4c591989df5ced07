/*
 * Binds HomeMakingOrganRankResp rows to expandable ranking cells. Each cell shows the rank, organ
 * name and average price. A row whose currObject is "1" is also highlighted and expanded to show
 * its income and household count; every other row is collapsed on white.
 */
package com.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.HomeMakingOrganRankResp;

import java.util.List;

public class HomemakingOrganAdapter extends BeeBaseAdapter {

    public HomemakingOrganAdapter(Context context, List<HomeMakingOrganRankResp> items) {
        super(context, items);

    }


    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.home_making_item, null);
        return view;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.rl_item = (RelativeLayout) cell.findViewById(R.id.rl_item);
        holder.txt_ranking_num = (TextView) cell.findViewById(R.id.txt_ranking_num);
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.txt_Unit = (TextView) cell.findViewById(R.id.txt_Unit);
        holder.li_detail = (LinearLayout) cell.findViewById(R.id.li_detail);
        holder.txt_income = (TextView) cell.findViewById(R.id.txt_income);
        holder.txt_households = (TextView) cell.findViewById(R.id.txt_households);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        HomeMakingOrganRankResp resp = (HomeMakingOrganRankResp) dataList.get(position);
        holder.txt_organ.setText(resp.getName());
        holder.txt_Unit.setText(resp.getAvgPrice());
        // Ranks "1", "2" and "3" show a medal image with the text cleared; any other value shows
        // as text on a white background. The string must be non-null.
        if(resp.getRanking().equalsIgnoreCase("1")){
            holder.txt_ranking_num.setBackgroundResource(R.mipmap.img_ranking_first);
            holder.txt_ranking_num.setText("");
        }else if(resp.getRanking().equalsIgnoreCase("2")){
            holder.txt_ranking_num.setBackgroundResource(R.mipmap.img_ranking_twe);
            holder.txt_ranking_num.setText("");
        }else if(resp.getRanking().equalsIgnoreCase("3")){
            holder.txt_ranking_num.setBackgroundResource(R.mipmap.img_ranking_three);
            holder.txt_ranking_num.setText("");
        }else{
            holder.txt_ranking_num.setText(resp.getRanking());
            holder.txt_ranking_num.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
        // Only the value "1" expands the row (case makes no difference for a digit). "0", an empty
        // string or any other value collapses it, and a null currObject throws here.
        if(resp.getCurrObject().equalsIgnoreCase("1")){
            holder.li_detail.setVisibility(View.VISIBLE);
            holder.rl_item.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_FFFEEF));
            // The detail object is read only for the expanded row, so collapsed rows need not
            // carry one. Unit suffixes are appended, so an income of 12 shows as "12万元".
            holder.txt_income.setText(resp.getDetailInfo().getTotalIncome() + "万元");
            holder.txt_households.setText(resp.getDetailInfo().getCurrHome() + "户");
        }else{
            // The income and household texts are only hidden, not cleared, so the expanded branch
            // must rewrite both each time, as it does.
            holder.li_detail.setVisibility(View.GONE);
            holder.rl_item.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
        return convertView;
    }
    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        RelativeLayout rl_item;
        TextView txt_ranking_num, txt_organ, txt_Unit, txt_income, txt_households;
        LinearLayout li_detail;
    }
}
