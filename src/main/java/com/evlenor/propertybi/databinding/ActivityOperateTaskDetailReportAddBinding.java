/*
 * Holds typed references to the views of the report add layout, a smaller form than the reply one:
 * a text entry, an image grid, a picture icon, a submit text view and a RelativeLayout field named
 * llTaskReply. The static inflate and bind overloads use DataBindingUtil's default component when
 * none is given and pass R.layout.activity_operate_task_detail_report_add to ViewDataBinding. A
 * subclass supplies the views to the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

public abstract class ActivityOperateTaskDetailReportAddBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final ImageView ivChoosePicture;
    @NonNull
    public final RelativeLayout llTaskReply;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Stores the five views once, in final fields, after the superclass records the component, the
     * root and the observable field count; arguments come in alphabetical field order.
     */
    protected ActivityOperateTaskDetailReportAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        EditText etContent, NoScrollGridView gridView, ImageView ivChoosePicture, RelativeLayout llTaskReply, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.gridView = gridView;
        this.ivChoosePicture = ivChoosePicture;
        this.llTaskReply = llTaskReply;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Inflates under root with the default component; attachToRoot decides whether the new tree is
     * added to root or whether root only supplies layout parameters.
     */
    @NonNull
    public static ActivityOperateTaskDetailReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskDetailReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateTaskDetailReportAddBinding>inflateInternal(inflater, R.layout.activity_operate_task_detail_report_add, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as a null root with attachToRoot false.
     */
    @NonNull
    public static ActivityOperateTaskDetailReportAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskDetailReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateTaskDetailReportAddBinding>inflateInternal(inflater, R.layout.activity_operate_task_detail_report_add, null, false, component);
    }

    /**
     * Wraps a report add view that is already inflated, using the default component instead of
     * inflating again.
     */
    public static ActivityOperateTaskDetailReportAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskDetailReportAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-typed result of ViewDataBinding.bind is cast to this class, and the layout id
        // restricts the lookup to the report add layout.
        return (ActivityOperateTaskDetailReportAddBinding)bind(component, view, R.layout.activity_operate_task_detail_report_add);
    }
}
