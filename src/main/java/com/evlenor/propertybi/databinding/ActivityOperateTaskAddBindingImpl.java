/*
 * Binds the task-add form, whose root is a RelativeLayout exposed through the rlTaskAdd field
 * rather than a private root field. mapBindings collects nineteen views into an array: slot 0 for
 * the root and slots 1 to 18 from sViewsWithIds. The private constructor reorders them into the
 * superclass's argument order. The binding has no variables, so the dirty-flag methods only toggle
 * one bit under the object's lock.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

/**
 * Concrete binding for activity_operate_task_add; no variables or expressions, only the views with ids.
 */
public class ActivityOperateTaskAddBindingImpl extends ActivityOperateTaskAddBinding  {

    /**
     * Null because the form includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // The constructor's casts index by these slot numbers, so changing a number here means
        // changing it there too.
        sViewsWithIds.put(R.id.tvSubmit, 1);
        sViewsWithIds.put(R.id.rlLabel, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.gridview, 5);
        sViewsWithIds.put(R.id.rlFatherTask, 6);
        sViewsWithIds.put(R.id.tvFatherTaskValue, 7);
        sViewsWithIds.put(R.id.rlEndDate, 8);
        sViewsWithIds.put(R.id.tvEndDate, 9);
        sViewsWithIds.put(R.id.rlOperator, 10);
        sViewsWithIds.put(R.id.tvOperatorSum, 11);
        sViewsWithIds.put(R.id.rlForce, 12);
        sViewsWithIds.put(R.id.tvForceSum, 13);
        sViewsWithIds.put(R.id.rlRemind, 14);
        sViewsWithIds.put(R.id.tvRemind, 15);
        sViewsWithIds.put(R.id.rlHide, 16);
        sViewsWithIds.put(R.id.swith, 17);
        sViewsWithIds.put(R.id.tvHideHint, 18);
    }

    /**
     * 19 is the 18 ids above plus the root. It must be at least the highest slot number plus one.
     */
    public ActivityOperateTaskAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOperateTaskAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4] (etContent) goes first and bindings[1] (tvSubmit) last. The eight
        // TextView casts cannot detect two TextView slots being swapped.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (NoScrollGridView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (Switch) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            );
        // The root is already held in rlTaskAdd, so its tag is cleared through that field;
        // setRootTag then ties the root view to this binding.
        this.rlTaskAdd.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind, after every field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against a rebind reading it concurrently.
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has run once after the last invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Sets the flags to zero in one locked step. No view is written, because the form binds no
        // expressions.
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
