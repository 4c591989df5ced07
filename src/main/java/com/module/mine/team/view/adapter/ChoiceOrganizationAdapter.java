/*
 * Shows one level of an organization tree in a RecyclerView. Rows of type 0 are sub-organizations
 * shown with a forward arrow, and every other row is a member with a checkbox. Member selection is
 * kept in two parallel lists, account ids in selectIds and row objects in selects; binding, clicks
 * and checkAll update both and skip duplicates. Callers can seed the selection with setSelectIds
 * and setSelects, which keep the given lists themselves, and read it back through getters that
 * return the live lists.
 */
package com.module.mine.team.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.module.mine.team.bean.OrganizationResp;

import java.util.ArrayList;
import java.util.List;

public class ChoiceOrganizationAdapter extends RecyclerView.Adapter<ChoiceOrganizationAdapter.ViewHolder> {
    /**
     * The adapter's own copy of the rows; setData clears and refills it, so a list passed in is
     * not kept.
     */
    private List<OrganizationResp> organizationRespList = new ArrayList<>();
    private OnItemChangeListener onItemChangeListener;
    /**
     * Selected rows and their account ids, updated together; selectIds alone decides whether a
     * checkbox is shown checked.
     */
    private List<OrganizationResp> selects = new ArrayList<>();
    private List<String> selectIds = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mine_team_choice_organization_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrganizationResp item = organizationRespList.get(position);
        if (item.getType() != 0) {
            holder.mName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.mPosition.setText(TextUtils.isEmpty(item.getJobName()) ? "" : item.getJobName());
            // The checked state comes from selectIds rather than from the recycled view, so a
            // reused holder shows the right state.
            holder.checkBox.setChecked(selectIds.contains(item.getAccountId()));
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.mPosition.setVisibility(View.VISIBLE);
            holder.img_next.setVisibility(View.GONE);
            // Rows whose ids were preset through setSelectIds get their objects added to selects
            // once bound, so selects fills only for rows that have been shown.
            if (selectIds.contains(item.getAccountId()) && !selects.contains(item)){
                selects.add(item);
            }
        } else {
            // Type 0 rows show the organization name and no checkbox, so they cannot be selected.
            holder.mPosition.setText("");
            holder.mName.setText(item.getOrganName());
            holder.checkBox.setVisibility(View.GONE);
            holder.mPosition.setVisibility(View.GONE);
            holder.img_next.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(item.getPhoto())) {
            BeeFrameworkApp.getInstance().lodingImage(item.getPhoto(), holder.mHead);
        } else {
            BeeFrameworkApp.getInstance().lodingImage("", holder.mHead);
        }
        // The divider is hidden only under the last row.
        holder.line.setVisibility(position == organizationRespList.size()-1?View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            if (item.getType() != 0){
                // The click toggles from the checkbox state set at bind time and updates selectIds
                // and selects together; the contains checks keep a row from being added twice.
                if (holder.checkBox.isChecked()){
                    holder.checkBox.setChecked(false);
                    selectIds.remove(item.getAccountId());
                    selects.remove(item);
                }else {
                    holder.checkBox.setChecked(true);
                    if (!selectIds.contains(item.getAccountId())){
                        selectIds.add(item.getAccountId());
                    }
                    if (!selects.contains(item)){
                        selects.add(item);
                    }
                }
            }
            // The listener hears every click, organization rows included: first itemChange with
            // the current ids, then itemClick with the row.
            if (onItemChangeListener != null) {
                onItemChangeListener.itemChange(selectIds);
                onItemChangeListener.itemClick(item);
            }
        });

    }

    /**
     * Selects or clears every member row in the current data, leaving organization rows and ids
     * from other levels untouched, then redraws and reports the ids once.
     */
    public void checkAll(boolean checked) {
        for (OrganizationResp item : organizationRespList) {
            if (item.getType() != 0) {
                if(checked){
                    if (!selectIds.contains(item.getAccountId())){
                        selectIds.add(item.getAccountId());
                    }
                    if (!selects.contains(item)){
                        selects.add(item);
                    }
                }else {
                    selectIds.remove(item.getAccountId());
                    selects.remove(item);
                }
            }
        }

        notifyDataSetChanged();

        if (onItemChangeListener != null) {
            onItemChangeListener.itemChange(selectIds);
        }
    }

    /**
     * Returns the adapter's own list, so changes the caller makes change the selection.
     */
    public List<String> getSelectIds(){
        return selectIds;
    }

    public List<OrganizationResp> getSelects(){
        return selects;
    }

    public List<OrganizationResp> getData(){
        return organizationRespList;
    }

    public void setOnItemClickListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public int getItemCount() {
        return organizationRespList.size();
    }

    public void setData(List<OrganizationResp> organizationRespList) {
        // A null list leaves the adapter empty.
        this.organizationRespList.clear();
        if (organizationRespList != null) {
            this.organizationRespList.addAll(organizationRespList);
        }

        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so both sides see later changes; it must be set before
     * binding for the checkboxes to read it.
     */
    public void setSelectIds(List<String> selectIds){
        this.selectIds = selectIds;
    }

    public void setSelects(List<OrganizationResp> selects){
        this.selects = selects;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mHead;
        private TextView mName;
        private TextView mPosition;
        private CheckBox checkBox;
        private ImageView img_next;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            mHead = itemView.findViewById(R.id.img_head);
            mName = itemView.findViewById(R.id.tv_name);
            mPosition = itemView.findViewById(R.id.tv_position);
            img_next = itemView.findViewById(R.id.img_next);
            line = itemView.findViewById(R.id.line);
        }
    }

    public interface OnItemChangeListener {
        void itemChange(List<String> selectIds);
        void itemClick(OrganizationResp p);
    }
}
