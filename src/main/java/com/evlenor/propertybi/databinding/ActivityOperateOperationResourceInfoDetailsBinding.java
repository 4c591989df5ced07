/*
 * Gives typed access to the seven views that carry ids in the
 * activity_operate_operation_resource_info_details layout, and offers static factories that
 * inflate that layout or bind to an already inflated root. Every inflate and bind overload ends in
 * a ViewDataBinding call. The overloads without a component argument pass DataBindingUtil's
 * default component. The object returned is a subclass that finds the views and hands them to the
 * protected constructor. The fields are final and set once in that constructor, so they can be
 * read as soon as a factory returns.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evlenor.propertybi.R;
import wendu.dsbridge.DWebView;

/**
 * Binding for activity_operate_operation_resource_info_details; each field is the view with that id.
 */
public abstract class ActivityOperateOperationResourceInfoDetailsBinding extends ViewDataBinding {
    /**
     * Each final field holds the view found under the matching id. The base class expects the
     * subclass to pass these references non-null.
     */
    @NonNull
    public final Button btnTitleCollection;
    @NonNull
    public final Button btnTitleZuiCollection;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlTabs;
    /**
     * DWebView is the web view type from the wendu.dsbridge library. This field is whatever view
     * sits under the webview id.
     */
    @NonNull
    public final DWebView webview;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateOperationResourceInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnTitleCollection, Button btnTitleZuiCollection, ImageView imgBack, ImageView imgRight, ProgressBar progressBar, RelativeLayout rlTabs, DWebView webview) {
        // The third argument is the count of observable local fields. It must be set before the
        // fields are assigned, because the base constructor runs first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTitleCollection = btnTitleCollection;
        this.btnTitleZuiCollection = btnTitleZuiCollection;
        this.imgBack = imgBack;
        this.imgRight = imgRight;
        this.progressBar = progressBar;
        this.rlTabs = rlTabs;
        this.webview = webview;
    }

    /**
     * Same as the four-argument form, using the default component. If root is non-null and
     * attachToRoot is true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityOperateOperationResourceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateOperationResourceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateOperationResourceInfoDetailsBinding>inflateInternal(inflater, R.layout.activity_operate_operation_resource_info_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static ActivityOperateOperationResourceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateOperationResourceInfoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateOperationResourceInfoDetailsBinding>inflateInternal(inflater, R.layout.activity_operate_operation_resource_info_details, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ActivityOperateOperationResourceInfoDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateOperationResourceInfoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_operation_resource_info_details layout, or the cast fails.
        return (ActivityOperateOperationResourceInfoDetailsBinding)bind(component, view, R.layout.activity_operate_operation_resource_info_details);
    }
}
