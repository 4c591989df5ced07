/*
 * Gives typed access to the views of the activity_home_app_repository_download layout: an icon, a
 * pause image, a progress row with its bar, and four text views. The static inflate and bind
 * overloads all pass the same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The runtime's concrete subclass sets the fields through
 * the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public abstract class ActivityHomeAppRepositoryDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivPause;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvDownloadError;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTip;

    /**
     * The argument order must match the subclass's call. Two ImageViews and four TextViews share
     * types, so swapping ivIcon with ivPause, or tvName with tvTip, would compile but bind the
     * wrong view.
     */
    protected ActivityHomeAppRepositoryDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       ImageView ivIcon, ImageView ivPause, LinearLayout llProgress, ProgressBar progressBar,
                                                       TextView tvDownload, TextView tvDownloadError, TextView tvName,
                                                       TextView tvTip) {
        // The subclass passes a local field count of 0 because no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivPause = ivPause;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.tvDownload = tvDownload;
        this.tvDownloadError = tvDownloadError;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityHomeAppRepositoryDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component, which may be null, is forwarded unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositoryDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositoryDownloadBinding>inflateInternal(inflater, R.layout.activity_home_app_repository_download, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, equivalent to root null and attachToRoot false.
     */
    @NonNull
    public static ActivityHomeAppRepositoryDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositoryDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositoryDownloadBinding>inflateInternal(inflater, R.layout.activity_home_app_repository_download, null, false, component);
    }

    /**
     * The view is expected to be the root of an activity_home_app_repository_download layout.
     */
    public static ActivityHomeAppRepositoryDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base bind result to this type; the component passes through as given.
     */
    @Deprecated
    public static ActivityHomeAppRepositoryDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeAppRepositoryDownloadBinding) bind(component, view, R.layout.activity_home_app_repository_download);
    }
}
