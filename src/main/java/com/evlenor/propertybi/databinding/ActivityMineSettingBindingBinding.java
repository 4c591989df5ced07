/*
 * Exposes a button and the binding of an included top view for the activity_mine_setting_binding
 * layout. Static factories inflate that layout or wrap a view already inflated from it. The
 * included binding is registered as a child during construction, so that invalidation,
 * pending-binding checks and lifecycle forwarding in the subclass can reach it.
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
 * Binding for the activity_mine_setting_binding layout (BindingQrActivity): the included top_view
 * and the scan-to-bind button.
 */
public abstract class ActivityMineSettingBindingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBinding;

    /**
     * Holds the included layout's binding rather than a single view.
     */
    @NonNull
    public final TopViewBinding topView;

    protected ActivityMineSettingBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBinding
        , TopViewBinding topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBinding = btnBinding;
        this.topView = topView;
        // Registering the child makes its change notices reach this binding, where the subclass
        // handles them as local field 0.
        setContainedBinding(this.topView);
    }

    @NonNull
    public static ActivityMineSettingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the tree is not added
        // to it.
        return ViewDataBinding.<ActivityMineSettingBindingBinding>inflateInternal(inflater, R.layout.activity_mine_setting_binding, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineSettingBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineSettingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment.
        return ViewDataBinding.<ActivityMineSettingBindingBinding>inflateInternal(inflater, R.layout.activity_mine_setting_binding, null, false, component);
    }

    public static ActivityMineSettingBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSettingBindingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_mine_setting_binding; that layout id determines the
        // class the cast expects.
        return (ActivityMineSettingBindingBinding)bind(component, view, R.layout.activity_mine_setting_binding);
    }
}
