/*
 * Abstract binding for the activity_report_index_detail layout. It holds a DWebView, a
 * ProgressBar, and a no-data panel: a RelativeLayout with an image, a text and two buttons. The
 * static inflate and bind methods use the default component when none is given and defer to
 * ViewDataBinding, which creates ActivityReportIndexDetailBindingImpl. That subclass passes the
 * views into the protected constructor in parameter order. That order is alphabetical by field
 * name, not the order of the views in the layout.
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
 * Binding for the index detail page: web view, progress bar and no-data panel.
 */
public abstract class ActivityReportIndexDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so callers read these fields
   * directly and need no findViewById lookups.
   */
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

  @NonNull
  public final TextView txtNoData;

  /**
   * Declared as DWebView rather than WebView, so callers get the subclass type without a cast.
   */
  @NonNull
  public final DWebView webView;

  /**
   * A caller must keep this parameter order; btnBackPage and btnRefresh are both Button, so
   * swapping them would still compile and bind the wrong view.
   */
  protected ActivityReportIndexDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBackPage, Button btnRefresh, ImageView imgNoData,
      ProgressBar progressBar, RelativeLayout rlNoData, TextView txtNoData, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPage = btnBackPage;
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.progressBar = progressBar;
    this.rlNoData = rlNoData;
    this.txtNoData = txtNoData;
    this.webView = webView;
  }

  @NonNull
  public static ActivityReportIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root skips the parent's layout params, and attachToRoot true adds the inflated root
    // to root.
    return ViewDataBinding.<ActivityReportIndexDetailBinding>inflateInternal(inflater, R.layout.activity_report_index_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityReportIndexDetailBinding>inflateInternal(inflater, R.layout.activity_report_index_detail, null, false, component);
  }

  public static ActivityReportIndexDetailBinding bind(@NonNull View view) {
    // Default-component shortcut for the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportIndexDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of an inflated activity_report_index_detail
    // layout.
    return (ActivityReportIndexDetailBinding)bind(component, view, R.layout.activity_report_index_detail);
  }
}
