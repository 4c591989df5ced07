/*
 * Gives typed access to the team management header's views and the static ways to obtain them:
 * inflating layout_mine_team_management_header, with or without a parent, or wrapping a view
 * already inflated from it. The no-component overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those leave the choice of concrete binding to the
 * data binding library by layout id.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the layout_mine_team_management_header layout: the search entry and the organisation
 * line of the team list.
 */
public abstract class LayoutMineTeamManagementHeaderBinding extends ViewDataBinding {
    /**
     * Typed as TextView; code needing EditText methods would have to cast.
     */
    @NonNull
    public final TextView etSearch;

    @NonNull
    public final RelativeLayout searchView;

    @NonNull
    public final TextView tvOrganCount;

    /**
     * The subclass fills these from slots 2, 1 and 3 of its bindings array, so argument order and
     * slot order differ.
     */
    protected LayoutMineTeamManagementHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView etSearch
        , RelativeLayout searchView
        , TextView tvOrganCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.searchView = searchView;
        this.tvOrganCount = tvOrganCount;
    }

    @NonNull
    public static LayoutMineTeamManagementHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMineTeamManagementHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params; with attachToRoot true the inflated view is also
        // added to it.
        return ViewDataBinding.<LayoutMineTeamManagementHeaderBinding>inflateInternal(inflater, R.layout.layout_mine_team_management_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMineTeamManagementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMineTeamManagementHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element's layout params are dropped until the view
        // is added somewhere.
        return ViewDataBinding.<LayoutMineTeamManagementHeaderBinding>inflateInternal(inflater, R.layout.layout_mine_team_management_header, null, false, component);
    }

    public static LayoutMineTeamManagementHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMineTeamManagementHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMineTeamManagementHeaderBinding)bind(component, view, R.layout.layout_mine_team_management_header);
    }
}
