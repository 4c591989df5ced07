/*
 * Shows question titles in a single-layout list, giving the last title extra right padding and
 * routing title taps to the adapter's item click.
 */
package com.module.report.ui.adapter;

import android.support.annotation.Nullable;

import com.base.util.UIUtil;
import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.report.bean.ReportQuestion;

import java.util.List;

/**
 * 问题列表
 */

public class ReportQuestionAdapter extends BaseQuickAdapter<ReportQuestion, BaseViewHolder> {

    public ReportQuestionAdapter(@Nullable List<ReportQuestion> data) {
        super(R.layout.item_report_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportQuestion item) {
        helper.setText(R.id.tvQuestionName, item.getTitle());
        int index = getData().indexOf(item);
        // Recycled holders keep old padding, so every row sets it: the last gets 8 dp on the
        // right, all others zero.
        if (index == getItemCount() - 1) {
            helper.itemView.setPadding(0, 0, UIUtil.dp2px(8), 0);
        } else {
            helper.itemView.setPadding(0, 0, 0, 0);
        }
        helper.getView(R.id.tvQuestionName).setOnClickListener(v -> setOnItemClick(v, index));
    }

}
