/*
 * Declares the typed handle for the 24-hour news right-hand item layout. It holds six view
 * references found in the layout and one bindable NewsBean slot. Callers get an instance through
 * the static inflate or bind methods. These pass this layout's resource id to ViewDataBinding,
 * using the default binding component when none is given. Callers then hand a bean to setBean, and
 * the concrete subclass turns that bean into view state.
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

public abstract class NewsItem24HoursNewsRightBinding extends ViewDataBinding {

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

    /**
     * Read by getBean and written by the subclass's setBean, which also marks the binding dirty so
     * the views refresh.
     */
    @Bindable
    protected NewsBean mBean;

    protected NewsItem24HoursNewsRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout content, ConstraintLayout layoutThumb, RRImageView thumb, RRTextView time,
            RView timeTag, RRTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.layoutThumb = layoutThumb;
        this.thumb = thumb;
        this.time = time;
        this.timeTag = timeTag;
        this.title = title;
    }

    /**
     * Abstract so the implementation can both store the bean and schedule a rebind. A null bean is
     * accepted; it blanks the title and hides the thumbnail.
     */
    public abstract void setBean(@Nullable NewsBean bean);

    @Nullable
    public NewsBean getBean() {
        return mBean;
    }

    /**
     * Binds a view that was already inflated from news_item_24_hours_news_right, using the default
     * component.
     */
    public static NewsItem24HoursNewsRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsItem24HoursNewsRightBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsItem24HoursNewsRightBinding)bind(component, view, R.layout.news_item_24_hours_news_right);
    }

    @NonNull
    public static NewsItem24HoursNewsRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItem24HoursNewsRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsItem24HoursNewsRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static NewsItem24HoursNewsRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Every inflate overload ends here; inflateInternal inflates the layout and returns its
        // binding typed as this class.
        return ViewDataBinding.<NewsItem24HoursNewsRightBinding>inflateInternal(inflater, R.layout.news_item_24_hours_news_right, root, attachToRoot, component);
    }

}
