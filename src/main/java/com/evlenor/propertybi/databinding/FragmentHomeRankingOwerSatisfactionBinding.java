/*
 * Holds typed, final references to the views of the fragment_home_ranking_ower_satisfaction
 * layout, on top of the Android data binding base class ViewDataBinding. Each static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or bind with that layout id. The library
 * builds the concrete binding from that id and passes the views it finds into the protected
 * constructor. The included error layout is kept as its own binding and registered as contained,
 * so invalidation and execution of this binding can reach it.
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

public abstract class FragmentHomeRankingOwerSatisfactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorityType;

  @NonNull
  public final ImageView ivDataType;

  @NonNull
  public final ImageView ivMonthType;

  /**
   * A binding, not a view: the views of the included error layout are reached through it, and its
   * rebinds run through this binding.
   */
  @NonNull
  public final LayoutErrorViewBinding layoutError;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final XListView rankView;

  @NonNull
  public final RankingView rankingView;

  @NonNull
  public final LinearLayout rlAuthority;

  @NonNull
  public final LinearLayout rlData;

  @NonNull
  public final RelativeLayout rlMyRanking;

  @NonNull
  public final LinearLayout rlPopOrganType;

  @NonNull
  public final TextView tvAuthority;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMyRegion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganType;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final View viewBackdrop;

  /**
   * Each parameter after _localFieldCount is listed in field-name order, not layout order, so a
   * subclass must pass every view in exactly this position. _localFieldCount goes straight to the
   * base class as the number of observed slots.
   */
  protected FragmentHomeRankingOwerSatisfactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAuthorityType, ImageView ivDataType, ImageView ivMonthType,
      LayoutErrorViewBinding layoutError, LinearLayout llPop, XListView rankView,
      RankingView rankingView, LinearLayout rlAuthority, LinearLayout rlData,
      RelativeLayout rlMyRanking, LinearLayout rlPopOrganType, TextView tvAuthority,
      TextView tvData, TextView tvMyRegion, TextView tvName, TextView tvOrganType,
      TextView tvRanking, View viewBackdrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorityType = ivAuthorityType;
    this.ivDataType = ivDataType;
    this.ivMonthType = ivMonthType;
    this.layoutError = layoutError;
    // Must follow the assignment above, because it reads the field; it attaches the child binding
    // to this one.
    setContainedBinding(this.layoutError);
    this.llPop = llPop;
    this.rankView = rankView;
    this.rankingView = rankingView;
    this.rlAuthority = rlAuthority;
    this.rlData = rlData;
    this.rlMyRanking = rlMyRanking;
    this.rlPopOrganType = rlPopOrganType;
    this.tvAuthority = tvAuthority;
    this.tvData = tvData;
    this.tvMyRegion = tvMyRegion;
    this.tvName = tvName;
    this.tvOrganType = tvOrganType;
    this.tvRanking = tvRanking;
    this.viewBackdrop = viewBackdrop;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentHomeRankingOwerSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the given component object is handed to inflateInternal
   * unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeRankingOwerSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRankingOwerSatisfactionBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_ower_satisfaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeRankingOwerSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the new root view gets no layout parameters from
   * a container.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeRankingOwerSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRankingOwerSatisfactionBinding>inflateInternal(inflater, R.layout.fragment_home_ranking_ower_satisfaction, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentHomeRankingOwerSatisfactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to build for the given view; the result is cast
   * to this type.
   */
  @Deprecated
  public static FragmentHomeRankingOwerSatisfactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeRankingOwerSatisfactionBinding)bind(component, view, R.layout.fragment_home_ranking_ower_satisfaction);
  }
}
