/*
 * Declares the binding type for activity_home_ranking_service_online_h5 and exposes a ProgressBar
 * and a DWebView from the dsbridge library. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter forms only add DataBindingUtil's default component. A concrete
 * subclass finds both views after inflation and passes them to the protected constructor.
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
 * Binding for the online-service detail page: the bridge web view and its loading bar.
 */
public abstract class ActivityHomeRankingServiceOnlineH5Binding extends ViewDataBinding {
  /**
   * Both view fields are final and set once by the constructor.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DWebView webview;

  /**
   * Takes progressBar before webview, the reverse of the subclass's slot numbers, so arguments
   * must be matched by name.
   */
  protected ActivityHomeRankingServiceOnlineH5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument form passes it on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineH5Binding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is not in any hierarchy yet.
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineH5Binding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_h5, null, false, component);
  }

  public static ActivityHomeRankingServiceOnlineH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRankingServiceOnlineH5Binding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_ranking_service_online_h5.
    return (ActivityHomeRankingServiceOnlineH5Binding)bind(component, view, R.layout.activity_home_ranking_service_online_h5);
  }
}
