/*
 * Holds the views of the activity_mine_setting_update_project_image layout that code reaches
 * directly: a ListView, a LinearLayout and the binding of the included top_view. It also provides
 * the static entry points that inflate this layout or bind to a tree already inflated from it.
 * Every path reaches ViewDataBinding with R.layout.activity_mine_setting_update_project_image,
 * which builds the concrete binding and supplies the views to the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_setting_update_project_image layout (ChoicePrejectImageActivity):
 * the included top_view, the search entry and the project list.
 */
public abstract class ActivityMineSettingUpdateProjectImageBinding extends ViewDataBinding {
    /**
     * Filled from slot 3 of the mapped view array.
     */
    @NonNull
    public final ListView listview;

    /**
     * Filled from slot 2 of the mapped view array.
     */
    @NonNull
    public final LinearLayout llSearch;

    /**
     * An included child binding, refreshed through this parent rather than on its own.
     */
    @NonNull
    public final TopViewBinding topView;

    /**
     * Parameters are in the order listview, llSearch, topView, which differs from the slot order
     * 3, 2, 1; callers must match this signature, not the slots.
     */
    protected ActivityMineSettingUpdateProjectImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listview
        , LinearLayout llSearch
        , TopViewBinding topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.llSearch = llSearch;
        this.topView = topView;
        // Registers this binding as the container of topView so the child's rebind requests are
        // routed here.
        setContainedBinding(this.topView);
    }

    @NonNull
    public static ActivityMineSettingUpdateProjectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the overload below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingUpdateProjectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityMineSettingUpdateProjectImageBinding>inflateInternal(inflater, R.layout.activity_mine_setting_update_project_image, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineSettingUpdateProjectImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingUpdateProjectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root view.
        return ViewDataBinding.<ActivityMineSettingUpdateProjectImageBinding>inflateInternal(inflater, R.layout.activity_mine_setting_update_project_image, null, false, component);
    }

    public static ActivityMineSettingUpdateProjectImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSettingUpdateProjectImageBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view inflated from this layout; the binding found for it is cast to this type.
        return (ActivityMineSettingUpdateProjectImageBinding)bind(component, view, R.layout.activity_mine_setting_update_project_image);
    }
}
