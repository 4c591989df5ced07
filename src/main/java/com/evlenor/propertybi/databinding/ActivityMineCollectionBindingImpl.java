/*
 * Creates the concrete binding for activity_mine_collection, whose root is a RelativeLayout. A
 * static table gives each of the six id views a slot, mapBindings collects them with the root in
 * slot 0, and the private constructor casts them into the parent's fields. It then tags the root
 * and schedules one rebind pass. With no variables in the layout, that pass only clears the dirty
 * flag.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evlenor.propertybi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Layout activity_mine_collection has no variables or expressions;
 * this binding only maps its id views.
 */
public class ActivityMineCollectionBindingImpl extends ActivityMineCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids plus the root in slot 0 give 7 slots, the size passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.rl_no_data, 3);
        sViewsWithIds.put(R.id.img_no_data, 4);
        sViewsWithIds.put(R.id.txt_no_data, 5);
        sViewsWithIds.put(R.id.btn_refresh, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMineCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMineCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes btnRefresh first, from slot 6, even though the table lists
        // refreshLayout in slot 1. Each cast picks its slot by the table's numbering, not by this
        // argument order.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[4]
            , (SwipeMenuListView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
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
        // No observable fields are registered, since the count passed above is 0. So no change
        // notice can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses, so the reset
        // cannot interleave with a flag being set on another thread. There are no expressions to
        // apply afterwards.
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
