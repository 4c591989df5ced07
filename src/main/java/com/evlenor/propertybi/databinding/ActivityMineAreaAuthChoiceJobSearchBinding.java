/*
 * Exposes the search screen's views as public final fields: the text box, back and refresh
 * buttons, the two layout containers, the no-data image and text, and the XListView. Static
 * factories inflate or bind activity_mine_area_auth_choice_job_search. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind. The forms without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies every view
 * through the protected constructor, already cast from its mapped slot.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.XListView;
import com.evlenor.propertybi.R;

/**
 * Binding of the picker search screens: search box, cancel, result list and no-data view.
 */
public abstract class ActivityMineAreaAuthChoiceJobSearchBinding extends ViewDataBinding {
  /**
   * Button with id btnBack.
   */
  @NonNull
  public final Button btnBack;

  /**
   * Button with id btn_refresh. The field name drops the underscore.
   */
  @NonNull
  public final Button btnRefresh;

  /**
   * EditText with id etSearch.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * ImageView with id img_no_data.
   */
  @NonNull
  public final ImageView imgNoData;

  /**
   * Container with id rlEmpty.
   */
  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * Container with id rl_no_data.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * TextView with id txt_no_data.
   */
  @NonNull
  public final TextView txtNoData;

  /**
   * View with id xlistview, typed as com.base.view.XListView.
   */
  @NonNull
  public final XListView xlistview;

  /**
   * The eight views come in alphabetical field order, which the subclass must match when passing
   * its slots.
   */
  protected ActivityMineAreaAuthChoiceJobSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnRefresh, EditText etSearch,
      ImageView imgNoData, RelativeLayout rlEmpty, RelativeLayout rlNoData, TextView txtNoData,
      XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.etSearch = etSearch;
    this.imgNoData = imgNoData;
    this.rlEmpty = rlEmpty;
    this.rlNoData = rlNoData;
    this.txtNoData = txtNoData;
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityMineAreaAuthChoiceJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthChoiceJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ActivityMineAreaAuthChoiceJobSearchBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_choice_job_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAreaAuthChoiceJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineAreaAuthChoiceJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ActivityMineAreaAuthChoiceJobSearchBinding>inflateInternal(inflater, R.layout.activity_mine_area_auth_choice_job_search, null, false, component);
  }

  public static ActivityMineAreaAuthChoiceJobSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineAreaAuthChoiceJobSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root. The base bind finds the binding by
    // layout id.
    return (ActivityMineAreaAuthChoiceJobSearchBinding)bind(component, view, R.layout.activity_mine_area_auth_choice_job_search);
  }
}
