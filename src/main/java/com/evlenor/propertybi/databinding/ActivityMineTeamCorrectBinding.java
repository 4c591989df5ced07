/*
 * Holds typed references to the sixteen views of the activity_mine_team_correct layout: an
 * EditText, a Switch, two ImageViews, three RelativeLayouts and nine TextViews. Static factories
 * inflate or bind that layout. The inflate overloads route through ViewDataBinding.inflateInternal
 * with R.layout.activity_mine_team_correct. The bind overloads route through ViewDataBinding.bind
 * with the same id. Overloads without a component substitute DataBindingUtil.getDefaultComponent()
 * and delegate to the two-argument or four-argument version, which are marked deprecated. The
 * returned instance is a subclass that assigns every field once in its constructor, so the fields
 * are final and read directly.
 */
package com.evlenor.propertybi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.propertybi.R;

public abstract class ActivityMineTeamCorrectBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView imgJobNext;
    @NonNull
    public final android.widget.ImageView ivLocationNext;
    @NonNull
    public final android.widget.RelativeLayout rlJob;
    @NonNull
    public final android.widget.RelativeLayout rlLocation;
    /**
     * The implementing subclass fills this from slot 0 of its bindings array, so it refers to the
     * layout's outer RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout rlView;
    @NonNull
    public final android.widget.Switch switchWidget;
    @NonNull
    public final android.widget.TextView tvJob;
    @NonNull
    public final android.widget.TextView tvJobPro;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvLocationPro;
    @NonNull
    public final android.widget.TextView tvNamePro;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhonePro;
    @NonNull
    public final android.widget.TextView tvSettingPro;
    @NonNull
    public final android.widget.TextView tvSubmit;
    /**
     * Parameters follow alphabetical order of the view names, and the subclass passes its cast
     * array slots in exactly this order. Reordering parameters here requires matching the subclass
     * call, or views land in the wrong fields or the casts fail.
     */
    protected ActivityMineTeamCorrectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etName, android.widget.ImageView imgJobNext, android.widget.ImageView ivLocationNext, android.widget.RelativeLayout rlJob, android.widget.RelativeLayout rlLocation, android.widget.RelativeLayout rlView, android.widget.Switch switchWidget, android.widget.TextView tvJob, android.widget.TextView tvJobPro, android.widget.TextView tvLocation, android.widget.TextView tvLocationPro, android.widget.TextView tvNamePro, android.widget.TextView tvPhone, android.widget.TextView tvPhonePro, android.widget.TextView tvSettingPro, android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.imgJobNext = imgJobNext;
        this.ivLocationNext = ivLocationNext;
        this.rlJob = rlJob;
        this.rlLocation = rlLocation;
        this.rlView = rlView;
        this.switchWidget = switchWidget;
        this.tvJob = tvJob;
        this.tvJobPro = tvJobPro;
        this.tvLocation = tvLocation;
        this.tvLocationPro = tvLocationPro;
        this.tvNamePro = tvNamePro;
        this.tvPhone = tvPhone;
        this.tvPhonePro = tvPhonePro;
        this.tvSettingPro = tvSettingPro;
        this.tvSubmit = tvSubmit;
    }
    /**
     * attachToRoot true adds the inflated tree to root. false lets root only provide layout
     * parameters.
     */
    @NonNull
    public static ActivityMineTeamCorrectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineTeamCorrectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMineTeamCorrectBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_team_correct, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the three-argument form with a null parent and attachToRoot false, using the default
     * component.
     */
    @NonNull
    public static ActivityMineTeamCorrectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineTeamCorrectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout parameters declared on the layout's root are not resolved against
        // any container.
        return (ActivityMineTeamCorrectBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_team_correct, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view, using the default component.
     */
    public static ActivityMineTeamCorrectBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineTeamCorrectBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_mine_team_correct layout.
        return (ActivityMineTeamCorrectBinding)bind(bindingComponent, view, R.layout.activity_mine_team_correct);
    }
}
