/*
 * Wraps the activity_mine_medal_main layout, whose only view with an id is a ListView exposed as
 * madelListView. The protected constructor stores it once from the implementation's mapped views.
 * Instances come from the inflate overloads, which pass R.layout.activity_mine_medal_main to
 * inflateInternal with or without a parent, or from bind on an existing root; the overloads
 * without a component use DataBindingUtil's default.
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
 * Binding for the activity_mine_medal_main layout (MedalActivity): the medal list.
 */
public abstract class ActivityMineMedalMainBinding extends ViewDataBinding {
    /**
     * Named madelListView after the layout id, and set only in the constructor.
     */
    @NonNull
    public final ListView madelListView;

    /**
     * The single parameter receives the view the implementation maps from R.id.madelListView.
     */
    protected ActivityMineMedalMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView madelListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.madelListView = madelListView;
    }

    @NonNull
    public static ActivityMineMedalMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineMedalMainBinding>inflateInternal(inflater, R.layout.activity_mine_medal_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineMedalMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineMedalMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a view tree.
        return ViewDataBinding.<ActivityMineMedalMainBinding>inflateInternal(inflater, R.layout.activity_mine_medal_main, null, false, component);
    }

    public static ActivityMineMedalMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineMedalMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result; the view should be the root of activity_mine_medal_main.
        return (ActivityMineMedalMainBinding)bind(component, view, R.layout.activity_mine_medal_main);
    }
}
