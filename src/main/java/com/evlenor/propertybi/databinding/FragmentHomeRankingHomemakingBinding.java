/*
 * Gives typed, final references to the five id-bearing views of the
 * fragment_home_ranking_homemaking layout, which has no included layouts. The static inflate and
 * bind factories pass that layout resource to ViewDataBinding, whose machinery creates the
 * concrete subclass, which calls the protected constructor with the views it found. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public abstract class FragmentHomeRankingHomemakingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView ivMarkingHelper;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected FragmentHomeRankingHomemakingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameView, ImageView ivMarkingHelper, LinearLayout llPop,
      TextView tvTime, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.ivMarkingHelper = ivMarkingHelper;
    this.llPop = llPop;
    this.tvTime = tvTime;
    this.tvUpdateTime = tvUpdateTime;
  }

  @NonNull
  public static FragmentHomeRankingHomemakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingHomemakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout resource and returns its binding, typed through the
    // generic argument.
    return ViewDataBinding.<FragmentHomeRankingHomemakingBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_homemaking, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeRankingHomemakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingHomemakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attaching, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentHomeRankingHomemakingBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_homemaking, null, false, bindingComponent);
  }

  public static FragmentHomeRankingHomemakingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRankingHomemakingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by this layout's id, and the general ViewDataBinding result is cast to
    // this type.
    return (FragmentHomeRankingHomemakingBinding)bind(bindingComponent, view, R.layout.fragment_home_ranking_homemaking);
  }
}
