/*
 * Binds a list of case files into rows showing each file's publish title and a summary, publisher
 * and date line, with a divider under every row except the last. createCellView inflates the row,
 * createCellHolder looks up its views once, and bindData fills them from dataList, which these
 * overrides read from BeeBaseAdapter.
 */
package com.module.home.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.home.app.bean.RepositoryFileInfo;

import java.util.List;

/**
 * 基本业务
 */
public class BaseCaseAdapter extends BeeBaseAdapter {

    public BaseCaseAdapter(Context context, List<RepositoryFileInfo> list) {
        super(context, list);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_value = (TextView) cell.findViewById(R.id.txt_value); //标题
        holder.txt_hint = (TextView) cell.findViewById(R.id.txt_hint);   //摘要，发布者，发布日期
        holder.view_line = cell.findViewById(R.id.view_line);   // 分隔线

        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        RepositoryFileInfo info = (RepositoryFileInfo) dataList.get(position);
        // The first test is already covered by the second, since a single item sits at position 0
        // == size - 1. With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        // Both branches set visibility, so the result never depends on what the cell showed
        // before.
        if (dataList.size() == 1 || position == dataList.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        String value = info.getPublishTitle();
        holder.txt_value.setText(value);
        // With summary "A", publisher "B" and date "C" this shows "A  |  B  |  C". A null part is
        // printed as the text "null" by Java string concatenation.
        holder.txt_hint.setText(info.getPublishSummary() + "  |  " + info.getPublisher() + "  |  " + info.getPublishDate());
        return cell;
    }

    @Override
    public View createCellView() {
        // The row is inflated without a parent view, so it is not attached here.
        return mInflater.inflate(R.layout.adapter_home_app_basecase_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_value;
        TextView txt_hint;
        View view_line;
    }
}
