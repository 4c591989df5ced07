/*
 * Declares the typed view fields of activity_mine_invitation_apply_record and the static ways to
 * get a binding for it. The inflate overloads all end in inflateInternal with that layout id and
 * build a new view tree. The bind overloads wrap a tree that already exists. Overloads without a
 * component argument pass DataBindingUtil's default component, and the deprecated ones take it
 * explicitly. The fields are final and set only by the constructor, which a concrete subclass
 * calls with views it has already found.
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
 * Binding of the application record list: the list and its no-data view.
 */
public abstract class ActivityMineInvitationApplyRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final XListView xlistview;

  /**
   * Views are passed in the order of the fields; a subclass has to keep this order, or a view
   * lands in the wrong field.
   */
  protected ActivityMineInvitationApplyRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, ImageView imgNoData, RelativeLayout rlNoData,
      TextView txtNoData, XListView xlistview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.rlNoData = rlNoData;
    this.txtNoData = txtNoData;
    this.xlistview = xlistview;
  }

  @NonNull
  public static ActivityMineInvitationApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationApplyRecordBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_apply_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout parameters have nothing to be resolved
    // against, and the tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationApplyRecordBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_apply_record, null, false, component);
  }

  public static ActivityMineInvitationApplyRecordBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree built from
    // activity_mine_invitation_apply_record, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationApplyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineInvitationApplyRecordBinding)bind(component, view, R.layout.activity_mine_invitation_apply_record);
  }
}
