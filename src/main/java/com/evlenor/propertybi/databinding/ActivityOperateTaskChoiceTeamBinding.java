/*
 * Exposes the views of the team-choice screen: a CheckBox, two RecyclerViews, a RelativeLayout
 * search area and three TextViews. The constructor only stores what the concrete subclass passes,
 * so field contents depend on that argument order. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_operate_task_choice_team, and the
 * data binding runtime creates the concrete class.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_operate_task_choice_team; each field is the view with that id.
 */
public abstract class ActivityOperateTaskChoiceTeamBinding extends ViewDataBinding {
    /**
     * The view with id R.id.checkbox.
     */
    @NonNull
    public final CheckBox checkbox;
    /**
     * From R.id.pathRecyclerView; this is a separate list from recycler.
     */
    @NonNull
    public final RecyclerView pathRecyclerView;
    /**
     * From R.id.recycler. It has the same type as pathRecyclerView, so a mixed-up slot would not
     * fail a cast.
     */
    @NonNull
    public final RecyclerView recycler;
    /**
     * The layout id is R.id.search_view; the field name is its camelCase form.
     */
    @NonNull
    public final RelativeLayout searchView;
    /**
     * From R.id.tv_confirm, renamed to camelCase like searchView.
     */
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvOrganCount;
    /**
     * From R.id.tvSelectTip; the Impl passes slot 5 here.
     */
    @NonNull
    public final TextView tvSelectTip;

    /**
     * The view arguments come in field-declaration (alphabetical) order; the Impl passes them
     * in this sequence.
     */
    protected ActivityOperateTaskChoiceTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkbox, RecyclerView pathRecyclerView, RecyclerView recycler, RelativeLayout searchView, TextView tvConfirm, TextView tvOrganCount, TextView tvSelectTip) {
        // All fields are final and set right after this call, so each keeps the same view for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.pathRecyclerView = pathRecyclerView;
        this.recycler = recycler;
        this.searchView = searchView;
        this.tvConfirm = tvConfirm;
        this.tvOrganCount = tvOrganCount;
        this.tvSelectTip = tvSelectTip;
    }

    @NonNull
    public static ActivityOperateTaskChoiceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskChoiceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, layout params from the XML root are not applied.
        return ViewDataBinding.<ActivityOperateTaskChoiceTeamBinding>inflateInternal(inflater, R.layout.activity_operate_task_choice_team, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateTaskChoiceTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOperateTaskChoiceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back unattached, so the caller adds it.
        return ViewDataBinding.<ActivityOperateTaskChoiceTeamBinding>inflateInternal(inflater, R.layout.activity_operate_task_choice_team, null, false, component);
    }

    public static ActivityOperateTaskChoiceTeamBinding bind(@NonNull View view) {
        // Uses the default component; the view rule at the overload below applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateTaskChoiceTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_operate_task_choice_team layout, or the cast fails.
        return (ActivityOperateTaskChoiceTeamBinding)bind(component, view, R.layout.activity_operate_task_choice_team);
    }
}
