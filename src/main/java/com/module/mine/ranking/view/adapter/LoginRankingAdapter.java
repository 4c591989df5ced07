/*
 * Renders login ranking rows: rank, name, organisation and job, count, avatar, a
 * multi-organisation marker and a remind button. bindData styles the top three ranks with a medal,
 * a name colour and larger rank text, loads the avatar and attaches the click handlers for each
 * row. Avatar taps open the photo viewer, marker taps call back into LoginRankingActivity, and
 * remind taps go to the listener stored by getItemClickListener. The adapter therefore needs
 * LoginRankingActivity as its context, and the listener must be in place before a remindable row
 * is tapped.
 */
package com.module.mine.ranking.view.adapter;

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
import com.base.listener.ItemOnClickListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.ranking.bean.LoginRankingResp;
import com.module.mine.ranking.view.activity.LoginRankingActivity;

import java.util.List;

public class LoginRankingAdapter extends BeeBaseAdapter {
    public LoginRankingAdapter(Context context, List<LoginRankingResp> dataList) {
        super(context, dataList);
    }
    public class Holder extends BeeCellHolder {
        TextView txt_ranking_sum;
        ImageView img_head_pro;
        SimpleDraweeView img_head;
        ImageView img_remind_click;
        TextView txt_name;
        TextView txt_job;
        TextView txt_rankingSubtract;
        ImageView img_multi;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cellView) {
        Holder holder = new Holder();
        holder.txt_ranking_sum = (TextView) cellView.findViewById(R.id.txt_ranking_sum);
        holder.img_head_pro = (ImageView) cellView.findViewById(R.id.img_head_pro);
        holder.img_head = (SimpleDraweeView) cellView.findViewById(R.id.img_head);
        holder.img_remind_click = (ImageView) cellView.findViewById(R.id.img_remind_click);
        holder.txt_name = (TextView) cellView.findViewById(R.id.txt_name);
        holder.txt_job = (TextView) cellView.findViewById(R.id.txt_job);
        holder.img_multi = (ImageView) cellView.findViewById(R.id.img_multi);
        holder.txt_rankingSubtract = (TextView) cellView.findViewById(R.id.txt_rankingSubtract);
        return holder;
    }


    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        final LoginRankingResp info = (LoginRankingResp) dataList.get(position);
        holder.txt_ranking_sum.setText(info.getRank());
        // Rank is compared as text, so only exactly 1, 2 or 3 earn a medal. Rank 2, for example,
        // shows the second medal, colour c_FFC100 and size 20, while rank 10 or 01 falls to the
        // else branch with the medal hidden and size 13. Each branch sets visibility, colour and
        // size, so no styling is carried over from another row.
        if (info.getRank().equalsIgnoreCase("1")) {
            holder.img_head_pro.setVisibility(View.VISIBLE);
            holder.img_head_pro.setImageResource(R.mipmap.mine_medal_loginranking_first);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext,R.color.c_FF5262));
            holder.txt_ranking_sum.setTextSize(20);
        } else if (info.getRank().equalsIgnoreCase("2")) {
            holder.img_head_pro.setVisibility(View.VISIBLE);
            holder.img_head_pro.setImageResource(R.mipmap.mine_medal_loginranking_second);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext,R.color.c_FFC100));
            holder.txt_ranking_sum.setTextSize(20);
        } else if (info.getRank().equalsIgnoreCase("3")) {
            holder.img_head_pro.setVisibility(View.VISIBLE);
            holder.img_head_pro.setImageResource(R.mipmap.mine_medal_loginranking_three);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext,R.color.c_009BFF));
            holder.txt_ranking_sum.setTextSize(20);
        } else {
            holder.img_head_pro.setVisibility(View.GONE);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext,com.zhihu.matisse.R.color.text_login));
            holder.txt_ranking_sum.setTextSize(13);
        }

        holder.txt_name.setText(info.getName());
        // Organisation and job are joined with a middle dot, so A and B give A·B.
        holder.txt_job.setText(info.getOrganName() + "·" + info.getJobName());
        holder.txt_rankingSubtract.setText(info.getCount());
        // setOnClickListener makes the view clickable, so the setClickable calls below must come
        // after it; otherwise avatars without a photo would respond to taps.
        holder.img_head.setOnClickListener(v -> {
            ImageShowActivity.startImageActivity((Activity) mContext, holder.img_head,info.getPhoto());
        });
        if (StringUtils.isNotEmpty(info.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(info.getPhoto(),  holder.img_head);
            holder.img_head.setClickable(true);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
            holder.img_head.setClickable(false);
        }

        if (info.isMultipleOrganizing()) {
            holder.img_multi.setVisibility(View.VISIBLE);
        } else {
            holder.img_multi.setVisibility(View.GONE);
        }
        // The cast to LoginRankingActivity means this adapter works only inside that screen; the
        // row's account id is passed on.
        holder.img_multi.setOnClickListener(v -> ((LoginRankingActivity) mContext).getMultiOrganizingsList(info.getAccountId()));
        // A remindFlag of 1 shows the active remind icon and is the only value whose tap reaches
        // the listener; any other value shows the other icon and ignores taps.
        if (info.getRemindFlag() == 1) {
            holder.img_remind_click.setImageResource(R.mipmap.mine_ranking_login_remind);
        } else {
            holder.img_remind_click.setImageResource(R.mipmap.mine_ranking_login_remind_pro);
        }

        holder.img_remind_click.setOnClickListener(v -> {
            if (info.getRemindFlag() == 1) {
                // Reports the row position rather than the item, so the listener has to look the
                // item up in its own list.
                itemOnClickListener.onclick(position);
            }

        });
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_login_ranking_item, null);
    }
   /**
    * Stored by getItemClickListener; it must be set before a row with remindFlag 1 is tapped.
    */
   private ItemOnClickListener itemOnClickListener;
    public void getItemClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

}
