/*
 * Gives typed access to six id views of the activity_mine_invititaion_apply_members layout: a
 * CommonTabLayout, an XListView and a group of views for the no-data state. Static factories
 * either inflate that layout or wrap a view already inflated from it, each ending in the base
 * class's inflateInternal or bind with this layout's id. The concrete subclass fills the final
 * fields once, in its constructor, before any factory returns.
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
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding of the member application list: status tabs, the list and its no-data view.
 */
public abstract class ActivityMineInvititaionApplyMembersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final TextView txtNoData;

  /**
   * XListView is the project's list view from com.base.view, not android.widget.ListView, so code
   * that uses this field calls that class's API.
   */
  @NonNull
  public final XListView xlistview;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass must pass each view in the matching position, because fields of the same type, such
   * as two views that might share a class, would otherwise be swapped silently.
   */
  protected ActivityMineInvititaionApplyMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, ImageView imgNoData, RelativeLayout rlNoData,
      CommonTabLayout tabs, TextView txtNoData, XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.rlNoData = rlNoData;
    this.tabs = tabs;
    this.txtNoData = txtNoData;
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityMineInvititaionApplyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the tree is added to root; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvititaionApplyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvititaionApplyMembersBinding>inflateInternal(inflater, R.layout.activity_mine_invititaion_apply_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvititaionApplyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvititaionApplyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is standalone and gets no parent layout params.
    return ViewDataBinding.<ActivityMineInvititaionApplyMembersBinding>inflateInternal(inflater, R.layout.activity_mine_invititaion_apply_members, null, false, component);
  }

  public static ActivityMineInvititaionApplyMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvititaionApplyMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this type; the view must come from this layout.
    return (ActivityMineInvititaionApplyMembersBinding)bind(component, view, R.layout.activity_mine_invititaion_apply_members);
  }
}
