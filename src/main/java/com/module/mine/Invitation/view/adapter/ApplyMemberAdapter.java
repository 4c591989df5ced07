/*
 * Binds ApplyMemberResp items to rows for reviewing applications. Status "0" shows agree and
 * reject buttons. Any other non-empty status hides them and shows the result text with the first
 * ten characters of the audit date. Agree, reject and whole-row clicks pass the row position to
 * three ItemOnClickListener callbacks, registered through ItemAgreeClickListener,
 * ItemRejectClickListener and ItemClickListener. Each must be set before its view is clicked,
 * since the lambdas call them without a null check.
 */
package com.module.mine.Invitation.view.adapter;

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
import com.module.mine.Invitation.bean.ApplyMemberResp;

import java.util.List;

public class ApplyMemberAdapter extends BeeBaseAdapter {

    private ItemOnClickListener agreeClickListener;
    private ItemOnClickListener rejectClickListener;
    private ItemOnClickListener itemClickListener;

    public ApplyMemberAdapter(Context context, List<ApplyMemberResp> mList) {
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
        holder.txt_name = (TextView) cell.findViewById(R.id.txt_name);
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
    protected View bindData(final int position, View cell, ViewGroup parent, BeeCellHolder cellHolder) {
        final Holder holder = (Holder) cellHolder;
        ApplyMemberResp map = (ApplyMemberResp) dataList.get(position);
        // An empty or null status sets no visibility, so a recycled cell keeps its earlier state.
        if (StringUtils.isNotEmpty(map.getAuditStatus())) {
            if (map.getAuditStatus().equals("0")) {
                holder.btn_reject.setVisibility(View.VISIBLE);
                holder.btn_agree.setVisibility(View.VISIBLE);
                holder.rl_audit.setVisibility(View.GONE);
            } else if (map.getAuditStatus().equals("1")) {
                holder.rl_audit.setVisibility(View.VISIBLE);
                // INVISIBLE hides the buttons but keeps their space in the layout, unlike GONE.
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核通过");
                // Keeps the first ten characters of the audit date, which must have at least ten
                // or substring throws StringIndexOutOfBoundsException.
                holder.txt_data.setText(map.getAuditDate().substring(0, 10));
            } else {
                holder.rl_audit.setVisibility(View.VISIBLE);
                holder.btn_reject.setVisibility(View.INVISIBLE);
                holder.btn_agree.setVisibility(View.INVISIBLE);
                holder.txt_audit.setText("审核未通过");
                holder.txt_data.setText(map.getAuditDate().substring(0, 10));

            }
        }
        // The remark view is collapsed when the remark is empty.
        if (StringUtils.isEmpty(map.getProposerRemark())) {
            holder.txt_memo.setVisibility(View.GONE);
        } else {
            holder.txt_memo.setVisibility(View.VISIBLE);
        }
        String job = "";
        holder.txt_name.setText(map.getProposer());
        job = map.getJobName() + "·" + map.getOrgan();
        if (StringUtils.isNotEmpty(map.getComm())) {
            job = map.getJobName() + "·" + map.getComm();
        }
        // Shows the job name and organ name joined by a middle dot.
        holder.txt_job.setText(map.getJobName() + "·" + map.getOrganName());
        holder.txt_memo.setText(map.getProposerRemark());
        // Each lambda captures the position from this bind, so a reused cell reports its current
        // row.
        holder.btn_agree.setOnClickListener(v -> agreeClickListener.onclick(position));

        holder.btn_reject.setOnClickListener(v -> rejectClickListener.onclick(position));

        holder.rl_item.setOnClickListener(v -> itemClickListener.onclick(position));
        return cell;
    }


    @Override
    public View createCellView() {
        return mInflater.inflate(R.layout.adapter_mine_invitation_apply_member_item, null);
    }

    /**
     * Registers the whole-row click callback; the next two methods do the same for agree and
     * reject.
     */
    public void ItemClickListener(ItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void ItemAgreeClickListener(ItemOnClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
    }

    public void ItemRejectClickListener(ItemOnClickListener rejectClickListener) {
        this.rejectClickListener = rejectClickListener;
    }
}
