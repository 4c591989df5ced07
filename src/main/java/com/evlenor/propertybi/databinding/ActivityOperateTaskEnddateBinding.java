/*
 * Exposes the nine named views of activity_operate_task_enddate as public final fields and gives
 * static entry points to inflate or bind that layout. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.activity_operate_task_enddate. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The protected constructor
 * takes the views in field order, and the concrete subclass must supply them that way. Passing a
 * view in the wrong position would either fail to compile or place a same-typed view, such as one
 * of the ImageViews, in the wrong field.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.calendar.view.MonthPager;
import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_enddate; each field is the view with that id.
 */
public abstract class ActivityOperateTaskEnddateBinding extends ViewDataBinding {
    /**
     * A MonthPager from com.base.view.calendar.view, held so callers can configure it directly.
     */
    @NonNull
    public final MonthPager calendarView;
    @NonNull
    public final ImageView ivDateBack;
    @NonNull
    public final ImageView ivDateNext;
    @NonNull
    public final ImageView ivUpDown;
    /**
     * The only RelativeLayout among the named views, held alongside the TextView and ImageView
     * inside it.
     */
    @NonNull
    public final RelativeLayout rlChoiceDate;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChoiceDate;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskEnddateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MonthPager calendarView, ImageView ivDateBack, ImageView ivDateNext, ImageView ivUpDown, RelativeLayout rlChoiceDate, TextView tvCancel, TextView tvChoiceDate, TextView tvDate, TextView tvSubmit) {
        // Local field count 0 comes from the subclass, since the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Three ImageViews and four TextViews share types, so only the parameter position keeps,
        // for example, ivDateBack and ivDateNext from swapping.
        this.calendarView = calendarView;
        this.ivDateBack = ivDateBack;
        this.ivDateNext = ivDateNext;
        this.ivUpDown = ivUpDown;
        this.rlChoiceDate = rlChoiceDate;
        this.tvCancel = tvCancel;
        this.tvChoiceDate = tvChoiceDate;
        this.tvDate = tvDate;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityOperateTaskEnddateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated form supplies the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskEnddateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskEnddateBinding>inflateInternal(inflater, R.layout.activity_operate_task_enddate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskEnddateBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree unattached; the caller is responsible for adding binding.getRoot() to a
        // window or parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskEnddateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false, the same result as calling the four-argument form
        // with those values.
        return ViewDataBinding.<ActivityOperateTaskEnddateBinding>inflateInternal(inflater, R.layout.activity_operate_task_enddate, null, false, component);
    }

    public static ActivityOperateTaskEnddateBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskEnddateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_enddate layout, or the cast fails.
        return (ActivityOperateTaskEnddateBinding)bind(component, view, R.layout.activity_operate_task_enddate);
    }
}
