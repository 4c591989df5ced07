/*
 * Gives typed access to the two id views of the activity_mine_login_onekey_remind layout: a
 * ListView and a TextView used for submitting. Static factories inflate the layout or wrap a view
 * inflated from it, each passing this layout's id to the base class's inflateInternal or bind.
 * Both fields are final and are set once by the concrete subclass's constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_login_onekey_remind layout (LoginOneKeyRemindActivity): the member
 * list and the submit button.
 */
public abstract class ActivityMineLoginOnekeyRemindBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;

    @NonNull
    public final TextView tvSubmit;

    /**
     * The views arrive already cast by the subclass, which passes 0 for _localFieldCount because
     * it observes nothing.
     */
    protected ActivityMineLoginOnekeyRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listview
        , TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityMineLoginOnekeyRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the tree is added to root; otherwise
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginOnekeyRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineLoginOnekeyRemindBinding>inflateInternal(inflater, R.layout.activity_mine_login_onekey_remind, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLoginOnekeyRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginOnekeyRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false give a standalone tree without parent layout params.
        return ViewDataBinding.<ActivityMineLoginOnekeyRemindBinding>inflateInternal(inflater, R.layout.activity_mine_login_onekey_remind, null, false, component);
    }

    public static ActivityMineLoginOnekeyRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLoginOnekeyRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's result; the view must come from this layout.
        return (ActivityMineLoginOnekeyRemindBinding)bind(component, view, R.layout.activity_mine_login_onekey_remind);
    }
}
