/*
 * Gives typed access to the seven views with ids in activity_operate_schedule_details: a
 * NoScrollGridView and six text views. It also provides the static inflate and bind factories. All
 * overloads lead to ViewDataBinding, with DataBindingUtil's default component used when none is
 * passed. A subclass finds the views and hands them to the protected constructor in alphabetical
 * order, and the constructor assigns each final field once.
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

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_schedule_details; each field is the view with that id.
 */
public abstract class ActivityOperateScheduleDetailsBinding extends ViewDataBinding {
    /**
     * NoScrollGridView comes from com.base.view. The binding holds only the reference, so any
     * adapter must be set by the caller.
     */
    @NonNull
    public final NoScrollGridView gridview;
    /**
     * Each TextView field is the view found under the id of the same name.
     */
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvMemo;
    @NonNull
    public final TextView tvRemind;
    @NonNull
    public final TextView tvScheduleContent;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvSum;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateScheduleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoScrollGridView gridview, TextView tvEndDate, TextView tvMemo, TextView tvRemind, TextView tvScheduleContent, TextView tvStartDate, TextView tvSum) {
        // The base constructor runs first with the count of observable fields. After that, the
        // seven fields are assigned in the parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridview = gridview;
        this.tvEndDate = tvEndDate;
        this.tvMemo = tvMemo;
        this.tvRemind = tvRemind;
        this.tvScheduleContent = tvScheduleContent;
        this.tvStartDate = tvStartDate;
        this.tvSum = tvSum;
    }

    /**
     * Uses the default component. A non-null root with attachToRoot true adds the tree to root.
     */
    @NonNull
    public static ActivityOperateScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateScheduleDetailsBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_details, root, attachToRoot, component);
    }

    /**
     * No parent and attachToRoot false, so the returned root is detached.
     */
    @NonNull
    public static ActivityOperateScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateScheduleDetailsBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_details, null, false, component);
    }

    /**
     * Wraps a root already inflated from this layout, using the default component.
     */
    public static ActivityOperateScheduleDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateScheduleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_schedule_details layout, or the cast fails.
        return (ActivityOperateScheduleDetailsBinding)bind(component, view, R.layout.activity_operate_schedule_details);
    }
}
