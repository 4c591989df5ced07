/*
 * Builds the schedule-details binding from one pass over the inflated tree. The public constructor
 * gets an eight-slot array from mapBindings, with slot 0 for the root and slots 1 to 7 from
 * sViewsWithIds. The private constructor casts the slots into the parent's alphabetical
 * parameters, keeps the LinearLayout root, tags it and marks the binding dirty. The layout has no
 * variables, so the rebind methods only set, read and clear a single flag under the instance lock.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

/**
 * Concrete binding for activity_operate_schedule_details; no variables or expressions, only the views with ids.
 */
public class ActivityOperateScheduleDetailsBindingImpl extends ActivityOperateScheduleDetailsBinding  {

    /**
     * There are no included layouts, so mapBindings handles only the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScheduleContent, 1);
        sViewsWithIds.put(R.id.tvStartDate, 2);
        sViewsWithIds.put(R.id.tvEndDate, 3);
        sViewsWithIds.put(R.id.tvRemind, 4);
        sViewsWithIds.put(R.id.tvSum, 5);
        sViewsWithIds.put(R.id.gridview, 6);
        sViewsWithIds.put(R.id.tvMemo, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOperateScheduleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOperateScheduleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order rather than slot order. For example, gridview comes
        // first but is slot 6, and tvScheduleContent, passed fifth, is slot 1. Changing a slot
        // number above means changing the matching index here.
        super(bindingComponent, root, 0
            , (NoScrollGridView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Slot 0 is always the root. Here it is cast to LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after the root's tag has been cleared.
        setRootTag(root);
        // Runs last so that the requested rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings when it writes the flag.
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, since a local field count of 0 means nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, with nothing else to do. For example, the flags go 0x1
     * then 0, and hasPendingBindings stays false until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
