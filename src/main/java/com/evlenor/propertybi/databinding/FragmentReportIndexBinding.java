/*
 * Exposes the views of the report index layout as final fields and offers static entry points that
 * either inflate that layout or wrap an already inflated view. Every path ends in the data binding
 * library, which picks the concrete binding from R.layout.fragment_report_index; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), which is null unless one was
 * set.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlenor.propertybi.R;

/**
 * Binding for the index tab of the report factory: tabs, search button, pager, no-data area and
 * the included error panel.
 */
public abstract class FragmentReportIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearch;

  /**
   * Binding of the included error layout, not a plain View; its own fields reach the error panel's
   * views.
   */
  @NonNull
  public final LayoutErrorViewBinding layoutError;

  @NonNull
  public final View layoutNoData;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  protected FragmentReportIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSearch, LayoutErrorViewBinding layoutError, View layoutNoData, TabLayout tabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.layoutError = layoutError;
    // Ties the included binding to this one, so its rebind requests are routed here and run in
    // this binding's pass.
    setContainedBinding(this.layoutError);
    this.layoutNoData = layoutNoData;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentReportIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; with attachToRoot true the view is also added to it.
    return ViewDataBinding.<FragmentReportIndexBinding>inflateInternal(inflater, R.layout.fragment_report_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the layout's root element are not applied until
    // the caller adds the view somewhere.
    return ViewDataBinding.<FragmentReportIndexBinding>inflateInternal(inflater, R.layout.fragment_report_index, null, false, component);
  }

  public static FragmentReportIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout rather than inflating a new
    // one.
    return (FragmentReportIndexBinding)bind(component, view, R.layout.fragment_report_index);
  }
}
