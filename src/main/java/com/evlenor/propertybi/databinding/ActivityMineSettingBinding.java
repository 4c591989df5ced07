/*
 * Offers the settings screen's four row containers and its logout text as public final fields.
 * Static factories inflate R.layout.activity_mine_setting or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or bind, keyed by that layout id,
 * which picks the concrete class whose constructor fills the fields exactly once.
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
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_setting layout (SettingActivity): the setting rows and the logout
 * button.
 */
public abstract class ActivityMineSettingBinding extends ViewDataBinding {
    /**
     * Non-null, like the fields below, because the subclass supplies each from a mapped slot.
     */
    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llBinding;

    @NonNull
    public final LinearLayout llRankingImage;

    @NonNull
    public final LinearLayout llResource;

    @NonNull
    public final TextView tvLogout;

    /**
     * Takes the views in field-name order; the subclass maps each one from its slot before calling
     * here, so llAbout arrives from slot 4 and not from slot 1.
     */
    protected ActivityMineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llAbout
        , LinearLayout llBinding
        , LinearLayout llRankingImage
        , LinearLayout llResource
        , TextView tvLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAbout = llAbout;
        this.llBinding = llBinding;
        this.llRankingImage = llRankingImage;
        this.llResource = llResource;
        this.tvLogout = tvLogout;
    }

    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached.
        return ViewDataBinding.<ActivityMineSettingBinding>inflateInternal(inflater, R.layout.activity_mine_setting, null, false, component);
    }

    public static ActivityMineSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from activity_mine_setting; that layout id selects the
        // class behind the cast.
        return (ActivityMineSettingBinding)bind(component, view, R.layout.activity_mine_setting);
    }
}
