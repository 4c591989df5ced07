/*
 * Binds remind types to list rows and marks a single row, the one at pos, with a status image; the
 * owning screen changes pos and calls notifyDataSetChanged to move the mark.
 */
package com.module.mine.ranking.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.module.mine.ranking.bean.OneKeyRemindResp;

import java.util.List;

public class LoginOnekeyRemindAdapter extends BeeBaseAdapter {
    /**
     * Index of the marked row, starting at 0; it is not checked against the list size, so a value
     * past the end marks no row.
     */
    private int pos=0;
    public int getPos() {
        return pos;
    }
    public void setPos(int pos) {
        this.pos = pos;
    }
    public LoginOnekeyRemindAdapter(Context context, List<OneKeyRemindResp> dataList) {
        super(context, dataList);
    }
    public class Holder extends BeeCellHolder {
        TextView txt_remind_content;
        ImageView img_status;

    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_remind_content = (TextView) cellView.findViewById(R.id.txt_remind_content);
        holder.img_status = (ImageView) cellView.findViewById(R.id.img_status);
        return holder;
    }


    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        OneKeyRemindResp info = (OneKeyRemindResp) dataList.get(position);
        // For example, a title X with numbers 5 reads X(共5人).
        holder.txt_remind_content.setText(info.getTitle()+"(共"+info.getNumbers()+"人)");
        // Both branches set visibility, so a row's mark depends only on whether its position
        // equals pos.
        if(getPos()==position){
            holder.img_status.setVisibility(View.VISIBLE);
        }else{
            holder.img_status.setVisibility(View.GONE);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_operate_schedule_remin_item, null);
    }

}
