/*
 * Binds an organ ranking list in which rows whose currObject is "1" are highlighted and expanded
 * to show income and household detail. createCellView inflates the row, createCellHolder collects
 * its views, and bindData fills them from the HomeMakingOrganRankResp at each position, replacing
 * ranks 1 to 3 with badge images.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.HomeMakingOrganRankResp;

import java.util.List;

public class HomemakingOrganAdapter extends BeeBaseAdapter {

    public HomemakingOrganAdapter(Context context, List<HomeMakingOrganRankResp> modelList) {
        super(context, modelList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.rl_item = cellView.findViewById(R.id.rl_item);
        holder.txt_ranking_num = cellView.findViewById(R.id.txt_ranking_num);
        holder.txt_organ =  cellView.findViewById(R.id.txt_organ);
        holder.txt_Unit =  cellView.findViewById(R.id.txt_Unit);
        holder.li_detail=  cellView.findViewById(R.id.li_detail);
        holder.txt_income=  cellView.findViewById(R.id.txt_income);
        holder.txt_households=  cellView.findViewById(R.id.txt_households);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        HomeMakingOrganRankResp resp = (HomeMakingOrganRankResp) dataList.get(i);
        holder.txt_organ.setText(resp.getName());
        holder.txt_Unit.setText(resp.getAvgPrice());
        // Rank is matched as text, so getRanking must be non-null, and only exactly "1", "2" or
        // "3" gets a badge with its text cleared. Any other value, such as "8", is printed on a
        // white background.
        if (resp.getRanking().equalsIgnoreCase("1")) {
            holder.txt_ranking_num.setBackgroundResource(R.mipmap.common_ranking_first);
            holder.txt_ranking_num.setText("");
        } else if (resp.getRanking().equalsIgnoreCase("2")) {
            holder.txt_ranking_num.setBackgroundResource(R.mipmap.common_ranking_two);
            holder.txt_ranking_num.setText("");
        } else if (resp.getRanking().equalsIgnoreCase("3")) {
            holder.txt_ranking_num.setBackgroundResource(R.mipmap.common_ranking_three);
            holder.txt_ranking_num.setText("");
        } else {
            holder.txt_ranking_num.setText(resp.getRanking());
            holder.txt_ranking_num.setBackgroundColor(ContextCompat.getColor(mContext,com.evlenor.router.R.color.white));
        }
        // Both branches set detail visibility and row background, so a reused cell does not keep
        // another row's highlight; getCurrObject must be non-null.
        if (resp.getCurrObject().equalsIgnoreCase("1")) {
            holder.li_detail.setVisibility(View.VISIBLE);
            holder.rl_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_FFFEEF));
            // Units are appended to the raw values, e.g. income "12.5" shows as "12.5万元" and
            // households "300" as "300户"; getDetailInfo is only read on this branch.
            holder.txt_income.setText(resp.getDetailInfo().getTotalIncome() + "万元");
            holder.txt_households.setText(resp.getDetailInfo().getCurrHome()+"户");
        } else {
            holder.li_detail.setVisibility(View.GONE);
            holder.rl_item.setBackgroundColor(ContextCompat.getColor(mContext,com.evlenor.router.R.color.white));
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_making_organ_item, null);
    }


    public class Holder extends BeeCellHolder {
        TextView txt_ranking_num;
        RelativeLayout rl_item;
        TextView txt_organ;
        TextView txt_Unit;
        LinearLayout li_detail;
        TextView txt_income;
        TextView txt_households;

    }
}
