/*
 * Binds TheoryOrganListResp rows to ranking cells showing rank, organisation name, deviation
 * amount and deviation rate. While binding each row it reads the stored account. It shows the
 * my-region tag when the row's organisation name matches the name of the account's first
 * organisation.
 */
package com.module.home.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.module.home.ranking.bean.TheoryOrganListResp;
import com.module.home.ranking.view.widget.RankingView;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.Account;

import java.util.List;

public class TheoryOrganAdapter extends BeeBaseAdapter {


    public TheoryOrganAdapter(Context context, List<TheoryOrganListResp> data) {
        super(context, data);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.rankingView = (RankingView) cellView.findViewById(R.id.rankingView);
        holder.txt_name = (TextView) cellView.findViewById(R.id.txt_name);
        holder.txt_satisfaction = (TextView) cellView.findViewById(R.id.txt_satisfaction);
        holder.txt_score = (TextView) cellView.findViewById(R.id.txt_score);
        holder.tv_my_region = (TextView) cellView.findViewById(R.id.tv_my_region);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder baseHolder) {
        Holder holder = (Holder) baseHolder;
        TheoryOrganListResp result = (TheoryOrganListResp) dataList.get(position);
        // Only the rank number is passed; the second argument is an empty string for every row.
        holder.rankingView.setRanking(result.getRank(),"");
        holder.txt_name.setText(result.getOrganName());
        holder.txt_satisfaction.setText(result.getDeviationAmount());
        // The rate gets a percent sign appended, so 8 is shown as 8%.
        holder.txt_score.setText(result.getDeviationRate()+"%");
        // The account is fetched inside bindData, once for every row that is bound.
        Account account=SharePreferenceHelper.GetAccount(mContext);
        //当前账号所属组织显示“我的区域”标记
        if (account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()>0) {
                // Only the first organisation of the account is compared; for example, if it is
                // named North, the North row shows the tag and every other row hides it.
                OrganizingsResp organizings1 =account.getOrganizings().get(0);
            if (result.getOrganName().equals(organizings1.getOrganName())) {
                holder.tv_my_region.setVisibility(View.VISIBLE);
            } else {
                holder.tv_my_region.setVisibility(View.GONE);
            }

        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ranking_theory_organ_item, null);
    }
    /**
     * Holds the row's views so bindData can fill them without looking them up again.
     */
    public class Holder extends BeeCellHolder{
        RankingView rankingView;
        TextView txt_name,txt_satisfaction,txt_score,tv_my_region;
    }
}
