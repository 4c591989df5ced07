/*
 * Gives typed access to the activity_home_app_repository_details layout, exposing its placeholder
 * image, progress bar and DWebView as fields. All static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single layout id. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The runtime then creates the
 * concrete subclass, which sets the fields.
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
import android.widget.ProgressBar;

import com.evlenor.propertybi.R;

import wendu.dsbridge.DWebView;

public abstract class ActivityHomeAppRepositoryDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDefault;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final DWebView webview;

    /**
     * Takes the views in the order ImageView, ProgressBar, DWebView. Because the three types
     * differ, passing them in the wrong order would fail to compile rather than cross-wire the
     * views.
     */
    protected ActivityHomeAppRepositoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      ImageView ivDefault, ProgressBar progressBar, DWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDefault = ivDefault;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only provides layout
     * parameters.
     */
    @NonNull
    public static ActivityHomeAppRepositoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component, which may be null, goes to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositoryDetailsBinding>inflateInternal(inflater, R.layout.activity_home_app_repository_details, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as root null and attachToRoot false.
     */
    @NonNull
    public static ActivityHomeAppRepositoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositoryDetailsBinding>inflateInternal(inflater, R.layout.activity_home_app_repository_details, null, false, component);
    }

    /**
     * The view must be the root of an activity_home_app_repository_details layout, because the
     * layout id passed to bind is fixed.
     */
    public static ActivityHomeAppRepositoryDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeAppRepositoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeAppRepositoryDetailsBinding) bind(component, view, R.layout.activity_home_app_repository_details);
    }
}
