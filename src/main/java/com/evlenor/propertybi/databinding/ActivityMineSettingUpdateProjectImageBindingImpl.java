/*
 * Connects the activity_mine_setting_update_project_image tree to its abstract binding.
 * mapBindings fills four slots: the root at 0, the top_view include at 1, and llSearch and
 * listview by id at 2 and 3. The private constructor casts those slots for the superclass. Dirty
 * bit 0x1 records a notice from topView and 0x2 a full invalidation. executeBindings clears both
 * under the lock and runs the included binding.
 */
package com.evlenor.propertybi.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 * Binding implementation of activity_mine_setting_update_project_image: no variables or
 * expressions, it holds the views by id and the included top_view.
 */
public class ActivityMineSettingUpdateProjectImageBindingImpl extends ActivityMineSettingUpdateProjectImageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the root in slot 0 contains the single include top_view, placed at slot 1
        // and inflated from R.layout.top_view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"top_view"},
            new int[] {1},
            new int[] {R.layout.top_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id: R.id.llSearch goes to slot 2 and R.id.listview to slot 3, matching
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineSettingUpdateProjectImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the IncludedLayouts size and cover slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMineSettingUpdateProjectImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is topView. The casts read slots 3, 2 and 1 to fit the
        // superclass parameter order listview, llSearch, topView.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evlenor.propertybi.databinding.TopViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, since a full refresh covers the child as
                // well.
                mDirtyFlags = 0x2L;
        }
        // Also marks top_view for a full refresh.
        topView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (topView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes the same lifecycle.
        topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopView((com.evlenor.propertybi.databinding.TopViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopView(com.evlenor.propertybi.databinding.TopViewBinding TopView, int fieldId) {
        // Only BR._all counts: it sets 0x1 and returns true to request a rebind; any other fieldId
        // returns false.
        if (fieldId == com.evlenor.propertybi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bit set concurrently is kept for
        // the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs top_view's pending bindings within this pass.
        executeBindingsOn(topView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topView
        flag 1 (0x2L): null
    flag mapping end*/
}
