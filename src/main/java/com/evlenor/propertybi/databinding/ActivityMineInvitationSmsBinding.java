/*
 * Gives typed access to the three id views of the activity_mine_invitation_sms layout, and static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in the base class's inflateInternal or bind, called with this layout's resource id. The
 * concrete subclass fills the final view fields once, in its constructor, so they can be read as
 * soon as inflate or bind returns.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Binding of the SMS invitation screen: address-book entry, phone number list and send button.
 */
public abstract class ActivityMineInvitationSmsBinding extends ViewDataBinding {
  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout rlAddressBook;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is the number of observable
   * objects the base class tracks, and the subclass passes 0 for it.
   */
  protected ActivityMineInvitationSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listview, RelativeLayout rlAddressBook, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.rlAddressBook = rlAddressBook;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityMineInvitationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationSmsBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInvitationSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload below passes a null parent and false, so the tree is standalone and gets no
    // layout params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineInvitationSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineInvitationSmsBinding>inflateInternal(inflater, R.layout.activity_mine_invitation_sms, null, false, component);
  }

  public static ActivityMineInvitationSmsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout; the base class's result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineInvitationSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMineInvitationSmsBinding)bind(component, view, R.layout.activity_mine_invitation_sms);
  }
}
