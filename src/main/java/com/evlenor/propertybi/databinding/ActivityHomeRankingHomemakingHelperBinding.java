/*
 * Binds the activity_home_ranking_homemaking_helper layout, which exposes no views or variables,
 * so the binding carries only the root view and the base-class state. Its static factories either
 * inflate the layout, with or without a parent, or wrap a view that is already inflated. Each path
 * ends in a ViewDataBinding helper keyed by this layout id. The overloads without a component add
 * the process-wide default and defer to the deprecated forms.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.propertybi.R;

/**
 * Abstract; the factories return whatever concrete subclass is registered for this layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityHomeRankingHomemakingHelperBinding extends ViewDataBinding {
  /**
   * Takes only the root and the count of observed fields, since no views are exposed.
   */
  protected ActivityHomeRankingHomemakingHelperBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHomeRankingHomemakingHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingHomemakingHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the parent, and attaches only when attachToRoot is true; the result is
    // narrowed to this type.
    return (ActivityHomeRankingHomemakingHelperBinding)ViewDataBinding.<ActivityHomeRankingHomemakingHelperBinding>inflateInternal(inflater, R.layout.activity_home_ranking_homemaking_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRankingHomemakingHelperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingHomemakingHelperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so nothing is attached and the caller adds the root.
    return (ActivityHomeRankingHomemakingHelperBinding)ViewDataBinding.<ActivityHomeRankingHomemakingHelperBinding>inflateInternal(inflater, R.layout.activity_home_ranking_homemaking_helper, null, false, component);
  }

  public static ActivityHomeRankingHomemakingHelperBinding bind(@NonNull View view) {
    // Supplies the default component for the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRankingHomemakingHelperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view and narrows it to this type.
    return (ActivityHomeRankingHomemakingHelperBinding)bind(component, view, R.layout.activity_home_ranking_homemaking_helper);
  }
}
