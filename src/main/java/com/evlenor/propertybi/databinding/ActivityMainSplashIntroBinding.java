/*
 * Exposes the single id view of activity_main_splash_intro, a RecyclerView, and offers static
 * factories that inflate that layout or wrap an existing root. Every overload ends in the
 * library's inflateInternal or bind with R.layout.activity_main_splash_intro, filling a missing
 * component from DataBindingUtil.getDefaultComponent().
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.evlenor.propertybi.R;

/**
 * Binding for the activity_main_splash_intro layout; each field is a view found by id when the layout is bound.
 */
public abstract class ActivityMainSplashIntroBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1, the view with id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;


  protected ActivityMainSplashIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    // Nothing in this layout is observed, so the subclass passes zero here.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMainSplashIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before the four-argument overload inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSplashIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainSplashIntroBinding>inflateInternal(inflater, R.layout.activity_main_splash_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSplashIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSplashIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityMainSplashIntroBinding>inflateInternal(inflater, R.layout.activity_main_splash_intro, null, false, component);
  }

  public static ActivityMainSplashIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSplashIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by the layout id, so the view should be the root of this layout.
    return (ActivityMainSplashIntroBinding)bind(component, view, R.layout.activity_main_splash_intro);
  }
}
