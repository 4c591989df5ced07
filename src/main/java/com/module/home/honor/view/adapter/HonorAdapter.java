/*
 * Binds one row of an honor ranking list from a HonorTopRankingResp, built on BeeBaseAdapter:
 * createCellView inflates the row, createCellHolder caches its child views, and bindData fills
 * them for each position. The type field picks between an organization-only layout and a
 * person-plus-organization layout. Tapping the multiple-organization icon requests that account's
 * organization list through AreaModel, and the isShowDialog flag blocks repeat requests until
 * setIsShowDialog(false) is called.
 */
package com.module.home.honor.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.home.honor.bean.HonorTopRankingResp;
import com.module.home.honor.view.activity.HonorActivity;
import com.module.mine.area.model.AreaModel;

import java.util.List;

public class HonorAdapter extends BeeBaseAdapter {

    /**
     * Layout mode read on every bind: 0 shows only the organization name, any other value shows
     * the person's name and a smaller organization line; set it before the list is refreshed so
     * rows pick it up.
     */
    private int type;

    /**
     * Set true as soon as an organization-list request is sent; while true, icon taps are ignored,
     * so the owner must reset it with setIsShowDialog(false).
     */
    private boolean isShowDialog = false;

    public HonorAdapter(Context context, List<HonorTopRankingResp> dataList) {
        super(context, dataList);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected BeeBaseAdapter.BeeCellHolder createCellHolder(View cell) {
        // Runs once per newly inflated cell; the view lookups are stored in the holder so bindData
        // can reuse them when the cell is recycled.
        Holder holder = new Holder();
        holder.txt_rank = (TextView) cell.findViewById(R.id.txt_rank);
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_organ_name = (TextView) cell.findViewById(R.id.txt_organ_name);
        holder.rl_glory = (RelativeLayout) cell.findViewById(R.id.rl_glory);
        holder.rl_ratio = (RelativeLayout) cell.findViewById(R.id.rl_ratio);
        holder.txt_glory_sum = (TextView) cell.findViewById(R.id.txt_glory_sum);
        holder.txt_glory_value = (TextView) cell.findViewById(R.id.txt_glory_value);
        holder.txt_ratio_sum = (TextView) cell.findViewById(R.id.txt_ratio_sum);
        holder.txt_ratio_value = (TextView) cell.findViewById(R.id.txt_ratio_value);
        holder.img_ratio = (ImageView) cell.findViewById(R.id.img_ratio);
        holder.img_organization = (ImageView) cell.findViewById(R.id.img_organization);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeBaseAdapter.BeeCellHolder baseHolder) {
        Holder holder = (Holder) baseHolder;
        // dataList and mContext are inherited from BeeBaseAdapter; the cast requires every element
        // to be a HonorTopRankingResp, as the constructor's list type ensures.
        HonorTopRankingResp resp = (HonorTopRankingResp) dataList.get(position);

        holder.txt_rank.setText(String.valueOf(resp.getRank()));
        // Both branches load into img_head, so a recycled cell gets a new load request even when
        // this entry has no photo.
        if (StringUtils.isNotEmpty(resp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getPhoto(), holder.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
        }
        holder.txt_organ_name.setText(resp.getOrganName());
        // A missing honor value is shown as "-" rather than leaving the previous row's text in a
        // recycled cell.
        if (StringUtils.isNotEmpty(resp.getHonorValue())){
            holder.txt_glory_sum.setText(resp.getHonorValue());
        }else {
            holder.txt_glory_sum.setText("-");
        }

        if (getType() == 0){
            holder.txt_name.setVisibility(View.GONE);
            // Every view that the other branch changes is reset here, because recycled cells may
            // still hold the other mode's visibility, color and size.
            holder.txt_organ_name.setTextColor(ContextCompat.getColor(mContext,com.zhihu.matisse.R.color.text_login));
            // setTextSize(float) takes scaled pixels, so this is 14sp against 12sp in the person
            // layout.
            holder.txt_organ_name.setTextSize(14);
            holder.img_organization.setVisibility(View.GONE);
        }else{
            holder.txt_name.setVisibility(View.VISIBLE);
            holder.txt_name.setText(resp.getName());
            holder.txt_organ_name.setTextColor(ContextCompat.getColor(mContext,com.zhihu.matisse.R.color.text_color));
            holder.txt_organ_name.setTextSize(12);
            // The organization icon appears only when the person belongs to more than one
            // organization; in type 0 it is always hidden.
            if (resp.isMultipleOrganizing()){
                holder.img_organization.setVisibility(View.VISIBLE);
            }else{
                holder.img_organization.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind so the lambda captures this row's resp, not the
        // one from a previous use of the recycled cell.
        holder.img_organization.setOnClickListener(v -> {
            if (!isShowDialog){
                getMultiOrganizingsList(resp.getAccountId());
            }
        });

        // In the first month there is no earlier period, so the whole ratio block is removed from
        // the layout.
        if (resp.isFirstMonth()){
            holder.rl_ratio.setVisibility(View.GONE);
            holder.img_ratio.setVisibility(View.INVISIBLE);
        }else{
            holder.rl_ratio.setVisibility(View.VISIBLE);
            // The sequential value must be empty or an integer string, because Integer.parseInt
            // throws NumberFormatException on anything else.
            if (StringUtils.isEmpty(resp.getSequential())){
                holder.txt_ratio_sum.setText("-");
                holder.img_ratio.setVisibility(View.INVISIBLE);
            }else{
                holder.img_ratio.setVisibility(View.VISIBLE);
                // Example: "5" shows 5 with the rise icon, "0" shows 0 with the zero icon, and
                // "-12" reaches the last branch.
                if (Integer.parseInt(resp.getSequential()) > 0){
                    holder.txt_ratio_sum.setText(resp.getSequential());
                    holder.img_ratio.setImageResource(R.mipmap.home_honor_list_chain_ratio_rise);
                }else if(Integer.parseInt(resp.getSequential()) == 0){
                    holder.txt_ratio_sum.setText(resp.getSequential());
                    holder.img_ratio.setImageResource(R.mipmap.home_honor_list_chain_ratio_zero);
                }else{
                    // The sign is dropped because the drop icon already shows the direction, so
                    // "-12" is shown as 12.
                    holder.txt_ratio_sum.setText(resp.getSequential().replaceAll("-",""));
                    holder.img_ratio.setImageResource(R.mipmap.home_honor_list_chain_ratio_drop);
                }
            }
        }
        return cell;
    }

    /**
     * Sets the guard before starting the request and passes HonorActivity's simple class name
     * along with the account id.
     */
    public void getMultiOrganizingsList(String accountId) {
        isShowDialog = true;
        new AreaModel(mContext).getMultiOrganizingsList(accountId, HonorActivity.class.getSimpleName());
    }

    public void setIsShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    @Override
    public View createCellView() {
        // Inflated with a null parent, so the root layout params from the XML are not applied.
        return mInflater.inflate(R.layout.adapter_home_honor_item, null);
    }

    public class Holder extends BeeBaseAdapter.BeeCellHolder {
        TextView txt_rank;
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_organ_name;
        RelativeLayout rl_glory;
        RelativeLayout rl_ratio;
        TextView txt_glory_sum;
        TextView txt_glory_value;
        TextView txt_ratio_sum;
        TextView txt_ratio_value;
        ImageView img_ratio;
        ImageView img_organization;
    }
}
