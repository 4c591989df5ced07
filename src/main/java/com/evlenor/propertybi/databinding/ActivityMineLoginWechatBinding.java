/*
 * Gives typed access to the views of the activity_mine_login_wechat layout: two ClearEditText
 * inputs, a Button and a TextView. The final fields are filled once in the protected constructor
 * from the views the implementation class maps by id, so they are never reassigned and stay tied
 * to one inflated tree. The inflate and bind overloads differ only in whether a parent and a
 * component are given, and all of them end in inflateInternal or bind with
 * R.layout.activity_mine_login_wechat.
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
import android.widget.TextView;

import com.base.view.ClearEditText;
import com.evlenor.propertybi.R;

/**
 * Binding for the activity_mine_login_wechat layout (LoginWechatActivity): phone and code inputs,
 * code and bind buttons.
 */
public abstract class ActivityMineLoginWechatBinding extends ViewDataBinding {
    /**
     * Declared as a TextView despite its name, so only TextView methods are available through this
     * field.
     */
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final Button btnSms;

    @NonNull
    public final ClearEditText etMobile;

    @NonNull
    public final ClearEditText etPassword;

    /**
     * Parameters are in field-name order, and the implementation must pass each mapped view in
     * this order. etMobile and etPassword are both ClearEditText, so swapping them would still
     * compile.
     */
    protected ActivityMineLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLogin
        , Button btnSms
        , ClearEditText etMobile
        , ClearEditText etPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSms = btnSms;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
    }

    @NonNull
    public static ActivityMineLoginWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineLoginWechatBinding>inflateInternal(inflater, R.layout.activity_mine_login_wechat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMineLoginWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root comes back detached and without a parent's layout
        // params applied.
        return ViewDataBinding.<ActivityMineLoginWechatBinding>inflateInternal(inflater, R.layout.activity_mine_login_wechat, null, false, component);
    }

    public static ActivityMineLoginWechatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLoginWechatBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of activity_mine_login_wechat and casts the base result to this
        // type.
        return (ActivityMineLoginWechatBinding)bind(component, view, R.layout.activity_mine_login_wechat);
    }
}
