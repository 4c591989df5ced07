/*
 * Concrete binding for activity_home_app_repository_search. The root view itself is one of the
 * named fields, llRepostiory, so unlike the other bindings it keeps no separate root field. The
 * constructor maps the tree into an eight-slot array, passes every slot to the parent, clears the
 * root's tag, and marks itself dirty. No variables exist, so rebinding only clears mDirtyFlags
 * under the lock.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.view.ClearEditText;
import com.base.view.XListView;
import com.evlenor.propertybi.R;

public class ActivityHomeAppRepositorySearchBindingImpl extends ActivityHomeAppRepositorySearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–7 for the id'd views; slot 0, the root, has no entry and is passed as llRepostiory.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvSearchHint, 5);
        sViewsWithIds.put(R.id.listviewKey, 6);
        sViewsWithIds.put(R.id.xlistview, 7);
    }

    /**
     * All bits set (-1) until invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeAppRepositorySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root plus seven ids, with the highest slot being 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityHomeAppRepositorySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[3]
                , (View) bindings[1]
                , (ListView) bindings[6]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (XListView) bindings[7]
        );
        // Runs after super has set the fields, so llRepostiory (the root) is already assigned when
        // its tag is cleared.
        this.llRepostiory.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
