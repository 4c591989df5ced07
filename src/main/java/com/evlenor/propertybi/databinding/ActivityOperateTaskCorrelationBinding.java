/*
 * Exposes the views of activity_operate_task_correlation as public final fields and offers static
 * ways to obtain a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the non-deprecated ones supply
 * DataBindingUtil.getDefaultComponent() as the component. bind() instead attaches to a tree that
 * is already inflated. A concrete subclass fills the fields through the protected constructor, so
 * every path yields the same Button, ListView and TextView.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_correlation; each field is the view with that id.
 */
public abstract class ActivityOperateTaskCorrelationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChoice;
    @NonNull
    public final ListView listview;
    @NonNull
    public final TextView tvChoiceSum;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskCorrelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnChoice, ListView listview, TextView tvChoiceSum) {
        // _localFieldCount is how many observable fields the binding tracks; the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoice = btnChoice;
        this.listview = listview;
        this.tvChoiceSum = tvChoiceSum;
    }

    @NonNull
    public static ActivityOperateTaskCorrelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so the default component set through DataBindingUtil applies; with
        // attachToRoot true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskCorrelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskCorrelationBinding>inflateInternal(inflater, R.layout.activity_operate_task_correlation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskCorrelationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place
        // binding.getRoot() in a hierarchy, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskCorrelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityOperateTaskCorrelationBinding>inflateInternal(inflater, R.layout.activity_operate_task_correlation, null, false, component);
    }

    public static ActivityOperateTaskCorrelationBinding bind(@NonNull View view) {
        // Use this for a view already inflated from this layout instead of inflating a second
        // copy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskCorrelationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_correlation layout, or the cast fails.
        return (ActivityOperateTaskCorrelationBinding)bind(component, view, R.layout.activity_operate_task_correlation);
    }
}
