/*
 * Concrete binding for activity_report_index_detail_helper that looks up four views once and then
 * has nothing to bind. mapBindings fills a four-slot array in which the root ScrollView is 0, its
 * inner LinearLayout is 1, and the two ids from sViewsWithIds are 2 and 3. The private constructor
 * passes slots 3 and 2 to the base class and keeps slots 0 and 1 privately. A single dirty-flag
 * long under synchronized(this) links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 * Binding of activity_report_index_detail_helper with no variables or expressions; it only caches
 * its views.
 */
public class ActivityReportIndexDetailHelperBindingImpl extends ActivityReportIndexDetailHelperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry, yet the constructor casts bindings[1] to LinearLayout and calls
        // setTag on it, so that slot must hold a view.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Held only so its tag can be cleared in the constructor; no binding pass writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityReportIndexDetailHelperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root scroll view, its column, the title and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReportIndexDetailHelperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvContent comes first from slot 3 and tvTitle second from slot 2, matching the base
        // constructor's alphabetical order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both private views have their tags cleared before setRootTag links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a pass, so hasPendingBindings is true after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose change could request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock, so an invalidateAll from another thread is not lost
        // between the two steps.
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
