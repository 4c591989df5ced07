/*
 * Exposes the views of activity_main_recomandation_detail as final fields, together with the
 * TopViewBinding of the included top_view layout. It offers static factories that inflate the
 * layout or wrap an already inflated root. Each overload ends in the library's inflateInternal or
 * bind with that layout id, taking DataBindingUtil.getDefaultComponent() when no component is
 * supplied. The constructor stores what the subclass found and links the included binding to this
 * one.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

import wendu.dsbridge.DWebView;

/**
 * Binding for the recommendation detail screen: included top bar, web view, progress bar and no-
 * data panel.
 */
public abstract class ActivityMainRecomandationDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackPage;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Holds the binding of the included layout rather than a view; the subclass forwards
   * invalidation, pending checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final TopViewBinding topView;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final DWebView webview;

  protected ActivityMainRecomandationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBackPage, Button btnRefresh, ImageView imgNoData,
      ProgressBar progressBar, RelativeLayout rlNoData, TopViewBinding topView, TextView txtNoData,
      DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPage = btnBackPage;
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.progressBar = progressBar;
    this.rlNoData = rlNoData;
    this.topView = topView;
    // Must come after topView is assigned, because it passes that field. It makes this binding the
    // container of topView, so the child's rebind requests go through this binding.
    setContainedBinding(this.topView);
    this.txtNoData = txtNoData;
    this.webview = webview;
  }

  @NonNull
  public static ActivityMainRecomandationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainRecomandationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainRecomandationDetailBinding>inflateInternal(inflater, R.layout.activity_main_recomandation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainRecomandationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainRecomandationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityMainRecomandationDetailBinding>inflateInternal(inflater, R.layout.activity_main_recomandation_detail, null, false, component);
  }

  public static ActivityMainRecomandationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainRecomandationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is picked by the layout id, so the view should be the root of this layout.
    return (ActivityMainRecomandationDetailBinding)bind(component, view, R.layout.activity_main_recomandation_detail);
  }
}
