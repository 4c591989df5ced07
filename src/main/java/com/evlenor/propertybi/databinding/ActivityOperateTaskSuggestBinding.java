/*
 * Abstract binding that exposes the single TextView of the activity_operate_task_suggest layout
 * and offers static factories to inflate or bind that layout. The overloads that take no component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that do take
 * one. Those overloads call inflateInternal or bind with the layout id.
 * ActivityOperateTaskSuggestBindingImpl supplies the view through the protected constructor and
 * implements the rebind cycle.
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

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_suggest; each field is the view with that id.
 */
public abstract class ActivityOperateTaskSuggestBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final, so it refers to the same view for the whole life
     * of the binding.
     */
    @NonNull
    public final TextView tvSuggestContent;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvSuggestContent) {
        // The base class must be set up with the root and component before the view field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSuggestContent = tvSuggestContent;
    }

    @NonNull
    public static ActivityOperateTaskSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this overload and the deprecated four-argument
        // overload inflate the same layout the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskSuggestBinding>inflateInternal(inflater, R.layout.activity_operate_task_suggest, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is not in any hierarchy, so
        // the caller must add it to one.
        return ViewDataBinding.<ActivityOperateTaskSuggestBinding>inflateInternal(inflater, R.layout.activity_operate_task_suggest, null, false, component);
    }

    public static ActivityOperateTaskSuggestBinding bind(@NonNull View view) {
        // Shortcut with the default component; the two-argument overload below states what view
        // must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskSuggestBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_suggest layout, or the cast fails.
        return (ActivityOperateTaskSuggestBinding)bind(component, view, R.layout.activity_operate_task_suggest);
    }
}
