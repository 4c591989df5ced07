/*
 * Implements the date-range binding. A static table numbers the begin row, begin text, end row and
 * end text 1 to 4. mapBindings copies the matching views from the inflated tree into a
 * five-element array with the root at 0. The private constructor hands slots 1 to 4 to the parent
 * and keeps the LinearLayout root. Construction finishes with invalidateAll, whose single dirty
 * bit is cleared by executeBindings and set by nothing else here.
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

import com.evlenor.propertybi.R;

/**
 * Binding implementation for activity_home_ranking_service_online_choice_date; no variables.
 */
public class ActivityHomeRankingServiceOnlineChoiceDateBindingImpl extends ActivityHomeRankingServiceOnlineChoiceDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBeginDate, 1);
        sViewsWithIds.put(R.id.tvBeginDate, 2);
        sViewsWithIds.put(R.id.rlEndDate, 3);
        sViewsWithIds.put(R.id.tvEndDate, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeRankingServiceOnlineChoiceDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the two rows and their values.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeRankingServiceOnlineChoiceDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects rlBeginDate, rlEndDate, tvBeginDate, tvEndDate, so the reads are 1,
        // 3, 2, 4. Passing bindings[2] first would cast tvBeginDate, a TextView, to RelativeLayout
        // and throw.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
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
        // The lock pairs with invalidateAll and hasPendingBindings, so reading and zeroing the
        // flags cannot interleave with a new invalidation.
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
