/*
 * Holds the five id views of activity_main as final fields and offers static factories that either
 * inflate the layout or wrap a view already inflated from it. Every overload ends in the library's
 * inflateInternal or bind with R.layout.activity_main, using DataBindingUtil.getDefaultComponent()
 * when no component is given. The subclass finds the views, and the protected constructor only
 * stores them.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlenor.propertybi.R;

/**
 * Binding for activity_main: the fragment container and the four bottom tabs of MainActivity.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The four tab rows, filled by the subclass from the views with ids line_tab_01 to line_tab_04;
   * they are final, so a rebind never swaps them.
   */
  @NonNull
  public final LinearLayout lineTab01;

  @NonNull
  public final LinearLayout lineTab02;

  @NonNull
  public final LinearLayout lineTab03;

  @NonNull
  public final LinearLayout lineTab04;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineTab01, LinearLayout lineTab02, LinearLayout lineTab03,
      LinearLayout lineTab04, FrameLayout mainFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTab01 = lineTab01;
    this.lineTab02 = lineTab02;
    this.lineTab03 = lineTab03;
    this.lineTab04 = lineTab04;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by R.layout.activity_main, so the view is expected to be the
    // root of that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
