/*
 * Lists remind options, each with its title and a head count, and shows a status icon only on the
 * row whose position equals the selected index pos. The caller changes the selection through
 * setPos, and because bindData reads it, the icon moves only when rows are bound again.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.evlenor.propertybi.R;
import com.beltara.entity.OneKeyRemindResp;

import java.util.List;

public class LoginOnekeyRemindAdapter extends BeeBaseAdapter {
    /**
     * Selected row index; it starts at 0, so the first row is marked until setPos changes it. A
     * value outside the list marks no row.
     */
    private int pos = 0;

    public LoginOnekeyRemindAdapter(Context mContext, List<OneKeyRemindResp> dataList) {
        super(mContext, dataList);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        LoginOnekeyRemindAdapter.Holder holder = new LoginOnekeyRemindAdapter.Holder();
        holder.txt_remind_content = (TextView) cell.findViewById(R.id.txt_remind_content);
        holder.img_status = (ImageView) cell.findViewById(R.id.img_status);
        return holder;
    }

    @Override
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        LoginOnekeyRemindAdapter.Holder mHolder = (LoginOnekeyRemindAdapter.Holder) holder;
        OneKeyRemindResp content = (OneKeyRemindResp) this.dataList.get(position);
        // Joins the title and getNumbers into one label, with the count inside parentheses and
        // fixed text on each side of it.
        mHolder.txt_remind_content.setText(content.getTitle() + "(共" + content.getNumbers() + "人)");
        // Both branches set visibility, so a recycled cell never keeps the icon from a previously
        // selected row.
        if (getPos() == position) {
            mHolder.img_status.setVisibility(View.VISIBLE);
        } else {
            mHolder.img_status.setVisibility(View.GONE);
        }
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.schedule_remin_item, null);
        return cell;
    }

    public class Holder extends BeeCellHolder {
        TextView txt_remind_content;
        ImageView img_status;
    }
}
