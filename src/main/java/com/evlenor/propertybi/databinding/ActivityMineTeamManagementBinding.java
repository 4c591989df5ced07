/*
 * Holds typed references to five views of the activity_mine_team_management layout: two
 * RecyclerViews, a RelativeLayout and two TextViews. Static inflate and bind factories produce the
 * binding. Inflate overloads delegate to ViewDataBinding.inflateInternal with
 * R.layout.activity_mine_team_management, and bind overloads to ViewDataBinding.bind with the same
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking forms, which are marked deprecated. A subclass assigns the final fields once in
 * its constructor.
 */
package com.evlenor.propertybi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

public abstract class ActivityMineTeamManagementBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView etSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView pathRecyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout searchView;
    @NonNull
    public final android.widget.TextView tvOrganCount;
    /**
     * Arguments arrive positionally in this order; the subclass must pass its views in the same
     * sequence for each to reach the right field.
     */
    protected ActivityMineTeamManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView etSearch, android.support.v7.widget.RecyclerView pathRecyclerView, android.support.v7.widget.RecyclerView recyclerView, android.widget.RelativeLayout searchView, android.widget.TextView tvOrganCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.pathRecyclerView = pathRecyclerView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.tvOrganCount = tvOrganCount;
    }
    /**
     * attachToRoot true adds the inflated tree to root. false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivityMineTeamManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineTeamManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMineTeamManagementBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_team_management, root, attachToRoot, bindingComponent);
    }
    /**
     * Equivalent to a null parent with attachToRoot false and the default component.
     */
    @NonNull
    public static ActivityMineTeamManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineTeamManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout parameters on the layout's root are not resolved against a
        // container.
        return (ActivityMineTeamManagementBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_team_management, null, false, bindingComponent);
    }
    public static ActivityMineTeamManagementBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineTeamManagementBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_mine_team_management layout.
        return (ActivityMineTeamManagementBinding)bind(bindingComponent, view, R.layout.activity_mine_team_management);
    }
}
