/*
 * Turns a list of ServiceOnlineResp rows into ranking cells. createCellView inflates the row
 * layout, and createCellHolder looks up its child views once into a Holder. bindData then fills
 * those views from dataList at the given position. setCurrent stores one name shared by all rows,
 * and bindData shows the my-region tag on the row whose name matches it, so it must be called
 * before rows are bound for them to reflect it.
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
import com.module.home.ranking.bean.ServiceOnlineResp;
import com.module.home.ranking.view.widget.RankingView;

import java.util.List;

public class ServiceOnlineAdapter extends BeeBaseAdapter {
    /**
     * Compared with every row's name; it stays "--" until setCurrent receives a non-empty value.
     */
    private String indexName = "--";

    public ServiceOnlineAdapter(Context context, List<ServiceOnlineResp> data) {
        super(context, data);
    }

    public void setCurrent(String name) {
        // Null or empty names are ignored, so the earlier name is kept rather than cleared.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        indexName = name;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.rankView = (RankingView) cellView.findViewById(R.id.rankView);
        holder.txt_name = (TextView) cellView.findViewById(R.id.txt_name);
        holder.txt_total_name = (TextView) cellView.findViewById(R.id.txt_total_name);
        holder.txt_count_name = (TextView) cellView.findViewById(R.id.txt_count_name);
        holder.txt_rate_name = (TextView) cellView.findViewById(R.id.txt_rate_name);
        holder.tv_my_region = cellView.findViewById(R.id.tv_my_region);
        holder.txt_title_totalName = (TextView) cellView.findViewById(R.id.txt_title_totalName);
        holder.txt_title_countName = (TextView) cellView.findViewById(R.id.txt_title_countName);
        holder.txt_title_rateName = (TextView) cellView.findViewById(R.id.txt_title_rateName);
        holder.divider = cellView.findViewById(R.id.divider);
        holder.top_divider = cellView.findViewById(R.id.top_divider);

        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder baseHolder) {
        Holder holder = (Holder) baseHolder;
        ServiceOnlineResp result = (ServiceOnlineResp) dataList.get(position);
        // Both dividers are hidden first so that exactly one ends up visible, whatever a reused
        // cell showed before.
        holder.top_divider.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        // A rank of 0 is drawn as rank 0 with the top divider; any other rank, e.g. 3, is passed
        // through and gets the bottom divider instead.
        if(result.getRank()==0){
            holder.rankView.setRanking(0,"");
            holder.top_divider.setVisibility(View.VISIBLE);
        }else{
            holder.rankView.setRanking(result.getRank(),"");
            holder.divider.setVisibility(View.VISIBLE);
        }
        // equals is called on indexName, which is never null, so a row with a null name simply
        // hides the tag.
        if(indexName.equals(result.getName())){
            holder.tv_my_region.setVisibility(View.VISIBLE);
        }else{
            holder.tv_my_region.setVisibility(View.GONE);
        }

        // Column titles change only when the row supplies one; otherwise the cell keeps the title
        // it already shows.
        if(StringUtils.isNotEmpty(result.getSumTotalName())){
                holder.txt_title_totalName.setText(result.getSumTotalName());

        }
        if(StringUtils.isNotEmpty(result.getSumCountName())){
            holder.txt_title_countName.setText(result.getSumCountName());
        }
        if(StringUtils.isNotEmpty(result.getSumRateName())){
            holder.txt_title_rateName.setText(result.getSumRateName());
        }
        holder.txt_name.setText(result.getName());
        holder.txt_total_name.setText(result.getTotalCount());
        holder.txt_count_name.setText(result.getCount());
        // The percent sign is appended here, so a rate of 12.5 is shown as 12.5%.
        holder.txt_rate_name.setText(result.getRate()+"%");
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_service_online_item, null);
    }

    public class Holder extends BeeCellHolder {
        RankingView rankView;
        TextView txt_name,txt_total_name,txt_count_name,txt_rate_name;
        View tv_my_region;
        //只显示底部的分割线
        View divider;
        //只显示顶部的分割线
        View top_divider;
        TextView txt_title_totalName,txt_title_countName,txt_title_rateName;
    }
}
