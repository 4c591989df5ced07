/*
 * Exposes the views of the activity_operate_task_remind_choice layout (two ListViews, a
 * LinearLayout and a TextView) as public final fields. It provides static methods to inflate that
 * layout into a binding or to wrap a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward to their deprecated twins,
 * which call into ViewDataBinding with this layout id. ActivityOperateTaskRemindChoiceBindingImpl
 * passes in the views through the protected constructor.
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
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_remind_choice; each field is the view with that id.
 */
public abstract class ActivityOperateTaskRemindChoiceBinding extends ViewDataBinding {
    @NonNull
    public final ListView executorListView;
    /**
     * Both list fields share the ListView type, so only the subclass's slot indexes tell them
     * apart.
     */
    @NonNull
    public final ListView followListView;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskRemindChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView executorListView, ListView followListView, LinearLayout llFollow, TextView tvSubmit) {
        // The subclass passes 0 since the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.executorListView = executorListView;
        this.followListView = followListView;
        this.llFollow = llFollow;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityOperateTaskRemindChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the given parent; with false the parent only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskRemindChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskRemindChoiceBinding>inflateInternal(inflater, R.layout.activity_operate_task_remind_choice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskRemindChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskRemindChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached result: the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<ActivityOperateTaskRemindChoiceBinding>inflateInternal(inflater, R.layout.activity_operate_task_remind_choice, null, false, component);
    }

    /**
     * Use on a root from setContentView or another inflation to reach its views through the
     * fields.
     */
    public static ActivityOperateTaskRemindChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskRemindChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_remind_choice layout, or the cast fails.
        return (ActivityOperateTaskRemindChoiceBinding)bind(component, view, R.layout.activity_operate_task_remind_choice);
    }
}
