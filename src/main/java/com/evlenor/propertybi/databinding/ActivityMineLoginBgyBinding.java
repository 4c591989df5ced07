/*
 * Gives typed access to five id views of the activity_mine_login_bgy layout: two ClearEditText
 * inputs and three TextViews that act as buttons or a mode label. Static factories inflate the
 * layout or wrap an inflated view, each passing this layout's id to the base class's
 * inflateInternal or bind. Every field is final and is set once by the concrete subclass's
 * constructor, before any factory returns.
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

import com.base.view.ClearEditText;
import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_login_bgy layout (BgyLoginActivity): account and password/code
 * inputs, code and login buttons, login-mode switch.
 */
public abstract class ActivityMineLoginBgyBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnSms;

    @NonNull
    public final ClearEditText etMobile;

    @NonNull
    public final ClearEditText etPassword;

    /**
     * Filled from the last mapped slot, 5, by the subclass.
     */
    @NonNull
    public final TextView tvLoginModel;

    /**
     * Parameters are in alphabetical field order. btnLogin and btnSms are both TextView, and so
     * are etMobile and etPassword both ClearEditText, so a caller that swaps two of them compiles
     * but binds the wrong views.
     */
    protected ActivityMineLoginBgyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLogin
        , TextView btnSms
        , ClearEditText etMobile
        , ClearEditText etPassword
        , TextView tvLoginModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSms = btnSms;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvLoginModel = tvLoginModel;
    }

    @NonNull
    public static ActivityMineLoginBgyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginBgyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which file is inflated and which binding class the
        // base class builds.
        return ViewDataBinding.<ActivityMineLoginBgyBinding>inflateInternal(inflater, R.layout.activity_mine_login_bgy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLoginBgyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginBgyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the tree is standalone and gets no parent layout params.
        return ViewDataBinding.<ActivityMineLoginBgyBinding>inflateInternal(inflater, R.layout.activity_mine_login_bgy, null, false, component);
    }

    public static ActivityMineLoginBgyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLoginBgyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's result to this type; the view must have been inflated from this
        // layout.
        return (ActivityMineLoginBgyBinding)bind(component, view, R.layout.activity_mine_login_bgy);
    }
}
