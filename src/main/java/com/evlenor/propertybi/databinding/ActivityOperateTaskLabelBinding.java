/*
 * Exposes the four views of the activity_operate_task_label layout as public final fields and
 * gives the static ways to obtain such a binding: inflating the layout fresh, or attaching to a
 * view already inflated from it. Every overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which does the work
 * through ViewDataBinding with this layout id. The views reach the fields only through the
 * protected constructor, which ActivityOperateTaskLabelBindingImpl calls.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_label; each field is the view with that id.
 */
public abstract class ActivityOperateTaskLabelBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout llAddLabel;
    @NonNull
    public final TextView tvDefaultLabel;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView listView, LinearLayout llAddLabel, TextView tvDefaultLabel, TextView tvSubmit) {
        // The subclass passes 0 here because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.llAddLabel = llAddLabel;
        this.tvDefaultLabel = tvDefaultLabel;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityOperateTaskLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set through DataBindingUtil, and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskLabelBinding>inflateInternal(inflater, R.layout.activity_operate_task_label, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always a null parent with attachToRoot false, so the returned root view is detached and
        // the caller must add it to a hierarchy, for example with setContentView.
        return ViewDataBinding.<ActivityOperateTaskLabelBinding>inflateInternal(inflater, R.layout.activity_operate_task_label, null, false, component);
    }

    /**
     * Use on a root view inflated outside this class, such as one from setContentView, to reach
     * its views through the fields.
     */
    public static ActivityOperateTaskLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_label layout, or the cast fails.
        return (ActivityOperateTaskLabelBinding)bind(component, view, R.layout.activity_operate_task_label);
    }
}
