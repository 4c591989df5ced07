/*
 * Typed handle to the learning-platform login layout. It exposes the mobile and code inputs and
 * the send-code and login buttons as final fields. The inflate overloads without a component fill
 * in DataBindingUtil's default component and defer to the ones that call inflateInternal with
 * activity_home_app_bxt_login. bind casts the result of binding an existing view, and the subclass
 * fills the fields when it is constructed.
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
import android.widget.EditText;

import com.evlenor.propertybi.R;

/**
 * Binding for the learning-platform login form: mobile, SMS code, send-code and login buttons.
 */
public abstract class ActivityHomeAppBxtLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSms;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  /**
   * Only the subclass calls this, passing views already found by id and 0 observed fields, since
   * the layout binds no data.
   */
  protected ActivityHomeAppBxtLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnSms, EditText etMobile,
      EditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSms = btnSms;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
  }

  @NonNull
  public static ActivityHomeAppBxtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the form is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBxtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAppBxtLoginBinding>inflateInternal(inflater, R.layout.activity_home_app_bxt_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppBxtLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBxtLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree, suited to setContentView or to adding the view to a container by
    // hand.
    return ViewDataBinding.<ActivityHomeAppBxtLoginBinding>inflateInternal(inflater, R.layout.activity_home_app_bxt_login, null, false, component);
  }

  /**
   * The view must be the root of an activity_home_app_bxt_login tree; any other root fails the
   * cast below.
   */
  public static ActivityHomeAppBxtLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppBxtLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_app_bxt_login.
    return (ActivityHomeAppBxtLoginBinding)bind(component, view, R.layout.activity_home_app_bxt_login);
  }
}
