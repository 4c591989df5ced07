/*
 * Holds final references to the two views of the activity_mine_area_auth_job layout and offers
 * static factories that create the binding or attach it to views that already exist. The inflate
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal. Both bind overloads resolve an existing view tree against the
 * same layout id. A concrete subclass finds the views and passes them in through the protected
 * constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlenor.propertybi.R;

/**
 * Binding of the job picker: a search entry and the job list.
 */
public abstract class ActivityMineAreaAuthJobBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Receives views the subclass has already located and stores them once, so they stay fixed for
   * the binding's life. The local field count goes to ViewDataBinding unchanged.
   */
  protected ActivityMineAreaAuthJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listview, LinearLayout llSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.llSearch = llSearch;
  }

  @NonNull
  public static ActivityMineAreaAuthJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAreaAuthJobBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_job, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaAuthJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAreaAuthJobBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_job, null, false, component);
  }

  public static ActivityMineAreaAuthJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaAuthJobBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineAreaAuthJobBinding)bind(component, view, R.layout.activity_mine_area_auth_job);
  }
}
