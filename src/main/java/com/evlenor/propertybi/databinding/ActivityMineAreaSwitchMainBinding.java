/*
 * Keeps final references to the add button, the list and the search text of
 * activity_mine_area_switch_main, and provides static ways to obtain them. Callers either inflate
 * the layout, with or without a parent, or bind a view tree that is already inflated. Every path
 * ends in ViewDataBinding with this layout's id and, unless given one, DataBindingUtil's default
 * component. The concrete subclass supplies the views through the protected constructor.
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
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the area/project switch screen: search entry, organization list and add button.
 */
public abstract class ActivityMineAreaSwitchMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters come in field-name order: btnAdd, recyclerView, tvSearch. The subclass must pass
   * its views in exactly this order, or its casts to Button, RecyclerView and TextView fail.
   */
  protected ActivityMineAreaSwitchMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, RecyclerView recyclerView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityMineAreaSwitchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaSwitchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAreaSwitchMainBinding>inflateInternal(inflater, R.layout.activity_mine_area_switch_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaSwitchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaSwitchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a container are not
    // applied. The caller must place the binding's root view itself.
    return ViewDataBinding.<ActivityMineAreaSwitchMainBinding>inflateInternal(inflater, R.layout.activity_mine_area_switch_main, null, false, component);
  }

  public static ActivityMineAreaSwitchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaSwitchMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineAreaSwitchMainBinding)bind(component, view, R.layout.activity_mine_area_switch_main);
  }
}
