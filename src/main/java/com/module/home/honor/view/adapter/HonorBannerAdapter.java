/*
 * Binds the top-ranked honor entries into a RecyclerView used as a banner, one HonorTopRankingResp
 * per item. As in the list adapter, type switches between an organization-logo layout (type 0) and
 * a personal-photo layout. Ranks 1 to 3 get a matching badge and "NO.n" label. The honor value and
 * month-over-month ratio are filled the same way as in the list rows.
 */
package com.module.home.honor.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.base.view.banner.BannerLayout;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.home.honor.bean.HonorTopRankingResp;

import java.util.List;

public class HonorBannerAdapter extends RecyclerView.Adapter<HonorBannerAdapter.MzViewHolder> {

    private Context context;
    private List<HonorTopRankingResp> urlList;
    /**
     * 0 selects the organization logo and name; any other value selects the person's photo and
     * "name/organization" text.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HonorBannerAdapter(Context context, List<HonorTopRankingResp> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    /**
     * Stored by the setter; onBindViewHolder and the holder do not attach it to any view.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_honor_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // The early return leaves the holder unchanged when the list is null or empty;
        // getItemCount reports 0 then, so this is a guard.
        if (urlList == null || urlList.isEmpty()) return;
        // The modulo maps any position into the list range, e.g. position 4 in a 3-item list reads
        // item 1; with getItemCount returning the list size, positions already fall inside that
        // range.
        int realPosition = position % urlList.size();
        HonorTopRankingResp resp = urlList.get(realPosition);
        // Exactly one of the two image views is visible, chosen by type, and each branch resets
        // both visibilities for recycled holders.
        if (getType() == 0){
            holder.img_organ.setVisibility(View.VISIBLE);
            holder.img_head.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(resp.getPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), holder.img_organ);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", holder.img_organ);
            }
            holder.txt_organ_name.setText(resp.getOrganName());
        }else{
            holder.img_organ.setVisibility(View.GONE);
            holder.img_head.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(resp.getPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), holder.img_head);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
            }
            // Person and organization names are joined with a slash, e.g. name "A" and
            // organization "B" give "A/B".
            holder.txt_organ_name.setText(resp.getName() + "/" + resp.getOrganName());
        }
        // Only ranks 1, 2 and 3 set a badge image and label; other ranks leave these views as they
        // are.
        if (resp.getRank() == 1){
            holder.img_ranking.setImageResource(R.mipmap.home_honor_banner_gold);
            holder.txt_ranking.setText("NO.1");
        }else if (resp.getRank() == 2){
            holder.img_ranking.setImageResource(R.mipmap.home_honor_banner_silver);
            holder.txt_ranking.setText("NO.2");
        }else if (resp.getRank() == 3){
            holder.txt_ranking.setText("NO.3");
            holder.img_ranking.setImageResource(R.mipmap.home_honor_banner_copper);
        }
        // An empty honor value is shown as "-".
        if (StringUtils.isNotEmpty(resp.getHonorValue())){
            holder.txt_glory_sum.setText(resp.getHonorValue());
        }else{
            holder.txt_glory_sum.setText("-");
        }
        // In the first month the ratio label, value and icon are all removed from the layout with
        // GONE, rather than made INVISIBLE as in the list rows.
        if (resp.isFirstMonth()){
            holder.txt_ratio_sum.setVisibility(View.GONE);
            holder.txt_ratio_value.setVisibility(View.GONE);
            holder.img_ratio.setVisibility(View.GONE);
        }else {
            holder.txt_ratio_sum.setVisibility(View.VISIBLE);
            holder.txt_ratio_value.setVisibility(View.VISIBLE);
            // Empty sequential shows "-" and hides the icon while keeping its space; non-empty
            // values must parse as int or parseInt throws.
            if (StringUtils.isEmpty(resp.getSequential())){
                holder.txt_ratio_sum.setText("-");
                holder.img_ratio.setVisibility(View.INVISIBLE);
            }else{
                holder.img_ratio.setVisibility(View.VISIBLE);
                // Positive values get the rise icon and zero the zero icon; for negatives such as
                // "-8" the minus is stripped to show 8 with the drop icon.
                if (Integer.parseInt(resp.getSequential()) > 0){
                    holder.txt_ratio_sum.setText(resp.getSequential());
                    holder.img_ratio.setImageResource(R.mipmap.home_honor_list_chain_ratio_rise);
                }else if(Integer.parseInt(resp.getSequential()) == 0){
                    holder.txt_ratio_sum.setText(resp.getSequential());
                    holder.img_ratio.setImageResource(R.mipmap.home_honor_list_chain_ratio_zero);
                }else{
                    holder.txt_ratio_sum.setText(resp.getSequential().replaceAll("-",""));
                    holder.img_ratio.setImageResource(R.mipmap.home_honor_list_chain_ratio_drop);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, matching the guard in onBindViewHolder.
        return urlList != null ? urlList.size() : 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView img_ranking;
        SimpleDraweeView img_head;
        SimpleDraweeView img_organ;
        TextView txt_ranking;
        TextView txt_organ_name;
        TextView txt_glory_sum;
        TextView txt_ratio_sum;
        TextView txt_ratio_value;
        ImageView img_ratio;

        /**
         * Looks up every child view once when the holder is created, so binding only sets content
         * and visibility.
         */
        MzViewHolder(View itemView) {
            super(itemView);
            img_ranking = (ImageView) itemView.findViewById(R.id.img_ranking);
            img_head = (SimpleDraweeView) itemView.findViewById(R.id.img_head);
            img_organ = (SimpleDraweeView) itemView.findViewById(R.id.img_organ);
            txt_ranking = (TextView) itemView.findViewById(R.id.txt_ranking);
            txt_organ_name = (TextView) itemView.findViewById(R.id.txt_organ_name);
            txt_glory_sum = (TextView) itemView.findViewById(R.id.txt_glory_sum);
            txt_ratio_sum = (TextView) itemView.findViewById(R.id.txt_ratio_sum);
            txt_ratio_value = (TextView) itemView.findViewById(R.id.txt_ratio_value);
            img_ratio = (ImageView) itemView.findViewById(R.id.img_ratio);
        }
    }
}
