/*
 * Gives callers typed access to the ListView of the schedule reminder screen, and two ways to
 * obtain it: inflate the layout fresh or wrap a root that was already inflated. Every overload
 * funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_operate_schedule_remind. The data binding runtime then builds the concrete
 * subclass, and callers hold only this abstract type.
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

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_schedule_remind; each field is the view with that id.
 */
public abstract class ActivityOperateScheduleRemindBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view whose id is R.id.listview, and never
     * reassigned.
     */
    @NonNull
    public final ListView listview;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateScheduleRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView listview) {
        // The Impl passes 0 for the local field count, because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
    }

    @NonNull
    public static ActivityOperateScheduleRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent registered with DataBindingUtil, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateScheduleRemindBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_remind, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateScheduleRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent; the caller must add it to a window or
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateScheduleRemindBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_remind, null, false, component);
    }

    public static ActivityOperateScheduleRemindBinding bind(@NonNull View view) {
        // Uses the default component and relies on the check described at the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateScheduleRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_schedule_remind layout, or the cast fails.
        return (ActivityOperateScheduleRemindBinding)bind(component, view, R.layout.activity_operate_schedule_remind);
    }
}
