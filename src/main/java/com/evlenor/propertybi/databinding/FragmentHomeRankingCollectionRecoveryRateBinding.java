/*
 * Gives typed, final references to the views of the fragment_home_ranking_collection_recovery_rate
 * layout, with the included error layout held as its own binding. The static inflate and bind
 * factories pass the layout resource to ViewDataBinding, whose machinery creates the concrete
 * subclass, which calls the protected constructor with the views it found. layoutError is
 * registered as contained so it is rebound with this binding. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.module.home.ranking.view.widget.RankingView;

public abstract class FragmentHomeRankingCollectionRecoveryRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorityType;

  @NonNull
  public final ImageView ivMonthType;

  /**
   * A nested binding for the included error view; its own fields reach the widgets inside the
   * include.
   */
  @NonNull
  public final LayoutErrorViewBinding layoutError;

  /**
   * A LinearLayout here, unlike the HorizontalScrollView of the same name in the charge rate
   * binding.
   */
  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final XListView rankView;

  @NonNull
  public final RankingView rankingView;

  @NonNull
  public final LinearLayout rlAuthority;

  /**
   * A RelativeLayout, while rlAuthority and rlPopMonth are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout rlMyRanking;

  @NonNull
  public final LinearLayout rlPopMonth;

  @NonNull
  public final TextView tvAuthority;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMyRegion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  /**
   * Views arrive already found and cast, in this parameter order; _localFieldCount is 1 from the
   * subclass, for the observed layoutError.
   */
  protected FragmentHomeRankingCollectionRecoveryRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAuthorityType, ImageView ivMonthType,
      LayoutErrorViewBinding layoutError, LinearLayout llPop, XListView rankView,
      RankingView rankingView, LinearLayout rlAuthority, RelativeLayout rlMyRanking,
      LinearLayout rlPopMonth, TextView tvAuthority, TextView tvMonth, TextView tvMyRegion,
      TextView tvName, TextView tvRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorityType = ivAuthorityType;
    this.ivMonthType = ivMonthType;
    this.layoutError = layoutError;
    // After assignment, marks this binding as the container of the include, so the include's
    // rebinding runs through this one.
    setContainedBinding(this.layoutError);
    this.llPop = llPop;
    this.rankView = rankView;
    this.rankingView = rankingView;
    this.rlAuthority = rlAuthority;
    this.rlMyRanking = rlMyRanking;
    this.rlPopMonth = rlPopMonth;
    this.tvAuthority = tvAuthority;
    this.tvMonth = tvMonth;
    this.tvMyRegion = tvMyRegion;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  /**
   * root supplies layout params; with attachToRoot true the inflated tree is also added to root.
   */
  @NonNull
  public static FragmentHomeRankingCollectionRecoveryRateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingCollectionRecoveryRateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout resource and returns its binding, typed through the
    // generic argument.
    return ViewDataBinding.<FragmentHomeRankingCollectionRecoveryRateBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_collection_recovery_rate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeRankingCollectionRecoveryRateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingCollectionRecoveryRateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentHomeRankingCollectionRecoveryRateBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_collection_recovery_rate, null, false, bindingComponent);
  }

  /**
   * For views already inflated from this layout; uses the default component.
   */
  public static FragmentHomeRankingCollectionRecoveryRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRankingCollectionRecoveryRateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by this layout's id and its result is cast from the general
    // ViewDataBinding.
    return (FragmentHomeRankingCollectionRecoveryRateBinding)bind(bindingComponent, view, R.layout.fragment_home_ranking_collection_recovery_rate);
  }
}
