/*
 * Builds the service-online ranking binding. It walks the inflated tree once into a 22-slot array
 * and passes those views to the parent constructor in field order, not index order. Only the
 * included layoutError is observed or bound. Its flag in mDirtyFlags and the calls that forward to
 * it keep the child in step with this binding. All shown accesses to mDirtyFlags are guarded by
 * synchronized(this).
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

public class FragmentHomeRankingServiceOnlineViewBindingImpl extends FragmentHomeRankingServiceOnlineViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots; the include sits inside the view at index 1, and its layout_error_view
        // binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_view"},
            new int[] {2},
            new int[] {R.layout.layout_error_view});
        // Maps view ids to slots; ids 3 through 21 are all listed, and 0 to 2 come from the root,
        // the include container and the include. For example, R.id.rl_startData maps to slot 10
        // and is passed as rlStartData, while txt_startData at slot 11 becomes the last argument,
        // txtStartData.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPop, 3);
        sViewsWithIds.put(R.id.rlOrgan, 4);
        sViewsWithIds.put(R.id.tvOrgan, 5);
        sViewsWithIds.put(R.id.ivOrganType, 6);
        sViewsWithIds.put(R.id.rlPopTvClassification, 7);
        sViewsWithIds.put(R.id.tvClassification, 8);
        sViewsWithIds.put(R.id.ivClassificationType, 9);
        sViewsWithIds.put(R.id.rl_startData, 10);
        sViewsWithIds.put(R.id.txt_startData, 11);
        sViewsWithIds.put(R.id.rl_endData, 12);
        sViewsWithIds.put(R.id.txt_endData, 13);
        sViewsWithIds.put(R.id.rankView, 14);
        sViewsWithIds.put(R.id.llMine, 15);
        sViewsWithIds.put(R.id.rankingView, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.tv_my_region, 18);
        sViewsWithIds.put(R.id.tvChargeRate, 19);
        sViewsWithIds.put(R.id.tvChargeRateCly, 20);
        sViewsWithIds.put(R.id.tvCompletionRate, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    /**
     * 22 equals the highest mapped index, 21, plus one, and the sIncludes size.
     */
    public FragmentHomeRankingServiceOnlineViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeRankingServiceOnlineViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed field, layoutError. The order is by field name, so
        // ivClassificationType takes slot 9 before ivOrganType at slot 6, and tvName uses
        // R.id.tvName at slot 17 while tvMyRegion uses tv_my_region at slot 18.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.evlenor.propertybi.databinding.LayoutErrorViewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.base.view.XListView) bindings[14]
            , (com.module.home.ranking.view.widget.RankingView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on both containers; the root then receives this binding as its tag
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first pass, which reaches the included error layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the one mapped flag (0x1) and means a full rebind. The child
                // keeps its own flags, so it is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, such as the initial all-ones value, mean pending work; otherwise the
            // child decides.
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
        // The layout has no variables; every id is reported as handled and nothing is kept.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is observed; other ids return false.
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
                    // Marks the child's change. The true result tells the base class to schedule a
                    // rebind.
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
            // The flags are taken and reset under the lock, so changes during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes whatever the included binding has pending.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
    flag mapping end*/
}
