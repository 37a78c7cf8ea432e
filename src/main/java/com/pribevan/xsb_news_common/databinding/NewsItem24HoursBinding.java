/*
 * Declares the data-binding base for the 24-hours item layout: six non-null view fields that a
 * concrete subclass fills, plus static factories that inflate or bind through ViewDataBinding. The
 * factories that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call inflateInternal or bind with R.layout.news_item_24_hours, so the
 * library picks the concrete class registered for that layout.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RView;
import com.pribevan.xsb_news_common.R;

@SuppressWarnings("ALL")
public abstract class NewsItem24HoursBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView date;

    @NonNull
    public final RView dateTag;

    @NonNull
    public final TextView time;

    @NonNull
    public final RView timeTag;

    @NonNull
    public final RRTextView title;

    /**
     * _localFieldCount is passed to the ViewDataBinding constructor, which uses it to size its
     * tracking of observed fields. The view arguments arrive already resolved and are stored
     * unchanged.
     */
    protected NewsItem24HoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout content, TextView date, RView dateTag, TextView time,
                                     RView timeTag, RRTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.dateTag = dateTag;
        this.time = time;
        this.timeTag = timeTag;
        this.title = title;
    }

    @NonNull
    public static NewsItem24HoursBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload with no parent and no attach, so the root gets no
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsItem24HoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsItem24HoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates the layout and creates the binding for it, so the returned
        // object is tied to news_item_24_hours.
        return ViewDataBinding.<NewsItem24HoursBinding>inflateInternal(inflater, R.layout.news_item_24_hours, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewsItem24HoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsItem24HoursBinding>inflateInternal(inflater, R.layout.news_item_24_hours, null, false, component);
    }

    public static NewsItem24HoursBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItem24HoursBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from news_item_24_hours, because bind picks the
        // binding class by that layout id.
        return (NewsItem24HoursBinding)bind(component, view, R.layout.news_item_24_hours);
    }
}
