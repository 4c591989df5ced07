/*
 * Gives typed access to the four views with ids in activity_operate_schedule_main: a RecyclerView
 * list, a MonthPager from com.base.view.calendar.view, and month and year text views. It also
 * offers static inflate and bind factories. Each factory ends in ViewDataBinding, with
 * DataBindingUtil's default component filled in when none is given. A subclass supplies the views
 * to the protected constructor in alphabetical order, and the constructor sets each final field
 * once.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.calendar.view.MonthPager;
import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_schedule_main; each field is the view with that id.
 */
public abstract class ActivityOperateScheduleMainBinding extends ViewDataBinding {
    /**
     * The RecyclerView under the list id. The binding sets no adapter or layout manager, so the
     * caller must set them before anything appears.
     */
    @NonNull
    public final RecyclerView list;
    /**
     * MonthPager comes from com.base.view.calendar.view. This field is the view found under the
     * monthPager id.
     */
    @NonNull
    public final MonthPager monthPager;
    @NonNull
    public final TextView txtMonth;
    @NonNull
    public final TextView txtYear;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateScheduleMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, MonthPager monthPager, TextView txtMonth, TextView txtYear) {
        // The base constructor must run before the four fields are assigned. It receives the count
        // of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.monthPager = monthPager;
        this.txtMonth = txtMonth;
        this.txtYear = txtYear;
    }

    /**
     * Uses the default component. With a non-null root and attachToRoot true, the tree becomes a
     * child of root.
     */
    @NonNull
    public static ActivityOperateScheduleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateScheduleMainBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false. The caller attaches the returned root
     * itself.
     */
    @NonNull
    public static ActivityOperateScheduleMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateScheduleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateScheduleMainBinding>inflateInternal(inflater, R.layout.activity_operate_schedule_main, null, false, component);
    }

    /**
     * Wraps a root already inflated from this layout, using the default component.
     */
    public static ActivityOperateScheduleMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateScheduleMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_schedule_main layout, or the cast fails.
        return (ActivityOperateScheduleMainBinding)bind(component, view, R.layout.activity_operate_schedule_main);
    }
}
