/*
 * Builds the detail binding from a 10-slot array that mapBindings fills from the id map, the two
 * tagged containers and the include of top_view. The include is observed as local field 0: a
 * whole-object change in it sets flag 0x1, while invalidateAll sets flag 0x2 and also invalidates
 * the child. Dirty checks and the lifecycle owner are forwarded to topView, so the child stays in
 * step with this binding.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 * Binding of activity_main_recomandation_detail with no variables; it maps the views by slot and,
 * on each pass, only runs the included bindings.
 */
public class ActivityMainRecomandationDetailBindingImpl extends ActivityMainRecomandationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten entries match the slot count. setIncludes places the include under the view in
        // slot 0 and stores its R.layout.top_view binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"top_view"},
            new int[] {2},
            new int[] {R.layout.top_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.rl_no_data, 5);
        sViewsWithIds.put(R.id.img_no_data, 6);
        sViewsWithIds.put(R.id.txt_no_data, 7);
        sViewsWithIds.put(R.id.btn_refresh, 8);
        sViewsWithIds.put(R.id.btn_back_page, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityMainRecomandationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the content frame, the included top_view and seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainRecomandationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.evlenor.propertybi.databinding.TopViewBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (wendu.dsbridge.DWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after the superclass has set topView, because invalidateAll dereferences that
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so it also has pending work when this binding's pass
        // reaches it.
        topView.invalidateAll();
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
        // are clear.
        if (topView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the include follow the same owner as this binding.
        topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id falls through and returns false.
                return onChangeTopView((com.evlenor.propertybi.databinding.TopViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopView(com.evlenor.propertybi.databinding.TopViewBinding TopView, int fieldId) {
        // Only a whole-object change of the include is acted on. A change to a single property
        // returns false and marks nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change that topView reports during its own pass
        // sets a flag for the next pass instead of being lost.
        executeBindingsOn(topView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topView
        flag 1 (0x2L): null
    flag mapping end*/
}
