/*
 * Exposes the search field, tab strip and pager of activity_operate_task_father_task as public
 * final fields and offers static inflate and bind entry points for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). bind() instead takes a view that is
 * already inflated and casts the binding it gets back. A concrete subclass fills the three fields
 * once through the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evlenor.propertybi.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for activity_operate_task_father_task; each field is the view with that id.
 */
public abstract class ActivityOperateTaskFatherTaskBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    /**
     * A SlidingTabLayout from com.flyco.tablayout, held next to the ViewPager so callers can pair
     * the two.
     */
    @NonNull
    public final SlidingTabLayout tabs;
    /**
     * A support-library ViewPager; its adapter is not set by this binding.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskFatherTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, SlidingTabLayout tabs, ViewPager viewpager) {
        // The subclass passes its observable field count here; nothing else is done with it in
        // this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityOperateTaskFatherTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the tree is added to
        // root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskFatherTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskFatherTaskBinding>inflateInternal(inflater, R.layout.activity_operate_task_father_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskFatherTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place binding.getRoot() in a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskFatherTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same effect as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityOperateTaskFatherTaskBinding>inflateInternal(inflater, R.layout.activity_operate_task_father_task, null, false, component);
    }

    public static ActivityOperateTaskFatherTaskBinding bind(@NonNull View view) {
        // Obtains a binding for an existing view from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskFatherTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_father_task layout, or the cast fails.
        return (ActivityOperateTaskFatherTaskBinding)bind(component, view, R.layout.activity_operate_task_father_task);
    }
}
