/*
 * Binds each IndexBean row of a subscription list: a header with the classification on rows
 * flagged isTypeHead, a status label, the name, the formula text and an optional listing-time
 * line. The formula is held to three lines, and a toggle button appears only when the laid-out
 * text needs more. A TextView has a line count only after layout, so that check runs at bind time
 * and, if no layout exists yet, once more from a global layout listener. Subscribe taps go to the
 * constructor's OnItemClickListener with the row position.
 */
package com.module.report.ui.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.DateUtils;
import com.evlenor.propertybi.R;
import com.module.report.bean.IndexBean;

import java.util.List;

public class SubscribeIndexAdapter extends BeeBaseAdapter {
    /**
     * May be null; the subscribe click checks for null before calling it.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public SubscribeIndexAdapter(Context context, List<IndexBean> dataList, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.btnMore = (TextView) cellView.findViewById(R.id.btn_more);
        holder.tvIndexName = (TextView) cellView.findViewById(R.id.tv_index_name);
        holder.tvTime = (TextView) cellView.findViewById(R.id.tv_time);
        holder.btnSubscribe = (TextView) cellView.findViewById(R.id.btn_subscribe);
        holder.tvContent = (TextView) cellView.findViewById(R.id.tv_content);
        holder.tvState = (TextView) cellView.findViewById(R.id.tv_state);
        holder.tvIndexType = (TextView) cellView.findViewById(R.id.tv_index_type);
        holder.headView = cellView.findViewById(R.id.view_head);
        holder.itemLine = cellView.findViewById(R.id.itemLine);
        return holder;
    }

    @Override
    protected View bindData(int position, View parentView, ViewGroup parentGroup, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        IndexBean indexBean = (IndexBean) dataList.get(position);
        //防止byView出现的item重复显示
        holder.headView.setVisibility(View.GONE);
        if (indexBean.isTypeHead) {
            holder.headView.setVisibility(View.VISIBLE);
            holder.tvIndexType.setText(indexBean.getIndexClassification());
        }
        // Only an index status equal to the string "3" shows the state label. Any other value,
        // including null, hides it; calling equals on the literal means no null check is needed.
        if ("3".equals(indexBean.getIndexStatus()))
            holder.tvState.setVisibility(View.VISIBLE);
        else
            holder.tvState.setVisibility(View.GONE);
        holder.tvIndexName.setText(indexBean.getIndexName());

        SpannableStringBuilder builder = new SpannableStringBuilder(indexBean.getCalculateFormula());
        // The two appended characters get ForegroundColorSpan(0). Colour 0 is fully transparent
        // ARGB, so they take up space at the end of the formula without being visible.
        builder.append("空白");
        builder.setSpan(new ForegroundColorSpan(0), builder.length() - 2, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvContent.setText(builder);
        // An empty or null listing time hides the whole time line, update frequency included.
        // Otherwise the time is reformatted from the full timestamp pattern to year/month/day and
        // then joined with the frequency name.
        if (!TextUtils.isEmpty(indexBean.getOnShelfTime())) {
            String time = DateUtils.dateStrConverDateStr(indexBean.getOnShelfTime(), "yyyy-MM-dd hh:mm:ss", "yyyy/MM/dd");
            holder.tvTime.setText("上架时间：" + time + "   更新频率：" + indexBean.getUpdateFrequencyName());
            holder.tvTime.setVisibility(View.VISIBLE);
        } else
            holder.tvTime.setVisibility(View.GONE);
        // Listeners are set again on every bind, so the captured position and holder match the row
        // now shown. The callback gets a null parent and id 0, so receivers must rely on the
        // position alone.
        holder.btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, 0);
                }
            }
        });
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is kept only in the button text. When it reads "展开", the line
                // limit is lifted and the label switches; otherwise the text goes back to three
                // lines.
                if (holder.btnMore.getText().equals("展开")) {
                    holder.tvContent.setMaxLines(Integer.MAX_VALUE);//解除行数限制
                    holder.btnMore.setText("收起");
                } else {
                    holder.tvContent.setMaxLines(3);
                    holder.btnMore.setText("展开");
                }
            }
        });
        // Because setShowMoreBtn reapplies the three-line limit whenever a layout exists, a
        // recycled row that was expanded is collapsed again here.
        setShowMoreBtn(holder);
        // A freshly inflated TextView has no layout yet, so the check runs again after the next
        // layout pass. The listener removes itself, so each registration fires only once.
        if (holder.tvContent.getLayout() == null){
            holder.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setShowMoreBtn(holder);
                    holder.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        return parentView;
    }

    /**
     * Does nothing while the layout is null. The line count comes from the existing layout before
     * the limit is set to 3. For example, 5 lines gives 5 > 3, so the button shows with the open
     * label; 3 or fewer lines hides it.
     */
    private void setShowMoreBtn(Holder holder) {
        Layout layout = holder.tvContent.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            holder.tvContent.setMaxLines(3);
            if (lineCount > holder.tvContent.getMaxLines()) {
                holder.btnMore.setText(mContext.getText(R.string.content_open_btn_text));
                holder.btnMore.setVisibility(View.VISIBLE);
            }else{
                holder.btnMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View createCellView() {
        // Inflated with a null root, so no parent supplies layout params for the item's root
        // element.
        return mInflater.inflate(R.layout.item_report_subscribe_index, null);
    }

    /**
     * Holds the child views of one row. createCellHolder fills it and bindData reuses it.
     */
    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView tvIndexType;
        TextView tvState;
        TextView tvIndexName;
        TextView tvContent;
        TextView tvTime;
        TextView btnSubscribe;
        TextView btnMore;
        View headView;
        View itemLine;
    }

}
