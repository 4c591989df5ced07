/*
 * Binds HomeMakingOrganRankResp rows to ranking cells that show the rank, organ name, total
 * income, current households and average price. The rank arrives as a string: the top three get a
 * medal image in place of text, and every other rank is printed on a white background.
 */
package com.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.HomeMakingOrganRankResp;

import java.util.List;

public class HomemakingObjectAdapter extends BeeBaseAdapter {


    @Override
    public View createCellView() {
        View view = mInflater.inflate(R.layout.home_making_object_item, null);
        return view;
    }

    public HomemakingObjectAdapter(Context context, List<HomeMakingOrganRankResp> items) {
        super(context, items);

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_income = (TextView) cell.findViewById(R.id.txt_income);
        holder.txt_households = (TextView) cell.findViewById(R.id.txt_households);
        holder.txt_unit = (TextView) cell.findViewById(R.id.txt_unit);
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.txt_ranking_num = (TextView) cell.findViewById(R.id.txt_ranking_num);
        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        HomeMakingOrganRankResp resp = (HomeMakingOrganRankResp) dataList.get(position);
        // Ranks "1" to "3" clear the text so only the image shows: "2" shows the img_ranking_twe
        // picture with no digits, while "4" shows the text "4" on white. Each branch sets both
        // text and background, so recycled cells show no stale rank. getRanking must not be null
        // here.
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
        holder.txt_organ.setText(resp.getName());
        // Income and households come from the nested detail object, which must be non-null for
        // every row this adapter binds.
        holder.txt_income.setText(resp.getDetailInfo().getTotalIncome());
        holder.txt_households.setText(resp.getDetailInfo().getCurrHome());
        holder.txt_unit.setText(resp.getAvgPrice());
        return convertView;
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {

        TextView txt_income, txt_households
                , txt_unit, txt_organ, txt_ranking_num;
    }
}
