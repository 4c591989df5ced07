/*
 * Gives typed access to the progress bar and the bridge web view of the activity_home_app_webview
 * layout, and offers static factories that either inflate that layout or attach to a view that is
 * already inflated. Each factory ends in a ViewDataBinding helper that is given this layout id. A
 * concrete subclass looks up the views and hands them in through the protected constructor, so the
 * fields are set once and never change.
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

@SuppressWarnings("unchecked")
public abstract class ActivityHomeAppWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DWebView webView;

  /**
   * Takes views a subclass has already found; the local field count tells the base class how many
   * observable fields it must track.
   */
  protected ActivityHomeAppWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHomeAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, then defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the helper which layout to inflate; the result is narrowed to this type.
    return (ActivityHomeAppWebviewBinding)ViewDataBinding.<ActivityHomeAppWebviewBinding>inflateInternal(inflater, R.layout.activity_home_app_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout parameters from a parent
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityHomeAppWebviewBinding)ViewDataBinding.<ActivityHomeAppWebviewBinding>inflateInternal(inflater, R.layout.activity_home_app_webview, null, false, component);
  }

  public static ActivityHomeAppWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of this layout and narrows it to this type.
    return (ActivityHomeAppWebviewBinding)bind(component, view, R.layout.activity_home_app_webview);
  }
}
