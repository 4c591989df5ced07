/*
 * Binds InvitaionResp items to rows listing invited members. Each row shows the proposer, the
 * first ten characters of the join date followed by "加入", a fixed "+5", and an avatar loaded
 * through BeeFrameworkApp.lodingImage or cleared when there is no photo.
 */
package com.module.mine.Invitation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.Invitation.bean.InvitaionResp;

import java.util.List;

public class InvitaionAdapter extends BeeBaseAdapter {

    private List<InvitaionResp> list;

    public InvitaionAdapter(Context context, List<InvitaionResp> mList) {
        super(context, mList);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_leader_ability;
        TextView txt_data;

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_data = (TextView) cell.findViewById(R.id.txt_data);
        holder.txt_leader_ability = (TextView) cell.findViewById(R.id.txt_leader_ability);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        InvitaionResp map = (InvitaionResp) dataList.get(position);
        Holder holder = (Holder) cellHolder;
        holder.txt_name.setText(map.getProposer());
        // An empty join date skips setting the text, so the view keeps what the cell last showed.
        // A non-empty date needs at least ten characters, or substring throws.
        if (StringUtils.isNotEmpty(map.getEnterDate()))
            holder.txt_data.setText(map.getEnterDate().substring(0, 10) + "加入");
        // The text is fixed and does not come from the item.
        holder.txt_leader_ability.setText("+5");
        // Clears the avatar when there is no photo, so a recycled cell shows no other member's image.
        if (StringUtils.isNotEmpty(map.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(map.getPhoto(), holder.img_head);
        } else {
            holder.img_head.setImageURI((Uri) null);
        }
        return cell;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_invitaion_item, null);
    }
}
