/*
 * Builds the satisfaction ranking binding from an inflated view tree. It collects every needed
 * view into one indexed array in a single walk, then hands the views to the abstract class's
 * constructor in field order. The layout has no variables, so the dirty-flag logic only forwards
 * invalidation, pending checks, the lifecycle owner and execution to the included layoutError
 * binding. Every read and write of mDirtyFlags shown sits inside synchronized(this).
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.evlenor.propertybi.R;

public class FragmentHomeRankingOwerSatisfactionBindingImpl extends FragmentHomeRankingOwerSatisfactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, one per collected view. The view at index 1 holds the include, and its
        // layout_error_view binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_view"},
            new int[] {2},
            new int[] {R.layout.layout_error_view});
        // Maps view ids to array slots. For example, R.id.ivAuthorityType goes to slot 6, which
        // the constructor casts to ImageView and passes as ivAuthorityType. Slots 0 to 2 are
        // absent here; they hold the root, the include container and the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPop, 3);
        sViewsWithIds.put(R.id.rlAuthority, 4);
        sViewsWithIds.put(R.id.tvAuthority, 5);
        sViewsWithIds.put(R.id.ivAuthorityType, 6);
        sViewsWithIds.put(R.id.rlData, 7);
        sViewsWithIds.put(R.id.tvData, 8);
        sViewsWithIds.put(R.id.ivDataType, 9);
        sViewsWithIds.put(R.id.rlPopOrganType, 10);
        sViewsWithIds.put(R.id.tvOrganType, 11);
        sViewsWithIds.put(R.id.ivMonthType, 12);
        sViewsWithIds.put(R.id.rankView, 13);
        sViewsWithIds.put(R.id.viewBackdrop, 14);
        sViewsWithIds.put(R.id.rlMyRanking, 15);
        sViewsWithIds.put(R.id.rankingView, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_my_region, 18);
        sViewsWithIds.put(R.id.tv_ranking, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    /**
     * The count of 20 equals the sIncludes size and the highest mapped index, 19, plus one.
     */
    public FragmentHomeRankingOwerSatisfactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRankingOwerSatisfactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, matching the one case in onFieldChange. Indices jump
        // because arguments follow the parent's field order: tvMyRegion takes slot 18 and tvName
        // slot 17, found by the ids tv_my_region and tv_name.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.evlenor.propertybi.databinding.LayoutErrorViewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.base.view.XListView) bindings[13]
            , (com.module.home.ranking.view.widget.RankingView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on the two containers once they are collected; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the included error layout gets its initial binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is one bit above the only mapped flag (0x1 for layoutError) and marks a full
                // rebind. The child is invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial all-ones value; with no bits set, the
            // answer depends only on the child.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the included layoutError, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.evlenor.propertybi.databinding.LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.evlenor.propertybi.databinding.LayoutErrorViewBinding LayoutError, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the child's change. Returning true lets the base class schedule a
                    // rebind of this binding.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // execution sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags have been cleared.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
    flag mapping end*/
}
