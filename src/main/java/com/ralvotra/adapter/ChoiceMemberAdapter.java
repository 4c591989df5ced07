/*
 * Binds ChoiceChildTeamResp members to rows with a name, job line, photo and selection mark. The
 * job line shows only the job title, or the organisation name and job joined by "·" when the
 * adapter was built for search results. When isChoiceOwn is set, the row whose mobile equals the
 * signed-in account's mobile gets a fixed image instead of the selectable one.
 */
package com.ralvotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.adapter.BeeBaseAdapter;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.ChoiceChildTeamResp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.user.entity.Account;

import java.util.List;

public class ChoiceMemberAdapter extends BeeBaseAdapter {

    private Account account;//个人信息
    /**
     * Read on each bindData, so rows already on screen keep their old mark until they are bound
     * again.
     */
    private boolean isChoiceOwn;
    private boolean isSearch = false;


    public boolean isChoiceOwn() {
        return isChoiceOwn;
    }

    public void setChoiceOwn(boolean choiceOwn) {
        isChoiceOwn = choiceOwn;
    }

    public ChoiceMemberAdapter(Context context, List<ChoiceChildTeamResp> mlist, boolean isSearch) {
        super(context, mlist);
        // The account is read once here, so the adapter does not see later changes to the stored
        // account.
        account = SharePreferenceHelper.GetAccount(context);
        this.isSearch = isSearch;
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = (SimpleDraweeView) cell.findViewById(R.id.img_head);
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_job = (TextView) cell.findViewById(R.id.txt_job);
        holder.img_choice = (ImageView) cell.findViewById(R.id.img_choice);
        return holder;
    }

    @Override
    protected View bindData(int position, View cellView, ViewGroup parent, BeeCellHolder h) {
        // Each item must carry a non-null member record, because every field shown is read through
        // getMemberResp().
        ChoiceChildTeamResp teamResp = (ChoiceChildTeamResp) dataList.get(position);
        Holder holder = (Holder) h;

        holder.txt_name.setText(teamResp.getMemberResp().getAccountName());
        if (isSearch) {
            // Example: organ "Sales" and job "Manager" show as "Sales·Manager" in search mode and
            // as "Manager" otherwise.
            holder.txt_job.setText(teamResp.getMemberResp().getOrganName() + "·" + teamResp.getMemberResp().getJobName());
        } else {
            holder.txt_job.setText(teamResp.getMemberResp().getJobName());
        }


        if (StringUtils.isNotEmpty(teamResp.getMemberResp().getPhoto()))
            BeeFrameworkApp.getInstance().lodingImage(teamResp.getMemberResp().getPhoto(), holder.img_head);
        else BeeFrameworkApp.getInstance().lodingImage("", holder.img_head);
        holder.img_choice.setSelected(teamResp.isChouce());
        // Every branch sets the image resource, so a reused row cannot keep the fixed image from
        // the user's own row.
        if (isChoiceOwn()) {
            // The own row is matched by mobile number string, not by any id.
            if (teamResp.getMemberResp().getMobile().equals(account.getUserResp().getMobile())) {
                holder.img_choice.setImageResource(R.mipmap.img_choice_defult);
            } else {
                holder.img_choice.setImageResource(R.drawable.choice_team_seletor);
            }
        } else {
            holder.img_choice.setImageResource(R.drawable.choice_team_seletor);
        }
        return cellView;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.choice_team_child_item, null);
    }

    public class Holder extends BeeCellHolder {
        SimpleDraweeView img_head;
        TextView txt_name;
        TextView txt_job;
        ImageView img_choice;
    }
}
