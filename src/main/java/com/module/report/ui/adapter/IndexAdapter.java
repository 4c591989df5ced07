/*
 * Fills list rows for IndexBean items through the cell-creation, holder and binding overrides of
 * BeeBaseAdapter. Each bind shows the index name, its formula, the on-shelf date with the update
 * frequency, and the subscription state. The subscribe button passes its row position to the
 * listener given at construction. The formula text starts at three lines, and a toggle button
 * expands or collapses it; that button is shown only when the laid-out text needs more than three
 * lines, which is checked again after layout if the text has none yet.
 */
package com.module.report.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class IndexAdapter extends BeeBaseAdapter {

    /**
     * Receives subscribe-button taps; may be null, in which case taps are ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public IndexAdapter(Context context, List<IndexBean> dataList, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, dataList);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.item_report_index, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.btnMore = (TextView) cell.findViewById(R.id.btn_more);
        holder.tvIndexName = (TextView) cell.findViewById(R.id.tv_index_name);
        holder.tvTime = (TextView) cell.findViewById(R.id.tv_time);
        holder.btnSubscribe = (TextView) cell.findViewById(R.id.btn_subscribe);
        holder.tvContent = (TextView) cell.findViewById(R.id.tv_content);
        return holder;
    }

    @Override
    protected View bindData(int i, View convertView, ViewGroup parent, BeeCellHolder holder) {

        Holder mHolder = (Holder) holder;
        IndexBean indexBean = (IndexBean) dataList.get(i);
        mHolder.tvIndexName.setText(indexBean.getIndexName());

        SpannableStringBuilder ssb = new SpannableStringBuilder(indexBean.getCalculateFormula());
        ssb.append("空白");
        // The two appended characters get a transparent colour span, so they take space at the end
        // of the formula but are not visible.
        ssb.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), ssb.length() - 2, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mHolder.tvContent.setText(ssb);

        //设置指标上架时间
        if (!TextUtils.isEmpty(indexBean.getOnShelfTime())) {
            // Converts the on-shelf time from the given 12-hour pattern to year/month/day; rows
            // with an empty time skip this and leave the time view unset.
            String strDate = DateUtils.dateStrConverDateStr(indexBean.getOnShelfTime(), "yyyy-MM-dd hh:mm:ss", "yyyy/MM/dd");
            mHolder.tvTime.setText("上架时间：" + strDate + "   更新频率：" + indexBean.getUpdateFrequencyName());
        }
        //设置当前指标的订阅状态
        if (indexBean.getSubscribeStatus() != null && indexBean.getSubscribeStatus() == 1) {
            mHolder.btnSubscribe.setSelected(true);
            mHolder.btnSubscribe.setText("已订阅");
        } else {
            mHolder.btnSubscribe.setSelected(false);
            mHolder.btnSubscribe.setText("订阅");
        }
        //item 订阅按钮点击事件
        mHolder.btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Called with a null parent and an id of 0, so the receiver can rely only on
                    // the view and position.
                    onItemClickListener.onItemClick(null, v, i, 0);
                }
            }
        });

        mHolder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the state: showing the open label means collapsed, so a tap
                // lifts the line limit and switches to the close label; otherwise it returns to
                // three lines.
                if (mHolder.btnMore.getText().equals(mContext.getText(R.string.content_open_btn_text))) {
                    mHolder.tvContent.setMaxLines(Integer.MAX_VALUE);
                    mHolder.btnMore.setText(mContext.getText(R.string.content_close_btn_text));
                } else {
                    mHolder.tvContent.setMaxLines(3);
                    mHolder.btnMore.setText(mContext.getText(R.string.content_open_btn_text));
                }
            }
        });


        setShowMoreBtn(mHolder);

        // Without a layout, setShowMoreBtn does nothing, so it is deferred to the first layout
        // pass, and the listener then removes itself.
        if (mHolder.tvContent.getLayout() == null) {
            mHolder.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            setShowMoreBtn(mHolder);
                            mHolder.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }

        return convertView;
    }

    private void setShowMoreBtn(Holder holder) {
        // Line count comes from the current layout and is read before the limit is set: with 5
        // lines the button shows the open label, while with 3 or fewer it is hidden.
        Layout layout = holder.tvContent.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            holder.tvContent.setMaxLines(3);
            if (lines > holder.tvContent.getMaxLines()) {
                holder.btnMore.setText(mContext.getText(R.string.content_open_btn_text));
                holder.btnMore.setVisibility(View.VISIBLE);
            } else {
                holder.btnMore.setVisibility(View.GONE);
            }
        }


    }

    public class Holder extends BeeCellHolder {

        TextView tvState;
        TextView tvTime;
        TextView tvIndexName;
        TextView btnSubscribe;
        TextView btnMore;
        TextView tvContent;
    }


}
