/*
 * Gives typed access to the views of the activity_home_app_repository layout: ten laid-out views
 * are held as final fields, and static factories either inflate that layout or wrap a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The data binding runtime then builds a concrete
 * subclass, which fills the fields through the protected constructor. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityHomeAppRepositoryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView pathRecyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvSearch;

    /**
     * Receives views the subclass has already looked up. The argument order must match the
     * subclass's call: there are two RecyclerViews and three TextViews, so swapping recyclerView
     * with pathRecyclerView, or tvNoData with tvSearch, would still compile but bind the wrong
     * view.
     */
    protected ActivityHomeAppRepositoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               FrameLayout flSearch, ImageView ivNoData, LinearLayout llNoData, RecyclerView pathRecyclerView,
                                               ProgressBar progressBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvNoData,
                                               TextView tvRefresh, TextView tvSearch) {
        // The local field count goes to the base class; the subclass passes 0 because it watches
        // no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flSearch = flSearch;
        this.ivNoData = ivNoData;
        this.llNoData = llNoData;
        this.pathRecyclerView = pathRecyclerView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvNoData = tvNoData;
        this.tvRefresh = tvRefresh;
        this.tvSearch = tvSearch;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ActivityHomeAppRepositoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed unchanged to inflateInternal and may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositoryBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositoryBinding>inflateInternal(inflater, R.layout.activity_home_app_repository, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as passing root null and attachToRoot false, so the new
     * root gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityHomeAppRepositoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositoryBinding>inflateInternal(inflater, R.layout.activity_home_app_repository, null, false, component);
    }

    /**
     * The view is expected to be the root of an activity_home_app_repository layout, because the
     * layout id given to bind is fixed.
     */
    public static ActivityHomeAppRepositoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast to this type; the component passes through as given.
     */
    @Deprecated
    public static ActivityHomeAppRepositoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeAppRepositoryBinding) bind(component, view, R.layout.activity_home_app_repository);
    }
}
