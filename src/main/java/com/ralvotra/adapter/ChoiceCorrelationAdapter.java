/*
 * Binds a list of ChoiceCorrelationResp items to rows that show each entry's name, photo and
 * selection mark. createCellView inflates the row layout, and createCellHolder collects the row's
 * child views into a Holder. bindData then fills that holder for one position.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ChoiceCorrelationResp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChoiceCorrelationAdapter extends BeeBaseAdapter {

    public ChoiceCorrelationAdapter(Context context, List<ChoiceCorrelationResp> mlist) {
        super(context, mlist);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.img_choice = (ImageView) cell.findViewById(R.id.img_choice);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        // Each item must be a ChoiceCorrelationResp whose nested record is non-null, since the
        // name and photo are read through getCorrelationResps().
        ChoiceCorrelationResp teamResp = (ChoiceCorrelationResp) dataList.get(position);
        Holder holder = (Holder) h;

        holder.txt_name.setText(teamResp.getCorrelationResps().getName());
        // The loader is called in both branches, so every bind makes a fresh image request, with
        // an empty string when the entry has no photo.
        if (StringUtils.isNotEmpty(teamResp.getCorrelationResps().getPhoto()))
            BeeFrameworkApp.getInstance().lodingImage(teamResp.getCorrelationResps().getPhoto(),holder.img_head);
        else BeeFrameworkApp.getInstance().lodingImage("",holder.img_head);
        // The mark follows the item's isChouce flag through the view's selected state.
        holder.img_choice.setSelected(teamResp.isChouce());

        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.task_correlation_item, null);
    }

    /**
     * Caches the row's views so bindData does not look them up again.
     */
    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_name;
        ImageView img_choice;
    }
}
