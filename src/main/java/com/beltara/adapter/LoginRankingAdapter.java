/*
 * Renders a login ranking list in which each LoginRankingResp becomes a row with its rank, name,
 * organisation and job, a count, an avatar, a marker for accounts in several organisations and a
 * remind icon. Ranks 1 to 3 get a badge, a coloured name and a larger rank number, and other ranks
 * reset those fields. Taps go three ways: the avatar opens ImageViewpagerActivity with the photo,
 * the multi marker calls back into LoginRankingActivity, and the remind icon reports the row
 * position to the listener set through getItemClickListener.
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
import com.base.listener.ItemOnClickListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.activity.ImageViewpagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltara.activity.LoginRankingActivity;
import com.beltara.entity.LoginRankingResp;

import java.util.ArrayList;
import java.util.List;

public class LoginRankingAdapter extends BeeBaseAdapter {

    /**
     * Receives the row position when an active remind icon is tapped; it is set through
     * getItemClickListener and must be set before such a tap.
     */
    private ItemOnClickListener itemOnClickListener;

    public LoginRankingAdapter(Context mContext, List<LoginRankingResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_ranking_sum = (TextView) cell.findViewById(R.id.txt_ranking_sum);
        holder.img_head_pro = (ImageView) cell.findViewById(R.id.img_head_pro);
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.img_remind_click = (ImageView) cell.findViewById(R.id.img_remind_click);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        // No cast is needed from here on, because findViewById is generic and takes its type from
        // the field being assigned.
        holder.txt_job = cell.findViewById(R.id.txt_job);
        holder.img_multi = cell.findViewById(R.id.img_multi);
        holder.txt_rankingSubtract = cell.findViewById(R.id.txt_rankingSubtract);
        return holder;
    }

    @Override
    protected View bindData(final int position, View mView, ViewGroup parent, BeeCellHolder holder) {
        Holder mHolder = (Holder) holder;
        final LoginRankingResp content = (LoginRankingResp) this.dataList.get(position);
        // Rank is a string compared as text, so it must not be null; e.g. "2" gives the second
        // badge, the c_FFC100 name colour and size 20 rank text.
        mHolder.txt_ranking_sum.setText(content.getRank());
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
            // Every branch sets badge visibility, name colour and rank size, so a cell recycled
            // from a top-three row returns to the plain look.
            mHolder.img_head_pro.setVisibility(View.GONE);
            mHolder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_login));
            mHolder.txt_ranking_sum.setTextSize(13);
        }
        mHolder.txt_name.setText(content.getName());
        mHolder.txt_job.setText(content.getOrganName()+"·"+content.getJobName());
        mHolder.txt_rankingSubtract.setText(content.getCount());
        // The listener captures this row's content, wraps its single photo address in a list and
        // starts the viewer at index 0.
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
        // Clickability follows the photo: with a photo the avatar opens the viewer, and without
        // one taps on it are turned off.
        if (StringUtils.isNotEmpty(content.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(content.getPhoto(), mHolder.img_head);
            mHolder.img_head.setClickable(true);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", mHolder.img_head);
            mHolder.img_head.setClickable(false);
        }

        if (content.isMultipleOrganizing()) {
            mHolder.img_multi.setVisibility(View.VISIBLE);
        } else {
            mHolder.img_multi.setVisibility(View.GONE);
        }

        // The cast requires the adapter to have been built with a LoginRankingActivity as its
        // context; the tap asks that activity for this account's organisation list.
        mHolder.img_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginRankingActivity) mContext).getMultiOrganizingsList(content.getAccountId());
            }
        });

        // Remind flag 1 shows the active remind image and lets the tap reach the listener; any
        // other value shows the alternate image, and the tap does nothing.
        if (content.getRemindFlag() == 1)
            mHolder.img_remind_click.setImageResource(R.mipmap.img_ranking_login_remind);
        else
            mHolder.img_remind_click.setImageResource(R.mipmap.img_ranking_login_remind_pro);
        mHolder.img_remind_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getRemindFlag() == 1) {
                    itemOnClickListener.onclick(position);
                }
            }
        });
        return mView;
    }

    @Override
    public View createCellView() {
        View cell = mInflater.inflate(R.layout.login_ranking_item, null);
        return cell;
    }

    /************************ handle ************************************/
    public void getItemClickListener(ItemOnClickListener itemOnClickListener) {
        // Replaces any earlier listener; the remind taps of every row go to this one.
        this.itemOnClickListener = itemOnClickListener;
    }

    /************************ Holder ************************************/
    public class Holder extends BeeCellHolder {
        TextView txt_ranking_sum;
        ImageView img_head_pro;
        SimpleDraweeView img_head;
        ImageView img_remind_click;
        TextView txt_name;
        TextView txt_job;
        ImageView img_multi;
        TextView txt_rankingSubtract;
    }
}
