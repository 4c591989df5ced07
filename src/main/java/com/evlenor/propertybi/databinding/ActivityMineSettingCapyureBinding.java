/*
 * Holds the views of the activity_mine_setting_capyure layout that code reaches directly: a
 * SurfaceView and the binding of the included top_view. The static inflate and bind methods either
 * inflate that layout or attach to a tree already inflated from it. Each one ends in
 * ViewDataBinding with R.layout.activity_mine_setting_capyure, which builds the concrete binding
 * and passes the views it found to the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_setting_capyure layout (CaptureActivity): the included top_view
 * and the camera preview surface.
 */
public abstract class ActivityMineSettingCapyureBinding extends ViewDataBinding {
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * This is a child binding, not a view, so it keeps its own dirty state and is refreshed
     * through this binding.
     */
    @NonNull
    public final TopViewBinding topView;

    /**
     * The views come from the subclass in the order it mapped them. _localFieldCount sets how many
     * observable fields the base class tracks.
     */
    protected ActivityMineSettingCapyureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SurfaceView surfaceView
        , TopViewBinding topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surfaceView = surfaceView;
        this.topView = topView;
        // Makes this binding the container of topView, so a rebind the child requests goes through
        // this parent.
        setContainedBinding(this.topView);
    }

    @NonNull
    public static ActivityMineSettingCapyureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingCapyureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityMineSettingCapyureBinding>inflateInternal(inflater, R.layout.activity_mine_setting_capyure, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineSettingCapyureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingCapyureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityMineSettingCapyureBinding>inflateInternal(inflater, R.layout.activity_mine_setting_capyure, null, false, component);
    }

    public static ActivityMineSettingCapyureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSettingCapyureBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from this layout; the result is cast to this type.
        return (ActivityMineSettingCapyureBinding)bind(component, view, R.layout.activity_mine_setting_capyure);
    }
}
