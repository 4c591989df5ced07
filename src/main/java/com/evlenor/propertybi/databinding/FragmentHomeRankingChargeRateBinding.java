/*
 * Gives typed, final references to the views of the fragment_home_ranking_charge_rate layout, so
 * callers reach each widget as a field instead of looking it up by id. Instances come from the
 * static inflate and bind factories, which hand the layout resource to ViewDataBinding's
 * inflateInternal or bind; that machinery builds the concrete subclass, which calls the protected
 * constructor with the views it found. The included error layout arrives as its own binding,
 * layoutError, and is registered as contained so it is rebound with this one. Factories without a
 * component argument use DataBindingUtil's default component.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.module.home.ranking.view.widget.RankingView;

public abstract class FragmentHomeRankingChargeRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorityType;

  @NonNull
  public final ImageView ivDataType;

  @NonNull
  public final ImageView ivRankingMore;

  /**
   * A nested binding for the included error view rather than a plain View; the widgets inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final LayoutErrorViewBinding layoutError;

  @NonNull
  public final LinearLayout llMine;

  /**
   * Typed as HorizontalScrollView, unlike llMine and llRanking, which are LinearLayouts; code that
   * casts or adds children must use this type.
   */
  @NonNull
  public final HorizontalScrollView llPop;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final XListView rankView;

  @NonNull
  public final RankingView rankingView;

  @NonNull
  public final LinearLayout rlAuthority;

  @NonNull
  public final LinearLayout rlData;

  @NonNull
  public final TextView tvAuthority;

  @NonNull
  public final TextView tvChargeRate;

  @NonNull
  public final TextView tvChargeRateCly;

  @NonNull
  public final TextView tvCompletionRate;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMyRegion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  /**
   * The views arrive already found and cast by the subclass, in this parameter order;
   * _localFieldCount is the number of observed local fields the base class tracks, and the
   * subclass passes 1 for layoutError.
   */
  protected FragmentHomeRankingChargeRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAuthorityType, ImageView ivDataType, ImageView ivRankingMore,
      LayoutErrorViewBinding layoutError, LinearLayout llMine, HorizontalScrollView llPop,
      LinearLayout llRanking, XListView rankView, RankingView rankingView,
      LinearLayout rlAuthority, LinearLayout rlData, TextView tvAuthority, TextView tvChargeRate,
      TextView tvChargeRateCly, TextView tvCompletionRate, TextView tvData, TextView tvMyRegion,
      TextView tvName, TextView tvRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorityType = ivAuthorityType;
    this.ivDataType = ivDataType;
    this.ivRankingMore = ivRankingMore;
    this.layoutError = layoutError;
    // Runs after the field is assigned, so the non-null include binding is marked as contained by
    // this binding and its rebinding runs through this one.
    setContainedBinding(this.layoutError);
    this.llMine = llMine;
    this.llPop = llPop;
    this.llRanking = llRanking;
    this.rankView = rankView;
    this.rankingView = rankingView;
    this.rlAuthority = rlAuthority;
    this.rlData = rlData;
    this.tvAuthority = tvAuthority;
    this.tvChargeRate = tvChargeRate;
    this.tvChargeRateCly = tvChargeRateCly;
    this.tvCompletionRate = tvCompletionRate;
    this.tvData = tvData;
    this.tvMyRegion = tvMyRegion;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
  }

  /**
   * root supplies layout params for the inflated views; with attachToRoot true the tree is also
   * added to root, otherwise the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentHomeRankingChargeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingChargeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout resource and returns its binding, typed through the
    // generic argument.
    return ViewDataBinding.<FragmentHomeRankingChargeRateBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_charge_rate, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeRankingChargeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingChargeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false are passed explicitly, matching the parentless overload above.
    return ViewDataBinding.<FragmentHomeRankingChargeRateBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_charge_rate, null, false, bindingComponent);
  }

  /**
   * For a view tree already inflated from this layout, such as a fragment's root view; uses the
   * default component.
   */
  public static FragmentHomeRankingChargeRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRankingChargeRateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by this layout's id and returns a general ViewDataBinding, which is cast
    // to this type.
    return (FragmentHomeRankingChargeRateBinding)bind(bindingComponent, view, R.layout.fragment_home_ranking_charge_rate);
  }
}
