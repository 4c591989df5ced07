/*
 * Gives typed access to the about screen's two text views and to the binding of its included top
 * view. Static factories inflate R.layout.activity_mine_setting_about or wrap a view inflated from
 * it. The included part is itself a binding, registered as a child in the constructor so that
 * rebinding and lifecycle calls in the subclass can reach it.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_setting_about layout (AboutActivity): the included top_view, the
 * version and the agreement link.
 */
public abstract class ActivityMineSettingAboutBinding extends ViewDataBinding {
    /**
     * Holds a child binding rather than a plain view, so the header is reached through this
     * object's own fields.
     */
    @NonNull
    public final TopViewBinding topView;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvVersion;

    /**
     * The subclass passes a local field count of 1 here because it observes the included binding.
     */
    protected ActivityMineSettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TopViewBinding topView
        , TextView tvAgreement
        , TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        // Registering the child ties it to this binding, so its changes arrive through
        // onFieldChange in the subclass as local field 0.
        setContainedBinding(this.topView);
        this.tvAgreement = tvAgreement;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityMineSettingAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false root only lends
        // layout parameters.
        return ViewDataBinding.<ActivityMineSettingAboutBinding>inflateInternal(inflater, R.layout.activity_mine_setting_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityMineSettingAboutBinding>inflateInternal(inflater, R.layout.activity_mine_setting_about, null, false, component);
    }

    public static ActivityMineSettingAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSettingAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from activity_mine_setting_about; the cast depends on that
        // layout id.
        return (ActivityMineSettingAboutBinding)bind(component, view, R.layout.activity_mine_setting_about);
    }
}
