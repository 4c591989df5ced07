/*
 * Exposes the five views of the activity_operate_task_remind layout as public final fields and
 * provides the static ways to get a binding for it: inflating the layout, or wrapping a view
 * already inflated from it. Overloads without a component argument fill in DataBindingUtil's
 * default component and forward to their deprecated twins, where ViewDataBinding does the
 * inflating or lookup for this layout id. ActivityOperateTaskRemindBindingImpl supplies the views
 * through the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_remind; each field is the view with that id.
 */
public abstract class ActivityOperateTaskRemindBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;
    @NonNull
    public final RelativeLayout rlChoiceRemind;
    /**
     * Typed as Switch, so a caller can read or set its checked state directly through this field.
     */
    @NonNull
    public final Switch swith;
    @NonNull
    public final TextView tvRemindSum;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView listview, RelativeLayout rlChoiceRemind, Switch swith, TextView tvRemindSum, TextView tvSubmit) {
        // The subclass passes 0 because the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.rlChoiceRemind = rlChoiceRemind;
        this.swith = swith;
        this.tvRemindSum = tvRemindSum;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityOperateTaskRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to the parent, and the returned
        // binding still refers to the layout's own root, not to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskRemindBinding>inflateInternal(inflater, R.layout.activity_operate_task_remind, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root comes back detached and the caller must add
        // it to a view hierarchy.
        return ViewDataBinding.<ActivityOperateTaskRemindBinding>inflateInternal(inflater, R.layout.activity_operate_task_remind, null, false, component);
    }

    public static ActivityOperateTaskRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_remind layout, or the cast fails.
        return (ActivityOperateTaskRemindBinding)bind(component, view, R.layout.activity_operate_task_remind);
    }
}
