/*
 * Gives typed access to the activity_home_app_repository_search layout: a search field, a cancel
 * button, a hint, a keyword ListView, an XListView, and the containing layouts. The static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * runtime's concrete subclass fills the fields through the protected constructor.
 */
package com.evlenor.propertybi.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.view.ClearEditText;
import com.base.view.XListView;
import com.evlenor.propertybi.R;

public abstract class ActivityHomeAppRepositorySearchBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText etSearch;
    /**
     * Typed as a plain View, so no widget-specific methods are available through this field.
     */
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final ListView listviewKey;
    @NonNull
    public final LinearLayout llRepostiory;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSearchHint;
    @NonNull
    public final XListView xlistview;

    /**
     * Two LinearLayouts and two TextViews share types, so the argument order must match the
     * subclass's call. Swapping llRepostiory with llSearch, or tvCancel with tvSearchHint, would
     * compile but bind the wrong view.
     */
    protected ActivityHomeAppRepositorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ClearEditText etSearch, View fakeStatusBar, ListView listviewKey, LinearLayout llRepostiory,
                                                     LinearLayout llSearch, TextView tvCancel, TextView tvSearchHint, XListView xlistview) {
        // The subclass passes 0 because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.fakeStatusBar = fakeStatusBar;
        this.listviewKey = listviewKey;
        this.llRepostiory = llRepostiory;
        this.llSearch = llSearch;
        this.tvCancel = tvCancel;
        this.tvSearchHint = tvSearchHint;
        this.xlistview = xlistview;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityHomeAppRepositorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component, which may be null, goes to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositorySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositorySearchBinding>inflateInternal(inflater, R.layout.activity_home_app_repository_search, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as root null and attachToRoot false.
     */
    @NonNull
    public static ActivityHomeAppRepositorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeAppRepositorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeAppRepositorySearchBinding>inflateInternal(inflater, R.layout.activity_home_app_repository_search, null, false, component);
    }

    /**
     * The view is expected to be the root of an activity_home_app_repository_search layout.
     */
    public static ActivityHomeAppRepositorySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeAppRepositorySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeAppRepositorySearchBinding) bind(component, view, R.layout.activity_home_app_repository_search);
    }
}
