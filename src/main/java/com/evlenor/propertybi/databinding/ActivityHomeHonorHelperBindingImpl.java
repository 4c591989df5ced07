/*
 * Builds the concrete binding for the nine-circle layout. Its static map gives each text view id a
 * slot. The constructor walks the tree once into a ten-slot array and passes the text views to the
 * parent in txtCir1 to txtCir9 order. No variables or observed fields exist, so the single dirty
 * flag only records that a rebind is pending, and executeBindings resets it.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.propertybi.R;

public class ActivityHomeHonorHelperBindingImpl extends ActivityHomeHonorHelperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slots are kept for nested bindings.
        sIncludes = null;
        // Slots follow this map, not the number in the name: txt_cir_4 gets slot 7, txt_cir_5 slot
        // 8, and txt_cir_6 through txt_cir_8 get slots 4 to 6. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_cir_1, 1);
        sViewsWithIds.put(R.id.txt_cir_2, 2);
        sViewsWithIds.put(R.id.txt_cir_3, 3);
        sViewsWithIds.put(R.id.txt_cir_6, 4);
        sViewsWithIds.put(R.id.txt_cir_7, 5);
        sViewsWithIds.put(R.id.txt_cir_8, 6);
        sViewsWithIds.put(R.id.txt_cir_4, 7);
        sViewsWithIds.put(R.id.txt_cir_5, 8);
        sViewsWithIds.put(R.id.txt_cir_9, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHomeHonorHelperBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 plus the nine mapped text views in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeHonorHelperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into field order: txtCir4 comes from slot 7 and txtCir6 from slot 4,
        // as set in sViewsWithIds. The zero means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate the root layout, so it carries no binding data.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind on the same root can find it.
        setRootTag(root);
        // Marks all bindings dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole layout, so 1 means fully dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag is set, from creation until executeBindings resets it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a concurrent invalidateAll is never overwritten
            // by this reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
