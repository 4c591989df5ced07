/*
 * Creates the concrete binding for activity_mine_feedback. The static table numbers the six id
 * views, mapBindings collects them with the RelativeLayout root at slot 0, and the private
 * constructor casts each slot into the parent's field. Finally it tags the root and calls
 * invalidateAll. Because the layout declares nothing to bind, the resulting pass only resets the
 * dirty flag.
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
 * Layout activity_mine_feedback has no variables or expressions;
 * this binding only maps its id views.
 */
public class ActivityMineFeedbackBindingImpl extends ActivityMineFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so these six ids fill slots 1 to 6 and mapBindings below is
        // told to expect 7.
        sViewsWithIds.put(R.id.etContent, 1);
        sViewsWithIds.put(R.id.gridview, 2);
        sViewsWithIds.put(R.id.tvSubmit, 3);
        sViewsWithIds.put(R.id.rl_task_add, 4);
        sViewsWithIds.put(R.id.task_add_img, 5);
        sViewsWithIds.put(R.id.img_speech, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMineFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMineFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot trace in the parent's order: etContent 1, gridview 2, imgSpeech 6, rlTaskAdd 4,
        // taskAddImg 5, tvSubmit 3. Only slots 5 and 6 share the ImageView type, so those two are
        // the pair most easily confused.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (NoScrollGridView) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag makes hasPendingBindings report true until the rebind
                // that requestRebind schedules runs executeBindings and resets the flags.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
