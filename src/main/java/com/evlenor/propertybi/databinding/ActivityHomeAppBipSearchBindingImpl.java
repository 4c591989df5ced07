/*
 * Concrete binding for the notice search layout. A single mapBindings pass over the tree collects
 * the five id views into numbered slots, the parent's fields receive them, and the root's tag is
 * replaced by this binding. No variables exist, so the one dirty bit only records that a first
 * pass is pending, and executeBindings merely clears it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding implementation for activity_home_app_bip_search; no variables, it only caches the id
 * views.
 */
public class ActivityHomeAppBipSearchBindingImpl extends ActivityHomeAppBipSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills. etSearch is at 1, btnBack at 2 and
        // xlistview at 5, while slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.rlEmpty, 3);
        sViewsWithIds.put(R.id.tvSearchHint, 4);
        sViewsWithIds.put(R.id.xlistview, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeAppBipSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeAppBipSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. btnBack was
        // registered as 2, so it is read from bindings[2] before etSearch from bindings[1].
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (XListView) bindings[5]
            );
        // The root of this layout is a LinearLayout, and a root of any other type would fail at
        // this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single bit dirty under the lock, then asks the framework to schedule
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between a request and the next executeBindings, which resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, because the layout declares no variable.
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
