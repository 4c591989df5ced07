/*
 * Holds six typed view handles for the fragment_subsribe_index_page layout: a list, a no-data
 * panel with its image and text, and two buttons. The constructor stores views that a subclass has
 * already located. The static inflate and bind methods create an instance from an inflater or
 * attach one to an existing view, using the default binding component unless one is passed.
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

import com.base.view.XListView;
import com.evlenor.propertybi.R;

public abstract class FragmentSubsribeIndexPageBinding
extends ViewDataBinding {
  @NonNull
  public final Button btnBackPage;
  @NonNull
  public final Button btnRefresh;
  @NonNull
  public final ImageView imgNoData;
  @NonNull
  public final XListView listview;
  @NonNull
  public final TextView txtNoData;
  @NonNull
  public final RelativeLayout viewNoData;
  protected FragmentSubsribeIndexPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBackPage, Button btnRefresh, ImageView imgNoData, XListView listview, TextView txtNoData, RelativeLayout viewNoData) {
    // There are no included layouts here, so nothing is registered with setContainedBinding, and
    // the subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPage = btnBackPage;
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.listview = listview;
    this.txtNoData = txtNoData;
    this.viewNoData = viewNoData;
  }

  @NonNull
  public static FragmentSubsribeIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubsribeIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is also added to root. With false, root only lends its
    // layout parameters.
    return ViewDataBinding.<FragmentSubsribeIndexPageBinding>inflateInternal(inflater, R.layout.fragment_subsribe_index_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSubsribeIndexPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubsribeIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent leaves the view detached, without layout parameters from any parent.
    return ViewDataBinding.<FragmentSubsribeIndexPageBinding>inflateInternal(inflater, R.layout.fragment_subsribe_index_page, null, false, bindingComponent);
  }

  public static FragmentSubsribeIndexPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubsribeIndexPageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast only holds for a view that is the root of this layout resource.
    return (FragmentSubsribeIndexPageBinding)bind(bindingComponent, view, R.layout.fragment_subsribe_index_page);
  }
}
