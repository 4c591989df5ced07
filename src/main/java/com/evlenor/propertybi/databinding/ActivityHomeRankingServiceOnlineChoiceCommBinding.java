/*
 * Declares the binding type for activity_home_ranking_service_online_choice_comm and exposes its
 * ListView to the screen that uses it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter forms only supply DataBindingUtil's default component. A
 * concrete subclass finds the list in the inflated tree and hands it to the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlenor.propertybi.R;

/**
 * Binding for the project choice list of the online-service ranking.
 */
public abstract class ActivityHomeRankingServiceOnlineChoiceCommBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor to the list from the inflated tree and never reassigned.
   */
  @NonNull
  public final ListView listview;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and the subclass passes 0.
   */
  protected ActivityHomeRankingServiceOnlineChoiceCommBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set, and the four-argument form passes it on
    // as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceCommBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_comm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy.
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceCommBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_comm, null, false, component);
  }

  public static ActivityHomeRankingServiceOnlineChoiceCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRankingServiceOnlineChoiceCommBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_ranking_service_online_choice_comm.
    return (ActivityHomeRankingServiceOnlineChoiceCommBinding)bind(component, view, R.layout.activity_home_ranking_service_online_choice_comm);
  }
}
