/*
 * Exposes the six views of the activity_operate_task_reoprt_detail layout as public final fields,
 * including a NoScrollGridView and a SimpleDraweeView from outside the platform. It offers static
 * ways to get a binding: inflating the layout, or wrapping a view already inflated from it.
 * Overloads without a component supply DataBindingUtil's default component and forward to their
 * deprecated twins, which call ViewDataBinding with this layout id.
 * ActivityOperateTaskReoprtDetailBindingImpl passes the views in through the protected
 * constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for activity_operate_task_reoprt_detail; each field is the view with that id.
 */
public abstract class ActivityOperateTaskReoprtDetailBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollGridView gridView;
    /**
     * A Fresco SimpleDraweeView, so its image is loaded through Fresco, for example with
     * setImageURI.
     */
    @NonNull
    public final SimpleDraweeView ivReportHeader;
    /**
     * Four of the fields are TextViews, so only the subclass's slot indexes keep them apart.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvReportJob;
    @NonNull
    public final TextView tvReportName;
    @NonNull
    public final TextView tvReportTime;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskReoprtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoScrollGridView gridView, SimpleDraweeView ivReportHeader, TextView tvContent, TextView tvReportJob, TextView tvReportName, TextView tvReportTime) {
        // The subclass passes 0 since the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.ivReportHeader = ivReportHeader;
        this.tvContent = tvContent;
        this.tvReportJob = tvReportJob;
        this.tvReportName = tvReportName;
        this.tvReportTime = tvReportTime;
    }

    @NonNull
    public static ActivityOperateTaskReoprtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the root to the parent; false uses the parent only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskReoprtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskReoprtDetailBinding>inflateInternal(inflater, R.layout.activity_operate_task_reoprt_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskReoprtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskReoprtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the root view comes back detached for the caller to
        // place.
        return ViewDataBinding.<ActivityOperateTaskReoprtDetailBinding>inflateInternal(inflater, R.layout.activity_operate_task_reoprt_detail, null, false, component);
    }

    /**
     * For a root inflated elsewhere, such as by setContentView.
     */
    public static ActivityOperateTaskReoprtDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskReoprtDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_reoprt_detail layout, or the cast fails.
        return (ActivityOperateTaskReoprtDetailBinding)bind(component, view, R.layout.activity_operate_task_reoprt_detail);
    }
}
