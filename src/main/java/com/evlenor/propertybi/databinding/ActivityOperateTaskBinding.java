/*
 * Exposes the two views of the operate-task screen, a SlidingTabLayout and a ViewPager, along with
 * the factory methods that create or attach this binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_operate_task, and the runtime
 * supplies the concrete subclass.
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

import com.evlenor.propertybi.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for activity_operate_task; each field is the view with that id.
 */
public abstract class ActivityOperateTaskBinding extends ViewDataBinding {
    /**
     * From R.id.rankingTabs. This binding only holds the view and does not connect it to the
     * pager.
     */
    @NonNull
    public final SlidingTabLayout rankingTabs;
    /**
     * From R.id.viewpagerRanking, assigned once in the constructor.
     */
    @NonNull
    public final ViewPager viewpagerRanking;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout rankingTabs, ViewPager viewpagerRanking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingTabs = rankingTabs;
        this.viewpagerRanking = viewpagerRanking;
    }

    @NonNull
    public static ActivityOperateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskBinding>inflateInternal(inflater, R.layout.activity_operate_task, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must place the returned root.
        return ViewDataBinding.<ActivityOperateTaskBinding>inflateInternal(inflater, R.layout.activity_operate_task, null, false, component);
    }

    public static ActivityOperateTaskBinding bind(@NonNull View view) {
        // Uses the default component; see the overload below for what the view must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task layout, or the cast fails.
        return (ActivityOperateTaskBinding)bind(component, view, R.layout.activity_operate_task);
    }
}
