/*
 * Typed handle to the notice search layout. Its final fields hold the search box, the cancel
 * button, the empty-state panel, its hint and the result list. Each inflate overload without a
 * component supplies DataBindingUtil's default component and defers to the overload that takes
 * one, which asks inflateInternal to inflate activity_home_app_bip_search. bind wraps a tree that
 * is already inflated, and the subclass fills the fields during construction.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for the headquarters notice search: the search field, its cancel button and the result
 * list.
 */
public abstract class ActivityHomeAppBipSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final XListView xlistview;

  /**
   * Reached only from the subclass constructor with views already found by id; the field count
   * passed in is 0, because nothing is observed.
   */
  protected ActivityHomeAppBipSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, EditText etSearch, RelativeLayout rlEmpty,
      TextView tvSearchHint, XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.rlEmpty = rlEmpty;
    this.tvSearchHint = tvSearchHint;
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityHomeAppBipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only lends layout parameters, and with true the
    // new tree becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAppBipSearchBinding>inflateInternal(inflater, R.layout.activity_home_app_bip_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAppBipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAppBipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container or set it
    // as content.
    return ViewDataBinding.<ActivityHomeAppBipSearchBinding>inflateInternal(inflater, R.layout.activity_home_app_bip_search, null, false, component);
  }

  /**
   * Expects a view whose tree was inflated from activity_home_app_bip_search; any other root makes
   * the cast below fail.
   */
  public static ActivityHomeAppBipSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAppBipSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_app_bip_search.
    return (ActivityHomeAppBipSearchBinding)bind(component, view, R.layout.activity_home_app_bip_search);
  }
}
