/*
 * Gives typed access to seven id views of the activity_mine_login layout: phone and code inputs,
 * clickable TextViews, an ImageView and the ScrollView that is the layout's root. Static factories
 * inflate the layout or wrap an already inflated view, passing this layout's id to the base class.
 * The concrete subclass fills every final field once, in its constructor, before any factory
 * returns.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.view.ClearEditText;
import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_login layout (LoginActivity): phone and code inputs, code and
 * login buttons, other-login and WeChat entries.
 */
public abstract class ActivityMineLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnSms;

    @NonNull
    public final ClearEditText etMobile;

    @NonNull
    public final ClearEditText etPassword;

    @NonNull
    public final ImageView ivWechat;

    /**
     * The subclass fills this from slot 0, the root, so it is the same view that getRoot()
     * returns.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvOtherLogin;

    /**
     * Parameters are in alphabetical field order. Several share a type (three TextViews, two
     * ClearEditTexts), so swapping arguments would compile but bind the wrong views.
     */
    protected ActivityMineLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLogin
        , TextView btnSms
        , ClearEditText etMobile
        , ClearEditText etPassword
        , ImageView ivWechat
        , ScrollView scrollView
        , TextView tvOtherLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSms = btnSms;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.ivWechat = ivWechat;
        this.scrollView = scrollView;
        this.tvOtherLogin = tvOtherLogin;
    }

    @NonNull
    public static ActivityMineLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the tree is added to root; otherwise
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineLoginBinding>inflateInternal(inflater, R.layout.activity_mine_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the tree stands alone without parent layout params.
        return ViewDataBinding.<ActivityMineLoginBinding>inflateInternal(inflater, R.layout.activity_mine_login, null, false, component);
    }

    public static ActivityMineLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's result; the view must come from this layout.
        return (ActivityMineLoginBinding)bind(component, view, R.layout.activity_mine_login);
    }
}
