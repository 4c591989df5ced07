/*
 * Binds fragment_recommend, whose inner RelativeLayout at slot 1 holds an included
 * layout_error_view. sIncludes tells mapBindings to place that include's binding in slot 2, next
 * to the root, the two id views and the inner layout, for five slots in all. The included binding
 * is local field 0: its change notices set bit 0 of the dirty flags, while bit 1 marks a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * act on the include, so the pair is invalidated, queried and executed as one.
 */
package com.evlenor.propertybi.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.view.XListView;
import com.evlenor.propertybi.BR;
import com.evlenor.propertybi.R;

/**
 * Binding implementation for fragment_recommend; the error view is an included binding inside the
 * view at index 1.
 */
public class FragmentRecommendBindingImpl extends FragmentRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full bindings array of 5 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the view in slot 1, and its binding goes to slot 2 with layout
        // R.layout.layout_error_view.
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_view"},
            new int[] {2},
            new int[] {R.layout.layout_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_list, 3);
        sViewsWithIds.put(R.id.btn_asr, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the inner layout, the include and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed local field count, used by the included binding. The view arguments
        // are cast in alphabetical field order: btnAsr from slot 4, layoutError from slot 2 and
        // recommendList from slot 3.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (LayoutErrorViewBinding) bindings[2]
            , (XListView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner RelativeLayout has no id field, so it is kept here only to clear its tag.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view, so code that holds only the view can reach
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit; the include's change bit 0x1 stays
                // clear until the include reports a change.
                mDirtyFlags = 0x2L;
        }
        // Marks the include dirty too, so the next pass rebinds it as well.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings follow one lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, because the layout declares no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((LayoutErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorViewBinding LayoutError, int fieldId) {
        // Only a BR._all notice marks the include dirty; notices for single fields return false
        // and leave the flags unchanged.
        if (fieldId == BR._all) {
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
        // The flags are read and cleared under the lock, so a change reported after this point is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
