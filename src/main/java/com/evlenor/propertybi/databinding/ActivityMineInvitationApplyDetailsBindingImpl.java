/*
 * Maps the twenty views with ids in activity_mine_invitation_apply_details onto its binding's
 * typed fields, and keeps the data-binding bookkeeping for a layout with no variables. The public
 * constructor has mapBindings walk the inflated tree once. That fills an array indexed by the slot
 * numbers in the static table. The private constructor then passes those entries, cast, to the
 * base class. A single dirty flag, guarded by the instance lock, is set at construction and by
 * invalidateAll, and cleared by executeBindings, which applies nothing to the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Layout activity_mine_invitation_apply_details has no variables or expressions;
 * this binding only maps its id views.
 */
public class ActivityMineInvitationApplyDetailsBindingImpl extends ActivityMineInvitationApplyDetailsBinding  {

    /**
     * Null because the layout has no include tags whose bindings need wiring.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAgree, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvJob, 3);
        sViewsWithIds.put(R.id.tvOrgan, 4);
        sViewsWithIds.put(R.id.tvRemark, 5);
        sViewsWithIds.put(R.id.rlCallPhone, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.rlProposeDate, 8);
        sViewsWithIds.put(R.id.tvProposeDate, 9);
        sViewsWithIds.put(R.id.rlAuditDate, 10);
        sViewsWithIds.put(R.id.tvAuditDate, 11);
        sViewsWithIds.put(R.id.rlAuditPerson, 12);
        sViewsWithIds.put(R.id.tvAuditPerson, 13);
        sViewsWithIds.put(R.id.rlUnAgree, 14);
        sViewsWithIds.put(R.id.tvUnAgree, 15);
        sViewsWithIds.put(R.id.rlCorrect, 16);
        sViewsWithIds.put(R.id.tvCorrect, 17);
        sViewsWithIds.put(R.id.llBusinessData, 18);
        sViewsWithIds.put(R.id.btnReject, 19);
        sViewsWithIds.put(R.id.btnAgree, 20);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityMineInvitationApplyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 21 is the root plus twenty ids; it must stay one more than the largest
        // slot in sViewsWithIds, or that slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMineInvitationApplyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order: bindings[20]
        // (id btnAgree) goes first, then bindings[19] (btnReject), then bindings[1]. Swapping two
        // lines puts a view into the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (Button) bindings[20]
            , (Button) bindings[19]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            );
        // Slot 0 always holds the root of the inflated layout, a ScrollView here.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the binding layout puts on the root for mapping, leaving that view's tag
        // free after construction.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Starts the binding dirty with one pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for the whole layout; writing it also replaces
                // the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared 0 local fields, so there is never an observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so an invalidateAll from another
            // thread lands either before the read or after the reset.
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
