/*
 * Concrete binding for activity_home_app_bip_binding that finds the root and four named views,
 * passes the named ones to the abstract parent and keeps the root RelativeLayout privately. A
 * synchronized dirty-flag word records pending rebinds: invalidateAll sets it and executeBindings
 * clears it. setVariable and onFieldChange store and observe nothing.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.ClearEditText;
import com.evlenor.propertybi.R;

public class ActivityHomeAppBipBindingBindingImpl extends ActivityHomeAppBipBindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBipBinding, 1);
        sViewsWithIds.put(R.id.etMobile, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        // The ids use slots 1 to 4 and the root uses slot 0, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.tvLogin, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityHomeAppBipBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeAppBipBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes etMobile and slot 3 becomes etPassword; both are ClearEditText, so
        // swapping them in the table would not fail a cast but would silently exchange the two
        // fields.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[2]
            , (ClearEditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any set bit counts, so this returns true after invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as accepted.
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
}
