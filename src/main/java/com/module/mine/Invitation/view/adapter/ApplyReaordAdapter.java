/*
 * Shows a read-only history of ApplyMemberResp items using the same row layout as the review list.
 * For any non-empty status the agree and reject buttons are made invisible. The status box shows
 * in review, approved or not approved, along with the first ten characters of the proposal date.
 * No click handlers are bound, so rows only display data.
 */
package com.module.mine.Invitation.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.module.mine.Invitation.bean.ApplyMemberResp;

import java.util.List;

public class ApplyReaordAdapter extends BeeBaseAdapter {

    public ApplyReaordAdapter(Context context, List<ApplyMemberResp> mList) {
        super(context, mList);
    }

    public class Holder extends BeeCellHolder {
        TextView txt_name;
        TextView txt_job;
        TextView txt_memo;
        Button btn_reject;
        Button btn_agree;
        RelativeLayout rl_audit;
        RelativeLayout rl_details;
        TextView txt_data;
        TextView txt_audit;
        RelativeLayout rl_item;

    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_name = cell.findViewById(R.id.txt_name);
        holder.txt_job = (TextView) cell.findViewById(R.id.txt_job);
        holder.txt_memo = (TextView) cell.findViewById(R.id.txt_memo);
        holder.btn_reject = (Button) cell.findViewById(R.id.btn_reject);
        holder.btn_agree = (Button) cell.findViewById(R.id.btn_agree);
        holder.rl_audit = cell.findViewById(R.id.rl_audit);
        holder.rl_details = cell.findViewById(R.id.rl_details);
        holder.txt_data = cell.findViewById(R.id.txt_data);
        holder.txt_audit = cell.findViewById(R.id.txt_audit);
        holder.rl_item = cell.findViewById(R.id.rl_item);
        return holder;
    }

    @Override
    protected View bindData(int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        ApplyMemberResp map = (ApplyMemberResp) dataList.get(position);
        // A null or empty status leaves visibilities as the recycled cell had them.
        if (StringUtils.isNotEmpty(map.getAuditStatus())) {
            // Status "0" is shown as in review instead of offering the buttons.
            if (map.getAuditStatus().equals("0")) {
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.txt_audit.setText("审核中");
                // All three branches use the proposal date, which needs at least ten characters or
                // substring throws.
                holder.txt_data.setText(map.getProposeDate().substring(0, 10));
            } else if (map.getAuditStatus().equals("1")) {
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核通过");
                holder.txt_data.setText(map.getProposeDate().substring(0, 10));
            } else {
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核未通过");
                holder.txt_data.setText(map.getProposeDate().substring(0, 10));
            }
        }
        String job = "";

        // The remark view is hidden when the remark is empty.
        if (StringUtils.isEmpty(map.getProposerRemark())) {
            holder.txt_memo.setVisibility(View.GONE);
        } else {
            holder.txt_memo.setVisibility(View.VISIBLE);
        }


        holder.txt_name.setText(map.getProposer());
        job = map.getJobName() + "·" + map.getOrgan();
        if (StringUtils.isNotEmpty(map.getComm())) {
            job = map.getJobName() + "·" + map.getComm();
        }
        // Shows the job name and organ name joined by a middle dot, as in the review list.
        holder.txt_job.setText(map.getJobName() + "·" + map.getOrganName());
        holder.txt_memo.setText(map.getProposerRemark());
        // No listeners are attached, so the layout's buttons and row do nothing here.
        return cell;
    }

    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_invitation_apply_member_item, null);
    }
}
