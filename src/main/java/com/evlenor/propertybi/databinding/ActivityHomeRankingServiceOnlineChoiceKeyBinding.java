/*
 * Declares the binding type for activity_home_ranking_service_online_choice_key, whose one exposed
 * view is a ListView. The inflate overloads lead to ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads lead to ViewDataBinding.bind. The shorter forms only fill in
 * DataBindingUtil's default component. A concrete subclass finds the list after inflation and
 * passes it to the protected constructor.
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
 * Binding for the category choice list of the online-service ranking.
 */
public abstract class ActivityHomeRankingServiceOnlineChoiceKeyBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final ListView listview;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable field.
   */
  protected ActivityHomeRankingServiceOnlineChoiceKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed and forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceKeyBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_key, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRankingServiceOnlineChoiceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, so the caller adds the root to a hierarchy itself.
    return ViewDataBinding.<ActivityHomeRankingServiceOnlineChoiceKeyBinding>inflateInternal(inflater, R.layout.activity_home_ranking_service_online_choice_key, null, false, component);
  }

  public static ActivityHomeRankingServiceOnlineChoiceKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRankingServiceOnlineChoiceKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails when the view is not the root of activity_home_ranking_service_online_choice_key.
    return (ActivityHomeRankingServiceOnlineChoiceKeyBinding)bind(component, view, R.layout.activity_home_ranking_service_online_choice_key);
  }
}
