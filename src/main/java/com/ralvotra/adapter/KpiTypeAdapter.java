/*
 * Shows a list of strings as single-choice tabs and keeps the chosen index in position, which
 * starts at 0. A tap on a row's text stores that row's index, redraws every row so only the chosen
 * one is selected and white, then passes the index to the listener. Each bind sets or clears the
 * selected state and colour, because rows are reused for other items. A listener must be given
 * through getOnItemClickListener before the first tap, since the click handler calls it without a
 * null check.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemOnClickListener;
import com.evlenor.propertybi.R;

import java.util.List;

public class KpiTypeAdapter extends BeeBaseAdapter {

    private ItemOnClickListener listener;

    public KpiTypeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * Index of the selected row; 0 marks the first item as selected before any tap. It is not
     * checked against the list size.
     */
    private int position=0;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder=new Holder();
        holder.txt_content=(TextView)cellView.findViewById(R.id.txt_content);
        return holder;
    }

    @Override
    protected View bindData(final int position, View cellView, ViewGroup cellParent, BeeCellHolder cellHolder) {
        String  content=(String)dataList.get(position);
        Holder holder=(Holder)cellHolder;

        holder.txt_content.setText(content);
        // A new handler is made on each bind and captures this bind's position, so a reused cell
        // reports the row it now shows.
        holder.txt_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(position);
                // Redrawing before the callback makes the old selected row rebind and lose its
                // selected state and white colour.
                notifyDataSetChanged();
                listener.onclick(position);
            }
        });
        if(getPosition()==position){
            holder.txt_content.setSelected(true);
            holder.txt_content.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            holder.txt_content.setSelected(false);
            holder.txt_content.setTextColor(ContextCompat.getColor(mContext,com.zhihu.matisse.R.color.text_color));
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.kpi_type_activity, null);
    }

    public class Holder extends  BeeCellHolder{
        TextView txt_content;
    }

    /**
     * Despite its name, this only stores the callback that taps report to.
     */
    public void getOnItemClickListener(ItemOnClickListener listener){
        this.listener=listener;
    }
}
