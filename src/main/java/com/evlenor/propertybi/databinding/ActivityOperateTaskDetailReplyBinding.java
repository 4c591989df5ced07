/*
 * Holds typed references to the views of the task reply layout: a text entry, an image grid, two
 * icon views, a submit text view, a LinearLayout and a ScrollView. Static inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and delegate to the ones
 * that take it, which pass R.layout.activity_operate_task_detail_reply to ViewDataBinding. A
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

public abstract class ActivityOperateTaskDetailReplyBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final ImageView ivAtMember;
    @NonNull
    public final ImageView ivChoosePicture;
    @NonNull
    public final LinearLayout llTaskReply;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Fields are assigned once, in alphabetical parameter order;
     * ActivityOperateTaskDetailReplyBindingImpl passes its root slot as llTaskReply and zero
     * observable fields.
     */
    protected ActivityOperateTaskDetailReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    EditText etContent, NoScrollGridView gridView, ImageView ivAtMember, ImageView ivChoosePicture, LinearLayout llTaskReply, ScrollView scrollView, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.gridView = gridView;
        this.ivAtMember = ivAtMember;
        this.ivChoosePicture = ivChoosePicture;
        this.llTaskReply = llTaskReply;
        this.scrollView = scrollView;
        this.tvSubmit = tvSubmit;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityOperateTaskDetailReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskDetailReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateTaskDetailReplyBinding>inflateInternal(inflater, R.layout.activity_operate_task_detail_reply, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as passing a null root and false.
     */
    @NonNull
    public static ActivityOperateTaskDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskDetailReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateTaskDetailReplyBinding>inflateInternal(inflater, R.layout.activity_operate_task_detail_reply, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the reply layout rather than inflating it again.
     */
    public static ActivityOperateTaskDetailReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskDetailReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id restricts the lookup to the reply layout, and the base-typed result is
        // cast to this class.
        return (ActivityOperateTaskDetailReplyBinding)bind(component, view, R.layout.activity_operate_task_detail_reply);
    }
}
