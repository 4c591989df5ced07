/*
 * Binds ChoiceGroupTeamResp groups to rows showing the organisation name and a selection mark.
 * Tapping the mark reports the row position to the listener set through projectIsChoiceListener.
 * The adapter changes no item state on a tap.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemOnClickListener;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ChoiceGroupTeamResp;

import java.util.List;

public class ChoiceTeamAdapter extends BeeBaseAdapter {

    private ItemOnClickListener clickListener;

    public ChoiceTeamAdapter(Context context, List<ChoiceGroupTeamResp> mlist) {
        super(context, mlist);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.tv_group = (TextView) cell.findViewById(R.id.tv_group);
        holder.img_choice = (ImageView) cell.findViewById(R.id.img_choice);

        return holder;
    }

    @Override
    protected View bindData(final int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        // Each item must carry a non-null management record, since the group name is read through
        // getManagentResp().
        ChoiceGroupTeamResp teamResp = (ChoiceGroupTeamResp) dataList.get(position);
        Holder holder = (Holder) h;

        holder.tv_group.setText(teamResp.getManagentResp().getOrganName());
        holder.img_choice.setSelected(teamResp.isChouce());
        // A new listener is attached on every bind, so a reused row reports its current position
        // rather than the one it was first built for.
        holder.img_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // projectIsChoiceListener must have been called before the first tap, because
               // clickListener is used here directly.
               clickListener.onclick(position);
            }
        });

        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.choice_team_group_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView tv_group;
        ImageView img_choice;
    }

    /**
     * Replaces any earlier listener; only one receives the taps.
     */
    public void projectIsChoiceListener(ItemOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
