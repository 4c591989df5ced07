/*
 * Builds the concrete binding for activity_mine_team_correct by walking the inflated tree once
 * with mapBindings and casting each array slot into the inherited field. The static table maps
 * fifteen view ids to slots 1 to 15. Slot 0 is the root RelativeLayout, stored as rlView. The
 * single dirty flag drives rebinding: invalidateAll sets it and requests a rebind, executeBindings
 * clears it under the lock, and hasPendingBindings reports whether it is non-zero.
 */
package com.evlenor.propertybi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

public class ActivityMineTeamCorrectBindingImpl extends ActivityMineTeamCorrectBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.img_job_next maps to slot 12, and the constructor passes bindings[12] as
        // imgJobNext. Changing a slot number here requires changing the matching index in the
        // constructor.
        sViewsWithIds.put(R.id.tvNamePro, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.tvPhonePro, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
        sViewsWithIds.put(R.id.rlLocation, 5);
        sViewsWithIds.put(R.id.tvLocationPro, 6);
        sViewsWithIds.put(R.id.tvLocation, 7);
        sViewsWithIds.put(R.id.ivLocationNext, 8);
        sViewsWithIds.put(R.id.rlJob, 9);
        sViewsWithIds.put(R.id.tvJobPro, 10);
        sViewsWithIds.put(R.id.tvJob, 11);
        sViewsWithIds.put(R.id.img_job_next, 12);
        sViewsWithIds.put(R.id.tvSettingPro, 13);
        sViewsWithIds.put(R.id.switchWidget, 14);
        sViewsWithIds.put(R.id.tvSubmit, 15);
    }
    /**
     * Starts at -1L; the constructor replaces it with 0x1L through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock so that an invalidation arriving during a pass is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public ActivityMineTeamCorrectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root plus fifteen ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMineTeamCorrectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // The root is also a declared field here, so its tag is cleared through rlView rather than
        // through a separate private field.
        this.rlView.setTag(null);
        setRootTag(root);
        // Must follow all field assignments, because requestRebind may lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it and reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no change
        // ever triggers a rebind.
        return false;
    }

}
