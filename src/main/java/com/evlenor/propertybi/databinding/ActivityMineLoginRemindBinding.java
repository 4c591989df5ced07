/*
 * Gives typed access to the activity_mine_login_remind layout, which exposes no views by id, only
 * the root through the base class. Callers get an instance either by inflating the layout through
 * an inflate overload, each ending in inflateInternal with R.layout.activity_mine_login_remind, or
 * by wrapping an already inflated root with bind; the overloads without a component only add
 * DataBindingUtil's default.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_login_remind layout (LoginRemindActivity), a static explanation
 * page with no id views.
 */
public abstract class ActivityMineLoginRemindBinding extends ViewDataBinding {
    protected ActivityMineLoginRemindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMineLoginRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineLoginRemindBinding>inflateInternal(inflater, R.layout.activity_mine_login_remind, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLoginRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the inflated root comes back detached, and the caller
        // must add it to a view tree.
        return ViewDataBinding.<ActivityMineLoginRemindBinding>inflateInternal(inflater, R.layout.activity_mine_login_remind, null, false, component);
    }

    public static ActivityMineLoginRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLoginRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_mine_login_remind; the base result is cast to this
        // type.
        return (ActivityMineLoginRemindBinding)bind(component, view, R.layout.activity_mine_login_remind);
    }
}
