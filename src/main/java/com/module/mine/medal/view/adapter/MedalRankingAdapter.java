/*
 * Fills each row of the medal ranking list from a MedalRankingResp: the rank, a badge and name
 * colour for the top three, the avatar, name, organisation and job, the medals value and an
 * optional multi-organisation icon. Tapping the avatar opens it in ImageShowActivity. Tapping the
 * multi-organisation icon calls back into MedalRankingActivity with the row's account id, so the
 * adapter must be created with that activity as its context.
 */
package com.module.mine.medal.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.ImageShowActivity;
import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.medal.bean.MedalChildrenResp;
import com.module.mine.medal.bean.MedalRankingResp;
import com.module.mine.medal.view.activity.MedalRankingActivity;

import java.util.List;

public class MedalRankingAdapter extends BeeBaseAdapter {
    public MedalRankingAdapter(Context mContext, List<MedalRankingResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        // All seven views are looked up once per cell, so bindData can reset each of them every
        // time the cell is recycled.
        Holder holder = new Holder();
        holder.txt_ranking_sum = (TextView) cell.findViewById(R.id.txt_ranking_sum);
        holder.img_head_pro = (ImageView) cell.findViewById(R.id.img_head_pro);
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_job = (TextView) cell.findViewById(R.id.txt_job);
        holder.img_multi_organzation = (ImageView) cell.findViewById(R.id.img_multi_organzation);
        holder.txt_rankingSubtract = (TextView) cell.findViewById(R.id.txt_rankingSubtract);

        return holder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent,
                            BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        final MedalRankingResp content = (MedalRankingResp) dataList.get(position);
        // Rank is a string and is compared as text, so only exactly "1", "2" or "3" get the
        // top-three look; "01" falls through to the default branch.
        holder.txt_ranking_sum.setText(content.getRank());

        if (content.getRank().equalsIgnoreCase("1")) {
            holder.img_head_pro.setVisibility(View.VISIBLE);
            holder.img_head_pro.setImageResource(R.mipmap.mine_medal_loginranking_first);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF5262));
            holder.txt_ranking_sum.setTextSize(20);
        } else if (content.getRank().equalsIgnoreCase("2")) {
            holder.img_head_pro.setVisibility(View.VISIBLE);
            holder.img_head_pro.setImageResource(R.mipmap.mine_medal_loginranking_second);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFC100));
            holder.txt_ranking_sum.setTextSize(20);
        } else if (content.getRank().equalsIgnoreCase("3")) {

            holder.img_head_pro.setVisibility(View.VISIBLE);
            holder.img_head_pro.setImageResource(R.mipmap.mine_medal_loginranking_three);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_009BFF));
            holder.txt_ranking_sum.setTextSize(20);
        } else {
            // Every branch sets badge visibility, name colour and rank text size, because a
            // recycled row may still carry a top-three look; for rank 4 the badge is hidden and
            // the size drops from 20 to 13.
            holder.img_head_pro.setVisibility(View.GONE);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_login));
            holder.txt_ranking_sum.setTextSize(13);
        }
        holder.txt_name.setText(content.getName());
        holder.txt_job.setText(content.getOrgan() + "·" + content.getJob());
        holder.txt_rankingSubtract.setText(content.getMedals());
        // A new listener is set on every bind so that a tap opens this row's photo; the cast
        // requires mContext to be an Activity.
        holder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageShowActivity.startImageActivity((Activity) mContext, holder.img_head, content.getPhoto());
            }
        });
        // setClickable has to come after setOnClickListener, because setting a listener makes the
        // view clickable again; only in this order does an avatar with no photo ignore taps.
        if (StringUtils.isNotEmpty(content.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(content.getPhoto(), holder.img_head);
            holder.img_head.setClickable(true);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
            holder.img_head.setClickable(false);
        }

        // Visibility is set in both cases so a recycled row never keeps an earlier row's icon.
        if (content.isMultipleOrganizing()) {
            holder.img_multi_organzation.setVisibility(View.VISIBLE);
        } else {
            holder.img_multi_organzation.setVisibility(View.GONE);
        }

        // The listener is attached even when the icon is gone, and a gone view gets no taps; it
        // casts mContext to MedalRankingActivity and calls getMultiOrganizingsList with this row's
        // accountId.
        holder.img_multi_organzation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MedalRankingActivity) mContext).getMultiOrganizingsList(content.getAccountId());
            }
        });
        return convertView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_medal_ranking_item, null);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_ranking_sum;
        ImageView img_head_pro;
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_job;
        ImageView img_multi_organzation;
        TextView txt_rankingSubtract;
    }

    private OnSuccessDataListener<MedalChildrenResp> listener;
}
