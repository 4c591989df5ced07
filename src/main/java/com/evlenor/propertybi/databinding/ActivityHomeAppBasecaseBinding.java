/*
 * Exposes the single XListView of the activity_home_app_basecase layout and provides static ways
 * to obtain the binding. inflate builds the layout either under an optional parent or detached,
 * and the shorter overload of each pair supplies DataBindingUtil's default component. bind wraps a
 * view that already exists.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

public abstract class ActivityHomeAppBasecaseBinding extends ViewDataBinding {
  @NonNull
  public final XListView xlistview;

  protected ActivityHomeAppBasecaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityHomeAppBasecaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and passing attachToRoot true adds the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBasecaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAppBasecaseBinding>inflateInternal(inflater, R.layout.activity_home_app_basecase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppBasecaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBasecaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a tree that the caller must place itself.
    return ViewDataBinding.<ActivityHomeAppBasecaseBinding>inflateInternal(inflater, R.layout.activity_home_app_basecase, null, false, component);
  }

  public static ActivityHomeAppBasecaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppBasecaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's lookup result for this layout id to this type.
    return (ActivityHomeAppBasecaseBinding)bind(component, view, R.layout.activity_home_app_basecase);
  }
}
