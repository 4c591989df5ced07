/*
 * Exposes the two id views of activity_main_splash, a SimpleDraweeView and a TextView, and offers
 * static factories that inflate that layout or wrap an already inflated root. All overloads end in
 * the library's inflateInternal or bind with R.layout.activity_main_splash, using the default
 * component when none is passed.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the activity_main_splash layout; each field is a view found by id when the layout is bound.
 */
public abstract class ActivityMainSplashBinding extends ViewDataBinding {
  /**
   * Typed as SimpleDraweeView rather than a plain view, so callers can use that library's image
   * calls on it without a cast.
   */
  @NonNull
  public final SimpleDraweeView ivAd;

  @NonNull
  public final TextView tvSkip;


  protected ActivityMainSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivAd, TextView tvSkip) {
    // The subclass passes zero here, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainSplashBinding>inflateInternal(inflater, R.layout.activity_main_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved against one.
    return ViewDataBinding.<ActivityMainSplashBinding>inflateInternal(inflater, R.layout.activity_main_splash, null, false, component);
  }

  public static ActivityMainSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view should be the root of
    // activity_main_splash.
    return (ActivityMainSplashBinding)bind(component, view, R.layout.activity_main_splash);
  }
}
