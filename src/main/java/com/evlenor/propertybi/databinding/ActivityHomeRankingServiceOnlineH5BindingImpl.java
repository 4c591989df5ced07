/*
 * Implements the web page binding. A static table numbers the web view 1 and the progress bar 2,
 * and mapBindings fills a three-element array from the inflated tree with the root at 0. The
 * private constructor passes both views to the parent and keeps the root, which here is a
 * RelativeLayout. invalidateAll ends construction by setting the single dirty bit. executeBindings
 * clears that bit, and nothing else here sets it.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evlenor.propertybi.R;
import wendu.dsbridge.DWebView;

/**
 * Binding implementation for activity_home_ranking_service_online_h5; no variables.
 */
public class ActivityHomeRankingServiceOnlineH5BindingImpl extends ActivityHomeRankingServiceOnlineH5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityHomeRankingServiceOnlineH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the web view and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeRankingServiceOnlineH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes progressBar first, so slot 2 is read before slot 1. Reading bindings[1]
        // first would cast the DWebView to ProgressBar and throw ClassCastException.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (DWebView) bindings[1]
            );
        // Unlike the other layouts here, this root is a RelativeLayout, and the cast fails if the
        // layout's root changes type.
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
        // True from invalidateAll until executeBindings has zeroed the flags.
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
        // Reading and zeroing the flags under the lock means a concurrent invalidateAll is not
        // lost.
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
