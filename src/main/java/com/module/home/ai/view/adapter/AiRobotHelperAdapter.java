/*
 * Binds a list of strings to rows that each hold an EvaporateTextView. Every bind calls
 * animateText with the row's string, so the text animates in each time a row is bound rather than
 * being set plainly.
 */
package com.module.home.ai.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.hanks.htextview.evaporate.EvaporateTextView;

import java.util.List;

/**
 * Ai数据分析
 */
public class AiRobotHelperAdapter extends BeeBaseAdapter {


    public AiRobotHelperAdapter(Context context, List<String> list) {
        super(context, list);
    }


    public class Holder extends BeeCellHolder {
        EvaporateTextView txt_content;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_content = cell.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        // The cast relies on the constructor's list holding strings.
        final String s = (String) dataList.get(position);
        holder.txt_content.animateText(s);
        return cell;
    }


    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_home_ai_robot_helper_item, null);
    }

}
