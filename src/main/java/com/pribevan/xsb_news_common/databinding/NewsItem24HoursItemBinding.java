/*
 * Declares the data-binding base for the 24-hours item wrapper layout, whose only exposed view is
 * a FrameLayout named content. The inflate overloads without a component add DataBindingUtil's
 * default one. The deprecated overloads pass R.layout.news_item_24_hours_item to inflateInternal
 * or bind, which choose the concrete binding for that layout.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news_common.R;

@SuppressWarnings("ALL")
public abstract class NewsItem24HoursItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    /**
     * The content view is resolved by the subclass before this constructor runs and is only stored
     * here.
     */
    protected NewsItem24HoursItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static NewsItem24HoursItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsItem24HoursItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsItem24HoursItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose content field already refers to the inflated root.
        return ViewDataBinding.<NewsItem24HoursItemBinding>inflateInternal(inflater, R.layout.news_item_24_hours_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewsItem24HoursItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsItem24HoursItemBinding>inflateInternal(inflater, R.layout.news_item_24_hours_item, null, false, component);
    }

    public static NewsItem24HoursItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItem24HoursItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from news_item_24_hours_item.
        return (NewsItem24HoursItemBinding)bind(component, view, R.layout.news_item_24_hours_item);
    }
}
