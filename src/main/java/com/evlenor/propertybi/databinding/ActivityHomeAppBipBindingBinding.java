/*
 * Exposes the activity_home_app_bip_binding layout's two ClearEditText inputs, a LinearLayout and
 * a TextView as final fields, and offers static inflate and bind factories. The short form of each
 * inflate pair passes DataBindingUtil's default component to its long form. The long form inflates
 * the layout through inflateInternal, either under an optional parent or detached. bind wraps a
 * view already inflated from that layout. The fields are set only through the protected
 * constructor.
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

import com.base.view.ClearEditText;
import com.evlenor.propertybi.R;

public abstract class ActivityHomeAppBipBindingBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etMobile;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final LinearLayout llBipBinding;

  @NonNull
  public final TextView tvLogin;

  /**
   * A subclass supplies the found views in this parameter order, and _localFieldCount passes
   * straight to the base class.
   */
  protected ActivityHomeAppBipBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etMobile, ClearEditText etPassword, LinearLayout llBipBinding,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.llBipBinding = llBipBinding;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityHomeAppBipBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBipBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAppBipBindingBinding>inflateInternal(inflater, R.layout.activity_home_app_bip_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppBipBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBipBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityHomeAppBipBindingBinding>inflateInternal(inflater, R.layout.activity_home_app_bip_binding, null, false, component);
  }

  public static ActivityHomeAppBipBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppBipBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup by layout id returns a ViewDataBinding, which is narrowed here.
    return (ActivityHomeAppBipBindingBinding)bind(component, view, R.layout.activity_home_app_bip_binding);
  }
}
