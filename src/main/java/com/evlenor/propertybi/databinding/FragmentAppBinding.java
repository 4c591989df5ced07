/*
 * Provides the entry points for the fragment_app layout, whose binding exposes no views. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_app, and each
 * bind overload ends in the library bind for that layout id. The constructor only forwards its
 * arguments, so a caller gets nothing from this type beyond the root view and the base binding
 * methods.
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
 * Binding for the fragment_app layout; no views with ids are exposed.
 */
public abstract class FragmentAppBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as _localFieldCount, since the layout observes no fields.
   */
  protected FragmentAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppBinding>inflateInternal(inflater, R.layout.fragment_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is always null and attachToRoot is always false here, so the caller must add the returned
   * root to a parent itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppBinding>inflateInternal(inflater, R.layout.fragment_app, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_app root using the default component.
   */
  public static FragmentAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of fragment_app.
    return (FragmentAppBinding)bind(component, view, R.layout.fragment_app);
  }
}
