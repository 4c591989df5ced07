/*
 * Shows the same application rows as a read-only record, in the same row layout as the member
 * adapter. The agree and reject buttons are always made invisible, and every non-empty audit
 * status shows the audit panel, including "0" with the text "审核中". Each status shows the first ten
 * characters of the propose date instead of the audit date. No click listeners are attached.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.beltara.entity.ApplyMemberResp;

import java.util.List;

public class ApplyReaordAdapter extends BeeBaseAdapter {
    public ApplyReaordAdapter(Context mContext, List<ApplyMemberResp> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected BeeCellHolder createCellHolder(View cell) {
        Holder holder = new Holder();
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
        holder.txt_job = (TextView) cell.findViewById(R.id.txt_job);
        holder.txt_memo = (TextView) cell.findViewById(R.id.txt_memo);
        holder.btn_reject = (Button) cell.findViewById(R.id.btn_reject);
        holder.btn_agree = (Button) cell.findViewById(R.id.btn_agree);
        holder.rl_audit = (RelativeLayout) cell.findViewById(R.id.rl_audit);
        holder.rl_details = (RelativeLayout) cell.findViewById(R.id.rl_details);
        holder.txt_data = (TextView) cell.findViewById(R.id.txt_data);
        holder.txt_audit = (TextView) cell.findViewById(R.id.txt_audit);
        holder.rl_item = (RelativeLayout) cell.findViewById(R.id.rl_item);
        return holder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup container, BeeCellHolder cellHolder) {
        Holder holder = (Holder) cellHolder;
        ApplyMemberResp member = (ApplyMemberResp) dataList.get(position);
        if (StringUtils.isNotEmpty(member.getAuditStatus())) {
            // All three branches hide the buttons and show the panel, and differ only in the
            // status text.
            if (member.getAuditStatus().equals("0")) {

                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.txt_audit.setText("审核中");
                // Takes the first ten characters of the propose date, which must be at least that
                // long or substring throws StringIndexOutOfBoundsException.
                holder.txt_data.setText(member.getProposeDate().substring(0, 10));
            } else if (member.getAuditStatus().equals("1")) {
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核通过");
                holder.txt_data.setText(member.getProposeDate().substring(0, 10));
            } else {
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核未通过");
                holder.txt_data.setText(member.getProposeDate().substring(0, 10));
            }
        }
        // The remark line is shown only when the applicant left a remark.
        if (StringUtils.isEmpty(member.getProposerRemark())) {
            holder.txt_memo.setVisibility(View.GONE);
        } else {
            holder.txt_memo.setVisibility(View.VISIBLE);
        }
        holder.txt_name.setText(member.getProposer());
        String organ = member.getJobName() + "·" + member.getOrgan();
        if (StringUtils.isNotEmpty(member.getComm())) {
            organ = member.getJobName() + "·" + member.getComm();
        }
        // The job line joins the job name and organ name with a middle dot.
        holder.txt_job.setText(member.getJobName() + "·" + member.getOrganName());
        holder.txt_memo.setText(member.getProposerRemark());

        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, in the row layout shared with the member adapter.
        return mInflater.inflate(R.layout.apply_member_item, null);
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
}
