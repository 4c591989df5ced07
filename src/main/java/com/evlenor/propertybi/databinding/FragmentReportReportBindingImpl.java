/*
 * Binds the report layout to the typed handles declared by its parent class, three of which are
 * included sub-layouts. The constructor has mapBindings fill a nineteen-slot array from binding
 * tags and ids, then casts each slot into the parent constructor. It then clears the tags of the
 * views it kept, tags the root and schedules a first rebind. No variables are bound. State lives
 * in mDirtyFlags, which holds one bit per included binding plus one for a full rebind and is read
 * and written under the lock on this. Invalidation, pending checks, lifecycle owners and rebinds
 * are forwarded to all three included bindings.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.propertybi.R;

public class FragmentReportReportBindingImpl extends FragmentReportReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, a relative layout, hosts the error include, which goes to slot 3. Slot 2, the
        // bottom bar, hosts the update-file and record includes in slots 4 and 5. The names,
        // indices and layout ids must stay in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            1, new String[] {"layout_error_view"}, new int[] {3}, new int[] {R.layout.layout_error_view});
        sIncludes.setIncludes(
            2, new String[] {"layout_selected_update_view", "layout_record_view"}, new int[] {4, 5},
                new int[] {R.layout.layout_selected_update_view,
                R.layout.layout_record_view});
        // These views are found only by id. For example, the refresh layout goes to slot 6, which
        // the constructor casts to SmartRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.chatRecyclerView, 7);
        sViewsWithIds.put(R.id.view_no_data, 8);
        sViewsWithIds.put(R.id.img_no_data, 9);
        sViewsWithIds.put(R.id.txt_no_data, 10);
        sViewsWithIds.put(R.id.btn_refresh, 11);
        sViewsWithIds.put(R.id.recyclerViewQuestion, 12);
        sViewsWithIds.put(R.id.imgAudio, 13);
        sViewsWithIds.put(R.id.etMsgContent, 14);
        sViewsWithIds.put(R.id.lltFaceAndFileBtn, 15);
        sViewsWithIds.put(R.id.imgFace, 16);
        sViewsWithIds.put(R.id.imgFile, 17);
        sViewsWithIds.put(R.id.btnSendMsg, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentReportReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentReportReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives ids 0, 1 and 2 for the record, update-file and error
        // bindings, as onFieldChange reads them. The arguments must follow the parent
        // constructor's order, not slot order, which is why slot 11 comes first.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (com.evlenor.propertybi.databinding.LayoutErrorViewBinding) bindings[3]
            , (com.evlenor.propertybi.databinding.LayoutRecordViewBinding) bindings[5]
            , (com.evlenor.propertybi.databinding.LayoutSelectedUpdateViewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Slot 0 is the root and slot 2 is the bottom bar. Both carried binding tags in the
        // layout, and those tags are cleared now that the views are mapped.
        this.lltContent.setTag(null);
        this.lltEtBottom.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the flags are 0x8. Each include change then adds its
                // own bit, so an error change gives 0xC.
                mDirtyFlags = 0x8L;
        }
        layoutError.invalidateAll();
        layoutUpdateFile.invalidateAll();
        layoutRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock first. The included bindings are
        // queried outside it, each through its own hasPendingBindings.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutUpdateFile.hasPendingBindings()) {
            return true;
        }
        if (layoutRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutUpdateFile.setLifecycleOwner(lifecycleOwner);
        layoutRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the record binding, 1 is update-file and 2 is error. These differ from the
        // slots 5, 4 and 3 that the same bindings occupy in the bindings array. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRecord((com.evlenor.propertybi.databinding.LayoutRecordViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutUpdateFile((com.evlenor.propertybi.databinding.LayoutSelectedUpdateViewBinding) object, fieldId);
            case 2 :
                return onChangeLayoutError((com.evlenor.propertybi.databinding.LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeLayoutRecord(com.evlenor.propertybi.databinding.LayoutRecordViewBinding LayoutRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUpdateFile(com.evlenor.propertybi.databinding.LayoutSelectedUpdateViewBinding LayoutUpdateFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(com.evlenor.propertybi.databinding.LayoutErrorViewBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so bits set by a change during the pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings, in this order: error, then
        // update-file, then record.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutUpdateFile);
        executeBindingsOn(layoutRecord);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRecord
        flag 1 (0x2L): layoutUpdateFile
        flag 2 (0x4L): layoutError
        flag 3 (0x8L): null
    flag mapping end*/
}
