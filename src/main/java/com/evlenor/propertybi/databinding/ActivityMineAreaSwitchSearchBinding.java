/*
 * Keeps final references to the eight views of activity_mine_area_switch_search: the search field,
 * back and refresh buttons, the result list and the empty and no-data containers. Static inflate
 * overloads create the tree, with or without a parent, and bind overloads attach to a tree that
 * already exists. All of them pass this layout's id to ViewDataBinding, using DataBindingUtil's
 * default component when none is given. A concrete subclass hands the located views to the
 * protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the area/project search screen: search box, cancel, result list and no-data view.
 */
public abstract class ActivityMineAreaSwitchSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView txtNoData;

  /**
   * Takes the eight views in field-name order. Two of them are Buttons and two are
   * RelativeLayouts, so a subclass that swapped btnBack with btnRefresh, or rlEmpty with rlNoData,
   * would pass its casts but wire the wrong views.
   */
  protected ActivityMineAreaSwitchSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnRefresh, EditText etSearch,
      ImageView imgNoData, RecyclerView recyclerView, RelativeLayout rlEmpty,
      RelativeLayout rlNoData, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.etSearch = etSearch;
    this.imgNoData = imgNoData;
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
    this.rlNoData = rlNoData;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static ActivityMineAreaSwitchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaSwitchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAreaSwitchSearchBinding>inflateInternal(inflater, R.layout.activity_mine_area_switch_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaSwitchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaSwitchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAreaSwitchSearchBinding>inflateInternal(inflater, R.layout.activity_mine_area_switch_search, null, false, component);
  }

  public static ActivityMineAreaSwitchSearchBinding bind(@NonNull View view) {
    // Binds a tree of this layout that is already inflated instead of creating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaSwitchSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineAreaSwitchSearchBinding)bind(component, view, R.layout.activity_mine_area_switch_search);
  }
}
