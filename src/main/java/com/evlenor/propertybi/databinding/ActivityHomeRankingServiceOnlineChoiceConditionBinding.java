/*
 * Declares the binding type for activity_home_ranking_service_online_choice_condition and exposes
 * two RelativeLayout rows and two TextViews. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. The shorter forms add only DataBindingUtil's default component. A concrete
 * subclass locates the four views and passes them to the protected constructor, and after that the
 * fields never change.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding for the online-service condition screen: the project row and the category row.
 */
public abstract class ActivityHomeRankingServiceOnlineChoiceConditionBinding extends ViewDataBinding {
  /**
   * Each of the four view fields is final and assigned exactly once by the constructor.
   */
  @NonNull
  public final RelativeLayout rlCommDate;

  @NonNull
  public final RelativeLayout rlConditionDate;

  @NonNull
  public final TextView tvComm;

  @NonNull
  public final TextView tvCondition;

  /**
   * Parameters run rlCommDate, rlConditionDate, tvComm, tvCondition, with both rows before both
   * texts. A subclass must pass views in this order, not in the order of its own slot table.
   */
  protected ActivityHomeRankingServiceOnlineChoiceConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlCommDate, RelativeLayout rlConditionDate,
      TextView tvComm, TextView tvCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCommDate = rlCommDate;
    this.rlConditionDate = rlConditionDate;
    this.tvComm = tvComm;
    this.tvCondition = tvCondition;
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument form passes it along unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceConditionBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceConditionBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_condition, null, false, component);
  }

  public static ActivityHomeRankingServiceOnlineChoiceConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRankingServiceOnlineChoiceConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_ranking_service_online_choice_condition.
    return (ActivityHomeRankingServiceOnlineChoiceConditionBinding)bind(component, view, R.layout.activity_home_ranking_service_online_choice_condition);
  }
}
