/*
 * Exposes the submit text view and the XListView of fragment_operate_task_eliminate_view, and
 * gives static factories for the binding. Callers use an inflate overload to create the views or a
 * bind overload to wrap a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call inflateInternal or
 * bind with R.layout.fragment_operate_task_eliminate_view. The fields are final and filled once by
 * the constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for fragment_operate_task_eliminate_view; each field is the view with that id.
 */
public abstract class FragmentOperateTaskEliminateViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final XListView xlistview;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected FragmentOperateTaskEliminateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSubmit, XListView xlistview) {
        // Runs before the fields are set; _localFieldCount sizes the base class's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubmit = tvSubmit;
        this.xlistview = xlistview;
    }

    /**
     * Uses the default component, which may be null if the app never set one.
     */
    @NonNull
    public static FragmentOperateTaskEliminateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOperateTaskEliminateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<FragmentOperateTaskEliminateViewBinding>inflateInternal(inflater, R.layout.fragment_operate_task_eliminate_view, root, attachToRoot, component);
    }

    /**
     * No parent is given and nothing is attached, so the caller places getRoot() in the hierarchy.
     */
    @NonNull
    public static FragmentOperateTaskEliminateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOperateTaskEliminateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOperateTaskEliminateViewBinding>inflateInternal(inflater, R.layout.fragment_operate_task_eliminate_view, null, false, component);
    }

    /**
     * Wraps an already inflated view using the default component; no new views are created.
     */
    public static FragmentOperateTaskEliminateViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOperateTaskEliminateViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_operate_task_eliminate_view layout, or the cast fails.
        return (FragmentOperateTaskEliminateViewBinding)bind(component, view, R.layout.fragment_operate_task_eliminate_view);
    }
}
