/*
 * Declares the base binding for the left-thumbnail news row of the 24-hours list: six non-null
 * view fields and one bindable NewsBean variable. The subclass implements setBean, which stores
 * the bean and schedules a rebind that fills the row from it. getBean returns the last bean set,
 * possibly null. Every inflate and bind overload reaches inflateInternal or bind with
 * R.layout.news_item_24_hours_news_left, and the non-deprecated ones supply DataBindingUtil's
 * default component.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

@SuppressWarnings("ALL")
public abstract class NewsItem24HoursNewsLeftBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout layoutThumb;

    @NonNull
    public final RRImageView thumb;

    @NonNull
    public final RRTextView time;

    @NonNull
    public final RView timeTag;

    @NonNull
    public final RRTextView title;

    @Bindable
    protected NewsBean mBean;

    /**
     * The view arguments come already resolved from the subclass's mapped bindings array and are
     * stored unchanged.
     */
    protected NewsItem24HoursNewsLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout content, ConstraintLayout layoutThumb, RRImageView thumb,
                                             RRTextView time, RView timeTag, RRTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.layoutThumb = layoutThumb;
        this.thumb = thumb;
        this.time = time;
        this.timeTag = timeTag;
        this.title = title;
    }

    @NonNull
    public static NewsItem24HoursNewsLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsItem24HoursNewsLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsItem24HoursNewsLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // Inflates the news_item_24_hours_news_left layout and returns its binding, with no bean
        // set yet.
        return ViewDataBinding.<NewsItem24HoursNewsLeftBinding>inflateInternal(inflater, R.layout.news_item_24_hours_news_left, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewsItem24HoursNewsLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsItem24HoursNewsLeftBinding>inflateInternal(inflater, R.layout.news_item_24_hours_news_left, null, false, component);
    }

    public static NewsItem24HoursNewsLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItem24HoursNewsLeftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from news_item_24_hours_news_left.
        return (NewsItem24HoursNewsLeftBinding)bind(component, view, R.layout.news_item_24_hours_news_left);
    }

    @Nullable
    public NewsBean getBean() {
        return mBean;
    }

    /**
     * An implementation must also mark the binding dirty and request a rebind; storing mBean alone
     * would leave the row showing the previous bean.
     */
    public abstract void setBean(@Nullable NewsBean bean);
}
