/*
 * Connects the inflated activity_operate_task_detail_report_add tree to the fields of its abstract
 * binding. Here the root RelativeLayout in slot 0 is itself a named view, llTaskReply, so there is
 * no separate mboundView0 field. mapBindings fills five slots: root, image picker, submit text,
 * edit text and grid, as listed in sViewsWithIds. After the casts, invalidateAll raises the only
 * dirty bit. executeBindings later clears it without touching any view, because the layout
 * declares no variables.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

/**
 * Concrete binding for activity_operate_task_detail_report_add; no variables or expressions, only the views with ids.
 */
public class ActivityOperateTaskDetailReportAddBindingImpl extends ActivityOperateTaskDetailReportAddBinding  {

    /**
     * Null: the layout has no include tags that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each id below maps to its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChoosePicture, 1);
        sViewsWithIds.put(R.id.tvSubmit, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.gridView, 4);
    }

    public ActivityOperateTaskDetailReportAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOperateTaskDetailReportAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (etContent, gridView, ivChoosePicture,
        // llTaskReply, tvSubmit), each taken from its own slot. For example, the root
        // RelativeLayout comes from slot 0.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (NoScrollGridView) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The root is reached through llTaskReply; its marker tag is cleared before setRootTag
        // stores this binding on it.
        this.llTaskReply.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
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
            // Always true, so setting a variable through the generic setter never fails, even
            // though no variable is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no id can arrive here, and the method reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so no concurrent invalidateAll is
            // lost between the two.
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
