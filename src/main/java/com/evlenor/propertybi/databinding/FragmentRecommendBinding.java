/*
 * Exposes the voice-button ImageView, the XListView and the binding of the included error layout
 * for fragment_recommend. The constructor registers the included binding as contained, so the
 * concrete subclass can drive both together. The inflate overloads create the tree from
 * R.layout.fragment_recommend and the bind overloads wrap an existing one. Both fill in
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding for the recommend list: the list, the voice button and the included error view.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAsr;

  /**
   * Holds the included layout_error_view's own binding, not a View; its views are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutErrorViewBinding layoutError;

  @NonNull
  public final XListView recommendList;

  protected FragmentRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAsr, LayoutErrorViewBinding layoutError,
      XListView recommendList) {
    // Runs first; _localFieldCount sizes the observer slots, and the subclass passes 1 so the
    // included binding can be observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAsr = btnAsr;
    this.layoutError = layoutError;
    // Registers this binding as the container of the include, so the include is treated as part of
    // this binding rather than on its own.
    setContainedBinding(this.layoutError);
    this.recommendList = recommendList;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of fragment_recommend.
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
