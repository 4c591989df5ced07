/*
 * Holds the views of the activity_mine_team_member layout that code reaches directly: an XListView
 * and the four views of its no-data area. It also provides the static inflate and bind entry
 * points for that layout. All of them call ViewDataBinding with R.layout.activity_mine_team_member
 * and differ only in the parent, the attach flag and the binding component. The concrete binding
 * maps the views and passes them to the protected constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_team_member layout (TeamMemberActivity): the member list and the
 * no-data view.
 */
public abstract class ActivityMineTeamMemberBinding extends ViewDataBinding {
    /**
     * Taken from slot 5, the view with id btn_refresh.
     */
    @NonNull
    public final Button btnRefresh;

    /**
     * Taken from slot 3, the view with id img_no_data.
     */
    @NonNull
    public final ImageView imgNoData;

    /**
     * Taken from slot 2, the view with id rl_no_data.
     */
    @NonNull
    public final RelativeLayout rlNoData;

    /**
     * Taken from slot 4, the view with id txt_no_data.
     */
    @NonNull
    public final TextView txtNoData;

    /**
     * Taken from slot 1, the view with id xlistview.
     */
    @NonNull
    public final XListView xlistview;

    /**
     * Parameters are in alphabetical field order, so the subclass passes slots 5, 3, 2, 4, 1 in
     * that sequence. There is no include, so no child binding is registered.
     */
    protected ActivityMineTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRefresh
        , ImageView imgNoData
        , RelativeLayout rlNoData
        , TextView txtNoData
        , XListView xlistview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.imgNoData = imgNoData;
        this.rlNoData = rlNoData;
        this.txtNoData = txtNoData;
        this.xlistview = xlistview;
    }

    @NonNull
    public static ActivityMineTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false lets root supply only layout parameters.
        return ViewDataBinding.<ActivityMineTeamMemberBinding>inflateInternal(inflater, R.layout.activity_mine_team_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the returned root view must be attached by the caller.
        return ViewDataBinding.<ActivityMineTeamMemberBinding>inflateInternal(inflater, R.layout.activity_mine_team_member, null, false, component);
    }

    public static ActivityMineTeamMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineTeamMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Applies to a view already inflated from this layout; the binding found is cast to this
        // type.
        return (ActivityMineTeamMemberBinding)bind(component, view, R.layout.activity_mine_team_member);
    }
}
