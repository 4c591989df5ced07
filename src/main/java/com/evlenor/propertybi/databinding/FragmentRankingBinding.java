/*
 * Gives the typed entry points for fragment_ranking, a layout with no id views, so the class holds
 * no fields. The inflate overloads either create the views from R.layout.fragment_ranking through
 * inflateInternal or, in the one-argument form, inflate with no parent. The bind overloads wrap a
 * view already inflated from that layout. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent() first.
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
 * Binding for the fragment_ranking layout; no views with ids are exposed.
 */
public abstract class FragmentRankingBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards to ViewDataBinding.
   */
  protected FragmentRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards with the default component, which is null when none was set.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, null, false, component);
  }

  /**
   * Wraps an existing view with the default component and creates no views.
   */
  public static FragmentRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of fragment_ranking.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}
