/*
 * Exposes the TitleView and the FrameLayout container of the activity_watch_tv_live layout as
 * public fields on a data-binding object. The static inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout id and use DataBindingUtil's default component
 * when none is passed. bind wraps a view that has already been inflated. The views reach the
 * fields through the protected constructor, which a subclass calls after finding them under the
 * root.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb_news.R;

public abstract class ActivityWatchTvLiveBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TitleView titleView;

    /**
     * The fields hold exactly the views passed in, so a subclass must supply views taken from
     * _root, with the container first and the title second.
     */
    protected ActivityWatchTvLiveBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout fragmentContainer, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Only the layout id is fixed; root, attachToRoot and component pass through as given.
        return ViewDataBinding.<ActivityWatchTvLiveBinding>inflateInternal(inflater, R.layout.activity_watch_tv_live, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Nothing is attached, so the caller must place the returned root view itself.
        return ViewDataBinding.<ActivityWatchTvLiveBinding>inflateInternal(inflater, R.layout.activity_watch_tv_live, null, false, component);
    }

    public static ActivityWatchTvLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWatchTvLiveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only when the view came from activity_watch_tv_live; the layout id
        // tells the base class which binding class to build.
        return (ActivityWatchTvLiveBinding)bind(component, view, R.layout.activity_watch_tv_live);
    }
}
