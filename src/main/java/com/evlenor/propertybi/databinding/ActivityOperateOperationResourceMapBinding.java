/*
 * Gives typed access to the three views with ids in activity_operate_operation_resource_map,
 * namely a back image, an AMap 2D MapView and a RecyclerView. It also offers the usual inflate and
 * bind factories. All factory overloads lead to ViewDataBinding, and the forms without a component
 * use DataBindingUtil's default component. A subclass finds the views and passes them to the
 * protected constructor, which assigns each final field exactly once.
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
import android.widget.ImageView;

import com.amap.api.maps2d.MapView;
import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_operation_resource_map; each field is the view with that id.
 */
public abstract class ActivityOperateOperationResourceMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * MapView is the com.amap.api.maps2d widget. The binding only holds the reference, so the
     * map's own lifecycle calls stay with whoever owns this binding.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateOperationResourceMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, MapView mapView, RecyclerView recyclerView) {
        // The base constructor must run before the fields are set. The local field count tells it
        // how many observables to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default component. With a non-null root and attachToRoot true, the new tree is
     * added to root.
     */
    @NonNull
    public static ActivityOperateOperationResourceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateOperationResourceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateOperationResourceMapBinding>inflateInternal(inflater, R.layout.activity_operate_operation_resource_map, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root is detached and must be
     * added by the caller.
     */
    @NonNull
    public static ActivityOperateOperationResourceMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateOperationResourceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateOperationResourceMapBinding>inflateInternal(inflater, R.layout.activity_operate_operation_resource_map, null, false, component);
    }

    /**
     * For a root that was already inflated from this layout. Uses the default component.
     */
    public static ActivityOperateOperationResourceMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateOperationResourceMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_operation_resource_map layout, or the cast fails.
        return (ActivityOperateOperationResourceMapBinding)bind(component, view, R.layout.activity_operate_operation_resource_map);
    }
}
