/*
 * Binds organ ranking rows with name, average price, total income and household count.
 * createCellView inflates the row, createCellHolder collects its text views, and bindData fills
 * them from the HomeMakingOrganRankResp at each position, turning the first three ranks into badge
 * images.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.HomeMakingOrganRankResp;

import java.util.List;

public class HomemakingObjectAdapter extends BeeBaseAdapter {

    public HomemakingObjectAdapter(Context context, List<HomeMakingOrganRankResp> modelList) {
        super(context, modelList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();

        holder.txt_income = cellView.findViewById(R.id.txt_income);
        holder.txt_households = cellView.findViewById(R.id.txt_households);
        holder.txt_unit = cellView.findViewById(R.id.txt_unit);
        holder.txt_organ = cellView.findViewById(R.id.txt_organ);
        holder.txt_ranking_num = cellView.findViewById(R.id.txt_ranking_num);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        HomeMakingOrganRankResp resp = (HomeMakingOrganRankResp) dataList.get(i);
        // The rank is compared as text, so getRanking must not be null, and only the exact strings
        // "1", "2" and "3" get a badge with the text cleared. Each branch sets both text and
        // background, so a reused cell loses an earlier badge or number. For "12" the number is
        // drawn on white.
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
        holder.txt_organ.setText(resp.getName());
        // getDetailInfo must be non-null; its income and household values are shown as returned,
        // with no unit added, unlike the organ list.
        holder.txt_income.setText(resp.getDetailInfo().getTotalIncome());
        holder.txt_households.setText(resp.getDetailInfo().getCurrHome());
        holder.txt_unit.setText(resp.getAvgPrice());
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_making_object_item, null);
    }


    public class Holder extends BeeCellHolder {
        TextView txt_ranking_num;
        TextView txt_organ;
        TextView txt_unit;
        TextView txt_income;
        TextView txt_households;

    }
}
