/*
 * Binds charge-rate ranking rows into list cells. createCellView inflates the row,
 * createCellHolder looks up its views into a Holder, and bindData casts that holder back and fills
 * it from dataList at the given position. Two settings shared by every row steer binding: the
 * index that marks the user's own region, and the organ type that decides whether the first row
 * carries a nationwide summary header. Both setters only store the value, so the list must be
 * bound again before a change shows.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.ChargeRateResp;
import com.module.home.ranking.view.widget.RankingView;

import java.util.List;

public class ChargeAdapter extends BeeBaseAdapter {

    /**
     * Rank of the row to tag as the user's own region; -1 leaves every row untagged unless a bean
     * itself reports -1.
     */
    int index = -1;

    /**
     * 部门类型
     */
    int organType;

    public ChargeAdapter(Context context, List<Object> dataList) {
        super(context, dataList);
    }

    public void setCurrent(int current) {
        this.index = current;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.rlRankingTitle = cellView.findViewById(R.id.rlRankingTitle);
        holder.tvRankingSum = cellView.findViewById(R.id.tvRankingSum);
        holder.tvName = cellView.findViewById(R.id.tvName);
        holder.tvChargeRate = cellView.findViewById(R.id.tvChargeRate);
        holder.tvChargeRateCly = cellView.findViewById(R.id.tvChargeRateCly);
        holder.tvCompletionRate = cellView.findViewById(R.id.tvCompletionRate);
        holder.tvMyRegion = cellView.findViewById(R.id.tv_my_region);
        holder.rankingView = cellView.findViewById(R.id.ranking);
        return holder;
    }

    @Override
    protected View bindData(int i, View cellView, ViewGroup parentView, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        Object bean = dataList.get(i);
        // Only position 0 can show the header, and every branch sets its visibility, so a reused
        // cell drops a header it showed before. With organ type 1 the header stays hidden;
        // otherwise it counts all items, e.g. 12 items give "全国共12个区域参与排名".
        if (i == 0) {
            if (organType == 1) {
                holder.rlRankingTitle.setVisibility(View.GONE);
            } else {
                holder.rlRankingTitle.setVisibility(View.VISIBLE);
                holder.tvRankingSum.setText("全国共" + dataList.size() + "个区域参与排名");
            }
        } else {
            holder.rlRankingTitle.setVisibility(View.GONE);
        }
        // Items that are not ChargeRateResp are skipped, leaving the cell's views as they were.
        if (bean instanceof ChargeRateResp) {
            ChargeRateResp value = (ChargeRateResp) bean;
            holder.rankingView.setRanking(value.getIndex(), ".");
            holder.rankingView.setRankingTextColor(mContext.getResources().getColor(R.color.color_131313));
            // Ranks above 3 hide the ranking image; ranks 1 to 3 leave its visibility as it is.
            if (value.getIndex() > 3) {
                holder.rankingView.getIvRanking().setVisibility(View.GONE);
            }
            holder.tvName.setText(value.getName());
            // Each rate is shown as returned with a percent sign appended, with no scaling.
            holder.tvChargeRate.setText(value.getChargeRate() + "%");
            holder.tvChargeRateCly.setText(value.getChargeRateCly() + "%");
            holder.tvCompletionRate.setText(value.getCompletionRate() + "%");
            holder.tvMyRegion.setVisibility(index == value.getIndex() ? View.VISIBLE : View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_charge_item, null);
    }

    public class Holder extends BeeCellHolder {
        LinearLayout rlRankingTitle;
        TextView tvRankingSum;
        TextView tvName;
        TextView tvChargeRate;
        TextView tvChargeRateCly;
        TextView tvCompletionRate;
        TextView tvMyRegion;
        RankingView rankingView;
    }
}
