/*
 * Declares the binding type for activity_home_ranking_service_online_choice_date and exposes the
 * begin and end rows and their TextViews. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind. The shorter forms differ only by taking DataBindingUtil's default
 * component. A concrete subclass supplies the four views through the protected constructor, and
 * the fields never change afterwards.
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
 * Binding for the online-service date range screen: the begin and end date rows.
 */
public abstract class ActivityHomeRankingServiceOnlineChoiceDateBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, and the same holds for the other three view fields.
   */
  @NonNull
  public final RelativeLayout rlBeginDate;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Both rows come before both texts in this parameter list, which differs from the subclass's
   * slot table, so callers must match arguments by name.
   */
  protected ActivityHomeRankingServiceOnlineChoiceDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBeginDate, RelativeLayout rlEndDate,
      TextView tvBeginDate, TextView tvEndDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBeginDate = rlBeginDate;
    this.rlEndDate = rlEndDate;
    this.tvBeginDate = tvBeginDate;
    this.tvEndDate = tvEndDate;
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument form accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceDateBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceDateBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_date, null, false, component);
  }

  public static ActivityHomeRankingServiceOnlineChoiceDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRankingServiceOnlineChoiceDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_ranking_service_online_choice_date.
    return (ActivityHomeRankingServiceOnlineChoiceDateBinding)bind(component, view, R.layout.activity_home_ranking_service_online_choice_date);
  }
}
