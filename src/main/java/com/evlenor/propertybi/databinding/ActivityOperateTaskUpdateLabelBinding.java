/*
 * Abstract binding for activity_operate_task_update_label that exposes four views: an EditText,
 * the LinearLayout labelView and two TextViews. Callers get an instance through the static inflate
 * overloads or through bind. When no component is given, these add the default component and hand
 * the layout id to inflateInternal, or to bind for a view that was inflated elsewhere.
 * ActivityOperateTaskUpdateLabelBindingImpl maps the inflated tree and passes the views into the
 * protected constructor, which stores them in final fields.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_update_label; each field is the view with that id.
 */
public abstract class ActivityOperateTaskUpdateLabelBinding extends ViewDataBinding {
    /**
     * All four view fields are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final EditText etValue;
    /**
     * The Impl passes the layout's root view here, so labelView and the binding's root are the
     * same object.
     */
    @NonNull
    public final LinearLayout labelView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskUpdateLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etValue, LinearLayout labelView, TextView tvDelete, TextView tvSubmit) {
        // The base class takes the component and root before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etValue = etValue;
        this.labelView = labelView;
        this.tvDelete = tvDelete;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityOperateTaskUpdateLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent(), so the four-argument overload does
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskUpdateLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskUpdateLabelBinding>inflateInternal(inflater, R.layout.activity_operate_task_update_label, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskUpdateLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskUpdateLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is not yet added to any
        // hierarchy.
        return ViewDataBinding.<ActivityOperateTaskUpdateLabelBinding>inflateInternal(inflater, R.layout.activity_operate_task_update_label, null, false, component);
    }

    public static ActivityOperateTaskUpdateLabelBinding bind(@NonNull View view) {
        // Shortcut with the default component for the overload below; view must be the root of
        // this layout, or the cast there fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskUpdateLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_update_label layout, or the cast fails.
        return (ActivityOperateTaskUpdateLabelBinding)bind(component, view, R.layout.activity_operate_task_update_label);
    }
}
