/*
 * Exposes the eight id views of fragment_operate_main as public final fields and gives the static
 * ways to get an instance. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which inflate
 * R.layout.fragment_operate_main through inflateInternal. The bind overloads wrap a view already
 * inflated from that layout. The protected constructor receives the views from the concrete
 * subclass, so each field is set once and never changes.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for fragment_operate_main; each field is the view with that id.
 */
public abstract class FragmentOperateMainBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddProject;
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final RelativeLayout rlChoiceData;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYear;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected FragmentOperateMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAddProject, View fakeStatusBar, RelativeLayout rlChoiceData, RelativeLayout rlContainer, TabLayout tabs, TextView tvMonth, TextView tvTitle, TextView tvYear) {
        // The base constructor runs first and sizes its observer slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddProject = btnAddProject;
        this.fakeStatusBar = fakeStatusBar;
        this.rlChoiceData = rlChoiceData;
        this.rlContainer = rlContainer;
        this.tabs = tabs;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
    }

    /**
     * Forwards with the default component, which is null when the app never set one.
     */
    @NonNull
    public static FragmentOperateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root, so root must then be
     * non-null.
     */
    @Deprecated
    @NonNull
    public static FragmentOperateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<FragmentOperateMainBinding>inflateInternal(inflater, R.layout.fragment_operate_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentOperateMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOperateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOperateMainBinding>inflateInternal(inflater, R.layout.fragment_operate_main, null, false, component);
    }

    /**
     * Wraps an existing view with the default component and does no inflation.
     */
    public static FragmentOperateMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOperateMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_operate_main layout, or the cast fails.
        return (FragmentOperateMainBinding)bind(component, view, R.layout.fragment_operate_main);
    }
}
