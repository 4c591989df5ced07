/*
 * Shows one row per InvitaionResp entry with the proposer's name, a join date, a fixed ability
 * gain and an avatar. createCellView inflates the row layout, createCellHolder caches its four
 * views in a Holder, and bindData fills that holder from the entry at the given position.
 */
package com.beltara.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.InvitaionResp;

import java.util.List;

public class InvitaionAdapter extends BeeBaseAdapter {

    private List<InvitaionResp> list;

    public InvitaionAdapter(Context mContext, List<InvitaionResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        InvitaionAdapter.Holder holder = new InvitaionAdapter.Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
            holder.txt_data = (TextView) cell.findViewById(R.id.txt_data);
        holder.txt_leader_ability = (TextView) cell.findViewById(R.id.txt_leader_ability);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        return holder;
    }

    @Override
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        // Items come from the base class's dataList, which the constructor passes up; each element
        // must be an InvitaionResp or this cast fails.
        InvitaionResp content = (InvitaionResp) this.dataList.get(position);
        InvitaionAdapter.Holder mHolder = (InvitaionAdapter.Holder) holder;
        mHolder.txt_name.setText(content.getProposer());
        // Only the first ten characters of a non-empty enter date are shown, so such a date must
        // be at least ten characters long; a fixed suffix follows them.
        if (StringUtils.isNotEmpty(content.getEnterDate())) {
            mHolder.txt_data.setText(content.getEnterDate().substring(0, 10) + "加入");
        }
        // Every row shows the same fixed gain text, whatever the entry holds.
        mHolder.txt_leader_ability.setText("+5");
        // With no photo, the image is cleared so a recycled cell does not keep an earlier row's avatar.
        if (StringUtils.isNotEmpty(content.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(content.getPhoto(), mHolder.img_head);
        } else {
            mHolder.img_head.setImageURI((Uri) null);
        }
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.invitaion_item, null);
        return cell;
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_data;
        TextView txt_leader_ability;
        TextView txt_name;
    }
}
