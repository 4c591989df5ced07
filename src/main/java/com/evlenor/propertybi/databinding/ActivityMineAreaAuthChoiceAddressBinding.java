/*
 * Holds the location chooser's three row containers and one TextView as public final fields, with
 * static inflate and bind factories for activity_mine_area_auth_choice_address. Inflate overloads
 * converge on ViewDataBinding.inflateInternal, and bind overloads converge on
 * ViewDataBinding.bind. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields through the
 * protected constructor, so callers read views from these fields instead of calling findViewById.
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
 * Binding of the work-location chooser: region, headquarters department and project rows.
 */
public abstract class ActivityMineAreaAuthChoiceAddressBinding extends ViewDataBinding {
  /**
   * Row container with id rlArea.
   */
  @NonNull
  public final RelativeLayout rlArea;

  /**
   * Row container with id rlDepart.
   */
  @NonNull
  public final RelativeLayout rlDepart;

  /**
   * Row container with id rlProject.
   */
  @NonNull
  public final RelativeLayout rlProject;

  /**
   * TextView with id tvProjectPro, the only non-container view this binding exposes.
   */
  @NonNull
  public final TextView tvProjectPro;

  /**
   * Parameters arrive in field order. The subclass casts each one from its mapped slot before
   * passing it.
   */
  protected ActivityMineAreaAuthChoiceAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlArea, RelativeLayout rlDepart,
      RelativeLayout rlProject, TextView tvProjectPro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlArea = rlArea;
    this.rlDepart = rlDepart;
    this.rlProject = rlProject;
    this.tvProjectPro = tvProjectPro;
  }

  @NonNull
  public static ActivityMineAreaAuthChoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthChoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only shapes layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityMineAreaAuthChoiceAddressBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_choice_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaAuthChoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthChoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root has no container layout parameters.
    return ViewDataBinding.<ActivityMineAreaAuthChoiceAddressBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_choice_address, null, false, component);
  }

  public static ActivityMineAreaAuthChoiceAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaAuthChoiceAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of this layout. The base bind resolves the binding by
    // layout id.
    return (ActivityMineAreaAuthChoiceAddressBinding)bind(component, view, R.layout.activity_mine_area_auth_choice_address);
  }
}
