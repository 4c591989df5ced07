/*
 * Exposes the three views of the team-member choice screen, a Button, a TextView and an XListView,
 * to code that inflates or attaches the layout. The constructor only stores the views it receives,
 * in the order its parameters list them. The static inflate and bind overloads all finish in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_operate_task_choice_team_member.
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
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_choice_team_member; each field is the view with that id.
 */
public abstract class ActivityOperateTaskChoiceTeamMemberBinding extends ViewDataBinding {
    /**
     * Final, so it keeps the same Button for the binding's life.
     */
    @NonNull
    public final Button btnChoice;
    /**
     * Assigned once in the constructor; the binding stores no text of its own for it.
     */
    @NonNull
    public final TextView tvChoiceSum;
    /**
     * Typed as XListView, so callers need no cast.
     */
    @NonNull
    public final XListView xlistview;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskChoiceTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnChoice, TextView tvChoiceSum, XListView xlistview) {
        // The superclass is built first, and only then are the three views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChoice = btnChoice;
        this.tvChoiceSum = tvChoiceSum;
        this.xlistview = xlistview;
    }

    @NonNull
    public static ActivityOperateTaskChoiceTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskChoiceTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskChoiceTeamMemberBinding>inflateInternal(inflater, R.layout.activity_operate_task_choice_team_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskChoiceTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskChoiceTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must place the returned root.
        return ViewDataBinding.<ActivityOperateTaskChoiceTeamMemberBinding>inflateInternal(inflater, R.layout.activity_operate_task_choice_team_member, null, false, component);
    }

    public static ActivityOperateTaskChoiceTeamMemberBinding bind(@NonNull View view) {
        // Uses the default component; the view must meet the rule stated at the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskChoiceTeamMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_choice_team_member layout, or the cast fails.
        return (ActivityOperateTaskChoiceTeamMemberBinding)bind(component, view, R.layout.activity_operate_task_choice_team_member);
    }
}
