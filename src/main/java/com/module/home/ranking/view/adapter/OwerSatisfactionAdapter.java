/*
 * Binds satisfaction ranking rows with national rank, organ name, score and simulated score, and
 * tags the row whose organ name matches the user's own region. createCellView inflates the row,
 * createCellHolder collects its views, and bindData fills them from the RankingResp at each
 * position.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.RankingResp;
import com.module.home.ranking.view.widget.RankingView;

import java.util.List;

public class OwerSatisfactionAdapter extends BeeBaseAdapter {
    /**
     * Name of the user's region; "--" stays in place until setCurrent receives a non-empty name.
     */
    private String indexName = "--";

    public OwerSatisfactionAdapter(Context context, List<RankingResp> modelList) {
        super(context, modelList);
    }

    public void setCurrent(String indexName) {
        // Null or empty input is ignored, keeping the previous name; rows change only when next
        // bound.
        if (TextUtils.isEmpty(indexName)) return;
        this.indexName = indexName;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_name = cellView.findViewById(R.id.txt_name);
        holder.txt_score = cellView.findViewById(R.id.txt_score);
        holder.txt_satisfaction = cellView.findViewById(R.id.txt_satisfaction);
        holder.cv_item = cellView.findViewById(R.id.cv_item);
        holder.rankingView = cellView.findViewById(R.id.rankingView);
        holder.tv_my_region = cellView.findViewById(R.id.tv_my_region);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        RankingResp resp = (RankingResp) dataList.get(i);
        try {
            // The rank arrives as text: "7" gives 7, while null, empty or non-numeric text throws
            // NumberFormatException and the catch shows rank 0 instead.
            int index = Integer.parseInt(resp.getRankInCountry());
            holder.rankingView.setRanking(index, "");
        } catch (Exception e) {
            e.printStackTrace();
            holder.rankingView.setRanking(0, "");
        }
        holder.txt_name.setText(resp.getOrganName());
        // The score gets a percent sign appended without scaling; the simulated score is shown as
        // returned.
        holder.txt_satisfaction.setText(resp.getScore() + "%");
        holder.txt_score.setText(resp.getSimulatedScore());
        // Calling equals on indexName, which is never null, means a null organ name just counts as
        // no match.
        if (indexName.equals(resp.getOrganName())) {
            holder.tv_my_region.setVisibility(View.VISIBLE);
        } else {
            holder.tv_my_region.setVisibility(View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_ower_ranking_item, null);
    }


    public class Holder extends BeeCellHolder {
        TextView txt_name;
        TextView txt_satisfaction;

        TextView txt_score;
        RankingView rankingView;
        RelativeLayout cv_item;
        TextView tv_my_region;
    }
}
