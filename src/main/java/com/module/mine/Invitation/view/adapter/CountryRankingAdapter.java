/*
 * Binds CountryRankingResp items to ranking rows. Ranks "1" to "3" get medal image backgrounds
 * with no text. Other rows get a white background and the number position + 1. Each row shows the
 * name, the organ with comm appended when present, a fixed "+5", the invite count, and an avatar
 * loaded through BeeFrameworkApp.lodingImage.
 */
package com.module.mine.Invitation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.Invitation.bean.CountryRankingResp;
import com.module.mine.Invitation.bean.InvitaionResp;

import java.util.List;

public class CountryRankingAdapter extends BeeBaseAdapter {

    private List<InvitaionResp> list;

    public CountryRankingAdapter(Context context, List<CountryRankingResp> mList) {
        super(context, mList);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_organ;
        TextView txt_leader_ability;
        TextView txt_name;
        TextView txt_ranking;
        TextView txt_invitaion_sum;

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_organ = (TextView) cell.findViewById(R.id.txt_organ);
        holder.txt_leader_ability = (TextView) cell.findViewById(R.id.txt_leader_ability);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_ranking = (TextView) cell.findViewById(R.id.txt_ranking);
        holder.txt_invitaion_sum = (TextView) cell.findViewById(R.id.txt_invitaion_sum);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        CountryRankingResp map = (CountryRankingResp) dataList.get(position);
        Holder holder = (Holder) cellHolder;
        // The rank is compared as text, so getRanking must not be null.
        if (map.getRanking().equalsIgnoreCase("1")) {
            holder.txt_ranking.setBackgroundResource(R.mipmap.common_ranking_first);
            holder.txt_ranking.setText("");
        } else if (map.getRanking().equalsIgnoreCase("2")) {
            holder.txt_ranking.setBackgroundResource(R.mipmap.common_ranking_two);
            holder.txt_ranking.setText("");
        } else if (map.getRanking().equalsIgnoreCase("3")) {
            holder.txt_ranking.setBackgroundResource(R.mipmap.common_ranking_three);
            holder.txt_ranking.setText("");
        } else {
            // Resetting to white replaces any medal left on a recycled cell. The number shown
            // comes from the list position, not from getRanking.
            holder.txt_ranking.setBackgroundColor(ContextCompat.getColor(mContext, com.evlenor.router.R.color.white));
            // Evaluated left to right, so the addition happens before the string join: position 4
            // shows "5", not "41".
            holder.txt_ranking.setText(position + 1 + "");
        }
        holder.txt_name.setText(map.getName());
        String organ = map.getOrgan();
        // For organ "A" and comm "B" the text is "A·B"; an empty comm leaves just the organ.
        if (StringUtils.isNotEmpty(map.getComm())) {
            organ = map.getOrgan() + "·" + map.getComm();
        }
        holder.txt_organ.setText(organ);
        // The text is fixed and does not come from the item.
        holder.txt_leader_ability.setText("+5");
        // A count of 7 shows as "邀请7人".
        holder.txt_invitaion_sum.setText("邀请" + map.getCount() + "人");
        // An empty photo clears the avatar a recycled cell may still carry.
        if (StringUtils.isNotEmpty(map.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(map.getPhoto(), holder.img_head);
        } else {
            holder.img_head.setImageURI((Uri) null);
        }
        return cell;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_invitation_country_ranking_item, null);
    }
}
