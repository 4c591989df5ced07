/*
 * Builds the schedule-add binding from one pass over the inflated tree. The public constructor
 * asks mapBindings for a 13-slot array, with slot 0 for the root and slots 1 to 12 from
 * sViewsWithIds. The private constructor casts each slot and passes the results to the parent in
 * its alphabetical parameter order. It then keeps the LinearLayout root, tags the root and marks
 * the binding dirty. The layout has no variables or expressions, so the rebind methods only set
 * and clear one bit under the instance lock.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Concrete binding for activity_operate_schedule_add; no variables or expressions, only the views with ids.
 */
public class ActivityOperateScheduleAddBindingImpl extends ActivityOperateScheduleAddBinding  {

    /**
     * There are no included layouts, so only the ids below are looked up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSchedule, 1);
        sViewsWithIds.put(R.id.ivSpeech, 2);
        sViewsWithIds.put(R.id.rlStartDate, 3);
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.rlEndDate, 5);
        sViewsWithIds.put(R.id.tvEndDate, 6);
        sViewsWithIds.put(R.id.rlRemind, 7);
        sViewsWithIds.put(R.id.tvRemind, 8);
        sViewsWithIds.put(R.id.rlParticipant, 9);
        sViewsWithIds.put(R.id.tvSum, 10);
        sViewsWithIds.put(R.id.etMemo, 11);
        sViewsWithIds.put(R.id.tvSubmit, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOperateScheduleAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOperateScheduleAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, etMemo is
        // first but is slot 11, etSchedule is slot 1, and the last argument, tvSum, is slot 10.
        // Changing a slot number in sViewsWithIds means changing the matching index here.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        // Slot 0 is always the root. Here it is cast to LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, after the root's own tag has been cleared.
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules works on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock that hasPendingBindings and executeBindings also take.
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
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because no observable fields exist (the count passed to super is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags atomically, and there are no expressions to apply. For example,
     * the constructor leaves 0x1, and one pass sets it to 0, so hasPendingBindings then returns
     * false.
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
