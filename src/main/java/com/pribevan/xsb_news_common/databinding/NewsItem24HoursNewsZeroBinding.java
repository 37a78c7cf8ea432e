/*
 * Declares the handle for the 24-hour news zero item layout, which exposes no child views and no
 * variables. All the static inflate and bind overloads resolve to ViewDataBinding with this
 * layout's resource id. They use the default binding component when none is given, so a caller
 * needs the returned object only for its root view.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news_common.R;

public abstract class NewsItem24HoursNewsZeroBinding extends ViewDataBinding {

    protected NewsItem24HoursNewsZeroBinding(Object _bindingComponent, View _root, int _localFieldCount
          ) {
        // The binding has no observable fields to track; the implementation passes 0 as the count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static NewsItem24HoursNewsZeroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsItem24HoursNewsZeroBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsItem24HoursNewsZeroBinding)bind(component, view, R.layout.news_item_24_hours_news_zero);
    }

    @NonNull
    public static NewsItem24HoursNewsZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItem24HoursNewsZeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsItem24HoursNewsZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static NewsItem24HoursNewsZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        return ViewDataBinding.<NewsItem24HoursNewsZeroBinding>inflateInternal(inflater, R.layout.news_item_24_hours_news_zero, root, attachToRoot, component);
    }

}
