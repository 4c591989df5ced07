/*
 * Holds typed references to the thirteen views of the activity_mine_team_details_activity layout:
 * a SimpleDraweeView, four ImageViews, three RelativeLayouts and five TextViews. Static factories
 * inflate or bind the layout. Inflate calls go through ViewDataBinding.inflateInternal with
 * R.layout.activity_mine_team_details_activity. Bind calls go through ViewDataBinding.bind with
 * the same id. Forms without an explicit component use DataBindingUtil.getDefaultComponent() and
 * then delegate to the component-taking forms, which are marked deprecated. A subclass fills every
 * field once in its constructor from the views found in the inflated tree.
 */
package com.evlenor.propertybi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

public abstract class ActivityMineTeamDetailsActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * Declared first among the fields, but it is the fourth view parameter of the constructor.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHeader;
    @NonNull
    public final android.widget.ImageView imgDepartmentName;
    @NonNull
    public final android.widget.ImageView imgDepartmentParentId;
    @NonNull
    public final android.widget.ImageView imgTel;
    @NonNull
    public final android.widget.ImageView ivPhone;
    @NonNull
    public final android.widget.RelativeLayout rlDepartment;
    @NonNull
    public final android.widget.RelativeLayout rlDepartmentParentId;
    @NonNull
    public final android.widget.RelativeLayout rlTel;
    @NonNull
    public final android.widget.TextView tvDepartmentParentName;
    @NonNull
    public final android.widget.TextView tvJob;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView txtDepartmentName;
    /**
     * Parameter order does not match field declaration order: the three ImageViews named img come
     * before ivHeader. The subclass passes its array slots positionally in this order, so any
     * reordering must be mirrored there.
     */
    protected ActivityMineTeamDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgDepartmentName, android.widget.ImageView imgDepartmentParentId, android.widget.ImageView imgTel, com.facebook.drawee.view.SimpleDraweeView ivHeader, android.widget.ImageView ivPhone, android.widget.RelativeLayout rlDepartment, android.widget.RelativeLayout rlDepartmentParentId, android.widget.RelativeLayout rlTel, android.widget.TextView tvDepartmentParentName, android.widget.TextView tvJob, android.widget.TextView tvName, android.widget.TextView tvPhone, android.widget.TextView txtDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDepartmentName = imgDepartmentName;
        this.imgDepartmentParentId = imgDepartmentParentId;
        this.imgTel = imgTel;
        this.ivHeader = ivHeader;
        this.ivPhone = ivPhone;
        this.rlDepartment = rlDepartment;
        this.rlDepartmentParentId = rlDepartmentParentId;
        this.rlTel = rlTel;
        this.tvDepartmentParentName = tvDepartmentParentName;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.txtDepartmentName = txtDepartmentName;
    }
    /**
     * attachToRoot true adds the inflated tree to root. false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivityMineTeamDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineTeamDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMineTeamDetailsActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_team_details_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Equivalent to a null parent with attachToRoot false and the default component.
     */
    @NonNull
    public static ActivityMineTeamDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineTeamDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, layout parameters on the layout's root are not resolved against a
        // container.
        return (ActivityMineTeamDetailsActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_team_details_activity, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view, using the default component.
     */
    public static ActivityMineTeamDetailsActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineTeamDetailsActivityBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_mine_team_details_activity layout.
        return (ActivityMineTeamDetailsActivityBinding)bind(bindingComponent, view, R.layout.activity_mine_team_details_activity);
    }
}
