/*
 * Typed handle to the learning-platform web page layout, whose two final fields are the bridge web
 * view and its progress bar. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the ones that call inflateInternal with activity_home_app_bxt_webview.
 * bind casts the binding of an existing view, and the subclass supplies both views when it is
 * constructed.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.evlenor.propertybi.R;
import wendu.dsbridge.DWebView;

/**
 * Binding for the learning-platform web page: the bridge web view and its loading bar.
 */
public abstract class ActivityHomeAppBxtWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DWebView webview;

  /**
   * Only the subclass calls this, with both views already found by id and 0 observed fields.
   */
  protected ActivityHomeAppBxtWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityHomeAppBxtWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the page is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBxtWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAppBxtWebviewBinding>inflateInternal(inflater, R.layout.activity_home_app_bxt_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppBxtWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBxtWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters until it is placed
    // in a container.
    return ViewDataBinding.<ActivityHomeAppBxtWebviewBinding>inflateInternal(inflater, R.layout.activity_home_app_bxt_webview, null, false, component);
  }

  /**
   * Expects the root of an activity_home_app_bxt_webview tree; any other view fails the cast
   * below.
   */
  public static ActivityHomeAppBxtWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppBxtWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_app_bxt_webview.
    return (ActivityHomeAppBxtWebviewBinding)bind(component, view, R.layout.activity_home_app_bxt_webview);
  }
}
