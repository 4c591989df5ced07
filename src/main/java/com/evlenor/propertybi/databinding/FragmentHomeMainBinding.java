/*
 * Declares typed handles for the views of fragment_home_main, namely a FrameLayout, a TabLayout,
 * an ImageView, a RelativeLayout and several plain Views, plus the static factories. All inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_home_main, and bind ends
 * in the library bind for that id. Every path therefore produces a concrete subclass that fills
 * these fields. Nothing here reads or updates the views; callers use the fields directly.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlenor.propertybi.R;

/**
 * Binding for the home tab: the page container and the top bar with its tabs and message icon.
 */
public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  /**
   * The fields are final and set once by the constructor from the slot array, so they never change
   * after construction.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * rlTopBg and rlTopDivider are typed only as View, so callers get no layout-specific methods
   * without a cast.
   */
  @NonNull
  public final View rlTopBg;

  @NonNull
  public final View rlTopDivider;

  @NonNull
  public final TabLayout tabs;

  /**
   * The argument order must match the order in which the subclass picks slots from its array.
   * Swapping two arguments of the same type, such as rlTopBg and rlTopDivider, would compile but
   * bind the wrong views.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, View fakeStatusBar, ImageView ivMsg,
      RelativeLayout rlTop, View rlTopBg, View rlTopDivider, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fakeStatusBar = fakeStatusBar;
    this.ivMsg = ivMsg;
    this.rlTop = rlTop;
    this.rlTopBg = rlTopBg;
    this.rlTopDivider = rlTopDivider;
    this.tabs = tabs;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the inflated root is not attached and the caller must add it.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMainBinding>inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }

  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of fragment_home_main.
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }
}
