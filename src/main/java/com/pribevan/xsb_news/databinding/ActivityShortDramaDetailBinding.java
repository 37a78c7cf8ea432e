/*
 * Exposes the LoadingView and ViewPager2 of the activity_short_drama_detail layout as public
 * fields on a data-binding object, and offers static factories that build it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the default binding
 * component fills in when none is passed. bind instead wraps a view tree that has already been
 * inflated. A subclass finds the views and hands them to the protected constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public abstract class ActivityShortDramaDetailBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views are stored exactly as given, so the subclass must pass views already found inside
     * _root; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityShortDramaDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LoadingView loading, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Only the layout id is fixed here; root, attachToRoot and component are passed through
        // unchanged.
        return ViewDataBinding.<ActivityShortDramaDetailBinding>inflateInternal(inflater, R.layout.activity_short_drama_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityShortDramaDetailBinding>inflateInternal(inflater, R.layout.activity_short_drama_detail, null, false, component);
    }

    public static ActivityShortDramaDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortDramaDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the base class pick the binding class for that layout; the cast holds
        // only if the view came from activity_short_drama_detail.
        return (ActivityShortDramaDetailBinding)bind(component, view, R.layout.activity_short_drama_detail);
    }
}
