/*
 * Exposes the title bar, pull-to-refresh container, list and loading view of the
 * activity_short_drama_history layout as public fields on a data-binding object. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id; when no binding
 * component is given, DataBindingUtil's default is used. bind attaches to a view tree that is
 * already inflated. A subclass locates the four views and passes them in through the protected
 * constructor, in the order loading, recyclerView, refreshLayout, title.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public abstract class ActivityShortDramaHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleView title;

    /**
     * Each argument is kept as given, so the caller is responsible for passing views that really
     * live under _root and in the right order.
     */
    protected ActivityShortDramaHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LoadingView loading, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @NonNull
    public static ActivityShortDramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShortDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShortDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Fixes the layout id and forwards root, attachToRoot and component untouched.
        return ViewDataBinding.<ActivityShortDramaHistoryBinding>inflateInternal(inflater, R.layout.activity_short_drama_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShortDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached from any parent, so adding the returned root to the screen is left to
        // the caller.
        return ViewDataBinding.<ActivityShortDramaHistoryBinding>inflateInternal(inflater, R.layout.activity_short_drama_history, null, false, component);
    }

    public static ActivityShortDramaHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortDramaHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base class uses the layout id to choose the binding class; the cast succeeds only
        // for a view inflated from activity_short_drama_history.
        return (ActivityShortDramaHistoryBinding)bind(component, view, R.layout.activity_short_drama_history);
    }
}
