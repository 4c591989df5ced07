/*
 * Concrete binding for activity_report_index_detail that maps its eight views once and never
 * writes to them again. mapBindings fills an eight-slot array using sViewsWithIds, with the root
 * FrameLayout at slot 0. The private constructor reorders the slots into the base constructor's
 * alphabetical parameters. One dirty-flag long, guarded by synchronized(this), ties invalidateAll,
 * hasPendingBindings and executeBindings together. No variables feed it, so executeBindings only
 * clears it.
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
 * Binding of activity_report_index_detail with no variables or expressions; it only caches its
 * views.
 */
public class ActivityReportIndexDetailBindingImpl extends ActivityReportIndexDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: webView is 1, progressBar 2, rl_no_data 3, and so on up to
        // btn_back_page at 7; slot 0 is the root and has no entry.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.rl_no_data, 3);
        sViewsWithIds.put(R.id.img_no_data, 4);
        sViewsWithIds.put(R.id.txt_no_data, 5);
        sViewsWithIds.put(R.id.btn_refresh, 6);
        sViewsWithIds.put(R.id.btn_back_page, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityReportIndexDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root frame and seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReportIndexDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of sequence to match the base constructor's alphabetical order:
        // btnBackPage comes first from bindings[7], and webView comes last from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (wendu.dsbridge.DWebView) bindings[1]
            );
        // The root is kept privately as a FrameLayout; a root of any other type would fail this
        // cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's view tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first pass, so a rebind is pending after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to add more flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, so this is true from construction until the first
                // executeBindings.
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
        // No observable fields are registered (local field count 0), so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and cleared under one lock, so an invalidateAll from another thread is
        // either consumed now or left for the next pass.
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
