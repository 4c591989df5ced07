/*
 * Lists organization members for selection, each row showing avatar, name, job, a checked or
 * unchecked icon and an admin badge. Rows come from ChoiceOrganizationResp items whose
 * getMemberResp() gives an OrganizationResp. A row counts as chosen when its account id is in the
 * ids list passed to the constructor; that list object is kept as is, so changes made to it
 * elsewhere show on the next bind.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.OrganizationResp;
import com.module.operate.task.bean.ChoiceOrganizationResp;

import java.util.List;

/**
 * Description: 项目下人员列表
 */
public class ChoiceOrganizationSearchAdapter extends BeeBaseAdapter {

    private Account account;
    private boolean isChoiceOwn;
    /**
     * Account ids of chosen members; the caller's list object is kept, not a copy.
     */
    private List<String> ids;
    private boolean isSearch=false;


    public boolean isChoiceOwn() {
        return isChoiceOwn;
    }

    public void setChoiceOwn(boolean choiceOwn) {
        isChoiceOwn = choiceOwn;
    }

    public ChoiceOrganizationSearchAdapter(Context context, List<ChoiceOrganizationResp> dataList, List<String> ids, boolean isSearch) {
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
        ChoiceOrganizationResp resp = (ChoiceOrganizationResp) dataList.get(position);
        Holder holders = (Holder) holder;
        // The member object is read once here for the text, avatar and choice; the admin check
        // below reads it again through resp.
        OrganizationResp memberResp = resp.getMemberResp();
        holders.txt_name.setText(memberResp.getName());
        // The job line shows only the job name.
        holders.txt_job.setText(memberResp.getJobName());
        // Both branches call lodingImage, so the avatar view is written on every bind, with an
        // empty string when the member has no photo.
        if (StringUtils.isNotEmpty(memberResp.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(memberResp.getPhoto(), holders.img_head);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holders.img_head);
        }
            // Selected state and drawable are both set in each branch, so a reused row never keeps
            // the previous member's choice.
            if (ids.contains(memberResp.getAccountId())){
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
        SimpleDraweeView img_head;                //头像
        TextView txt_name;                //名字
        TextView txt_job;                //职务
        ImageView img_choice;                //是否选择
        TextView txt_manager;                //管理员
    }

}
