/*
 * Declares eighteen typed view handles for the fragment_mine layout, plus the static factories.
 * The handles are a Fresco SimpleDraweeView, seven LinearLayout rows, three RelativeLayout blocks,
 * six TextViews and a plain View. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_mine, and both bind overloads use the same layout id. Each path returns a
 * concrete subclass that passes the views it found into the protected constructor. The class keeps
 * no state beyond these final fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the fragment_mine layout (MyFragment): the person block, medal and login-ranking
 * entries and the menu rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * fakeStatusBar is typed only as View, so callers get no more specific methods without a cast.
     */
    @NonNull
    public final View fakeStatusBar;

    /**
     * Typed as SimpleDraweeView, so callers can use its URI-based image setters directly.
     */
    @NonNull
    public final SimpleDraweeView ivHeader;

    /**
     * The seven LinearLayout fields share one type, so nothing checks that the constructor
     * received them in the right positions.
     */
    @NonNull
    public final LinearLayout llFav;

    @NonNull
    public final LinearLayout llFeedbook;

    @NonNull
    public final LinearLayout llHelper;

    @NonNull
    public final LinearLayout llInvitation;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final LinearLayout llTeam;

    @NonNull
    public final RelativeLayout rlLoginRankingPro;

    @NonNull
    public final RelativeLayout rlMedalPro;

    @NonNull
    public final RelativeLayout rlPerson;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvLoginRanking;

    @NonNull
    public final TextView tvMedal;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrgan;

    @NonNull
    public final TextView tvOrganName;

    /**
     * The parameters follow the field order exactly, and the subclass must supply them in this
     * order. Because many share a type, a wrong position compiles but binds the wrong view.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View fakeStatusBar
        , SimpleDraweeView ivHeader
        , LinearLayout llFav
        , LinearLayout llFeedbook
        , LinearLayout llHelper
        , LinearLayout llInvitation
        , LinearLayout llSetting
        , LinearLayout llSwitch
        , LinearLayout llTeam
        , RelativeLayout rlLoginRankingPro
        , RelativeLayout rlMedalPro
        , RelativeLayout rlPerson
        , TextView tvJob
        , TextView tvLoginRanking
        , TextView tvMedal
        , TextView tvName
        , TextView tvOrgan
        , TextView tvOrganName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeStatusBar = fakeStatusBar;
        this.ivHeader = ivHeader;
        this.llFav = llFav;
        this.llFeedbook = llFeedbook;
        this.llHelper = llHelper;
        this.llInvitation = llInvitation;
        this.llSetting = llSetting;
        this.llSwitch = llSwitch;
        this.llTeam = llTeam;
        this.rlLoginRankingPro = rlLoginRankingPro;
        this.rlMedalPro = rlMedalPro;
        this.rlPerson = rlPerson;
        this.tvJob = tvJob;
        this.tvLoginRanking = tvLoginRanking;
        this.tvMedal = tvMedal;
        this.tvName = tvName;
        this.tvOrgan = tvOrgan;
        this.tvOrganName = tvOrganName;
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the returned root is detached and the caller must add it.
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the library bind with R.layout.fragment_mine, and the cast holds only for a
     * view inflated from that layout.
     */
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
