/*
 * Exposes the one view code needs from the activity_mine_setting_un_binding layout, the Button
 * btnBinding. It also provides the static inflate and bind entry points for that layout. All of
 * them call ViewDataBinding with R.layout.activity_mine_setting_un_binding and differ only in the
 * parent, the attach flag and the binding component they pass.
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

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_setting_un_binding layout (UnBindingQRActivity): the scan button.
 */
public abstract class ActivityMineSettingUnBindingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBinding;

    /**
     * Only stores the button; with no included layout there is no child binding to register as
     * contained.
     */
    protected ActivityMineSettingUnBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBinding = btnBinding;
    }

    @NonNull
    public static ActivityMineSettingUnBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls through to the overload below with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingUnBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree joins root; when false, root only lends layout
        // parameters.
        return ViewDataBinding.<ActivityMineSettingUnBindingBinding>inflateInternal(inflater, R.layout.activity_mine_setting_un_binding, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineSettingUnBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingUnBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root view comes back unattached, so the caller adds it to a container.
        return ViewDataBinding.<ActivityMineSettingUnBindingBinding>inflateInternal(inflater, R.layout.activity_mine_setting_un_binding, null, false, component);
    }

    public static ActivityMineSettingUnBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSettingUnBindingBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from this layout and casts the binding found for it.
        return (ActivityMineSettingUnBindingBinding)bind(component, view, R.layout.activity_mine_setting_un_binding);
    }
}
