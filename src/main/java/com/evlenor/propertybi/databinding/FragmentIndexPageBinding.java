/*
 * Holds typed handles for the fragment_index_page views, namely an XListView and a no-data panel
 * with an image, a text and two buttons, plus the static ways to obtain them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_index_page, and bind
 * uses the same layout id. Callers therefore always get a concrete subclass that fills the fields
 * from its slot array.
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

/**
 * Binding for one index type page: the index list and its no-data panel.
 */
public abstract class FragmentIndexPageBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they keep pointing at the same views
   * for the binding's life.
   */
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

  /**
   * The views arrive in a fixed order. btnBackPage and btnRefresh share the Button type, so a
   * swapped slot would compile without any error.
   */
  protected FragmentIndexPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackPage, Button btnRefresh, ImageView imgNoData, XListView listview,
      TextView txtNoData, RelativeLayout viewNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPage = btnBackPage;
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.listview = listview;
    this.txtNoData = txtNoData;
    this.viewNoData = viewNoData;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndexPageBinding>inflateInternal(inflater, R.layout.fragment_index_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against one and the root
   * is not attached.
   */
  @Deprecated
  @NonNull
  public static FragmentIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIndexPageBinding>inflateInternal(inflater, R.layout.fragment_index_page, null, false, component);
  }

  public static FragmentIndexPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a view inflated from fragment_index_page fits this cast.
   */
  @Deprecated
  public static FragmentIndexPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIndexPageBinding)bind(component, view, R.layout.fragment_index_page);
  }
}
