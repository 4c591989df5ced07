/*
 * Holds four typed handles for the error layout resource: a reset control, an error image, the
 * containing linear layout and a hint text. The report bindings in this package embed it as an
 * included layout and get an instance from their view mapping. It can also be inflated or bound on
 * its own through the static methods, which fall back to the default binding component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public abstract class LayoutErrorViewBinding
extends ViewDataBinding {
  @NonNull
  public final TextView btnReset;
  @NonNull
  public final ImageView ivError;
  @NonNull
  public final LinearLayout lltErrorView;
  @NonNull
  public final TextView tvHint;
  protected LayoutErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnReset, ImageView ivError, LinearLayout lltErrorView, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.ivError = ivError;
    this.lltErrorView = lltErrorView;
    this.tvHint = tvHint;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters. With true, the view is also
    // added to root.
    return ViewDataBinding.<LayoutErrorViewBinding>inflateInternal(inflater, R.layout.layout_error_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent inflates the view detached, with no layout parameters from a parent.
    return ViewDataBinding.<LayoutErrorViewBinding>inflateInternal(inflater, R.layout.layout_error_view, null, false, bindingComponent);
  }

  public static LayoutErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast only holds when view is the root of this layout resource, since bind picks the
    // binding class from that layout id.
    return (LayoutErrorViewBinding)bind(bindingComponent, view, R.layout.layout_error_view);
  }
}
