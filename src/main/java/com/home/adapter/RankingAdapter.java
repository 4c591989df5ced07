/*
 * Binds recovery-rate ranking rows into list cells. createCellView inflates each cell from
 * home_ranking_item, createCellHolder caches the cell's child views in a Holder, and bindData
 * fills those views from the RecoveryRateResp at that position of the inherited dataList. Items of
 * any other type leave the cell untouched.
 */
package com.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.home.entry.RecoveryRateResp;

import java.util.List;

public class RankingAdapter extends BeeBaseAdapter
{
	/**
	 * The list is typed as Object, so bindData checks each item's class before it reads the item.
	 */
	public RankingAdapter(Context context, List<Object> data)
	{
		super(context, data);
	}

	@Override
	protected BeeCellHolder createCellHolder(View cell)
	{
		Holder holder = new Holder();
		holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
		holder.txt_ranking_pro = (TextView) cell.findViewById(R.id.txt_ranking_pro);
		holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
		holder.txt_ranking = (TextView) cell.findViewById(R.id.txt_ranking);
		holder.txt_rankingSubtract = (TextView) cell.findViewById(R.id.txt_rankingSubtract);
		holder.img_rankingSubtract_pro = (ImageView) cell.findViewById(R.id.img_rankingSubtract_pro);
		return holder;
	}

	@Override
	protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder h)
	{
		Holder holder = (Holder) h;
		Object objectResp = dataList.get(position);
		if(objectResp instanceof RecoveryRateResp) {
			RecoveryRateResp rankingResp = (RecoveryRateResp) objectResp;
			// Ranks 1 to 3 clear the text and use a medal image as the background instead.
			if(rankingResp.getRank()==1){
				holder.txt_ranking_pro.setText("");
				holder.txt_ranking_pro.setBackgroundResource(R.mipmap.img_ranking_first);

			}else if(rankingResp.getRank()==2){
				holder.txt_ranking_pro.setText("");
				holder.txt_ranking_pro.setBackgroundResource(R.mipmap.img_ranking_twe);

			}else if(rankingResp.getRank()==3){
				holder.txt_ranking_pro.setText("");
				holder.txt_ranking_pro.setBackgroundResource(R.mipmap.img_ranking_three);
			}else{
				// Other ranks reset the background to transparent and print the number, so rank 7
				// shows "7". The reset removes any medal image that an earlier top-three bind left
				// on this cell view.
				holder.txt_ranking_pro.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
				holder.txt_ranking_pro. setText(rankingResp.getRank()+"");
			}
			// A missing or empty photo still calls the loader, with an empty string, so the loader
			// runs for every row.
			if (StringUtils.isNotEmpty(rankingResp.getPhoto())) {
				BeeFrameworkApp.getInstance().lodingImage(rankingResp.getPhoto(),holder.img_head);
			} else {
				BeeFrameworkApp.getInstance().lodingImage("",holder.img_head);
			}
			holder.txt_name.setText(rankingResp.getName());
			// The rate is a fraction: 0.875 times 100 gives 87.5, which StringUtils.doubleToString
			// formats before "%" is appended.
			holder.txt_ranking.setText(StringUtils.doubleToString(rankingResp.getRate() * 100.0) + "%");
			// Both rankingSubtract views are hidden for every row bound here.
			holder.img_rankingSubtract_pro.setVisibility(View.GONE);
			holder.txt_rankingSubtract.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public View createCellView()
	{
		return mInflater
				.inflate(R.layout.home_ranking_item, null);
	}

	public class Holder extends BeeCellHolder
	{
		SimpleDraweeView img_head;
		TextView txt_ranking_pro;
		TextView txt_name;
		TextView txt_ranking;
		TextView txt_rankingSubtract;
		ImageView img_rankingSubtract_pro;
	}
}
