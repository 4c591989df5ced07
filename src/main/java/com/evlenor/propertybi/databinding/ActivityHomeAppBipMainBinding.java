/*
 * Typed handle to the notice list layout. It exposes the views that carry ids as final fields, and
 * its inflate and bind factories return an instance tied to that layout. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one, and those
 * call inflateInternal or bind with this layout's resource id. The concrete subclass fills the
 * fields when it is constructed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for the headquarters notice list: the category filter bar, its backdrop and the list.
 */
public abstract class ActivityHomeAppBipMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlPop;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final View viewBackdrop;

  @NonNull
  public final XListView xlistview;

  /**
   * Only the subclass calls this, with views already located by id; _localFieldCount is the number
   * of observed fields, and the subclass passes 0.
   */
  protected ActivityHomeAppBipMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivType, RelativeLayout rlPop, TextView tvTaskContent,
      View viewBackdrop, XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.rlPop = rlPop;
    this.tvTaskContent = tvTaskContent;
    this.viewBackdrop = viewBackdrop;
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityHomeAppBipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAppBipMainBinding>inflateInternal(inflater, R.layout.activity_home_app_bip_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppBipMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityHomeAppBipMainBinding>inflateInternal(inflater, R.layout.activity_home_app_bip_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_home_app_bip_main, for example one set through
   * setContentView.
   */
  public static ActivityHomeAppBipMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppBipMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_app_bip_main.
    return (ActivityHomeAppBipMainBinding)bind(component, view, R.layout.activity_home_app_bip_main);
  }
}
