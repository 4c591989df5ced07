/*
 * Binds RecommendResp items into cells inflated from home_recommend_item. Each cell shows a title,
 * a brief, a date, an optional chart and an icon. The screen width is read once in the constructor
 * and passed to the chart loader, less 40, for every row.
 */
package com.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.RecommendResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendAdapter extends BeeBaseAdapter
{
	/**
	 * Display width in pixels, read only in the constructor and never refreshed afterwards.
	 */
	int width;

	public RecommendAdapter(Context context, List<RecommendResp> data)
	{
		super(context, data);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
	}

	@Override
	protected BeeCellHolder createCellHolder(View cell)
	{
		Holder holder = new Holder();
		holder.img_chart = (SimpleDraweeView) cell.findViewById(R.id.img_chart);
		holder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
		holder.txt_date = (TextView) cell.findViewById(R.id.txt_date);
		holder.txt_title = (TextView) cell.findViewById(R.id.txt_title);
		holder.img_icon = (SimpleDraweeView) cell.findViewById(R.id.img_icon);
		return holder;
	}

	@Override
	protected View bindData(int position, View convertView, ViewGroup parent, BeeCellHolder h)
	{
		Holder holder = (Holder) h;
		RecommendResp recommendResp = (RecommendResp) dataList.get(position);
		if (StringUtils.isNotEmpty(recommendResp.getChartUrl())) {
			holder.img_chart.setVisibility(View.VISIBLE);
			// Only rows with a chart URL show the chart, loaded with the width minus 40, so 1080
			// becomes 1040. Rows without a chart URL set it to GONE, so the chart takes no space.
			BeeFrameworkApp.getInstance().setControllerListener(recommendResp.getChartUrl(), holder.img_chart, width-40);
		} else {
			holder.img_chart.setVisibility(View.GONE);
		}
		// With no icon URL the icon view is not touched, so it keeps whatever it last showed.
		if (StringUtils.isNotEmpty(recommendResp.getIconUrl())) {
			BeeFrameworkApp.getInstance().lodingImage(recommendResp.getIconUrl(),holder.img_icon);
		}
		holder.txt_title.setText(recommendResp.getTitle());
		holder.txt_content.setText(recommendResp.getBrief());
		holder.txt_date.setText(recommendResp.getDate());
		return convertView;
	}

	@Override
	public View createCellView()
	{
		return mInflater.inflate(R.layout.home_recommend_item, null);
	}

	public class Holder extends BeeCellHolder
	{
		SimpleDraweeView img_chart;
		TextView txt_content;
		TextView txt_date;
		TextView txt_title;
		SimpleDraweeView img_icon;
	}
}
