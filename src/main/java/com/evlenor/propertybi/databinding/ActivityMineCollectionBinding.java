/*
 * Keeps final references to the six views of activity_mine_collection, including the
 * SmartRefreshLayout container and the SwipeMenuListView list. It offers static inflate and bind
 * overloads to obtain the binding. The shorter overloads add DataBindingUtil's default component
 * and forward to the deprecated ones. Those pass this layout's id to ViewDataBinding, which builds
 * the concrete subclass and hands the views to the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evlenor.propertybi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of the collection list: refresh layout, swipe-menu list and no-data view.
 */
public abstract class ActivityMineCollectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView txtNoData;

  /**
   * Views arrive in field-name order: btnRefresh, imgNoData, listView, refreshLayout, rlNoData,
   * txtNoData. Each has a distinct type except none repeat, so a wrong order fails at the
   * subclass's casts.
   */
  protected ActivityMineCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, ImageView imgNoData, SwipeMenuListView listView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlNoData, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCollectionBinding>inflateInternal(inflater, R.layout.activity_mine_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller is responsible for placing the
    // returned binding's root view.
    return ViewDataBinding.<ActivityMineCollectionBinding>inflateInternal(inflater, R.layout.activity_mine_collection, null, false, component);
  }

  public static ActivityMineCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to this type, which relies on the library building the binding
    // that matches the layout id given here.
    return (ActivityMineCollectionBinding)bind(component, view, R.layout.activity_mine_collection);
  }
}
