/*
 * Builds the form binding by letting mapBindings fill a 12-slot array and then casting each slot
 * to its parameter. The root ScrollView sits in slot 0 and the eleven id views in slots 1 to 11,
 * as listed in sViewsWithIds. There are no variables or observables, so the flag methods only
 * track one pending pass, which executeBindings clears.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Layout activity_mine_area_auth_apply has no variables or expressions;
 * this binding only maps its id views.
 */
public class ActivityMineAreaAuthApplyBindingImpl extends ActivityMineAreaAuthApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 run from tvPhone to btnSubmit, and the constructor relies on these exact
        // numbers for its casts.
        sViewsWithIds.put(R.id.tvPhone, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.rlCompany, 3);
        sViewsWithIds.put(R.id.ivJobCompany, 4);
        sViewsWithIds.put(R.id.tvJobCompany, 5);
        sViewsWithIds.put(R.id.rlAdd, 6);
        sViewsWithIds.put(R.id.tvJobAdd, 7);
        sViewsWithIds.put(R.id.rlJob, 8);
        sViewsWithIds.put(R.id.tvJob, 9);
        sViewsWithIds.put(R.id.etMemo, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityMineAreaAuthApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root slot plus the eleven map entries, so the count and the map must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMineAreaAuthApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's alphabetical order, so slots are read out of order:
        // etName comes from slot 2 and etMemo from slot 10. Both are EditText, so swapping them
        // would still cast cleanly and silently mix up the two inputs.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (EditText) bindings[10]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, to mark the first pass as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
