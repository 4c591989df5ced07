/*
 * Builds the concrete binding for activity_search_index. The public constructor walks the inflated
 * tree once with mapBindings and fills a 15-entry array. The private constructor hands the id
 * views to the superclass in its parameter order and keeps four views that have no id for itself.
 * The layout has no variables or observed fields, so the dirty flag only goes from set to cleared:
 * invalidateAll sets bit 0 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether that clear is still to come.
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
 * Binding of activity_search_index with no variables or expressions; it only caches its views.
 */
public class ActivitySearchIndexBindingImpl extends ActivitySearchIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the binding array; for example, the view with id
        // editSearch is stored at index 5 and later cast to EditText. Slots 0 to 3 are absent
        // because those views have no id and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 4);
        sViewsWithIds.put(R.id.editSearch, 5);
        sViewsWithIds.put(R.id.imgDelete, 6);
        sViewsWithIds.put(R.id.searchCancel, 7);
        sViewsWithIds.put(R.id.indexRecyclerView, 8);
        sViewsWithIds.put(R.id.view_no_data, 9);
        sViewsWithIds.put(R.id.txt_no_data, 10);
        sViewsWithIds.put(R.id.viewRecord, 11);
        sViewsWithIds.put(R.id.btn_clear, 12);
        sViewsWithIds.put(R.id.flRecord, 13);
        sViewsWithIds.put(R.id.filterRecyclerView, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 3 hold views with no id, which the binding keeps so it can clear their tags. No
     * public field exposes them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivitySearchIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, the search bar, the content frame, the history label and eleven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are read in a different order from the table because each argument must line up
     * with the superclass parameter list; for example, btnClear comes first and is read from slot
     * 12. A view whose type in the layout differs from its cast throws ClassCastException here.
     */
    private ActivitySearchIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.base.view.XListView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used, so these views carry
        // no leftover marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding on the same view returns
        // it instead of mapping the tree again.
        setRootTag(root);
        // Leaves one rebind pending after construction, so hasPendingBindings is true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists in the flag mapping, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, and runs outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
        // Always false, because the binding registered no observable fields (local field count 0),
        // so no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the same lock that invalidateAll uses. A concurrent
        // invalidateAll is therefore either taken in now or left set for the next pass.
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
