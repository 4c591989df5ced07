/*
 * Binds recommendation entries into list rows. Each row shows a title, a date, an optional
 * organisation name, optional chart and icon images, and either the brief text or a nested
 * RecyclerView of name/value pairs. createCellView inflates a row, createCellHolder caches its
 * child views, and bindData fills them for position i. A nested list is laid out as a three-column
 * grid when the entry's type id is 1 and as a vertical list otherwise. Touches on it are forwarded
 * to the row, so the row's click handler can report the position to the registered listener.
 */
package com.module.home.recommend.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.base.util.UIUtil;
import com.base.view.divider.RecycleViewDivider;
import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.home.recommend.bean.RecommendResp;

import java.util.List;

/**
 * 推荐adapter
 */

public class RecommendAdapter extends BeeBaseAdapter {

    /**
     * Screen width in pixels from the default display, read once in the constructor and used to
     * size chart images.
     */
    int width;

    /**
     * May stay null, in which case row clicks are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public RecommendAdapter(Context context, List<RecommendResp> dataList) {
        super(context, dataList);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_chart = (SimpleDraweeView) cell
                .findViewById(R.id.img_chart);
        holder.txt_content = (TextView) cell.findViewById(R.id.txt_content);
        holder.txt_date = (TextView) cell.findViewById(R.id.txt_date);
        holder.txt_title = (TextView) cell.findViewById(R.id.txt_title);
        holder.img_icon = (SimpleDraweeView) cell.findViewById(R.id.img_icon);
        holder.tvArea = (TextView) cell.findViewById(R.id.tv_area);
        holder.itemRecyclerView = (RecyclerView) cell.findViewById(R.id.itemRecyclerView);
        // The separator is looked up by an id from the com.king.zxing R class, not the app's own
        // R.
        holder.line = cell.findViewById(com.king.zxing.R.id.line);
        holder.itemView = cell;
        return holder;
    }

    @Override
    public View createCellView() {
        // Inflated with no parent, so the row gets no layout params from a container here.
        return mInflater.inflate(R.layout.adapter_home_recommend_item, null);
    }

    @Override
    protected View bindData(final int i, View cell, ViewGroup parent,
                            BeeCellHolder holder) {
        Holder mHolder = (Holder) holder;
        ViewGroup.LayoutParams params = cell.getLayoutParams();
        // Both branches set the padding, so it depends only on the position (an 8dp top gap for
        // row 0) and never on an earlier binding of the same cell view.
        if (i == 0) {
            cell.setPadding(0, UIUtil.dp2px(8), 0, 0);
        } else {
            cell.setPadding(0, 0, 0, 0);
        }
        RecommendResp mRecommendResp = (RecommendResp) dataList.get(i);
        if (StringUtils.isNotEmpty(mRecommendResp.getChartUrl())) {
            mHolder.img_chart.setVisibility(View.VISIBLE);
            // The chart is fitted to the screen width minus 64dp; for example, 1080px on a
            // density-3 screen gives 1080 - 192 = 888px.
            BeeFrameworkApp.getInstance().setControllerListener(mRecommendResp.getChartUrl(), mHolder.img_chart, (width - UIUtil.dp2px(64)));
        } else {
            mHolder.img_chart.setVisibility(View.GONE);

        }
        // With an empty icon URL nothing is loaded, and the icon view is left as it was.
        if (StringUtils.isNotEmpty(mRecommendResp.getIconUrl())) {
            BeeFrameworkApp.getInstance()
                    .lodingImage(mRecommendResp.getIconUrl(), mHolder.img_icon);
        }
        mHolder.txt_title.setText(mRecommendResp.getTitle());
        mHolder.txt_content.setText(mRecommendResp.getBrief());
        mHolder.txt_date.setText(mRecommendResp.getDate());

        if (TextUtils.isEmpty(mRecommendResp.getOrganName())) {
            mHolder.tvArea.setVisibility(View.GONE);
        } else {
            mHolder.tvArea.setText(mRecommendResp.getOrganName());
            mHolder.tvArea.setVisibility(View.VISIBLE);
        }

        // The separator shows only under the last row.
        if (i == dataList.size() - 1) {
            mHolder.line.setVisibility(View.VISIBLE);
        } else {
            mHolder.line.setVisibility(View.GONE);
        }
        List<RecommendResp.BriefBean> briefArray = mRecommendResp.getBriefArray();
        if (null != briefArray && briefArray.size() > 0) {
            mHolder.txt_content.setVisibility(View.GONE);
            mHolder.itemRecyclerView.setVisibility(View.VISIBLE);
            // Type id 1 selects the three-column grid, and any other value selects the vertical
            // list.
            if (mRecommendResp.getTypeId() == 1) {
                initGridRecyclerView(mHolder.itemRecyclerView, briefArray);
            } else {
                initListRecyclerView(mHolder.itemRecyclerView, briefArray);
            }
            // Touch events on the nested list are handed to the row view and its return value is
            // used, so taps inside the pairs still reach the row's click listener.
            mHolder.itemRecyclerView.setOnTouchListener((v, event) -> mHolder.itemView.onTouchEvent(event));
        } else {
            mHolder.txt_content.setVisibility(View.VISIBLE);
            mHolder.itemRecyclerView.setVisibility(View.GONE);
        }
        //简介内容为空,内容隐藏
        if (TextUtils.isEmpty(mRecommendResp.getBrief())) {
            mHolder.txt_content.setVisibility(View.GONE);
        }

        // The position i is captured per binding and passed unchanged as the index into dataList.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onItemClick(v, i);
            }
        });

        return cell;
    }

    /**
     * Adds a divider decoration to the given RecyclerView if it has none yet, then sets a new
     * adapter over the brief items.
     */
    private void initListRecyclerView(RecyclerView view, List<RecommendResp.BriefBean> dataList) {
        // A divider is built on every call but added only when the view has no decoration yet, so
        // rebinding the same RecyclerView does not stack dividers.
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, mContext.getResources().getColor(R.color.color_F2F2F2));
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(divider);
        }
        // A new layout manager and adapter replace the previous ones on every bind.
        view.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter adapter = new BaseQuickAdapter<RecommendResp.BriefBean, BaseViewHolder>(R.layout.adapter_home_recommend_item_list_child, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendResp.BriefBean item) {
                helper.setText(R.id.tvName, item.getText());
                helper.setText(R.id.tvValue, item.getValue());
            }
        };
        view.setAdapter(adapter);
    }

    /**
     * Lays the pairs out in three columns and draws a separator after each cell except the last in
     * each row.
     */
    private void initGridRecyclerView(RecyclerView view, List<RecommendResp.BriefBean> dataList) {
        view.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter adapter = new BaseQuickAdapter<RecommendResp.BriefBean, BaseViewHolder>(R.layout.adapter_home_recommend_item_grid_child, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendResp.BriefBean item) {
                helper.setText(R.id.tvName, item.getText());
                helper.setText(R.id.tvValue, item.getValue());
                // The 1-based position comes from indexOf, which returns the first element equal
                // to item; every third cell (indexes 2, 5, 8…) gives pos % 3 == 0.
                int pos = this.getData().indexOf(item) + 1;
                if (pos % 3 == 0) {
                    // In this library setGone's flag means visible, so false hides the separator
                    // on last-column cells and true shows it on the others.
                    helper.setGone(com.king.zxing.R.id.line, false);
                } else {
                    helper.setGone(com.king.zxing.R.id.line, true);
                }
            }
        };
        view.setAdapter(adapter);
    }

    /**
     * Caches one row's child views so binding does not look them up again.
     */
    public class Holder extends BeeCellHolder {

        View itemView;
        TextView txt_title;
        TextView txt_content;
        TextView txt_date;
        TextView tvArea;
        SimpleDraweeView img_icon;
        SimpleDraweeView img_chart;
        RecyclerView itemRecyclerView;
        View line;
    }

    /**
     * Receives the clicked row view and its index into the adapter's data list.
     */
    public interface OnItemClickListener{

        void onItemClick(View view, int position);
    }
}
