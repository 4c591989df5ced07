/*
 * Binds recovery-rate ranking rows with rank, name and rate, tagging the row whose name matches
 * the user's own region. createCellView inflates the row, createCellHolder collects its views, and
 * bindData fills them only for RecoveryRateResp items, leaving a cell for any other item type as
 * it was.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.RecoveryRateResp;
import com.module.home.ranking.view.widget.RankingView;

import java.util.List;

public class RankingAdapter extends BeeBaseAdapter {

    private String indexName = "--";

    public RankingAdapter(Context context, List<Object> dataList) {
        super(context, dataList);
    }

    /**
     * Null or empty names are ignored, so the "--" default or the previous name stays; rows change
     * only when next bound.
     */
    public void setCurrent(String indexName) {
        if (TextUtils.isEmpty(indexName)) return;
        this.indexName = indexName;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.rankingView = cellView.findViewById(R.id.rankingView);
        holder.txt_name = cellView.findViewById(R.id.txt_name);
        holder.txt_ranking = cellView.findViewById(R.id.txt_ranking);
        holder.tv_my_region = cellView.findViewById(R.id.tv_my_region);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        Object bean = dataList.get(i);
        if (bean instanceof RecoveryRateResp) {
            RecoveryRateResp value = (RecoveryRateResp) bean;

            holder.rankingView.setRanking(value.getRank(), "");

            holder.txt_name.setText(value.getName());
            // The rate is multiplied by 100, e.g. 0.875 becomes 87.5, before
            // StringUtils.doubleToString formats it and "%" is added.
            holder.txt_ranking.setText(StringUtils.doubleToString(value.getRate() * 100.0) + "%");
            // Matching is by name, not rank, so every row carrying that name is tagged.
            holder.tv_my_region.setVisibility(indexName.equals(value.getName()) ? View.VISIBLE : View.GONE);
        }

        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_common_item, null);
    }


    public class Holder extends BeeCellHolder {
        TextView txt_name;
        TextView txt_ranking;
        RankingView rankingView;
        TextView tv_my_region;

    }
}
