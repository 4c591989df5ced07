/*
 * Shows ranking rows with a badge, name, organ, a fixed "+5" value, an invitation count and a head
 * photo loaded through BeeFrameworkApp. Ranks "1" to "3" get image badges with no text. Every
 * other row shows its list position plus one on a white background. The list field is never read
 * by any code here.
 */
package com.beltara.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.entity.CountryRankingResp;
import com.beltara.entity.InvitaionResp;

import java.util.List;

public class CountryRankingAdapter extends BeeBaseAdapter {
    private List<InvitaionResp> list;

    public CountryRankingAdapter(Context mContext, List<CountryRankingResp> dataList) {
        super(mContext, dataList);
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
    protected View bindData(final int position, View convertView, ViewGroup container, BeeCellHolder cellHolder) {
        CountryRankingResp resp = (CountryRankingResp) dataList.get(position);
        Holder holder = (Holder) cellHolder;
        // The rank string chooses the badge, but the number shown for other rows comes from the
        // list position, not from getRanking.
        if (resp.getRanking().equalsIgnoreCase("1")) {
            holder.txt_ranking.setBackgroundResource(R.mipmap.img_ranking_first);
            // Text is cleared so a recycled row's old number does not appear over the badge image.
            holder.txt_ranking.setText("");
        } else if (resp.getRanking().equalsIgnoreCase("2")) {
            holder.txt_ranking.setBackgroundResource(R.mipmap.img_ranking_twe);
            holder.txt_ranking.setText("");
        } else if (resp.getRanking().equalsIgnoreCase("3")) {
            holder.txt_ranking.setBackgroundResource(R.mipmap.img_ranking_three);
            holder.txt_ranking.setText("");
        } else {
            holder.txt_ranking.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            // Evaluated left to right, so position 4 gives 4 + 1 = 5 and then "5", not "41".
            holder.txt_ranking.setText(position + 1 + "");
        }
        holder.txt_name.setText(resp.getName());
        String organ = resp.getOrgan();
        // When a comm value exists it is appended to the organ with a middle dot; otherwise the
        // organ is shown alone.
        if (StringUtils.isNotEmpty(resp.getComm())) {
            organ = resp.getOrgan() + "·" + resp.getComm();
        }
        holder.txt_organ.setText(organ);
        holder.txt_leader_ability.setText("+5");
        // The count is wrapped in a fixed prefix and suffix, e.g. 3 gives "邀请3人".
        holder.txt_invitaion_sum.setText("邀请" + resp.getCount() + "人");
        // With no photo the image is cleared, so a recycled row does not keep the previous
        // person's photo.
        if (StringUtils.isNotEmpty(resp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), holder.img_head);
        } else {
            holder.img_head.setImageURI((Uri) null);
        }
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent from the ranking row layout.
        return mInflater.inflate(R.layout.country_ranking_item, null);
    }

    public class Holder extends BeeCellHolder {

        SimpleDraweeView img_head;
        TextView txt_organ;
        TextView txt_leader_ability;
        TextView txt_name;
        TextView txt_ranking;
        TextView txt_invitaion_sum;
    }
}
