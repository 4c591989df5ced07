/*
 * Concrete binding for the collection recovery rate layout. The static tables map the error
 * include and each view id to a slot in an array of 16; mapBindings fills it from the view tree,
 * and the private constructor passes the slots to the parent's fields. With no variables or
 * expressions, binding only runs the nested error binding. The dirty-flag word holds bit 0 for a
 * change reported by the include and bit 1 from invalidateAll; invalidateAll, hasPendingBindings
 * and setLifecycleOwner forward to layoutError, and executeBindings clears the flags under the
 * lock before binding the include.
 */
package com.evlenor.propertybi.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentHomeRankingCollectionRecoveryRateBindingImpl extends FragmentHomeRankingCollectionRecoveryRateBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots, matching the size passed to mapBindings: slot 0 is the root, slot 15 the last
        // id-mapped view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 1, the inner RelativeLayout, holds the include, whose layout_error_view binding
        // goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_view"},
            new int[] {2},
            new int[] {com.evlenor.propertybi.R.layout.layout_error_view});
        // Slots 3 to 15 for views with ids; the constructor casts by these indexes, so both places
        // must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlenor.propertybi.R.id.llPop, 3);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rlPopMonth, 4);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvMonth, 5);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.ivMonthType, 6);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rlAuthority, 7);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tvAuthority, 8);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.ivAuthorityType, 9);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rankView, 10);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rlMyRanking, 11);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.rankingView, 12);
        // The underscored ids still land in camel-case fields by slot: tv_name is slot 13, and
        // bindings[13] is passed as tvName.
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tv_name, 13);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tv_my_region, 14);
        sViewsWithIds.put(com.evlenor.propertybi.R.id.tv_ranking, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The RelativeLayout that contains the include, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentHomeRankingCollectionRecoveryRateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the Object[16] used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRankingCollectionRecoveryRateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers layoutError as observed local field 0, the case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.evlenor.propertybi.databinding.LayoutErrorViewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.base.view.XListView) bindings[10]
            , (com.module.home.ranking.view.widget.RankingView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 1; any nonzero value means a bind
                // is pending.
                mDirtyFlags = 0x2L;
        }
        // The include must be invalidated too, because its bindings run only from executeBindings.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are nonzero or, checked outside the lock, the
            // include has pending work.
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
        // Passes the same owner to the include so its observation follows the same lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutError; other ids are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.evlenor.propertybi.databinding.LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.evlenor.propertybi.databinding.LayoutErrorViewBinding LayoutError, int fieldId) {
        // Only BR._all sets bit 0 and returns true to request a rebind; other field ids change
        // nothing.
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
            // Taking and clearing the flags under the lock lets changes during the bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this binding's pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
