/*
 * Holds the views of the fragment_mine layout. The static table sViewsWithIds gives each id a
 * slot. The public constructor lets mapBindings fill a 19-slot array from the inflated tree, and
 * the private constructor hands those slots, cast to their widget types, to the base class. The
 * layout has no variables or observed fields, so the dirty flag only records that a pass is due.
 * invalidateAll sets the flag and schedules the pass, executeBindings clears it, and
 * hasPendingBindings is true only between the two.
 */
package com.evlenor.propertybi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 * Binding implementation of fragment_mine: no variables or expressions, it holds the views by id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because fragment_mine includes no other layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 18. Each slot number must match the
        // bindings index that the private constructor casts for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.rlPerson, 2);
        sViewsWithIds.put(R.id.ivHeader, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvJob, 5);
        sViewsWithIds.put(R.id.tvOrganName, 6);
        sViewsWithIds.put(R.id.rlMedalPro, 7);
        sViewsWithIds.put(R.id.tvMedal, 8);
        sViewsWithIds.put(R.id.rlLoginRankingPro, 9);
        sViewsWithIds.put(R.id.tvLoginRanking, 10);
        sViewsWithIds.put(R.id.llInvitation, 11);
        sViewsWithIds.put(R.id.llTeam, 12);
        sViewsWithIds.put(R.id.llSwitch, 13);
        sViewsWithIds.put(R.id.tvOrgan, 14);
        sViewsWithIds.put(R.id.llFav, 15);
        sViewsWithIds.put(R.id.llFeedbook, 16);
        sViewsWithIds.put(R.id.llHelper, 17);
        sViewsWithIds.put(R.id.llSetting, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must exceed the highest slot, 18, because slot 0 also needs room for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each view argument is cast from its slot in
        // the order the base constructor takes them; for example, R.id.llFav was put at 15, so
        // bindings[15] goes in as the third view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // The root sits in slot 0 and must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so code that holds only the view can reach
        // this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidation and executeBindings may run on
        // different threads.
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
        // Answers true for any id, since fragment_mine has no variables; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a flag set after this point is kept
        // for the next pass instead of being lost.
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
