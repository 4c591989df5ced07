/*
 * Gives typed, final access to the views of the fragment_home_ranking_service_online_view layout
 * through the data binding base class. The static inflate and bind overloads pass that layout id
 * to the library. The library creates the concrete binding and feeds the found views into the
 * protected constructor. The included error layout appears as a nested binding, registered as
 * contained so its work runs with this one's. The layout includes start and end date rows, organ
 * and classification selectors, a list, a RankingView and a row of rate text views.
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

public abstract class FragmentHomeRankingServiceOnlineViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClassificationType;

  @NonNull
  public final ImageView ivOrganType;

  /**
   * A nested binding for the error layout; its own views are reached through it, not directly from
   * this class.
   */
  @NonNull
  public final LayoutErrorViewBinding layoutError;

  @NonNull
  public final LinearLayout llMine;

  /**
   * Typed as HorizontalScrollView here, unlike the LinearLayout named llPop in the satisfaction
   * binding, so code shared between the two cannot treat it as a LinearLayout.
   */
  @NonNull
  public final HorizontalScrollView llPop;

  @NonNull
  public final XListView rankView;

  @NonNull
  public final RankingView rankingView;

  @NonNull
  public final LinearLayout rlEndData;

  @NonNull
  public final LinearLayout rlOrgan;

  @NonNull
  public final LinearLayout rlPopTvClassification;

  @NonNull
  public final LinearLayout rlStartData;

  @NonNull
  public final TextView tvChargeRate;

  @NonNull
  public final TextView tvChargeRateCly;

  @NonNull
  public final TextView tvClassification;

  @NonNull
  public final TextView tvCompletionRate;

  @NonNull
  public final TextView tvMyRegion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgan;

  @NonNull
  public final TextView txtEndData;

  @NonNull
  public final TextView txtStartData;

  /**
   * Parameters follow alphabetical field order, so a subclass must match positions exactly. With
   * nine TextView arguments in a row, a swapped pair would still compile and silently mislabel
   * views.
   */
  protected FragmentHomeRankingServiceOnlineViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClassificationType, ImageView ivOrganType,
      LayoutErrorViewBinding layoutError, LinearLayout llMine, HorizontalScrollView llPop,
      XListView rankView, RankingView rankingView, LinearLayout rlEndData, LinearLayout rlOrgan,
      LinearLayout rlPopTvClassification, LinearLayout rlStartData, TextView tvChargeRate,
      TextView tvChargeRateCly, TextView tvClassification, TextView tvCompletionRate,
      TextView tvMyRegion, TextView tvName, TextView tvOrgan, TextView txtEndData,
      TextView txtStartData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClassificationType = ivClassificationType;
    this.ivOrganType = ivOrganType;
    this.layoutError = layoutError;
    // Depends on the assignment just above; it links the child binding so this binding's
    // invalidation and execution reach it.
    setContainedBinding(this.layoutError);
    this.llMine = llMine;
    this.llPop = llPop;
    this.rankView = rankView;
    this.rankingView = rankingView;
    this.rlEndData = rlEndData;
    this.rlOrgan = rlOrgan;
    this.rlPopTvClassification = rlPopTvClassification;
    this.rlStartData = rlStartData;
    this.tvChargeRate = tvChargeRate;
    this.tvChargeRateCly = tvChargeRateCly;
    this.tvClassification = tvClassification;
    this.tvCompletionRate = tvCompletionRate;
    this.tvMyRegion = tvMyRegion;
    this.tvName = tvName;
    this.tvOrgan = tvOrgan;
    this.txtEndData = txtEndData;
    this.txtStartData = txtStartData;
  }

  /**
   * The default component is supplied. With attachToRoot false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeRankingServiceOnlineViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component object goes to inflateInternal as is.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeRankingServiceOnlineViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRankingServiceOnlineViewBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_service_online_view, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so no container layout parameters apply to the root.
   */
  @NonNull
  public static FragmentHomeRankingServiceOnlineViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRankingServiceOnlineViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRankingServiceOnlineViewBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_service_online_view, null, false, component);
  }

  /**
   * For a view that already exists from this layout, using the default component.
   */
  public static FragmentHomeRankingServiceOnlineViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding for the view; the result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentHomeRankingServiceOnlineViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeRankingServiceOnlineViewBinding)bind(component, view, R.layout.fragment_home_ranking_service_online_view);
  }
}
