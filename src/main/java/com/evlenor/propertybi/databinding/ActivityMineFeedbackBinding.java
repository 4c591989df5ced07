/*
 * Keeps final references to the six views of activity_mine_feedback: the content field, the
 * NoScrollGridView, the submit text and three image or container controls. Static inflate
 * overloads build the layout, and bind overloads wrap an existing tree. Each passes this layout's
 * id to ViewDataBinding and falls back to DataBindingUtil's default component. The concrete
 * subclass locates the views and supplies them through the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;

/**
 * Binding of the feedback form: text, chosen pictures, submit, picture and speech buttons.
 */
public abstract class ActivityMineFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView imgSpeech;

  @NonNull
  public final RelativeLayout rlTaskAdd;

  @NonNull
  public final ImageView taskAddImg;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters follow field-name order. Two are ImageViews, imgSpeech and taskAddImg, so a
   * subclass that passed them swapped would get no cast error.
   */
  protected ActivityMineFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, NoScrollGridView gridview, ImageView imgSpeech,
      RelativeLayout rlTaskAdd, ImageView taskAddImg, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.gridview = gridview;
    this.imgSpeech = imgSpeech;
    this.rlTaskAdd = rlTaskAdd;
    this.taskAddImg = taskAddImg;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineFeedbackBinding>inflateInternal(inflater, R.layout.activity_mine_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, using the default component. The caller must add
    // the root view where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineFeedbackBinding>inflateInternal(inflater, R.layout.activity_mine_feedback, null, false, component);
  }

  public static ActivityMineFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree of this layout that is already inflated. The cast relies on the
    // library returning the binding for this layout id.
    return (ActivityMineFeedbackBinding)bind(component, view, R.layout.activity_mine_feedback);
  }
}
