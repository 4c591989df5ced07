/*
 * Concrete binding for the charge rate layout. The static tables map the error include and each
 * view id to a slot in an array of 21; mapBindings fills that array from the view tree once, and
 * the private constructor hands each slot to the parent's fields. The layout has no variables or
 * expressions, so the only binding work is running the nested error binding. A dirty-flag word
 * records what is pending: bit 0 is set when the include reports a change, bit 1 by invalidateAll.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to layoutError, and
 * executeBindings clears the flags under the lock before binding the include.
 */
package com.evlenor.propertybi.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHomeRankingChargeRateBindingImpl extends FragmentHomeRankingChargeRateBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count and must equal the size passed to mapBindings; slot 0 is the root
        // and slot 20 the last id-mapped view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 1, the inner RelativeLayout, holds the include: its layout_error_view binding goes
        // into slot 2 and is built from that layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_view"},
            new int[] {2},
            new int[] {com.evlenor.propertybi.R.layout.layout_error_view});
        // Maps view ids to slots 3 to 20; the constructor casts by these indexes, so a number
        // changed here must change there too. Example: R.id.tvRanking maps to slot 5, and
        // bindings[5] is the last constructor argument, tvRanking.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlenor.propertybi.R.id.llPop, 3);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.llRanking, 4);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvRanking, 5);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.ivRankingMore, 6);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rlAuthority, 7);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvAuthority, 8);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.ivAuthorityType, 9);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rlData, 10);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvData, 11);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.ivDataType, 12);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rankView, 13);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.llMine, 14);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rankingView, 15);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvName, 16);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tv_my_region, 17);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvChargeRate, 18);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvChargeRateCly, 19);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvCompletionRate, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The RelativeLayout that contains the include; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentHomeRankingChargeRateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled Object[21] for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRankingChargeRateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, layoutError, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.evlenor.propertybi.databinding.LayoutErrorViewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.base.view.XListView) bindings[13]
            , (com.module.home.ranking.view.widget.RankingView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout set on this view to mark it for mapping; the view needs no tag
        // after its slot is filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds it.
        setRootTag(root);
        // Schedules the first bind as soon as the views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just bit 1; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because its bindings only run when executeBindings calls
        // executeBindingsOn.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding's flags are nonzero or the include still has pending
            // bindings; the include is checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows the same lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutError; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.evlenor.propertybi.databinding.LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.evlenor.propertybi.databinding.LayoutErrorViewBinding LayoutError, int fieldId) {
        // Only a BR._all change sets bit 0 and returns true, which signals a rebind; other field
        // ids are ignored.
        if (fieldId == com.evlenor.propertybi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags under the lock means changes arriving during the
            // bind set fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings from inside this binding's pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
