/*
 * Lists team members for selection, each row showing avatar, name, a job line, a checked or
 * unchecked icon and an admin badge. Selection is not kept on the items: a row counts as chosen
 * when its account id is in the ids list passed to the constructor. Since that list object itself
 * is kept, changes made to it elsewhere show on the next bind. In search mode the job line also
 * carries the member's organization name.
 */
package com.module.operate.task.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.module.mine.login.bean.Account;
import com.module.operate.task.bean.ChoiceChildTeamResp;

import java.util.List;

public class ChoiceMemberAdapter extends BeeBaseAdapter {

    private Account account;
    private boolean isChoiceOwn;
    /**
     * Account ids of chosen members; the same list object passed in is kept, not a copy.
     */
    private List<String> ids;
    /**
     * Fixed at construction; true adds the organization name before the job name.
     */
    private boolean isSearch=false;

    public boolean isChoiceOwn() {
        return isChoiceOwn;
    }

    public void setChoiceOwn(boolean choiceOwn) {
        isChoiceOwn = choiceOwn;
    }

    public ChoiceMemberAdapter(Context context, List<ChoiceChildTeamResp> dataList,List<String> ids,boolean isSearch) {
        super(context, dataList);
        account= SharePreferenceHelper.GetAccount(context);
        this.ids=ids;
        this.isSearch=isSearch;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_operate_task_choice_team_child_item, null);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.img_head = cell.findViewById(R.id.img_head);                //头像
        holder.txt_name = cell.findViewById(R.id.txt_name);                //名字
        holder.txt_job = cell.findViewById(R.id.txt_job);                //职务
        holder.img_choice = cell.findViewById(R.id.img_choice);                //是否选择
        holder.txt_manager = cell.findViewById(R.id.txt_manager);                //管理员
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder holder) {
        ChoiceChildTeamResp resp = (ChoiceChildTeamResp) dataList.get(position);
        Holder holders = (Holder) holder;
        holders.txt_name.setText(resp.getMemberResp().getAccountName());
        if (isSearch){
            // For example organization Ops and job Manager show as Ops·Manager.
            holders.txt_job.setText(resp.getMemberResp().getOrganName() + "·" +resp.getMemberResp().getJobName());
        }else {
            holders.txt_job.setText(resp.getMemberResp().getJobName());
        }
        // Both branches call lodingImage, so the avatar is set on every bind, with an empty string
        // when there is no photo.
        if (StringUtils.isNotEmpty(resp.getMemberResp().getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(resp.getMemberResp().getPhoto(), holders.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holders.img_head);
        }
            // Both the selected state and the drawable are set in each branch, so a reused row
            // always matches this item's membership in ids.
            if (ids.contains(resp.getMemberResp().getAccountId())){
                holders.img_choice.setSelected(true);
                holders.img_choice.setImageResource(R.mipmap.img_work_group_member_check);
            }else {
                holders.img_choice.setSelected(false);
                holders.img_choice.setImageResource(R.mipmap.img_work_group_member_un_check);
            }
        // Admin type 0 hides the badge; any other value shows it.
        if (resp.getMemberResp().getAdminType()==0){
            holders.txt_manager.setVisibility(View.GONE);
        }else {
            holders.txt_manager.setVisibility(View.VISIBLE);
        }
        return cell;
    }

    public class Holder extends BeeCellHolder {
        com.facebook.drawee.view.SimpleDraweeView img_head;                //头像
        TextView txt_name;                //名字
        TextView txt_job;                //职务
        ImageView img_choice;                //是否选择
        TextView txt_manager;                //管理员
    }

}
