/*
 * Exposes the views of the top_view layout as typed fields and gives static ways to get a binding,
 * either by inflating that layout or by wrapping a view that is already inflated. Every inflate
 * and bind overload ends in the data binding library with R.layout.top_view. When the caller gives
 * no binding component, the app's default one is passed. The concrete subclass fills the six view
 * fields once, in its constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public abstract class TopViewBinding extends ViewDataBinding {
    @NonNull

    public final View fakeStatusBar;
    @NonNull

    public final ImageView imgBack;
    @NonNull

    public final ImageView imgCancel;
    @NonNull

    public final ImageView imgRight;
    @NonNull

    public final TextView txtRight;
    @NonNull

    public final TextView txtTitle;
    /**
     * The view arguments are stored as given and never reassigned; _localFieldCount goes to the
     * superclass, which sizes its tracking of observable fields from it.
     */
    protected TopViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fakeStatusBar, ImageView imgBack, ImageView imgCancel, ImageView imgRight
        , TextView txtRight, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.imgBack = imgBack;
        this.imgCancel = imgCancel;
        this.imgRight = imgRight;
        this.txtRight = txtRight;
        this.txtTitle = txtTitle;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static TopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<TopViewBinding>inflateInternal(inflater, R.layout.top_view, root, attachToRoot, component);
    }
    @NonNull
    public static TopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and gets no layout
        // parameters from a parent.
        return android.databinding.ViewDataBinding.<TopViewBinding>inflateInternal(inflater, R.layout.top_view, null, false, component);
    }
    public static TopViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up a binding for this view against R.layout.top_view and casts the result to this
        // type.
        return (TopViewBinding)bind(component, view, R.layout.top_view);
    }
}
