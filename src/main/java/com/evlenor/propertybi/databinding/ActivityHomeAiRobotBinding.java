/*
 * Exposes the ten views of the activity_home_ai_robot layout as final fields, including two
 * ListViews and custom VoiceSendingView and EvaporateTextView widgets. Static inflate overloads
 * create the binding by inflating that layout, either under a given parent or detached. Each short
 * form forwards to its longer counterpart with DataBindingUtil's default component. The bind
 * overloads attach to a view that is already inflated instead. The protected constructor is the
 * only place the fields are set, so a subclass must supply every view there.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.base.view.waterripple.VoiceSendingView;
import com.evlenor.propertybi.R;
import com.hanks.htextview.evaporate.EvaporateTextView;

public abstract class ActivityHomeAiRobotBinding extends ViewDataBinding {
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivAsr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ListView listviewHelper;

  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final EvaporateTextView tvHelperTitle;

  @NonNull
  public final VoiceSendingView voiceSendView;

  /**
   * Callers must match each view to its parameter by name, since the list has several ImageView,
   * ListView and RelativeLayout entries of the same type; _localFieldCount is passed through
   * unchanged.
   */
  protected ActivityHomeAiRobotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fakeStatusBar, ImageView ivAsr, ImageView ivBack, ImageView ivRight,
      ListView listview, ListView listviewHelper, RelativeLayout rlHelper, RelativeLayout topView,
      EvaporateTextView tvHelperTitle, VoiceSendingView voiceSendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.ivAsr = ivAsr;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.listview = listview;
    this.listviewHelper = listviewHelper;
    this.rlHelper = rlHelper;
    this.topView = topView;
    this.tvHelperTitle = tvHelperTitle;
    this.voiceSendView = voiceSendView;
  }

  @NonNull
  public static ActivityHomeAiRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAiRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeAiRobotBinding>inflateInternal(inflater, R.layout.activity_home_ai_robot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAiRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeAiRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the root view is left to the
    // caller.
    return ViewDataBinding.<ActivityHomeAiRobotBinding>inflateInternal(inflater, R.layout.activity_home_ai_robot, null, false, component);
  }

  public static ActivityHomeAiRobotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAiRobotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result for this layout id.
    return (ActivityHomeAiRobotBinding)bind(component, view, R.layout.activity_home_ai_robot);
  }
}
