/*
 * Exposes the six id views of activity_mine_area_auth_apply_department as final fields and offers
 * static factories that inflate the layout or wrap an existing root. Every overload ends in the
 * library's inflateInternal or bind with this layout id, filling a missing component from
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views, and the protected
 * constructor only stores them.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the department picker: a search entry and the department list.
 */
public abstract class ActivityMineAreaAuthApplyDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView txtNoData;

  protected ActivityMineAreaAuthApplyDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, ImageView imgNoData, ListView listview,
      LinearLayout llSearch, RelativeLayout rlNoData, TextView txtNoData) {
    // The superclass keeps the component, the root and the count of observed fields; the six views
    // are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.listview = listview;
    this.llSearch = llSearch;
    this.rlNoData = rlNoData;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static ActivityMineAreaAuthApplyDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before the four-argument overload inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthApplyDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the department layout through the library. When attachToRoot is true, the new root
    // is added to root as well as returned in the binding.
    return ViewDataBinding.<ActivityMineAreaAuthApplyDepartmentBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_apply_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaAuthApplyDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthApplyDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityMineAreaAuthApplyDepartmentBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_apply_department, null, false, component);
  }

  public static ActivityMineAreaAuthApplyDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaAuthApplyDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by layout id, so the view should be the root of this layout.
    return (ActivityMineAreaAuthApplyDepartmentBinding)bind(component, view, R.layout.activity_mine_area_auth_apply_department);
  }
}
