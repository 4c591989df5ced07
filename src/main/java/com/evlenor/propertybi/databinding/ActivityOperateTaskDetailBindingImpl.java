/*
 * Concrete binding for the task detail layout: a static table maps view ids to slot indices,
 * mapBindings fills an array of 42 slots from the root view, and the private constructor casts
 * each slot to the type the abstract parent expects. The layout has no variables and no observable
 * fields. The only mutable state is the dirty flag word, guarded by the instance lock:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.flyco.tablayout.CommonTabLayout;

public class ActivityOperateTaskDetailBindingImpl extends ActivityOperateTaskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots run from 1 to 41 because slot
        // 0 is kept for the root. For example, R.id.btnComplete maps to 35, so bindings[35] is
        // later cast to AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.rlLabel, 2);
        sViewsWithIds.put(R.id.ivLabel, 3);
        sViewsWithIds.put(R.id.tvLabel, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.llSuggest, 6);
        sViewsWithIds.put(R.id.ivSuggest, 7);
        sViewsWithIds.put(R.id.tvSuggest, 8);
        sViewsWithIds.put(R.id.gridView, 9);
        sViewsWithIds.put(R.id.tvCreatorNamePro, 10);
        sViewsWithIds.put(R.id.tvCreatorName, 11);
        sViewsWithIds.put(R.id.tvCreatorLabel, 12);
        sViewsWithIds.put(R.id.txtCreatedTimePro, 13);
        sViewsWithIds.put(R.id.tvCreatedTime, 14);
        sViewsWithIds.put(R.id.tvFinishTimePro, 15);
        sViewsWithIds.put(R.id.tvEndTime, 16);
        sViewsWithIds.put(R.id.llReport, 17);
        sViewsWithIds.put(R.id.ivReportEdit, 18);
        sViewsWithIds.put(R.id.tvReportCount, 19);
        sViewsWithIds.put(R.id.ivReportArrow, 20);
        sViewsWithIds.put(R.id.llReportList, 21);
        sViewsWithIds.put(R.id.llReportMore, 22);
        sViewsWithIds.put(R.id.ivMore, 23);
        sViewsWithIds.put(R.id.taskTabs, 24);
        sViewsWithIds.put(R.id.viewLine, 25);
        // This id uses an underscore while its field is taskRecycler; the field comes from the
        // parent's parameter position, not from the id spelling.
        sViewsWithIds.put(R.id.task_recycler, 26);
        sViewsWithIds.put(R.id.rlAddSubTask, 27);
        sViewsWithIds.put(R.id.rlOperator, 28);
        sViewsWithIds.put(R.id.tvOperatorSum, 29);
        sViewsWithIds.put(R.id.ivOperatorNext, 30);
        sViewsWithIds.put(R.id.rlReminder, 31);
        sViewsWithIds.put(R.id.tvFocusSum, 32);
        sViewsWithIds.put(R.id.ivFocusNext, 33);
        sViewsWithIds.put(R.id.tvHideHint, 34);
        sViewsWithIds.put(R.id.btnComplete, 35);
        sViewsWithIds.put(R.id.operateTabs, 36);
        sViewsWithIds.put(R.id.operate_recycler, 37);
        sViewsWithIds.put(R.id.rlEmptyView, 38);
        sViewsWithIds.put(R.id.ivNoData, 39);
        sViewsWithIds.put(R.id.tvNoData, 40);
        sViewsWithIds.put(R.id.rlReply, 41);
    }

    public ActivityOperateTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 42 slots are the 41 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityOperateTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Arguments follow the parent constructor's parameter order,
        // not slot order: bindings[0], the root, is the twenty-third argument and becomes
        // rlTaskDetails.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[35]
            , (NoScrollGridView) bindings[9]
            , (ImageView) bindings[33]
            , (ImageView) bindings[3]
            , (ImageView) bindings[23]
            , (ImageView) bindings[39]
            , (ImageView) bindings[30]
            , (ImageView) bindings[20]
            , (ImageView) bindings[18]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[37]
            , (CommonTabLayout) bindings[36]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[41]
            , (RelativeLayout) bindings[0]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[26]
            , (CommonTabLayout) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[32]
            , (TextView) bindings[34]
            , (TextView) bindings[4]
            , (TextView) bindings[40]
            , (TextView) bindings[29]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (View) bindings[25]
            );
        // Clears the root's tag before setRootTag ties the root view to this binding.
        this.rlTaskDetails.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single 0x1 flag and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word means invalidateAll ran after the last executeBindings; the check
            // uses the same lock that writes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered there is nothing to react to, so this returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so an invalidateAll that
            // runs afterwards sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
