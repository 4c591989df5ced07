/*
 * Exposes the six named views of activity_operate_task_executor as public final fields and offers
 * static inflate and bind entry points for that layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_operate_task_executor, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views through the protected constructor in field order. Because tvContent and
 * tvRemind are both TextViews, only their position keeps them from being swapped.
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
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for activity_operate_task_executor; each field is the view with that id.
 */
public abstract class ActivityOperateTaskExecutorBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;
    @NonNull
    public final RelativeLayout rlHeader;
    /**
     * A CommonTabLayout from the com.flyco.tablayout library.
     */
    @NonNull
    public final CommonTabLayout tabs;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRemind;
    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskExecutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView listview, RelativeLayout rlHeader, CommonTabLayout tabs, TextView tvContent, TextView tvRemind, View viewLine) {
        // The subclass passes 0 for the local field count, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.rlHeader = rlHeader;
        this.tabs = tabs;
        this.tvContent = tvContent;
        this.tvRemind = tvRemind;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityOperateTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the default component; a non-null root with attachToRoot false gives
        // layout params without attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskExecutorBinding>inflateInternal(inflater, R.layout.activity_operate_task_executor, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskExecutorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the caller must attach binding.getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityOperateTaskExecutorBinding>inflateInternal(inflater, R.layout.activity_operate_task_executor, null, false, component);
    }

    public static ActivityOperateTaskExecutorBinding bind(@NonNull View view) {
        // Use this on a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskExecutorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_executor layout, or the cast fails.
        return (ActivityOperateTaskExecutorBinding)bind(component, view, R.layout.activity_operate_task_executor);
    }
}
