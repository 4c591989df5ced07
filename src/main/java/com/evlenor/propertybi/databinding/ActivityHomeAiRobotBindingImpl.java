/*
 * Concrete binding for activity_home_ai_robot that finds the layout's ten named views plus its
 * root and hands the named ones to the abstract parent. The static table maps each view id to a
 * slot, and mapBindings fills an 11-slot array from the inflated tree. The private constructor
 * then casts those slots into the parent's parameters. A single dirty-flag word, guarded by
 * synchronized blocks, records whether a rebind is pending; no variables or observed fields feed
 * it.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.base.view.waterripple.VoiceSendingView;
import com.evlenor.propertybi.R;
import com.hanks.htextview.evaporate.EvaporateTextView;

public class ActivityHomeAiRobotBindingImpl extends ActivityHomeAiRobotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
        sViewsWithIds.put(R.id.ivAsr, 5);
        sViewsWithIds.put(R.id.listview, 6);
        sViewsWithIds.put(R.id.rlHelper, 7);
        sViewsWithIds.put(R.id.tvHelperTitle, 8);
        sViewsWithIds.put(R.id.listview_helper, 9);
        // The ids take slots 1 to 10 and slot 0 holds the root, which gives the 11 slots requested
        // below.
        sViewsWithIds.put(R.id.voiceSendView, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityHomeAiRobotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeAiRobotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: slot 5 (ivAsr) comes second
        // and slot 2 (topView) eighth, so any change to the id table must be mirrored here.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ListView) bindings[6]
            , (ListView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (EvaporateTextView) bindings[8]
            , (VoiceSendingView) bindings[10]
            );
        // The root RelativeLayout has no public field, so it is kept privately and its tag is
        // cleared once mapping is done.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Clearing under the lock makes hasPendingBindings return false afterwards; no view
            // values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
