/*
 * Shows membership applications with the applicant, job line, optional remark and audit state, and
 * routes button and row clicks by position to three listeners set through the public setters. An
 * audit status of "0" shows the agree and reject buttons; "1" and every other non-empty status
 * hide them and show the audit panel with a result text and the audit date. An empty status
 * changes none of these views, so a recycled row keeps what it showed before. All three listeners
 * must be set before the user can click, since each click calls its listener directly.
 */
package com.beltara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.adapter.BeeBaseAdapter;
import com.base.listener.ItemOnClickListener;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.beltara.entity.ApplyMemberResp;

import java.util.List;

public class ApplyMemberAdapter extends BeeBaseAdapter {
    private ItemOnClickListener itemClickListener;
    private ItemOnClickListener agreeClickListener;
    private ItemOnClickListener rejectClickListener;

    public ApplyMemberAdapter(Context mContext, List<ApplyMemberResp> dataList) {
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
            // "0" is the only status that leaves the buttons usable and hides the audit panel.
            if (member.getAuditStatus().equals("0")) {
                holder.btn_reject.setVisibility(View.VISIBLE);
                holder.btn_agree.setVisibility(View.VISIBLE);
                holder.rl_audit.setVisibility(View.GONE);
            } else if (member.getAuditStatus().equals("1")) {
                holder.rl_audit.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the buttons' space in the layout.
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核通过");
                // Keeps only the first ten characters of the audit date; the date must have at
                // least ten characters or substring throws StringIndexOutOfBoundsException.
                holder.txt_data.setText(member.getAuditDate().substring(0, 10));
            } else {
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核未通过");
                holder.txt_data.setText(member.getAuditDate().substring(0, 10));
            }
        }
        // The remark line is hidden when there is no remark text, and shown otherwise.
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
        holder.btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler reports the row position captured when the row was bound.
                agreeClickListener.onclick(position);
            }
        });
        holder.btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectClickListener.onclick(position);
            }
        });
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onclick(position);
            }
        });
        return convertView;
    }

    @Override
    public View createCellView() {
        // Inflated without a parent, in the same row layout the record adapter uses.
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

    /**
     * Sets the listener for taps on the whole row.
     */
    public void ItemClickListener(ItemOnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Sets the listener for the agree button.
     */
    public void ItemAgreeClickListener(ItemOnClickListener listener) {
        agreeClickListener = listener;
    }

    /**
     * Sets the listener for the reject button.
     */
    public void ItemRejectClickListener(ItemOnClickListener listener) {
        rejectClickListener = listener;
    }
}
