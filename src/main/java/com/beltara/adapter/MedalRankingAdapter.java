/*
 * Renders the medal ranking, where each MedalRankingResp row shows rank, name, organisation and
 * job, a medal count, an avatar and a marker for accounts in several organisations. Ranks 1 to 3
 * get a badge, a coloured name and larger rank text. The avatar opens ImageViewpagerActivity with
 * the photo, and the marker asks MedalRankingActivity for that account's organisations. Layout and
 * styling follow LoginRankingAdapter, without a remind icon.
 */
package com.beltara.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.listener.OnSuccessDataListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.ImageViewpagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.activity.MedalRankingActivity;
import com.beltara.entity.MedalChildrenResp;
import com.beltara.entity.MedalRankingResp;

import java.util.ArrayList;
import java.util.List;

public class MedalRankingAdapter extends BeeBaseAdapter {

    private OnSuccessDataListener<MedalChildrenResp> listener;

    public MedalRankingAdapter(Context mContext, List<MedalRankingResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_ranking_sum = (TextView) cell.findViewById(R.id.txt_ranking_sum);
        holder.img_head_pro = (ImageView) cell.findViewById(R.id.img_head_pro);
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        // These lookups need no cast, because findViewById is generic and takes its type from the
        // field.
        holder.txt_job = cell.findViewById(R.id.txt_job);
        holder.img_multi_organzation = cell.findViewById(R.id.img_multi_organzation);
        holder.txt_rankingSubtract = cell.findViewById(R.id.txt_rankingSubtract);
        return holder;
    }

    @Override
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        Holder mHolder = (Holder) holder;
        final MedalRankingResp content = (MedalRankingResp) this.dataList.get(position);
        mHolder.txt_ranking_sum.setText(content.getRank());
        // Rank is compared as a string, so it must be non-null; e.g. "3" selects the third badge,
        // the c_009BFF name colour and size 20 rank text, while "4" or "10" hide the badge and use
        // size 13.
        if (content.getRank().equalsIgnoreCase("1")) {
            mHolder.img_head_pro.setVisibility(View.VISIBLE);
            mHolder.img_head_pro.setImageResource(R.mipmap.img_loginranking_first);
            mHolder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_FF5262));
            mHolder.txt_ranking_sum.setTextSize(20);
        } else if (content.getRank().equalsIgnoreCase("2")) {
            mHolder.img_head_pro.setVisibility(View.VISIBLE);
            mHolder.img_head_pro.setImageResource(R.mipmap.img_loginranking_second);
            mHolder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_FFC100));
            mHolder.txt_ranking_sum.setTextSize(20);
        } else if (content.getRank().equalsIgnoreCase("3")) {
            mHolder.img_head_pro.setVisibility(View.VISIBLE);
            mHolder.img_head_pro.setImageResource(R.mipmap.img_loginranking_three);
            mHolder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_009BFF));
            mHolder.txt_ranking_sum.setTextSize(20);
        } else {
            // Each branch sets badge visibility, name colour and rank size, so a recycled cell
            // keeps none of a top-three row's styling.
            mHolder.img_head_pro.setVisibility(View.GONE);
            mHolder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_login));
            mHolder.txt_ranking_sum.setTextSize(13);
        }
        mHolder.txt_name.setText(content.getName());
        // Organisation and job are joined with a middle dot, e.g. Finance and Manager give
        // Finance·Manager.
        mHolder.txt_job.setText(content.getOrgan()+"·"+content.getJob());
        mHolder.txt_rankingSubtract.setText(content.getMedals());
        // Captures this row's content; the viewer gets a one-element list holding the photo
        // address and starts at item 0.
        mHolder.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mImageUrl = new ArrayList<>();
                mImageUrl.add(content.getPhoto());
                Intent intent = new Intent(mContext, ImageViewpagerActivity.class);
                intent.putExtra("urls", mImageUrl);
                intent.putExtra("currentItem", 0);
                mContext.startActivity(intent);
            }
        });

        // With no photo the avatar is made unclickable, so the viewer opens only for rows that
        // have one.
        if (StringUtils.isNotEmpty(content.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(content.getPhoto(), mHolder.img_head);
            mHolder.img_head.setClickable(true);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", mHolder.img_head);
            mHolder.img_head.setClickable(false);
        }
        // Visibility is set in both branches, so the marker does not stay on a recycled cell.
        if(content.isMultipleOrganizing()){
            mHolder.img_multi_organzation.setVisibility(View.VISIBLE);
        }else {
            mHolder.img_multi_organzation.setVisibility(View.GONE);
        }
        // The cast requires the adapter's context to be a MedalRankingActivity; the listener is
        // attached even when the marker is hidden, but a GONE view receives no taps.
        mHolder.img_multi_organzation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MedalRankingActivity)mContext).getMultiOrganizingsList(content.getAccountId());
            }
        });
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.medal_ranking_item, null);
        return cell;
    }


    /************************ Holder ************************************/
    public class Holder extends BeeCellHolder {
        TextView txt_ranking_sum;
        ImageView img_head_pro;
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_job;
        ImageView img_multi_organzation;
        TextView txt_rankingSubtract;
    }
}
