/*
 * Creates the concrete binding for activity_mine_area_switch_search. The static table maps eight
 * view ids to array slots, mapBindings gathers the root and those views into that array, and the
 * private constructor casts each slot into the parent's matching field. After tagging the root, it
 * schedules one rebind pass. Since the layout binds no data, that pass only resets the dirty flag.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Layout activity_mine_area_switch_search has no variables or expressions;
 * this binding only maps its id views.
 */
public class ActivityMineAreaSwitchSearchBindingImpl extends ActivityMineAreaSwitchSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids take slots 1 to 8 after the root at slot 0, so the size below is 9. Underscore
        // ids such as rl_no_data feed the camel-case parent fields such as rlNoData through their
        // slot, not their name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.rlEmpty, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.rl_no_data, 5);
        sViewsWithIds.put(R.id.img_no_data, 6);
        sViewsWithIds.put(R.id.txt_no_data, 7);
        sViewsWithIds.put(R.id.btn_refresh, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMineAreaSwitchSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMineAreaSwitchSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the parent's order: btnBack is slot 2, btnRefresh 8, etSearch 1, imgNoData 6,
        // recyclerView 4, rlEmpty 3, rlNoData 5 and txtNoData 7. Swapping slots 3 and 5 would
        // still pass both RelativeLayout casts.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[8]
            , (EditText) bindings[1]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Accepts any variable id and reports it as set without storing anything, since the layout
        // declares no variables.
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
