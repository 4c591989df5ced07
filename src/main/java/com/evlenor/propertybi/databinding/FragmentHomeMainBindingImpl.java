/*
 * Builds the concrete binding for fragment_home_main. The public constructor walks the inflated
 * tree once with mapBindings and fills an 8-entry array using the id table below. The private
 * constructor casts those entries and passes them to the superclass. The layout has no variables,
 * so the only state is the dirty flag: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlenor.propertybi.R;

/**
 * Binding implementation for fragment_home_main; no variables, it only caches the id views.
 */
public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array, and slot 0 is left for the root. For example,
        // R.id.tabs lands at index 5 and is then passed as the TabLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.fake_status_bar, 2);
        sViewsWithIds.put(R.id.rlTop, 3);
        sViewsWithIds.put(R.id.rlTopBg, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.iv_msg, 6);
        sViewsWithIds.put(R.id.rlTopDivider, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the superclass in its parameter order, not in table order: ivMsg reads slot 6
     * before rlTop reads slot 3. Slots 2, 4 and 7 are all cast to View, so mixing them up would
     * still compile.
     */
    private FragmentHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (View) bindings[4]
            , (View) bindings[7]
            , (TabLayout) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the binding tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        // Saves this binding on the root, so repeated lookups on that view return the same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 is the fully dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value covers both the all-ones initial value and the 0x1 that
            // invalidateAll sets.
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
        // Returns false for every field, because none were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Sets the flag to zero inside the lock, so a concurrent invalidateAll is kept for the
        // next pass.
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
